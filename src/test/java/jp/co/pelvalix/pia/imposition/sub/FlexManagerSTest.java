/*
 * Opens flexible one-sheet templates written to a temporary folder, both by path and as a loaded
 * JDF root, and checks the sizes, name, version and copy plan read from them, as well as the
 * templates that are refused. It also checks how VersionWorker stamps and reads version records.
 * VersionWorker keeps the manager name between its static calls, so initManager must come before
 * modify and setSigVersion, and the name set last is the one recorded.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import jp.co.pelvalix.pia.imposition.FlexManager;
import jp.co.pelvalix.pia.imposition.ImpJDFVerMan;
import jp.co.pelvalix.pia.ticket.JDFReader;
import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlexManagerSTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A flexible single-sheet template opened from its path. */
    @Test
    public void opensTemplateFromPath() throws Exception {
        // The template with a layout and a sheet; the values below are the ones that template
        // holds.
        String path = Templates.write(tmp, "A4tpl.jdf", Templates.LAYOUT + Templates.SHEET).getPath();
        FlexManager flex = new FlexManagerS(path);
        assertFalse(flex.isFailedReadJdf());
        assertEquals(3, flex.getBleedTop(), 0);
        assertEquals(4, flex.getBleedBottom(), 0);
        assertEquals(5, flex.getBleedLeft(), 0);
        assertEquals(6, flex.getBleedRight(), 0);
        assertEquals(10, flex.getFilmTop(), 0);
        assertEquals(13, flex.getFilmRight(), 0);
        assertArrayEquals(new double[] {1030, 800}, flex.getPlateSize(), 0);
        assertArrayEquals(new double[] {939, 636}, flex.getPaperSize(), 0);
        // The name is expected to match the file name without .jdf.
        assertEquals("A4tpl", flex.getName());
        assertEquals("Maker", flex.getVersionInfo().getCreator());
        assertEquals(Long.valueOf(2000), flex.getVersionInfo().getModifiedDate());
        assertTrue(flex.isVaidVersion());
        assertTrue(flex.isAccessoryGathering());
        assertEquals(3, flex.getAccessoryGathering());

        // The copy plan is built from this URL, so it must be set before getCopyList.
        flex.setURL("http://host/parts/templates/imposition/A4");
        List copies = flex.getCopyList();
        assertEquals(1, copies.size());
        ResourceDelivery delivery = (ResourceDelivery) copies.get(0);
        assertEquals("http://host/parts/templates/imposition/A4", delivery.getCopyURL());
        // Kind 1 and structure 001 are the values with which AccessControlTest copies a template
        // folder to out/sig/001.
        assertEquals(1, delivery.getKind());
        assertEquals("001", delivery.getStructure());
        assertTrue(delivery.isAllDeleteFlag());
    }

    /** The same template as a node of a loaded ticket; its layout and sheet ref are kept. */
    @Test
    public void opensTemplateFromNode() throws Exception {
        String path = Templates.write(tmp, "A4tpl.jdf", Templates.LAYOUT + Templates.SHEET).getPath();
        // Opened from a node, the manager exposes the JDFLib layout and sheet ref as well as the
        // sizes.
        FlexManagerS flex = new FlexManagerS(JDFReader.readJDFRoot(path));
        assertFalse(flex.isFailedReadJdf());
        assertEquals("LCPLAYOUT-1", ((jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout) flex.getLCPLayout()).getID());
        assertEquals("SHEET-1", ((LCPSheetRef) flex.getLCPSheetRefList().get(0)).getRRef());
        // getSheet returns the same object that the sheet list holds first, not a copy.
        assertSame(flex.getSheet(), flex.getLCPSheetList().get(0));
        assertEquals(4, flex.getBleedBottom(), 0);
    }

    /** A missing file, a file without a sheet and a layout pointing elsewhere are refused. */
    @Test
    public void refusesBadTemplates() throws Exception {
        // A missing file sets the failure flag instead of throwing.
        assertTrue(new FlexManagerS(tmp.getRoot() + "/none.jdf").isFailedReadJdf());
        String empty = Templates.write(tmp, "empty.jdf", Templates.LAYOUT).getPath();
        // A layout without its sheet is refused.
        assertTrue(new FlexManagerS(empty).isFailedReadJdf());
        // The layout points at SHEET-9 while the sheet keeps the ID SHEET-1, so the reference
        // finds nothing.
        String other = Templates.write(tmp, "other.jdf",
            Templates.LAYOUT.replace("SHEET-1", "SHEET-9") + Templates.SHEET).getPath();
        assertTrue(new FlexManagerS(other).isFailedReadJdf());
        // A sheet with no layout is refused when given as a node, though the same content opened
        // by path is accepted, as the next test shows.
        assertTrue(new FlexManagerS(JDFReader.readJDFRoot(
            Templates.write(tmp, "nolayout.jdf", Templates.SHEET).getPath())).isFailedReadJdf());
    }

    /** VersionWorker stamps the system version into a template resource. */
    @Test
    public void versionWorkerStampsTemplate() throws Exception {
        VersionWorker.initManager("Editor");
        String path = Templates.write(tmp, "A4tpl.jdf", Templates.SHEET).getPath();
        FlexManagerS flex = new FlexManagerS(path);
        // a template without a layout gets a new version on the next modify
        VersionWorker.modify();
        // Writes the version into the sheet's JDF element; the count below shows it leaves exactly
        // one scr:TplVersion.
        VersionWorker.renewVersionInJdf(flex.getSheet().getJdfElement());
        assertEquals("Editor", flex.getSheet().getTplVersion().getCreator());
        assertEquals(ImpJDFVerMan.getDataSchema(), flex.getSheet().getTplVersion().getDataSchema());
        assertEquals(1, flex.getSheet().getJdfElement().GetChildElementVector("scr:TplVersion").size());

        VersionWorker.initManager("Checker");
        // With Checker now the manager, the existing creator is kept and Checker is recorded as
        // modifier.
        VersionWorker.setSigVersion(flex.getSheet());
        assertEquals("Editor", flex.getVersionInfo().getCreator());
        assertEquals("Checker", flex.getVersionInfo().getModifier());
        assertTrue(VersionWorker.isVaidVersion(flex.getSheet().getTplVersion()));
    }
}
