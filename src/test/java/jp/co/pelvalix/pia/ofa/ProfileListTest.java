/*
 * Loads ICC, device-link and POD ICC profile lists from files written into a temporary folder and
 * checks the per-colour-space name lists, file lookups and error codes. Each list groups
 * ParameterFile entries under CMYK, RGB and Gray Classifier elements, shared here as LISTS. The
 * file also holds write and assertLoadFails, which the other list tests in this package import
 * statically.
 */
package jp.co.pelvalix.pia.ofa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * IccProfile, DeviceLinkProfile and PodIccProfile on profile lists written here.
 */
public class ProfileListTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Two CMYK profiles, one RGB and one Gray. The Gray entry's name contains a space, which comes
	 * back unchanged.
	 */
	private static final String LISTS = "<Classifier ClassName=\"CMYK\">"
			+ "<ParameterFile Name=\"Coated\" Path=\"coated.icc\"/><ParameterFile Name=\"Uncoated\" Path=\"uncoated.icc\"/>"
			+ "</Classifier><Classifier ClassName=\"RGB\"><ParameterFile Name=\"sRGB\" Path=\"srgb.icc\"/></Classifier>"
			+ "<Classifier ClassName=\"Gray\"><ParameterFile Name=\"Dot 15\" Path=\"gray15.icc\"/></Classifier>";

	/**
	 * Creates any missing parent folders and writes the text as UTF-8, replacing an existing file.
	 * It returns the same File so a caller can pass it straight into a constructor.
	 */
	static File write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void iccProfileLoadsFolderList() throws Exception {
		File dir = tmp.newFolder("color");
		// Target names one listed profile, and its path is resolved against the folder.
		write(new File(dir, "ICCList.xml"), "<ICCList Target=\"Uncoated\">" + LISTS + "</ICCList>");
		IccProfile icc = new IccProfile(dir);
		icc.load();

		assertArrayEquals(new String[] {"Coated", "Uncoated"}, icc.getCMYKList());
		assertArrayEquals(new String[] {"sRGB"}, icc.getRGBList());
		assertArrayEquals(new String[] {"Dot 15"}, icc.getGrayList());
		assertEquals("Uncoated", icc.getTargetICC());
		assertEquals(new File(dir, "uncoated.icc").getPath(), icc.getTargetICCPath());
		// getFileName returns the Path attribute as written, not a resolved path.
		assertEquals("srgb.icc", icc.getFileName(ProfileList.COLOR_SPACE_RGB, "sRGB"));
		// Colour spaces are combined with |, and the lookup finds coated.icc under CMYK.
		assertEquals("Coated", icc.getProfileName(ProfileList.COLOR_SPACE_CMYK | ProfileList.COLOR_SPACE_GRAY, "coated.icc"));
		// IccProfile's isGrayProfile takes the profile name, whereas DeviceLinkProfile's takes the
		// file name.
		assertTrue(icc.isGrayProfile("Dot 15"));
		assertFalse(icc.isGrayProfile("Coated"));
	}

	@Test
	public void lookupOutsideTheColourSpaceFailsWithListCode() throws Exception {
		File dir = tmp.newFolder("color");
		write(new File(dir, "ICCList.xml"), "<ICCList>" + LISTS + "</ICCList>");
		IccProfile icc = new IccProfile(dir);
		icc.load();
		// A list without a Target attribute gives a null target, not a load failure.
		assertNull(icc.getTargetICC());
		try {
			// Coated exists only under CMYK, so asking for it as RGB throws code 3, the same code
			// a broken ICC list gives.
			icc.getFileName(ProfileList.COLOR_SPACE_RGB, "Coated");
			fail();
		} catch (OptionalFileException e) {
			assertEquals(3, e.getErrCode());
		}
	}

	@Test
	public void deviceLinkProfileReadsItsPrinter() throws Exception {
		File dir = tmp.newFolder("devlink");
		write(new File(dir, "DlProfileList.xml"), "<DlProfileList><Classifier ClassName=\"Other\"/>"
				+ "<Classifier ClassName=\"PrinterA\">" + LISTS + "</Classifier></DlProfileList>");
		// The second argument picks which top-level Classifier of DlProfileList is read. Other has
		// no children, so its lists are empty and loading it does not fail.
		DeviceLinkProfile dl = new DeviceLinkProfile(dir, "PrinterA");
		dl.load();

		assertArrayEquals(new String[] {"Coated", "Uncoated"}, dl.getCMYKList());
		assertEquals("uncoated.icc", dl.getFileName(ProfileList.COLOR_SPACE_CMYK, "Uncoated"));
		assertEquals("sRGB", dl.getProfileName(ProfileList.COLOR_SPACE_RGB, "srgb.icc"));
		assertTrue(dl.isGrayProfile("gray15.icc"));
		// Device-link lists have no target.
		assertNull(dl.getTargetICC());

		DeviceLinkProfile other = new DeviceLinkProfile(dir, "Other");
		other.load();
		assertEquals(0, other.getCMYKList().length);
	}

	@Test
	public void podIccProfileTakesFilesFromBasePath() throws Exception {
		File list = write(new File(tmp.getRoot(), "pod1/PodICCList.xml"), "<PodICCList>" + LISTS + "</PodICCList>");
		File base = tmp.newFolder("profiles");
		// The list lives in pod1, but file paths are built on the separate base folder passed in.
		PodIccProfile pod = new PodIccProfile(list, base.getPath());
		pod.load();

		assertArrayEquals(new String[] {"sRGB"}, pod.getRGBList());
		String coated = new File(base, "coated.icc").getPath();
		assertEquals(coated, pod.getFileName(ProfileList.COLOR_SPACE_CMYK, "Coated"));
		// getProfileName expects the full path built on the base. The bare file name is not found
		// and throws code 16, the same code as a missing POD list.
		assertEquals("Coated", pod.getProfileName(ProfileList.COLOR_SPACE_CMYK, coated));
		try {
			pod.getProfileName(ProfileList.COLOR_SPACE_CMYK, "coated.icc");
			fail();
		} catch (OptionalFileException e) {
			assertEquals(16, e.getErrCode());
		}
	}

	@Test
	public void missingOrBrokenListsGiveTheirCodes() throws Exception {
		File empty = tmp.newFolder("empty");
		assertLoadFails(3, new IccProfile(empty)::load);
		assertLoadFails(4, new DeviceLinkProfile(empty, "PrinterA")::load);
		// Even with a null base path, a missing POD list gives code 16.
		assertLoadFails(16, new PodIccProfile(new File(empty, "PodICCList.xml"), null)::load);

		File broken = tmp.newFolder("broken");
		// An unclosed element, and a Target that names no listed profile, both fail with code 3,
		// like a missing list.
		write(new File(broken, "ICCList.xml"), "<ICCList><Classifier>");
		assertLoadFails(3, new IccProfile(broken)::load);
		File wrongTarget = tmp.newFolder("target");
		write(new File(wrongTarget, "ICCList.xml"), "<ICCList Target=\"None\">" + LISTS + "</ICCList>");
		assertLoadFails(3, new IccProfile(wrongTarget)::load);
	}

	/**
	 * Lets a method reference or lambda that throws the checked OptionalFileException be passed
	 * in, which Runnable does not allow.
	 */
	interface Load {
		void load() throws OptionalFileException;
	}

	/**
	 * Fails the test if the call returns normally, and compares the error code if it throws
	 * OptionalFileException. Any other exception escapes and fails the test as an error.
	 */
	static void assertLoadFails(int code, Load load) {
		try {
			load.load();
			fail("loaded");
		} catch (OptionalFileException e) {
			assertEquals(code, e.getErrCode());
		}
	}
}
