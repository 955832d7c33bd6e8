package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** PropertyMng is one per process; surefire runs each test class in its own JVM. */
public class PropertyMngTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void looksUpKeyInIniFileOfGivenFolder() throws IOException {
        Path ini = folder.getRoot().toPath().resolve("rec.ini");
        Files.write(ini, "Host=srv1\n".getBytes());
        PropertyMng mng = PropertyMng.getInstance(folder.getRoot() + "/");
        assertEquals("srv1", mng.get("rec", "Host"));
        assertNull(mng.get("rec", "Port"));

        // the file is cached until load reads it again; a later folder is ignored
        Files.write(ini, "Host=srv2\n".getBytes());
        assertEquals("srv1", mng.get("rec", "Host"));
        assertSame(mng, PropertyMng.getInstance("/elsewhere/"));
        mng.load("rec");
        assertEquals("srv2", mng.get("rec", "Host"));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingIniFileIsReported() throws IOException {
        PropertyMng.getInstance(folder.getRoot() + "/").get("absent");
    }
}
