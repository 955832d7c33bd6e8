/*
 * Reads a prefixed ResourceLinkPool from a Reader, from a DOM document and from an element nested
 * in a JDF, and writes it back both as text and as a DOM document. The text round trips compare
 * whole strings, so attribute order, prefixes, namespace declarations and the open-close form of
 * empty elements must all come out exactly as written.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ResourceLinkPoolTest {

    /**
     * Declares both prefixes the pools use: jdf for the CIP4 JDF schema and scr for the extension
     * schema.
     */
    static final String NS = " xmlns:jdf=\"http://www.CIP4.org/JDFSchema_1_1\""
        + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\"";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesPrefixedLinkPool() throws Exception {
        String xml = "<jdf:ResourceLinkPool" + NS + ">"
            + "<jdf:LayoutLink Usage=\"Input\" rRef=\"L1\"></jdf:LayoutLink>"
            + "<jdf:RunListLink Usage=\"Input\" rRef=\"R1\"></jdf:RunListLink>"
            + "<jdf:RunListLink Usage=\"Output\" rRef=\"R2\"></jdf:RunListLink>"
            + "<scr:MacroExpansionParamsLink Usage=\"Input\" rRef=\"M1\"></scr:MacroExpansionParamsLink>"
            + "</jdf:ResourceLinkPool>";
        File file = tmp.newFile("links.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        ResourceLinkPool pool;
        try (Reader reader = new FileReader(file)) {
            // The pool is fully read while the reader is open; try-with-resources closes the file
            // afterwards.
            pool = new ResourceLinkPool(reader);
        }

        // Both RunListLinks count, whatever their Usage, Input or Output.
        assertEquals(2, pool.getRunListLink().length);
        assertEquals(xml, pool.makeTextDocument());
        Document document = pool.makeDocument();
        // The built document keeps the jdf prefix on its root rather than using a default
        // namespace.
        assertEquals("jdf", document.getDocumentElement().getPrefix());
        // Reading the built document back must give the same text, so building and parsing undo
        // each other for this input.
        assertEquals(xml, new ResourceLinkPool(document).makeTextDocument());
    }

    @Test
    public void poolReadInsideJdfDeclaresNamespacesFromAbove() throws Exception {
        // The namespace declarations sit only on the outer JDF element, not on the pool.
        Document jdf = UJAXP.getDocument("<jdf:JDF" + NS + "><jdf:ResourceLinkPool>"
            + "<scr:RipInformationLink rRef=\"I1\"></scr:RipInformationLink>"
            + "</jdf:ResourceLinkPool></jdf:JDF>", 2);

        ResourceLinkPool pool = new ResourceLinkPool((Element)jdf.getDocumentElement().getFirstChild());

        // Written out on its own, the pool root is expected to carry both declarations taken from
        // its ancestor.
        String xml = "<jdf:ResourceLinkPool" + NS + ">"
            + "<scr:RipInformationLink rRef=\"I1\"></scr:RipInformationLink></jdf:ResourceLinkPool>";
        assertEquals(xml, pool.makeTextDocument());
    }
}
