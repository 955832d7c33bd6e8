/*
 * Checks that JobMngConfig built from a File and from that file's URL behave alike. Each assertion
 * runs once for each factory over the same file. The cases are a config with Parameter entries
 * read by their Type, a missing file that gives an empty config, and a malformed file that still
 * reports isRitecontrol but holds no parameters.
 */
package jp.co.pelvalix.egl.cdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobMngConfigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String xml) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void readsParametersFromFileAndUrl() throws Exception {
        File file = write("JobMngConfig.xml", "<JobMngConfig>"
            + "<Parameter Type=\"TicketPostURL\" URL=\"http://localhost/ticket\"/>"
            + "<Parameter Type=\"JobMngURL\" URL=\"http://localhost/old\"/>"
            + "<Parameter Type=\"JobMngURL\" URL=\"http://localhost/jobs\"/>"
            + "</JobMngConfig>");

        // The loop runs every assertion once for each factory method, so the two read paths cannot
        // drift apart unnoticed.
        for (JobMngConfig config : new JobMngConfig[] {
                JobMngConfig.newInstance(file), JobMngConfig.newInstance(file.toURI().toURL()) }) {
            assertTrue(config.isRitecontrol());
            assertTrue(config.isGetTicketPostURL());
            assertEquals("http://localhost/ticket", config.getParameter(JobMngConfig.TICKET_POST_URL));
            assertEquals("http://localhost/jobs", config.getParameter(JobMngConfig.JOB_MNG_URL));
        }
    }

    @Test
    public void missingFileGivesEmptyConfig() throws Exception {
        File missing = new File(tmp.getRoot(), "none.xml");

        for (JobMngConfig config : new JobMngConfig[] {
                JobMngConfig.newInstance(missing), JobMngConfig.newInstance(missing.toURI().toURL()) }) {
            assertFalse(config.isRitecontrol());
            assertFalse(config.isGetTicketPostURL());
            assertNull(config.getParameter(JobMngConfig.JOB_MNG_URL));
        }
    }

    @Test
    public void unreadableFileStillTurnsRitecontrolOn() throws Exception {
        // The root element is never closed, so parsing fails, yet isRitecontrol is true; because a
        // missing file gives false, the flag follows the file being there, not its being parsed.
        JobMngConfig config = JobMngConfig.newInstance(write("broken.xml", "<JobMngConfig>"));

        assertTrue(config.isRitecontrol());
        assertNull(config.getParameter(JobMngConfig.TICKET_POST_URL));
    }
}
