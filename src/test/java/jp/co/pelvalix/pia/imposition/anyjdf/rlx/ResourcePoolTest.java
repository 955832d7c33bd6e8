/*
 * Reads a ResourcePool whose JDF elements use the default namespace and whose extensions use the
 * scr prefix, queries its colorant control and layout, and writes it back as text and as DOM. The
 * static isMatch decides from a pool element's children whether the pool can be read.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ResourcePoolTest {

    /**
     * Unlike the link pool test, JDF elements here are unprefixed, in the default namespace.
     */
    static final String NS = " xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
        + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\"";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesPoolWithLayout() throws Exception {
        // The sample covers nested resources, scr attributes on JDF elements, an scr element, and
        // mixed text with an escaped ampersand, all of which the text round trip must reproduce
        // exactly.
        String xml = "<ResourcePool" + NS + ">"
            + "<ColorantControl ID=\"CC1\" Class=\"Parameter\" Status=\"Available\">"
            + "<ColorantOrder><SeparationSpec Name=\"Cyan\"></SeparationSpec></ColorantOrder>"
            + "</ColorantControl>"
            + "<Layout ID=\"L1\" Class=\"Parameter\" Name=\"Book\" scr:BindingDirection=\"Left\" scr:BookPageNum=\"16\">"
            + "<Signature Name=\"Sig1\"><Sheet Name=\"S1\">"
            + "<Surface Side=\"Front\" scr:BleedBox=\"0 0 10 10\">text &amp; more<ContentObject CTM=\"1 0 0 1 0 0\" Ord=\"0\"></ContentObject></Surface>"
            + "</Sheet></Signature>"
            + "</Layout>"
            + "<scr:MacroExpansionParams scr:Mode=\"Auto\"></scr:MacroExpansionParams>"
            + "</ResourcePool>";
        File file = tmp.newFile("pool.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        // This pool is read from the File itself rather than from a stream.
        ResourcePool pool = new ResourcePool(file);

        assertEquals("CC1", pool.getColorantControl().getID());
        // The book page number comes back as the attribute's string, 16.
        assertEquals("16", pool.getLayout(0).getScrBookPageNum());
        assertEquals(1, pool.getLayout(0).getSignature().length);
        assertEquals(xml, pool.makeTextDocument());

        Document document = pool.makeDocument();
        Element layout = (Element)document.getElementsByTagNameNS(RNSContext.JDF_URI, "Layout").item(0);
        // The attribute is looked up by the scr namespace and local name; after building, its
        // prefix must still be scr.
        Attr direction = layout.getAttributeNodeNS(RNSContext.SCR_URI, "BindingDirection");
        assertEquals("scr", direction.getPrefix());
        assertEquals("Left", direction.getValue());
        // Exactly one ContentObject, deep inside Signature, Sheet and Surface, ends up in the
        // built document.
        assertEquals(1, document.getElementsByTagNameNS(RNSContext.JDF_URI, "ContentObject").getLength());
        assertEquals(xml, new ResourcePool(document).makeTextDocument());
    }

    @Test
    public void refusesPoolWithUnknownChild() throws Exception {
        // Layout and RunList are accepted children.
        Document known = UJAXP.getDocument("<ResourcePool" + NS + "><Layout></Layout><RunList></RunList></ResourcePool>", 2);
        Document unknown = UJAXP.getDocument("<ResourcePool" + NS + "><Layout></Layout><Unknown></Unknown></ResourcePool>", 2);
        Document twice = UJAXP.getDocument("<ResourcePool" + NS + "><ColorPool></ColorPool><ColorPool></ColorPool></ResourcePool>", 2);

        assertTrue(ResourcePool.isMatch(known.getDocumentElement()));
        // An unknown element name is rejected, and so is a second ColorPool, so isMatch also
        // refuses repeated children of that kind.
        assertFalse(ResourcePool.isMatch(unknown.getDocumentElement()));
        assertFalse(ResourcePool.isMatch(twice.getDocumentElement()));
    }
}
