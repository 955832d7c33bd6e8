/*
 * Before each test, builds a small recorder setup in a temporary folder. It writes
 * RecorderAllList.xml naming devices by kind, a RecorderInfo.xml for REC-A, OL1, DCS1 and TIFF1,
 * and a device-link list with one printer classifier per device type. The tests then read the
 * device lists, per-device info, SPM data and the matching device-link profile through
 * RecorderAllList. REC-B is listed but has no settings file, which the last test relies on to get
 * code 5.
 */
package jp.co.pelvalix.pia.ofa;

import static jp.co.pelvalix.pia.ofa.ProfileListTest.assertLoadFails;
import static jp.co.pelvalix.pia.ofa.ProfileListTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jp.co.pelvalix.pia.util.DotDcsOutInfo;
import jp.co.pelvalix.pia.util.DotTiffOutInfo;
import jp.co.pelvalix.pia.util.OLSystemInfo;
import jp.co.pelvalix.pia.util.RecorderInfo;
import jp.co.pelvalix.pia.util.SpmInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RecorderAllList on a device list, device settings and a device-link list written here.
 */
public class RecorderListTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Folder holding the device list and one subfolder per device.
	 */
	private File recinfo;
	/**
	 * Loaded fresh before each test from the files written in writeDevices.
	 */
	private RecorderAllList all;

	@Before
	public void writeDevices() throws Exception {
		recinfo = tmp.newFolder("recinfo");
		write(new File(recinfo, "RecorderAllList.xml"), "<RecorderAllList>"
				+ "<Classifier ClassName=\"Recorder\"><ParameterFile Name=\"REC-A\"/><ParameterFile Name=\"REC-B\"/></Classifier>"
				+ "<Classifier ClassName=\"OLSystem\"><ParameterFile Name=\"OL1\"/></Classifier>"
				+ "<Classifier ClassName=\"DotDcs\"><ParameterFile Name=\"DCS1\"/></Classifier>"
				+ "<Classifier ClassName=\"DotTiff\"><ParameterFile Name=\"TIFF1\"/></Classifier></RecorderAllList>");
		// REC-A gives RecordModeList twice to make a two-item list. Its magazine is 457.2 mm wide,
		// which is 18 inches.
		settings("REC-A", "<Parameter KeyName=\"NickName\" Value=\"Recorder A\"/>"
				+ "<Parameter KeyName=\"RecorderType\" Value=\"PT-R\"/>"
				+ "<Parameter KeyName=\"RecordModeList\" Value=\"0\"/><Parameter KeyName=\"RecordModeList\" Value=\"1\"/>"
				+ "<Parameter KeyName=\"UnEditableFTBL\" Value=\"true\"/>"
				+ "<Parameter KeyName=\"DisplayType.1.4\" Value=\"B\"/>"
				+ "<Parameter KeyName=\"EnableIconPath\" Value=\"on.gif\"/>"
				+ "<Magazine Name=\"M1\" Width=\"457.2\" Height=\"600\" InchWidth=\"18\" InchHeight=\"23.62\" MediaType=\"Film\"/>");
		settings("OL1", "<Parameter KeyName=\"NickName\" Value=\"OL\"/><Parameter KeyName=\"DisplayType.1.1\" Value=\"A\"/>"
				+ "<Parameter KeyName=\"DisplayCLzMenu\" Value=\"true\"/>");
		settings("DCS1", "<Parameter KeyName=\"DisplayType.1.1\" Value=\"C\"/>");
		settings("TIFF1", "<Parameter KeyName=\"DisplayType.1.1\" Value=\"B\"/>");
		// The tests' expected lists pair REC-A's RecorderType PT-R, the OLSystem device, the
		// DotDcs device and the DotTiff device with the PT-R, OL System, DOT-DCS2 and DOT-TIFF
		// classifiers.
		File dl = tmp.newFolder("dlcolor");
		write(new File(dl, "DlProfileList.xml"), "<DlProfileList>" + dlList("PT-R") + dlList("OL System")
				+ dlList("DOT-DCS2") + dlList("DOT-TIFF") + "</DlProfileList>");
		// RecorderAllList takes the list file and the device-link folder separately.
		all = new RecorderAllList(new File(recinfo, "RecorderAllList.xml"), dl);
		all.load();
	}

	/**
	 * Writes the device's RecorderInfo.xml with the given parameters and one shared SPM tree, 2400
	 * then Round then 175 with CIResolution 2438, so that every device passes assertSpm.
	 */
	private void settings(String device, String body) throws Exception {
		write(new File(recinfo, device + "/RecorderInfo.xml"), "<RecorderInfo>" + body
				+ "<Classifier ClassName=\"2400\"><Classifier ClassName=\"Round\">"
				+ "<ParameterFile Name=\"175\" Path=\"spm/r175.spm\" CIResolution=\"2438\"/>"
				+ "</Classifier></Classifier></RecorderInfo>");
	}

	/**
	 * One printer classifier holding a single CMYK profile named "to " plus the printer, so each
	 * device's CMYK list shows which printer it was matched to.
	 */
	private static String dlList(String printer) {
		return "<Classifier ClassName=\"" + printer + "\"><Classifier ClassName=\"CMYK\">"
				+ "<ParameterFile Name=\"to " + printer + "\" Path=\"dl.icc\"/></Classifier></Classifier>";
	}

	@Test
	public void devicesByKind() throws Exception {
		assertArrayEquals(new String[] {"REC-A", "REC-B"}, all.getRecorderList());
		assertArrayEquals(new String[] {"OL1"}, all.getOLSystemList());
		assertArrayEquals(new String[] {"DCS1"}, all.getDotDcsOutList());
		assertArrayEquals(new String[] {"TIFF1"}, all.getDotTiffOutList());
	}

	@Test
	public void recorderInfo() throws Exception {
		RecorderInfo rec = all.getRecorderInfo("REC-A");
		assertEquals("REC-A", rec.getRecorderName());
		assertEquals("Recorder A", rec.getNickName());
		assertArrayEquals(new String[] {"0", "1"}, rec.getRecordModeList());
		assertTrue(rec.isUnEditableFTBL());
		assertFalse(rec.isPloofer());
		// A parameter that was not written, such as tiling or ploofer, reads as null or false.
		assertNull(rec.getTiling());
		// The key DisplayType.1.4 is found through index 1 and RecorderInfo.COLOR_ORDER_SETTING.
		assertEquals("B", rec.getDisplayType(1, RecorderInfo.COLOR_ORDER_SETTING));
		// The icon path resolves against the device's own folder.
		assertEquals(new File(recinfo, "REC-A/on.gif"), rec.getEnableIconPath());
		assertArrayEquals(new String[] {"M1"}, rec.getMagazineNameList());
		assertEquals("Film", rec.getMediaType("M1"));
		assertEquals("23.62", rec.getMagazineInchHeight("M1"));
		// In millimetres with half record mode, the width is halved: 457.2 / 2 = 228.6. In inches
		// with single mode, InchWidth 18 comes back as it is.
		assertEquals("228.6", rec.getMagazineWidth("M1", RecorderInfo.MAGAZINE_UNIT_MM, RecorderInfo.RECORD_MODE_HALF));
		assertEquals("18", rec.getMagazineWidth("M1", RecorderInfo.MAGAZINE_UNIT_INCH, RecorderInfo.RECORD_MODE_SINGLE));
		assertSpm(rec);
		assertArrayEquals(new String[] {"to PT-R"}, rec.getDeviceLinkProfile().getCMYKList());
	}

	@Test
	public void outputInfos() throws Exception {
		OLSystemInfo ol = all.getOLSystemInfo("OL1");
		assertEquals("OL", ol.getNickName());
		// For OLSystem the display type takes only an index, and index 2 has no key, so it gives
		// null.
		assertEquals("A", ol.getDisplayType(1));
		assertNull(ol.getDisplayType(2));
		assertTrue(ol.isDisplayCLzMenu());
		assertSpm(ol);
		assertArrayEquals(new String[] {"to OL System"}, ol.getDeviceLinkProfile().getCMYKList());

		DotDcsOutInfo dcs = all.getDotDcsOutInfo("DCS1");
		assertEquals("C", dcs.getDisplayType(DotDcsOutInfo.BASE_SETTING));
		assertFalse(dcs.isDisplayCLzMenu());
		assertSpm(dcs);
		assertArrayEquals(new String[] {"to DOT-DCS2"}, ((DotDcsOutInformation) dcs).getDeviceLinkProfile().getCMYKList());

		DotTiffOutInfo tiff = all.getDotTiffOutInfo("TIFF1");
		assertEquals("B", tiff.getDisplayType(DotTiffOutInfo.BASE_SETTING));
		assertSpm(tiff);
		assertArrayEquals(new String[] {"to DOT-TIFF"}, tiff.getDeviceLinkProfile().getCMYKList());
	}

	/**
	 * Checks the shared SPM tree: the lists at each level, the lookup from CIResolution 2438 back
	 * to shape Round and entry 175, and the file path.
	 */
	private void assertSpm(SpmInfo spm) throws Exception {
		assertArrayEquals(new String[] {"2400"}, spm.getSPMResolutionList());
		assertArrayEquals(new String[] {"Round"}, spm.getSPMShapeList("2400"));
		assertArrayEquals(new String[] {"175"}, spm.getSPMSgdList("2400", "Round"));
		assertEquals("Round", spm.getSPMShape("2438"));
		assertEquals("175", spm.getSelectedSPM("2438").getSgd());
		// endsWith keeps the check free of the absolute temporary folder path.
		assertTrue(spm.getSPMFilePath("2400", "Round", "175").endsWith("spm" + File.separator + "r175.spm"));
	}

	@Test
	public void missingFilesAndUnknownEntriesGiveCode5() throws Exception {
		// REC-B is listed but has no RecorderInfo.xml, so asking for its info fails with code 5. A
		// missing device list, an unknown magazine, an unknown SPM resolution and an unknown SPM
		// entry all give the same code.
		assertLoadFails(5, () -> all.getRecorderInfo("REC-B"));
		assertLoadFails(5, new RecorderAllList(new File(tmp.getRoot(), "none.xml"), null)::load);
		RecorderInfo rec = all.getRecorderInfo("REC-A");
		assertLoadFails(5, () -> rec.getMagazineWidth("M9"));
		assertLoadFails(5, () -> rec.getSPMResolution("1200"));
		assertLoadFails(5, () -> rec.getSPMFilePath("2400", "Round", "200"));
		// getSelectedSPM differs: an unknown CIResolution gives null instead of throwing.
		assertNull(rec.getSelectedSPM("1200"));
	}
}
