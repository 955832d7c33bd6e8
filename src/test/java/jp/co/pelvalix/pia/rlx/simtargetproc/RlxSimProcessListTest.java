/*
 * Round trip for the target-process list, here opened from a file URL. Getters check the count and
 * order of its ProcessInfo entries, and the direct and rebuilt outputs must equal the input.
 */
package jp.co.pelvalix.pia.rlx.simtargetproc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RlxSimProcessListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesTargetProcessList() throws Exception {
        String xml = "<ProcessList>"
            + "<ProcessInfo ID=\"T1\" Category=\"RIP\" Type=\"Render\" SubType=\"Proof\"></ProcessInfo>"
            + "<ProcessInfo ID=\"T2\" Category=\"Output\" Type=\"Plate\" SubType=\"CTP\"></ProcessInfo>"
            + "</ProcessList>";
        File file = tmp.newFile("targets.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        // The URL is built from the file's URI, so the path is properly encoded.
        RlxSimProcessList list = new RlxSimProcessList(file.toURI().toURL());

        assertEquals(2, list.sizeProcessInfo());
        // Index 1 is the second entry, T2, whose SubType is CTP.
        assertEquals("CTP", list.getProcessInfo(1).getSubType());

        assertEquals(xml, list.makeTextDocument());
        assertEquals(xml, new RlxSimProcessList(list.makeDocument()).makeTextDocument());
    }
}
