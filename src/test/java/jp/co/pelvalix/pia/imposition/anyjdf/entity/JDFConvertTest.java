/*
 * Each test writes a JDF to job01.jdf in a temporary folder and builds a JDF entity from it,
 * setting the path before init. The entity is converted with toImpJDF or toJDFTemplate, and
 * makeTextDocument's output is parsed again with DOM. Static helpers then find elements and check
 * that every link rRef names a pool resource. Refused inputs are checked by the error code of
 * ToImpJDFException.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.Path;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An imposition JDF read into entities and written as ImpJDF or as a template.
 */
public class JDFConvertTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Content Ords 0, 1 and 2 cover the three document pages of Pages "0 ~ 2", and mark Ords 0 and
     * 1 the two pages of the mark RunList with NPage 2; the clip path uses only m, l and h, which
     * the refusal test turns into a curve.
     */
    static final String LAYOUT =
        "  <Layout ID=\"L1\" Class=\"Parameter\" Status=\"Available\">\n"
        + "   <Signature Name=\"Sig &amp; 1\">\n"
        + "    <Sheet Name=\"Sheet1\" SurfaceContentsBox=\"0 0 1000 700\">\n"
        + "     <Surface Side=\"Front\">\n"
        + "      <MarkObject Ord=\"0\" ClipBox=\"10 10 60 30\" CTM=\"1 0 0 1 10 10\"/>\n"
        + "      <ContentObject Ord=\"0\" ClipBox=\"100 100 400 500\" CTM=\"1 0 0 1 100 100\""
        + " SourceClipPath=\"100 100 m 400 100 l 400 500 l 100 500 l 100 100 l h\"/>\n"
        + "      <ContentObject Ord=\"1\" ClipBox=\"500 100 800 500\" CTM=\"1 0 0 1 500 100\"/>\n"
        + "     </Surface>\n"
        + "     <Surface Side=\"Back\">\n"
        + "      <MarkObject Ord=\"1\" ClipBox=\"10 10 60 30\"/>\n"
        + "      <ContentObject Ord=\"2\" ClipBox=\"100 100 400 500\" CTM=\"1 0 0 1 100 100\"/>\n"
        + "     </Surface>\n"
        + "    </Sheet>\n"
        + "   </Signature>\n"
        + "  </Layout>\n";

    /**
     * The layout text is placed inside ResourcePool while LayoutLink still names L1, so jdf("")
     * gives a job whose layout link resolves to nothing.
     */
    private static String jdf(String layout) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<JDF ID=\"n1\" Type=\"Imposition\" Status=\"Waiting\" Version=\"1.1\""
            + " xmlns=\"http://www.CIP4.org/JDFSchema_1_1\">\n"
            + " <AuditPool><Created AgentName=\"Imposer\" TimeStamp=\"2004-04-01T10:20:30+09:00\"/></AuditPool>\n"
            + " <ResourcePool>\n" + layout
            + "  <RunList ID=\"RL-doc\" Class=\"Parameter\" Status=\"Available\" Pages=\"0 ~ 2\">\n"
            + "   <LayoutElement><FileSpec URL=\"./book.pdf\"/></LayoutElement>\n"
            + "  </RunList>\n"
            + "  <RunList ID=\"RL-marks\" Class=\"Parameter\" Status=\"Available\" NPage=\"2\">\n"
            + "   <LayoutElement><FileSpec URL=\"marks/crop.pdf\"/></LayoutElement>\n"
            + "  </RunList>\n"
            + " </ResourcePool>\n"
            + " <ResourceLinkPool>\n"
            + "  <LayoutLink rRef=\"L1\" Usage=\"Input\"/>\n"
            + "  <RunListLink rRef=\"RL-doc\" Usage=\"Input\" ProcessUsage=\"Document\"/>\n"
            + "  <RunListLink rRef=\"RL-marks\" Usage=\"Input\" ProcessUsage=\"Marks\"/>\n"
            + " </ResourceLinkPool>\n"
            + "</JDF>\n";
    }

    /** Reads the JDF the way a caller does: path first, then the document element. */
    private JDF read(String text) throws Exception {
        File file = new File(mFolder.getRoot(), "job01.jdf");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // DocumentBuilderFactory is not namespace aware by default, so the scr: prefix, never
        // declared in these documents, parses as part of the tag and attribute names.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        JDF jdf = new JDF();
        jdf.setPath(new Path(file.getPath()));
        jdf.init(doc.getDocumentElement());
        return jdf;
    }

    /**
     * Output is parsed again so that any text makeTextDocument fails to escape shows up as a parse
     * error.
     */
    static Document parse(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    static Element only(Document doc, String name) {
        NodeList list = doc.getElementsByTagName(name);
        // The tag name is the assertion message, so a failure says which element was missing or
        // repeated.
        assertEquals(name, 1, list.getLength());
        return (Element)list.item(0);
    }

    static String fileUrl(Document doc, String runListId) {
        NodeList list = doc.getElementsByTagName("RunList");
        for (int i = 0; i < list.getLength(); i++) {
            Element runList = (Element)list.item(i);
            if (runListId.equals(runList.getAttribute("ID"))) {
                // Returns the URL of the first FileSpec under the RunList with the given ID; an
                // unknown ID fails through the AssertionError below.
                return ((Element)runList.getElementsByTagName("FileSpec").item(0)).getAttribute("URL");
            }
        }
        throw new AssertionError(runListId);
    }

    /** Every rRef of the link pool names a resource of the pool. */
    static void assertLinksResolve(Document doc) {
        // Only direct element children of ResourcePool are collected, so a resource nested deeper
        // would not count as resolving a link.
        Set ids = new HashSet();
        NodeList pool = only(doc, "ResourcePool").getChildNodes();
        for (int i = 0; i < pool.getLength(); i++) {
            if (pool.item(i) instanceof Element) {
                ids.add(((Element)pool.item(i)).getAttribute("ID"));
            }
        }
        NodeList links = only(doc, "ResourceLinkPool").getChildNodes();
        int checked = 0;
        for (int i = 0; i < links.getLength(); i++) {
            if (links.item(i) instanceof Element) {
                Element link = (Element)links.item(i);
                assertTrue(link.getAttribute("rRef"), ids.contains(link.getAttribute("rRef")));
                checked++;
            }
        }
        // Both conversions turn the three links of the input into nine, so a change in the links
        // they add must change this count.
        assertEquals(9, checked);
    }

    @Test
    public void impositionJdfBecomesImpJdf() throws Exception {
        JDF jdf = read(jdf(LAYOUT));
        // getAllMarkFiles gives an absolute path, resolved from the relative URL against the
        // folder of job01.jdf.
        String markFile = new File(new File(mFolder.getRoot(), "marks"), "crop.pdf").getAbsolutePath();
        assertArrayEquals(new String[] {markFile}, jdf.getAllMarkFiles());
        // the same mark named by a localhost URL that is no local path
        String localhost = jdf(LAYOUT).replace("\"marks/crop.pdf\"", "\"file://localhost/marks/crop.pdf\"");
        assertArrayEquals(new String[] {markFile}, read(localhost).getAllMarkFiles());

        jdf.toImpJDF();
        Document doc = parse(jdf.makeTextDocument());

        Element root = doc.getDocumentElement();
        // Conversion replaces the input IDs with fixed ones: Root for the JDF, LAYOUT for the
        // layout and sur2 for the second surface.
        assertEquals("Root", root.getAttribute("ID"));
        assertEquals("job01", root.getAttribute("scr:JobName"));
        assertEquals("2004-04-01T10:20:30+09:00", only(doc, "Created").getAttribute("TimeStamp"));
        assertEquals("LAYOUT", only(doc, "Layout").getAttribute("ID"));
        assertEquals("Sig & 1", only(doc, "Signature").getAttribute("Name"));
        only(doc, "Sheet");
        NodeList surfaces = doc.getElementsByTagName("Surface");
        assertEquals(2, surfaces.getLength());
        assertEquals("sur2", ((Element)surfaces.item(1)).getAttribute("ID"));
        // the sheet's box is handed down, and the back page (Ord 2, inside Pages "0 ~ 2") is no blank page
        assertEquals("0.0 0.0 1000.0 700.0", ((Element)surfaces.item(1)).getAttribute("SurfaceContentsBox"));
        // getAttribute returns an empty string when the attribute is absent, so this checks that
        // the back surface has no Status.
        assertEquals("", ((Element)surfaces.item(1)).getAttribute("Status"));
        assertEquals(3, doc.getElementsByTagName("ContentObject").getLength());
        assertEquals(2, doc.getElementsByTagName("MarkObject").getLength());
        // Boxes are written as floats; the second ContentObject's box shows the values kept in
        // their order.
        assertEquals("500.0 100.0 800.0 500.0",
            ((Element)doc.getElementsByTagName("ContentObject").item(1)).getAttribute("ClipBox"));
        // The leading "./" of the document URL is dropped, while the mark file is pointed to
        // ./original/crop.pdf.
        assertEquals("book.pdf", fileUrl(doc, "RL-doc"));
        assertEquals("./original/crop.pdf", fileUrl(doc, "RL-marks"));
        assertLinksResolve(doc);
    }

    @Test
    public void auditValuesAreWrittenEscaped() throws Exception {
        // The entities are decoded on read, so the writer must escape & and the quote again, or
        // the parse at 818 fails.
        JDF jdf = read(jdf(LAYOUT).replace("AgentName=\"Imposer\"",
            "AgentName=\"R&amp;D &quot;Imposer&quot;\" TemplateID=\"A&amp;B\""));
        jdf.toImpJDF();
        Element created = only(parse(jdf.makeTextDocument()), "Created");
        assertEquals("R&D \"Imposer\"", created.getAttribute("AgentName"));
        assertEquals("A&B", created.getAttribute("TemplateID"));
    }

    @Test
    public void impositionJdfBecomesTemplate() throws Exception {
        JDF jdf = read(jdf(LAYOUT));
        jdf.toJDFTemplate();
        Document doc = parse(jdf.makeTextDocument());

        // In a template the layout stays Available while the surfaces and the document RunList
        // become Unavailable, and the document RunList holds no RunList children.
        assertEquals("Available", only(doc, "Layout").getAttribute("Status"));
        assertEquals("Unavailable", ((Element)doc.getElementsByTagName("Surface").item(0)).getAttribute("Status"));
        NodeList runLists = doc.getElementsByTagName("RunList");
        Element document = (Element)runLists.item(0);
        assertEquals("RL-doc", document.getAttribute("ID"));
        assertEquals("Unavailable", document.getAttribute("Status"));
        assertEquals(0, document.getElementsByTagName("RunList").getLength());
        assertEquals("./original/crop.pdf", fileUrl(doc, "RL-marks"));
        assertLinksResolve(doc);
    }

    @Test
    public void namesWithAnAmpersandStayWellFormed() throws Exception {
        // Both the job name and the file URL contain an escaped ampersand, which must come out
        // still escaped for the parse at 845 to succeed.
        JDF jdf = read(jdf(LAYOUT).replace("Version=\"1.1\"", "Version=\"1.1\" scr:JobName=\"Q&amp;A\"")
            .replace("./book.pdf", "./Q&amp;A.pdf"));
        jdf.toImpJDF();
        Document doc = parse(jdf.makeTextDocument());
        assertEquals("Q&A", doc.getDocumentElement().getAttribute("scr:JobName"));
        assertEquals("Q&A.pdf", fileUrl(doc, "RL-doc"));
    }

    @Test
    public void markBeyondTheMarkRunListHasNoFile() throws Exception {
        // the back mark's Ord 2 lies beyond the two pages of the mark RunList
        JDF jdf = read(jdf(LAYOUT.replace("<MarkObject Ord=\"1\"", "<MarkObject Ord=\"2\"")));
        // Only the front mark, Ord 0, yields a file.
        assertEquals(1, jdf.getAllMarkFiles().length);
    }

    @Test
    public void accessoryKeepsItsMarkLocation() throws Exception {
        JDF jdf = read(jdf(LAYOUT + "  <scr:LCPSheet ID=\"LCP1\"><scr:LCPSurface><scr:NormalAccessory>"
            + "<scr:MarkLocation scr:PositionX=\"Left\"/></scr:NormalAccessory></scr:LCPSurface></scr:LCPSheet>\n"));
        jdf.toImpJDF();
        assertEquals("Left", only(parse(jdf.makeTextDocument()), "scr:MarkLocation").getAttribute("scr:PositionX"));
    }

    @Test
    public void refusedJdfsAnswerWithTheirCodes() throws Exception {
        // The codes seen here: 10002 for no layout, 10000 for a type other than Imposition, 10101
        // for a surface without Side, 10153 for a curved clip path and 10151 when every page is
        // only reserved.
        assertRefused(jdf(""), 10002);
        assertRefused(jdf(LAYOUT).replace("Type=\"Imposition\"", "Type=\"Combined\""), 10000);
        assertRefused(jdf(LAYOUT).replace("Side=\"Back\"", ""), 10101);
        // a clip path with a curve
        assertRefused(jdf(LAYOUT).replace("400 500 l 100 500 l", "400 500 100 500 50 50 c"), 10153);
        // every page blank: the document pages are only reserved
        assertRefused(jdf(LAYOUT).replace("<LayoutElement><FileSpec URL=\"./book.pdf\"/>",
            "<LayoutElement ElementType=\"Reservation\">"), 10151);
    }

    private void assertRefused(String text, int code) throws Exception {
        try {
            // read is inside the try as well, so a ToImpJDFException thrown while reading is
            // checked the same way as one from toImpJDF; any other exception fails the test.
            read(text).toImpJDF();
            fail("accepted, expected " + code);
        } catch (ToImpJDFException e) {
            assertEquals(code, e.getErrorCode());
        }
    }
}
