/*
 * Checks that LCPLayoutUtil reads the layout of a ticket file and then resolves sheet references
 * by ID against the sheets of that same file. Sheet lookup depends on a layout having been loaded
 * first: before that, any ID gives null.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LCPLayoutUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The layout of a ticket file, then its sheets looked up by ID. */
    @Test
    public void readsLayoutAndSheetsById() throws Exception {
        File f = tmp.newFile("ticket.jdf");
        // The sheets lie outside the layout in the resource pool and are reached only through the
        // rRef values of the LCPSheetRef elements.
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
            + " ID=\"Root\" Type=\"Imposition\"><ResourcePool>"
            + "<scr:LCPLayout ID=\"LCPLAYOUT-1\"><scr:LCPSignature><scr:LCPSheetRef rRef=\"SHEET-1\"/>"
            + "<scr:LCPSheetRef rRef=\"SHEET-2\"/></scr:LCPSignature></scr:LCPLayout>"
            + "<scr:LCPSheet ID=\"SHEET-1\" scr:Sides=\"OneSided\"/><scr:LCPSheet ID=\"SHEET-2\" scr:Sides=\"TwoSided\"/>"
            + "</ResourcePool></JDF>";
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));

        LCPLayoutUtil util = new LCPLayoutUtil();
        assertNull(util.getLCPSheet("SHEET-1"));
        LCPLayout layout = util.getLCPLayout(f.getPath());
        // The signature is the first layout part, and its two sheet references keep document
        // order, so index 1 points to SHEET-2.
        LCPSignature sig = (LCPSignature) layout.getLCPLayoutPart()[0];
        assertEquals(2, sig.getLCPSheetRef().length);
        assertEquals("TwoSided", util.getLCPSheet(sig.getLCPSheetRef()[1].getRRef()).getSides());
        // A lower-case ID still finds SHEET-1, so IDs compare ignoring case; an ID not in the file
        // gives null.
        assertEquals("OneSided", util.getLCPSheet("sheet-1").getSides());
        assertNull(util.getLCPSheet("SHEET-3"));
    }
}
