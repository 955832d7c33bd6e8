/*
 * Checks that a download specification read from an InputStream keeps its nested target tree and
 * writes it back unchanged. A DLTargetList holds an ordered, mixed list of DLTarget and Folder
 * entries, reached through getPathContent and cast to the concrete type. A Folder holds the same
 * kind of list, so folders nest.
 */
package jp.co.pelvalix.pia.rlx.ripsimdlspec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RlxRipSimDLSpecTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesDownloadSpec() throws Exception {
        // The Win list holds three entries: a DLTarget, then a Folder holding a DLTarget and an
        // empty sub-folder, then a second DLTarget. The Mac list is empty, so the count of two
        // includes an empty list.
        String xml = "<RipSimDLSpec>"
            + "<DLTargetList OS=\"Win\">"
            + "<DLTarget Type=\"File\" CheckedCondition=\"Force\" RelativeURL=\"bin/sim.exe\"></DLTarget>"
            + "<Folder RelativeURL=\"profiles\">"
            + "<DLTarget Type=\"File\" CheckedCondition=\"IsUpdated\" RelativeURL=\"profiles/a.icc\"></DLTarget>"
            + "<Folder RelativeURL=\"profiles/sub\"></Folder>"
            + "</Folder>"
            + "<DLTarget Type=\"Folder\" CheckedCondition=\"NewVersion\" RelativeURL=\"fonts\"></DLTarget>"
            + "</DLTargetList>"
            + "<DLTargetList OS=\"Mac\"></DLTargetList>"
            + "</RipSimDLSpec>";
        File file = tmp.newFile("spec.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        RlxRipSimDLSpec spec;
        // The stream is closed as soon as the constructor returns, so the constructor must finish
        // reading before then.
        try (InputStream in = new FileInputStream(file)) {
            spec = new RlxRipSimDLSpec(in);
        }

        assertEquals(2, spec.sizeDLTargetList());
        RlxDLTargetList win = spec.getDLTargetList(0);
        assertEquals("Win", win.getOS());
        assertEquals(3, win.sizePathContent());
        assertEquals("Force", ((RlxDLTarget)win.getPathContent(0)).getCheckedCondition());
        // Entry 1 is the Folder, so the cast succeeds. Its two children keep their document order.
        RlxFolder folder = (RlxFolder)win.getPathContent(1);
        assertEquals(2, folder.sizePathContent());
        // getRelativeURL is called without a cast, so it is available on whatever type
        // getPathContent returns, whether target or folder.
        assertEquals("profiles/a.icc", folder.getPathContent(0).getRelativeURL());
        assertTrue(folder.getPathContent(1) instanceof RlxFolder);
        assertEquals("fonts", win.getPathContent(2).getRelativeURL());

        // The empty Folder and the empty Mac list must both be written back, with open and close
        // tags.
        assertEquals(xml, spec.makeTextDocument());
        assertEquals(xml, new RlxRipSimDLSpec(spec.makeDocument()).makeTextDocument());
    }
}
