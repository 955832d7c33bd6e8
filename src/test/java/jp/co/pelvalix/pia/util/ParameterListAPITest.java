/*
 * Checks how ParameterListAPI reads parameter list XML files at fixed relative paths. It gives
 * classifier lists by type, the names and paths of one category, two-level classifiers and the key
 * and value pairs of recorder files. Each test writes its XML under ./work, and the helpers
 * arrange removal afterwards.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import jp.co.pelvalix.pia.ticket.Classifier;

import org.junit.After;
import org.junit.Test;

/**
 * The list files live at the fixed relative paths of EccDefaults, so the test writes them
 * under ./work of the working directory and removes what it made.
 */
public class ParameterListAPITest {

    /**
     * Set to ./work only when a write here created it, so clean deletes only what was made; null
     * if ./work existed before.
     */
    private File made;

    private void write(String path, String xml) throws Exception {
        File f = new File(path);
        File top = new File("work");
        // Checked before mkdirs, so the work folder counts as new only on the write that creates
        // it.
        if (made == null && !top.exists()) {
            made = top;
        }
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        if (made == null) {
            // When ./work already existed, each written file is only marked for deletion at JVM
            // exit.
            f.deleteOnExit();
        }
    }

    @After
    public void clean() throws Exception {
        if (made != null) {
            // Reverse order puts children before their parents, so each folder is empty by the
            // time it is deleted.
            Files.walk(made.toPath()).sorted(java.util.Comparator.reverseOrder())
                .forEach(p -> p.toFile().delete());
        }
    }

    @Test
    public void listFileIsReadByTypeAndCategory() throws Exception {
        write("./work/cache/parts/system/color/ICCList.xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ParameterList>"
            + "<Classifier ClassType=\"ICC\" ClassName=\"Coated\">"
            + "<ParameterFile Name=\"Japan Color\" Path=\"/icc/jc.icc\"/>"
            + "<ParameterFile Name=\"Fogra\" Path=\"/icc/fogra.icc\"/></Classifier>"
            + "<Classifier ClassType=\"ICC\" ClassName=\"Uncoated\">"
            + "<ParameterFile Name=\"Plain\" Path=\"/icc/plain.icc\"/></Classifier>"
            + "</ParameterList>");

        // getList with only a type returns every classifier of the ICC file in document order.
        List all = ParameterListAPI.getList("ICC");
        assertEquals(2, all.size());
        assertEquals("Uncoated", ((Classifier) all.get(1)).getClassName());

        // The category matches ignoring case, so coated finds Coated. The result holds two
        // parallel lists, names at index 0 and paths at index 1, in file order.
        List[] coated = ParameterListAPI.getList("ICC", "coated");
        assertEquals("[Japan Color, Fogra]", coated[0].toString());
        assertEquals("[/icc/jc.icc, /icc/fogra.icc]", coated[1].toString());
        // An unknown category gives null, but DOTGAIN, whose list file is not written here, gives
        // empty lists.
        assertNull(ParameterListAPI.getList("ICC", "Gloss"));
        assertEquals(0, ParameterListAPI.getList("DOTGAIN", "coated")[0].size());
    }

    @Test
    public void twoLevelListAndRecorderParameters() throws Exception {
        write("./work/cache/recinfo/SpmList.xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ParameterList>"
            + "<Classifier ClassName=\"AM\"><Classifier ClassName=\"175lpi\">"
            + "<ParameterFile Name=\"Round\" Path=\"/spm/r.spm\"/></Classifier></Classifier>"
            + "</ParameterList>");
        write("./work/cache/recinfo/RecA.xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ParameterList>"
            + "<Parameter KeyName=\"Resolution\" Value=\"2400\"/></ParameterList>");

        // getClassName2 and get3List take only an index, so they work on the list loaded by the
        // earlier getClassName call on the same instance. Index 0 selects AM, then 175lpi below
        // it.
        ParameterListAPI api = new ParameterListAPI();
        assertEquals("[AM]", api.getClassName("SPM").toString());
        assertEquals("[175lpi]", api.getClassName2(0).toString());
        assertEquals("[Round]", api.get3List(0)[0].toString());

        // Recorder files are named relative to the recinfo folder; keys come back at index 0,
        // values at index 1.
        List[] rec = ParameterListAPI.getRecorderList("RecA.xml");
        assertEquals("[Resolution]", rec[0].toString());
        assertEquals("[2400]", rec[1].toString());
    }

    @Test
    public void nestedClassifierHoldsItsOwnFiles() throws Exception {
        write("./work/cache/recinfo/SpmList.xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ParameterList>"
            + "<Classifier ClassName=\"AM\"><Classifier ClassName=\"175lpi\">"
            + "<ParameterFile Name=\"Round\" Path=\"/spm/r.spm\"/></Classifier></Classifier>"
            + "</ParameterList>");

        // Through the Classifier objects, the files of the inner classifier are reached from the
        // outer one via getClassifier.
        Classifier am = (Classifier) ParameterListAPI.getList("SPM").get(0);
        assertEquals("Round", am.getClassifier()[0].getParameterFile()[0].getName());
    }
}
