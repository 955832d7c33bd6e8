/*
 * Checks logging driven by Log.ini in the PropertyMng folder. A file logger in mode 0 writes error
 * and notice entries but no debug ones, bad settings give no logger or an exception, and
 * FileConsoleLogFacility moves on to a numbered next file when one is full. PropertyMng keeps one
 * instance per JVM, so all tests share one class-level folder. Each test rewrites Log.ini and
 * reloads it before asking for a logger.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The settings are Log.ini in the PropertyMng folder, which is fixed once per JVM. */
public class LoggingTest {

    /**
     * A class rule, so the folder lives as long as the PropertyMng fixed on it.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private PropertyMng settings;

    @Before
    public void setUp() {
        // Only the first call fixes the folder; later calls return the same instance.
        settings = PropertyMng.getInstance(folder.getRoot() + "/");
    }

    /**
     * Writes the layout, facility class, path, mode and time settings, then calls load because
     * PropertyMng keeps the earlier contents until it is told to read again.
     */
    private void writeLogIni(String facility, String path) throws IOException {
        Files.write(new File(folder.getRoot(), "Log.ini").toPath(), ("layout=jp.co.pelvalix.pia.util.DebugLayout\n"
            + "facility=jp.co.pelvalix.pia.util." + facility + "\npath-name=" + path + "\nmode=0\ntimeoutput=0\n")
            .getBytes());
        settings.load("Log");
    }

    @Test
    public void debugLogWritesEntriesToFile() throws IOException {
        writeLogIni("FileLogFacility", folder.getRoot() + "/");
        Logger logger = DebugLog.getInstance("job");
        logger.debugWrite("Foo", "bar", "hidden in mode 0");
        logger.errorWrite("Foo", "bar", "broken");
        logger.noticeWrite("Foo", "baz", "done");
        // Each line holds a kind letter, then class, method and text, separated by commas; the
        // debug entry is absent.
        assertEquals(Arrays.asList("E,Foo,bar,broken", "N,Foo,baz,done"),
            Files.readAllLines(new File(folder.getRoot(), "job.log").toPath()));
    }

    @Test
    public void badSettingsGiveNoLogger() throws IOException {
        // The log path does not exist, so getInstance returns null rather than throwing.
        writeLogIni("FileLogFacility", folder.getRoot() + "/missing/");
        assertNull(DebugLog.getInstance("other"));
        // An unknown facility class name makes LoggerFactory throw EccIrregularException.
        writeLogIni("NoSuchFacility", folder.getRoot() + "/");
        try {
            LoggerFactory.getLogger("debug-log", "other");
            fail();
        } catch (EccIrregularException expected) {
        }
    }

    @Test
    public void fileConsoleLogGoesOnToTheNextFileWhenOneIsFull() throws Exception {
        FileConsoleLogFacility facility = new FileConsoleLogFacility();
        facility.setPathName(folder.getRoot() + "/");
        facility.setFileName("console");
        facility.check();
        PrintStream console = System.out;
        // System.out is swapped for a stream that discards output during the loop and restored in
        // finally even if logging throws.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        try {
            // Three hundred lines of a thousand characters each; this volume is expected to spill
            // over until console002.log exists.
            for (int i = 0; i < 300; i++) {
                facility.log("x".repeat(1000));
            }
        } finally {
            System.setOut(console);
        }
        assertTrue(new File(folder.getRoot(), "console002.log").exists());
    }
}
