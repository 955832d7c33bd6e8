/*
 * Reads a process rule from a path string and checks its condition and its two ProcessInfo
 * children in order. The text written directly, through a rebuilt object and from a clone must
 * each equal the input.
 */
package jp.co.pelvalix.pia.rlx.simprocrule;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RlxProcessTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesProcessRule() throws Exception {
        // The second ProcessInfo has SubType="", so the attribute must be kept on output even
        // though it is empty.
        String xml = "<Process Category=\"RIP\" Condition=\"PDF\">"
            + "<ProcessInfo ID=\"P1\" Category=\"RIP\" Type=\"Render\" SubType=\"Proof\"></ProcessInfo>"
            + "<ProcessInfo ID=\"P2\" Category=\"Output\" Type=\"Plate\" SubType=\"\"></ProcessInfo>"
            + "</Process>";
        File file = tmp.newFile("process.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        RlxProcess process = new RlxProcess(file.getPath());

        assertEquals("PDF", process.getCondition());
        assertEquals(2, process.sizeProcessInfo());
        assertEquals("Render", process.getProcessInfo(0).getType());
        assertEquals("P2", process.getProcessInfo(1).getID());

        assertEquals(xml, process.makeTextDocument());
        assertEquals(xml, new RlxProcess(process.makeDocument()).makeTextDocument());
        // clone returns Object, so it is cast back before writing.
        assertEquals(xml, ((RlxProcess)process.clone()).makeTextDocument());
    }
}
