/*
 * Runs the page checks through CoreHFpropEditor and CoreFolderProperty. Each test writes a
 * .property into a fresh temporary folder and checks how page count, submission method and
 * priority are read, and which page ranges are accepted. flush must write a state that a new
 * editor reads back, and an unreadable file must give neither kind.
 */
package jp.co.pelvalix.pia.util.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The page checks of a hot folder's .property through CoreHFpropEditor. */
public class CoreHFpropEditorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File folder(String property) throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, ".property").toPath(), property.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    @Test
    public void checksPagesOfHotFolderWithCoverSpreading() throws Exception {
        File dir = folder("<HFprop Displayname=\"Cover\"><HotFolder Activation=\"true\">"
            + "<PageOrder><RunList FileType=\"DotTIFF\" NPage=\"4\" CoverSpreading=\"true\"/></PageOrder>"
            + "</HotFolder></HFprop>");
        CoreHFpropEditor editor = new CoreHFpropEditor(dir);
        assertTrue(editor.isHotFolder());
        assertEquals(4, editor.getNPage());
        // The submission method joins the element kind and FileType with a colon.
        assertEquals("HotFolder:DotTIFF", editor.getSubmissionMethod());
        // Without a Priority attribute, the default priority applies.
        assertEquals(CoreHFpropEditor.getDefaultPriority(), editor.getPriority());
        // The last page goes with the first one.
        assertFalse(editor.isAcceptableAssignPages(new int[] {3, 4}));
        assertTrue(editor.isAcceptableAssignPages(new int[] {1, 3}));
        editor.setContent("a[1-3].pdf", new int[] {1, 3});
        assertFalse(editor.isAcceptableAssignPages(new int[] {2, 2}));
        assertTrue(editor.isFullContent());
        assertTrue(editor.flush(0, 0));

        CoreHFpropEditor again = new CoreHFpropEditor(dir);
        assertTrue(again.isFullContent());
        assertEquals("Cover", again.getDisplayname());
        // toPropsFile names a file in the same folder, separate from .property.
        assertEquals(new File(dir, ".props.hf.t.r.dt.no.ki"), again.toPropsFile());
        // Contents are removed from containers only.
        again.removeContent("A[1-3].PDF");
        assertTrue(again.isFullContent());
    }

    @Test
    public void hotFolderWithoutPageCountTakesAnyRange() throws Exception {
        // A hot folder whose RunList has no NPage.
        File dir = folder("<HFprop><HotFolder Priority=\"80\"><PageOrder><RunList/></PageOrder></HotFolder></HFprop>");
        CoreFolderProperty prop = new CoreFolderProperty(dir);
        // The page count becomes HF_NPAGE_MAX, so pages 10-20 are accepted and checkFllAssign
        // throws nothing.
        assertEquals(CheckConstants.HF_NPAGE_MAX, prop.getNPage());
        prop.reserve(new File(dir, "a[10-20].pdf"));
        prop.checkFllAssign();
        assertEquals(80, new CoreHFpropEditor(dir).getPriority());
    }

    @Test
    public void containerPriorityAndRemovedContent() throws Exception {
        File dir = folder("<HFprop><Container Priority=\"30\"><PageOrder><RunList NPage=\"2\">"
            + "<LayoutElement AssignPages=\"1-1\">a[1-1].pdf</LayoutElement>"
            + "<LayoutElement AssignPages=\"2-2\">b[2-2].pdf</LayoutElement>"
            + "</RunList></PageOrder></Container></HFprop>");
        CoreHFpropEditor editor = new CoreHFpropEditor(dir);
        assertEquals(30, editor.getPriority());
        assertTrue(editor.isFullContent());
        // The upper-case name still matches a[1-1].pdf, which frees page 1 while page 2 stays
        // held.
        editor.removeContent("A[1-1].PDF");
        assertTrue(editor.isAcceptableAssignPages(new int[] {1, 1}));
        assertFalse(editor.isAcceptableAssignPages(new int[] {2, 2}));
    }

    @Test
    public void unreadablePropertyIsNeitherKind() throws Exception {
        // Text that is not XML gives neither kind, 0 pages, an inactive folder, and a flush that
        // returns false.
        File dir = folder("not xml");
        CoreFolderProperty prop = new CoreFolderProperty(dir);
        assertFalse(prop.isHotFolder());
        assertFalse(prop.isContainer());
        assertEquals(0, prop.getNPage());
        assertFalse(prop.isActive());
        assertFalse(new CoreHFpropEditor(dir).flush(0, 0));
    }
}
