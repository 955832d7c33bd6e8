/*
 * Drives one container through its reservation cycle. The test writes a .property, loads it, then
 * runs reserve, fix, cancel, confirm and reflect. It reloads from disk to see the persisted state
 * and unrelated markup. Finally reset and reflect clear the assignments.
 */
package jp.co.pelvalix.pia.util.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Assigns content files to a container's pages and writes its .property back. */
public class CoreFolderPropertyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The folder name is fixed, so this helper can run only once per test.
     */
    private File folder(String property) throws Exception {
        File dir = tmp.newFolder("folder");
        Files.write(new File(dir, ".property").toPath(), property.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /**
     * Passes only if reserve throws CoreFolderCheckException with the given code; an accepted file
     * fails the test.
     */
    private static void assertRefused(CoreFolderProperty prop, File content, int code) {
        try {
            prop.reserve(content);
            fail("accepted " + content.getName());
        } catch (CoreFolderCheckException e) {
            assertEquals(code, e.getErrCode());
        }
    }

    @Test
    public void assignsPagesToContainerAndWritesPropertyBack() throws Exception {
        // Eight pages with 1-2 already held by cover. The Extra attribute, the comment and the
        // Unknown element are there to check that the rewrite keeps them.
        File dir = folder("<HFprop Displayname=\"Job A\" Created=\"100\" Extra=\"keep\">\n"
            + "  <!-- note -->\n"
            + "  <Container Activation=\"false\" Status=\"Ready\" ProcessJobID=\"\">\n"
            + "    <PageOrder><RunList FileType=\"PSPDF\" NPage=\"8\">\n"
            + "      <LayoutElement AssignPages=\"1-2\">cover[1-2].pdf</LayoutElement>\n"
            + "    </RunList></PageOrder>\n"
            + "    <Unknown a=\"b\">text</Unknown>\n"
            + "  </Container>\n"
            + "</HFprop>\n");
        CoreFolderProperty prop = new CoreFolderProperty(dir);
        assertTrue(prop.isContainer());
        assertFalse(prop.isActive());

        // The page range comes from the brackets in the file name: body holds pages 3-5.
        File body = new File(dir, "body[3-5].pdf");
        prop.reserve(body);
        // With 1-5 held: 4-6 and 2-3 overlap and give CONFLICT. 7-9 runs past page 8 and gives
        // OUTOFBOUNDS. The reversed 5-4 also gives OUTOFBOUNDS, even though page 5 is taken.
        assertRefused(prop, new File(dir, "more[4-6].pdf"), CheckConstants.CONFLICT_CODE);
        assertRefused(prop, new File(dir, "x[2-3].pdf"), CheckConstants.CONFLICT_CODE);
        assertRefused(prop, new File(dir, "x[7-9].pdf"), CheckConstants.OUTOFBOUNDS_CODE);
        assertRefused(prop, new File(dir, "x[5-4].pdf"), CheckConstants.OUTOFBOUNDS_CODE);
        prop.fix(body);

        // A URL is checked under its local cache path; cancelling that path frees the pages.
        prop.reserve("http://srv/hf/job/tail%20a[6-8].pdf");
        File tail = new File("./work/cache/hf/job/tail a[6-8].pdf");
        assertRefused(prop, new File(dir, "y[6-6].pdf"), CheckConstants.CONFLICT_CODE);
        // Cancelling by the local path frees 6-8, so reserving the same file again succeeds.
        prop.cancel(tail);
        prop.reserve(tail);
        // Pages 6-8 are only reserved, not fixed, so the container is incomplete until fix(tail).
        assertFalse(prop.isComplete());
        prop.fix(tail);
        assertTrue(prop.isComplete());
        prop.confirm();
        prop.reflect();

        CoreFolderProperty again = new CoreFolderProperty(dir);
        assertTrue(again.isActive());
        assertTrue(again.isComplete());
        // After the reload, page 5 is still held by body.
        assertRefused(again, new File(dir, "z[5-5].pdf"), CheckConstants.CONFLICT_CODE);
        String text = new String(Files.readAllBytes(new File(dir, ".property").toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Extra=\"keep\"") && text.contains("<!-- note -->")
            && text.contains("<Unknown a=\"b\">text</Unknown>") && text.contains("Status=\"Active\"")
            && text.contains(">tail a[6-8].pdf</LayoutElement>"));

        // reset then reflect clears the state on disk: the reload is inactive, ProcessJobID is
        // empty, and all eight pages can be reserved again.
        again.reset();
        again.reflect();
        CoreFolderProperty cleared = new CoreFolderProperty(dir);
        assertFalse(cleared.isActive());
        assertEquals("", cleared.getProcJobID());
        cleared.reserve(new File(dir, "all[1-8].pdf"));
    }
}
