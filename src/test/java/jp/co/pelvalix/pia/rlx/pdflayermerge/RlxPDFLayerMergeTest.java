/*
 * Round-trip tests for the PDF layer-merge description. The first test writes an XML string to a
 * temporary file and parses it into RlxPDFLayerMerge. It reads the result back through the
 * getters, then requires three ways of writing it out to match the input text exactly. The second
 * test passes parsed elements to the static isMatch checks and expects each malformed shape to be
 * refused. Both tests share the write helper and the TemporaryFolder rule.
 */
package jp.co.pelvalix.pia.rlx.pdflayermerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RlxPDFLayerMergeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One base file, a merge list of two files (the first holding a replace layer) and an output
     * file. The &amp; in the first path checks that escaping is undone on reading and restored on
     * writing. Empty elements use separate open and close tags because the output is compared with
     * this string character by character.
     */
    private static final String XML = "<PDFLayerMerge MergeResult=\"PartialMerged\">"
        + "<BaseFile Path=\"/in/base.pdf\"></BaseFile>"
        + "<MergeFileList ForceOverPrint=\"true\" ReferencePositionPDFBox=\"TrimBox\" ReferencePositionBoxPoint=\"Center\">"
        + "<MergeFile Path=\"/in/a &amp; b.pdf\"><ReplaceInfo><ReplaceLayer ReplaceName=\"Varnish\"></ReplaceLayer></ReplaceInfo></MergeFile>"
        + "<MergeFile Path=\"/in/c.pdf\"></MergeFile>"
        + "</MergeFileList>"
        + "<OutputFile Path=\"/out/merged.pdf\"></OutputFile>"
        + "</PDFLayerMerge>";

    /**
     * Writes the text as UTF-8 into a new file in the rule's folder. newFile refuses a name that
     * already exists there, so each name is used once per test.
     */
    private File write(String name, String xml) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void readsAndWritesLayerMerge() throws Exception {
        RlxPDFLayerMerge merge = new RlxPDFLayerMerge(write("merge.xml", XML));

        assertEquals("PartialMerged", merge.getMergeResult());
        assertEquals("/in/base.pdf", merge.getBaseFile().getPath());
        assertEquals(2, merge.getMergeFileList().sizeMergeFile());
        // The getter returns the decoded path, with a plain ampersand.
        assertEquals("/in/a & b.pdf", merge.getMergeFileList().getMergeFile(0).getPath());
        assertEquals("Varnish", merge.getMergeFileList().getMergeFile(0).getReplaceInfo().getReplaceLayer().getReplaceName());
        assertEquals("/out/merged.pdf", merge.getOutputFile().getPath());

        // Three routes back to text: writing directly, rebuilding a new object from the DOM
        // document, and writing a clone. Each must equal the original string.
        assertEquals(XML, merge.makeTextDocument());
        assertEquals(XML, new RlxPDFLayerMerge(merge.makeDocument()).makeTextDocument());
        assertEquals(XML, ((RlxPDFLayerMerge)merge.clone()).makeTextDocument());
    }

    @Test
    public void isMatchRefusesOtherShapes() throws Exception {
        // isMatch takes the document element. The full sample is accepted, and each shape below
        // breaks one rule of the expected child order or content.
        assertTrue(RlxPDFLayerMerge.isMatch(UJAXP.getDocument(XML, 0).getDocumentElement()));
        // no BaseFile
        assertFalse(RlxPDFLayerMerge.isMatch(UJAXP.getDocument(
            "<PDFLayerMerge><OutputFile Path=\"o.pdf\"/></PDFLayerMerge>", 0).getDocumentElement()));
        // a child left after OutputFile
        assertFalse(RlxPDFLayerMerge.isMatch(UJAXP.getDocument(
            "<PDFLayerMerge><BaseFile/><OutputFile/><OutputFile/></PDFLayerMerge>", 0).getDocumentElement()));
        // a MergeFile holding something other than ReplaceInfo
        assertFalse(RlxMergeFileList.isMatch(UJAXP.getDocument(
            "<MergeFileList><MergeFile><OutputFile/></MergeFile></MergeFileList>", 0).getDocumentElement()));
        // another element name
        assertFalse(RlxPDFLayerMerge.isMatch(UJAXP.getDocument(
            "<PDFLayerSplit><BaseFile/><OutputFile/></PDFLayerSplit>", 0).getDocumentElement()));
    }
}
