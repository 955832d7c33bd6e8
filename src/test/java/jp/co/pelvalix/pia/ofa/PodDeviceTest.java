/*
 * Loads a POD device list and a POD device info file from a temporary folder and checks what
 * PodDeviceListImpl and PodDeviceInfoImpl return. The list maps nicknames to info-file paths
 * resolved against the list's folder. The info file supplies Visible flags, a copies range, and
 * item lists whose display texts are built from Item attributes. A missing device list loads as
 * empty instead of throwing, and missing info sections give null or false.
 */
package jp.co.pelvalix.pia.ofa;

import static jp.co.pelvalix.pia.ofa.ProfileListTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jp.co.pelvalix.pia.util.PodDeviceInfo;
import jp.co.pelvalix.pia.util.PodUiItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PodDeviceListImpl and PodDeviceInfoImpl on files written here.
 */
public class PodDeviceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void deviceListGivesNicknamesAndInfoPaths() throws Exception {
		File list = write(new File(tmp.getRoot(), "pod/PodDeviceList.xml"), "<PodDeviceList>"
				+ "<ParameterFile Name=\"Pod1\" Path=\"pod1/PodDeviceInfo.xml\"/>"
				+ "<ParameterFile Name=\"Pod2\" Path=\"pod2/PodDeviceInfo.xml\"/></PodDeviceList>");
		PodDeviceListImpl devices = new PodDeviceListImpl(list);
		devices.load();

		// Nicknames keep file order.
		assertArrayEquals(new String[] {"Pod1", "Pod2"}, devices.getPodDeviceNicknames());
		assertEquals(new File(list.getParentFile(), "pod2/PodDeviceInfo.xml").getPath(), devices.getPath("Pod2"));
		// An unknown nickname gives null.
		assertNull(devices.getPath("Pod3"));
	}

	@Test
	public void missingDeviceListIsEmpty() {
		// load here declares no checked exception, and a missing file leaves an empty nickname
		// array rather than null.
		PodDeviceListImpl devices = new PodDeviceListImpl(new File(tmp.getRoot(), "none.xml"));
		devices.load();
		assertEquals(0, devices.getPodDeviceNicknames().length);
	}

	@Test
	public void deviceInfoGivesFlagsRangeAndDisplayTexts() throws Exception {
		File file = write(new File(tmp.getRoot(), "PodDeviceInfo.xml"),
				"<PodDeviceInfo Vendor=\"V\" Type=\"T\" Submit=\"lpr\" Host=\"pod1\">"
				+ "<Visible Print=\"true\" PrintCopies=\"true\" PrintMediaSize=\"true\" Color=\"false\"/>"
				+ "<PrintCopies Min=\"1\" Max=\"999\"/>"
				+ "<PrintBothSide><Item Id=\"duplex\" Name=\"Duplex\"/></PrintBothSide>"
				+ "<PrintResolution><Item Id=\"r600\" Name=\"600\"/><Item Id=\"r1200\"/></PrintResolution>"
				+ "<PrintHalfTone><Item Id=\"ht1\" Name=\"Fine\"/></PrintHalfTone>"
				+ "<PrintOutTray><Item Id=\"tray1\" Name=\"Tray 1\"/></PrintOutTray>"
				+ "<PrintMediaSize><Item Id=\"a4\" Name=\"A4\" Width=\"210\" Height=\"297\"/></PrintMediaSize>"
				+ "<PrintMediaType><Item Id=\"c128\" Name=\"Coated\" Gsm=\"128\" TransProfile=\"coated.icc\"/></PrintMediaType>"
				+ "</PodDeviceInfo>");
		PodDeviceInfoImpl info = new PodDeviceInfoImpl(file);
		info.load();

		// Flags come from the attributes of Visible; one set to false, or one that is absent like
		// Pdf, reads as false.
		assertTrue(info.isVisiblePrint());
		assertTrue(info.isVisiblePrintMediaSize());
		assertFalse(info.isVisibleColor());
		assertFalse(info.isVisiblePdf());
		assertEquals("V", info.getVendor());
		assertEquals("pod1", info.getHost());
		// The copies range holds Integer values read from the Min and Max attributes of
		// PrintCopies.
		assertEquals(Integer.valueOf(999), info.getPrintCopiesRange().getMax());
		assertEquals("Duplex", info.getPrintBothSideItems()[0].getResourceKey());
		PodUiItem[] resolutions = info.getPrintResolutionItems();
		// The resolution text is the Name with dpi appended. An item with no Name falls back to
		// its Id, r1200, with no suffix.
		assertEquals("600dpi", resolutions[0].getResource());
		assertEquals("r1200", resolutions[1].getResource());
		assertEquals("Fine", info.getPrintHalfToneItems()[0].getResource());
		assertEquals("Tray 1", info.getPrintOutTrayItems()[0].getResource());
		// Sizes are held in millimetres and shown in the unit asked for. In inches that is 210 /
		// 25.4 = 8.2677 and 297 / 25.4 = 11.6929, to four decimals; in millimetres the numbers
		// print as floats, 210.0.
		assertEquals("A4 (8.2677x11.6929 inch)", info.getPrintMediaSizeItems(PodDeviceInfo.UNIT_INCH)[0].getResource());
		assertEquals("A4 (210.0x297.0 mm)", info.getPrintMediaSizeItems(PodDeviceInfo.UNIT_MM)[0].getResource());
		PodUiItem media = info.getPrintMediaTypeItems()[0];
		// The media type text joins Name and Gsm as Name:Ngsm. TransProfile is read back under the
		// key trans-profile.
		assertEquals("Coated:128gsm", media.getResource());
		assertEquals("coated.icc", media.getAttributeValue("trans-profile"));
	}

	@Test
	public void missingSectionsGiveNullItems() throws Exception {
		// A file holding only the root element still loads.
		PodDeviceInfoImpl info = new PodDeviceInfoImpl(write(new File(tmp.getRoot(), "Bare.xml"), "<PodDeviceInfo/>"));
		info.load();
		// An absent section gives null items and an absent flag gives false. The copies range
		// object still exists, but its Min is null.
		assertNull(info.getPrintMediaTypeItems());
		assertFalse(info.isVisiblePrint());
		assertNull(info.getPrintCopiesRange().getMin());
	}
}
