/*
 * Tests typed access to a JDF ticket through EccJDF. The getters take 1-based indexes counted over
 * the whole ticket, and return null past the end or where a part is absent. The first test reads
 * resources of several kinds, changes a color and a file URL, and writes the tree with JDFWriter.
 * It then reads the file back to confirm the changes. The second test builds resources in a fresh
 * document and checks that addChildPart takes one part key per resource and throws
 * IllegalArgumentException for another. The third test covers tickets with missing parts.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.heidelberg.JDFLib.core.JDFDoc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EccJDFTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One Layout with two sheets holding two and one surfaces, three surfaces in all. It also
     * holds a ColorPool of two colors and a RunList with one FileSpec.
     */
    static final String JDF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
        + " ID=\"Root\" Type=\"Product\" Status=\"Waiting\">\n"
        + "<ResourcePool>\n"
        + " <Layout ID=\"L1\" Class=\"Parameter\" Status=\"Available\" Name=\"lay\">\n"
        + "  <Signature Name=\"sig\"><Sheet Name=\"S1\">\n"
        + "   <Surface Side=\"Front\"/><Surface Side=\"Back\"/>\n"
        + "  </Sheet><Sheet Name=\"S2\"><Surface Side=\"Front\"/></Sheet></Signature>\n"
        + " </Layout>\n"
        + " <ColorPool ID=\"CP\" Class=\"Parameter\" Status=\"Available\">\n"
        + "  <Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/><Color Name=\"Gold\" CMYK=\"0 0.2 0.8 0.1\"/>\n"
        + " </ColorPool>\n"
        + " <RunList ID=\"RL\" Class=\"Parameter\" Status=\"Available\">\n"
        + "  <LayoutElement><FileSpec URL=\"file:///in/a.pdf\"/></LayoutElement>\n"
        + " </RunList>\n"
        + "</ResourcePool>\n"
        + "</JDF>\n";

    @Test
    public void readsTypedResourcesAndWritesAChangeBack() throws Exception {
        File in = tmp.newFile("in.jdf");
        Files.write(in.toPath(), JDF.getBytes(StandardCharsets.UTF_8));

        EccJDF jdf = new EccJDF(in.getPath());
        // Index 1 is the first and only Layout, so the getters count from 1.
        assertEquals("lay", jdf.getLayout(1).getName());
        assertEquals("S2", jdf.getSheet(2).getName());
        // surfaces are numbered across sheets in document order
        assertEquals("Front", jdf.getSurface(3).getSide());
        // With three surfaces in the ticket, index 4 is past the end and yields null instead of
        // throwing.
        assertNull(jdf.getSurface(4));
        assertEquals("CP", jdf.getColorPool(1).getID());
        assertEquals("Gold", jdf.getColor(2).getName());
        // Gold's CMYK is "0 0.2 0.8 0.1", and getY returns the third value, 0.8.
        assertEquals(0.8, jdf.getColor(2).getY(), 1e-9);
        assertEquals("RL", jdf.getRunList(1).getID());
        assertEquals("file:///in/a.pdf", jdf.getFileSpec(1).getURL());

        // The setters change the same tree that getJDFRoot returns, so writing that root saves
        // both edits.
        jdf.getColor(2).setName("Silver");
        jdf.getFileSpec(1).setURL("file:///in/b.pdf");
        File out = new File(tmp.getRoot(), "out.jdf");
        JDFWriter.write(jdf.getJDFRoot(), out.getPath());

        EccJDF again = new EccJDF(out.getPath());
        assertEquals("Silver", again.getColor(2).getName());
        assertEquals("file:///in/b.pdf", again.getFileSpec(1).getURL());
        // A part left unedited must survive the rewrite.
        assertEquals("S1", again.getSheet(1).getName());
    }

    @Test
    public void partsUnderAnotherKeyAreRefused() {
        JDFDoc doc = new JDFDoc(0);
        EccTransferCurvePool pool = new EccTransferCurvePool(doc.CreateElement("TransferCurvePool"));
        // Each resource gets one child part under a key it accepts: Separation for the pool, Run
        // for the RunList and SheetName for scr:AutoSpreadParams. The pool's first part records
        // its key in PartIDKeys.
        pool.addChildPart("Separation", "Cyan", new EccTransferCurvePool(doc.CreateElement("TransferCurvePool")));
        assertEquals("Separation", pool.getJdfElement().GetAttribute("PartIDKeys"));
        EccRunList runList = new EccRunList(doc.CreateElement("RunList"));
        runList.addChildPart("Run", "1", new EccRunList(doc.CreateElement("RunList")));
        EccScrAutoSpreadParams spread = new EccScrAutoSpreadParams(doc.CreateElement("scr:AutoSpreadParams"));
        spread.addChildPart("SheetName", "S1", new EccScrAutoSpreadParams(doc.CreateElement("scr:AutoSpreadParams")));

        // A further part under a different key must throw. fail marks the case where nothing is
        // thrown.
        try {
            pool.addChildPart("SheetName", "S1", new EccTransferCurvePool(doc.CreateElement("TransferCurvePool")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            runList.addChildPart("SheetName", "S1", new EccRunList(doc.CreateElement("RunList")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            spread.addChildPart("Side", "Front", new EccScrAutoSpreadParams(doc.CreateElement("scr:AutoSpreadParams")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void readsATicketWhosePartsAreMissing() throws Exception {
        File in = tmp.newFile("in.jdf");
        // a page LayoutElement with no FileSpec, and a one-sided sheet that also holds a MediaRef
        Files.write(in.toPath(), JDF.replace("<Surface Side=\"Front\"/></Sheet>", "<Surface Side=\"Front\"/><MediaRef rRef=\"P\"/></Sheet>")
            .replace("</RunList>", "</RunList><RunList ID=\"RL2\" Class=\"Parameter\"><LayoutElement ElementType=\"Page\"/></RunList>")
            .getBytes(StandardCharsets.UTF_8));

        // String.replace changes every match, and a Front surface directly followed by the closing
        // Sheet tag occurs only in S2. So only S2 gains the MediaRef. The added RunList RL2 holds
        // a page LayoutElement without a FileSpec.
        EccJDF jdf = new EccJDF(in.getPath());
        assertEquals("RL2", jdf.getRunList(2).getID());
        // The ticket still has one FileSpec, so index 2 yields null.
        assertNull(jdf.getFileSpec(2));
        // S2 holds a Front surface and a MediaRef but no Back surface, so the MediaRef is not
        // counted as a surface.
        assertNull(jdf.getSheet(2).getBackSurface());

        // a ticket root without a resource pool has no resources of any kind
        JDFDoc doc = new JDFDoc(0);
        doc.StringParse("<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" ID=\"Root\" Type=\"Product\"/>", true);
        EccJDF bare = new EccJDF(doc.GetJDFRoot());
        assertNull(bare.getRunList(1));
        // Lookups of any kind on a root with no ResourcePool return null instead of throwing.
        assertNull(bare.getDevice(1));

        // a null page order is not written, as with the other setters
        EccContentObject content = EccContentObject.createContentObject(new double[6], new double[4]);
        // The content object is built from a zeroed 6-element and a zeroed 4-element array.
        // Setting null must neither throw nor store anything, so the getter then returns null.
        content.setScrPageOrd(null);
        assertNull(content.getScrPageOrd());
    }
}
