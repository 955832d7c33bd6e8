/*
 * Checks how ImpUtil loads a template into an in-memory document and finds its sheet, and how it
 * reports a template that can't be used. Templates writes each test file into the JUnit temporary
 * folder, so every run starts from fresh files.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A template is read into memory and its sheet taken; unreadable or sheetless files give null. */
    @Test
    public void readsTemplateSheetOrNull() throws Exception {
        // The file holds both a layout and the sheet it references, which is the complete case.
        String path = Templates.write(tmp, "tpl.jdf", Templates.LAYOUT + Templates.SHEET).getPath();
        assertEquals("SHEET-1", ImpUtil.getLCPSheet(ImpUtil.getRootForMemory(path)).getID());
        // A readable template that has a sheet is not reported as failed.
        assertFalse(ImpUtil.isFailedAddJdf(path));

        File broken = tmp.newFile("broken.jdf");
        // The root element and the resource pool are never closed, so the XML can't be parsed.
        Files.write(broken.toPath(), "<JDF><ResourcePool>".getBytes("UTF-8"));
        assertNull(ImpUtil.getRootForMemory(broken.getPath()));
        assertNull(ImpUtil.getRootForMemory(null));
        // This overload takes a path rather than a loaded document, and a file that does not exist
        // gives null.
        assertNull(ImpUtil.getLCPSheet(tmp.getRoot() + "/none.jdf"));
        // A layout on its own, with no sheet, counts as a failed template just as an unparsable
        // file does.
        assertTrue(ImpUtil.isFailedAddJdf(Templates.write(tmp, "layout.jdf", Templates.LAYOUT).getPath()));
        assertTrue(ImpUtil.isFailedAddJdf(broken.getPath()));
    }
}
