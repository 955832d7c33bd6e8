/*
 * Round-trip tests for two job-summary elements. Each XML string is written to a file and handed
 * to the constructor as a SAX InputSource built from the file's URI. The values are checked
 * through getters, then written out both directly and through a rebuilt object, and each result
 * must equal the input.
 */
package jp.co.pelvalix.pia.rlx.procjobsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class RlxExpandTicketInfoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The InputSource carries only the URI string, so the parser opens and reads the file itself.
     */
    private InputSource write(String name, String xml) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return new InputSource(file.toURI().toString());
    }

    @Test
    public void readsAndWritesExpandStatusAndLayout() throws Exception {
        // The escaped ampersand in SendEventURL must come back decoded from the getter and escaped
        // again on output. ExpandCompleted is read as a boolean.
        String infoXml = "<ExpandTicketInfo FileTransferMode=\"Copy\" SendEventURL=\"http://localhost:8080/event?a=1&amp;b=2\" ExpandCompleted=\"true\"></ExpandTicketInfo>";
        String layoutXml = "<Layout FileName=\"job1_layout.jdf\" Type=\"JDF\"></Layout>";

        RlxExpandTicketInfo info = new RlxExpandTicketInfo(write("info.xml", infoXml));
        assertEquals("Copy", info.getFileTransferMode());
        assertEquals("http://localhost:8080/event?a=1&b=2", info.getSendEventURL());
        assertTrue(info.getExpandCompleted());
        assertEquals(infoXml, info.makeTextDocument());
        assertEquals(infoXml, new RlxExpandTicketInfo(info.makeDocument()).makeTextDocument());

        // Layout is parsed on its own with the same helper and must round-trip the same way.
        RlxLayout layout = new RlxLayout(write("layout.xml", layoutXml));
        assertEquals("job1_layout.jdf", layout.getFileName());
        assertEquals(layoutXml, layout.makeTextDocument());
        assertEquals(layoutXml, new RlxLayout(layout.makeDocument()).makeTextDocument());
    }
}
