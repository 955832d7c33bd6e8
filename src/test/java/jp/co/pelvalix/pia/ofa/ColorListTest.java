/*
 * Writes small list XML files into a temporary folder and loads them with DotGain,
 * Characterization, DeviceLinkColorProFile and MultiColorSetFile. Each test calls load before
 * reading names, paths and lookups built from the Classifier and ParameterFile elements. The last
 * test uses ProfileListTest.write and assertLoadFails to check the OptionalFileException code each
 * loader gives when its list is absent or unreadable.
 */
package jp.co.pelvalix.pia.ofa;

import static jp.co.pelvalix.pia.ofa.ProfileListTest.assertLoadFails;
import static jp.co.pelvalix.pia.ofa.ProfileListTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DotGain, Characterization, DeviceLinkColorProFile and MultiColorSetFile on lists written here.
 */
public class ColorListTest {
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so tests can reuse folder
	 * names such as "empty".
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dotGainListsByTypeAndCategory() throws Exception {
		File dir = tmp.newFolder("dotgain");
		write(new File(dir, "DotgainList.xml"), "<DotgainList>"
				+ "<Classifier ClassName=\"Offset\" ClassType=\"Std\"><ParameterFile Name=\"DG15\" Path=\"dg15\"/>"
				+ "<ParameterFile Name=\"DG20\" Path=\"dg20\"/></Classifier>"
				+ "<Classifier ClassName=\"Hexa\" ClassType=\"Multi\"><ParameterFile Name=\"HX10\" Path=\"hx10\"/></Classifier>"
				+ "</DotgainList>");
		// DotGain gets the folder and is expected to find DotgainList.xml inside it; without that
		// file, load fails with code 1.
		DotGain dg = new DotGain(dir);
		dg.load();

		// ClassType decides which list a name lands in: Std gives DG15 and DG20, and Multi gives
		// HX10. ClassName gives the categories in file order.
		assertArrayEquals(new String[] {"DG15", "DG20"}, dg.getStdDotGainList());
		assertArrayEquals(new String[] {"HX10"}, dg.getMultiDotGainList());
		assertArrayEquals(new String[] {"Offset", "Hexa"}, dg.getCategories());
		assertEquals("Hexa", dg.getCategory("HX10"));
		assertArrayEquals(new String[] {"DG15", "DG20"}, dg.getDotGains("Offset"));
	}

	@Test
	public void characterizationStdAndMultiLists() throws Exception {
		File dir = tmp.newFolder("clz");
		write(new File(dir, "ClzList.xml"), "<ClzList>"
				+ "<Classifier ClassName=\"Std\"><ParameterFile Name=\"Offset\" Path=\"offset.clz\"/></Classifier>"
				+ "<Classifier ClassName=\"Multi\"><ParameterFile Name=\"Hexa\" Path=\"hexa.clz\"/></Classifier>"
				+ "</ClzList>");
		// Here ClassName itself, Std or Multi, picks the list, unlike DotGain, which uses
		// ClassType.
		Characterization clz = new Characterization(dir);
		clz.load();

		assertArrayEquals(new String[] {"Offset"}, clz.getStdClzList());
		assertArrayEquals(new String[] {"Hexa"}, clz.getMultiClzList());
	}

	@Test
	public void deviceLinkColorByPrintAndCollection() throws Exception {
		File dir = tmp.newFolder("dlcolor");
		write(new File(dir, "DlcolorList.xml"), "<DlcolorList><Classifier ClassName=\"PrintA\">"
				+ "<Classifier ClassName=\"Col1\"><ParameterFile Name=\"Replace1\" Path=\"replace1\"/></Classifier>"
				+ "<Classifier ClassName=\"Col2\"><ParameterFile Name=\"Replace2\" Path=\"replace2\"/></Classifier>"
				+ "</Classifier></DlcolorList>");
		// Lookups go two levels deep, print classifier then collection. Paths come back resolved
		// against the list's folder.
		DeviceLinkColorProFile dl = new DeviceLinkColorProFile(dir);
		dl.load();

		assertArrayEquals(new String[] {"Replace2"}, dl.getDlColorNameList("PrintA", "Col2"));
		assertArrayEquals(new String[] {new File(dir, "replace2").getPath()}, dl.getDlColorPathList("PrintA", "Col2"));
		// An unknown print gives an empty array, not null.
		assertEquals(0, dl.getDlColorNameList("PrintB", "Col2").length);
	}

	@Test
	public void multiColorSetsByPrintName() throws Exception {
		// The list sits in a subfolder. Relative paths resolve against that subfolder, while the
		// absolute /abs/octa.mcs is kept as written.
		File list = write(new File(tmp.getRoot(), "mc/MultiColorList.xml"), "<MultiColorList>"
				+ "<ParameterFile Name=\"Hexa\" Path=\"sets/hexa.mcs\" PrintName=\"PrintA\" ICC=\"icc/hexa.icc\">"
				+ "<Screen Name=\"AM175\"/><Screen Name=\"FM20\"/>"
				+ "<Color Category=\"Orange\" RGB=\"255 128 0\" CMYK=\"0 50 100 0\"/></ParameterFile>"
				+ "<ParameterFile Name=\"Octa\" Path=\"/abs/octa.mcs\" PrintName=\"PrintB\"/>"
				+ "</MultiColorList>");
		File dir = list.getParentFile();
		MultiColorSetFile mc = new MultiColorSetFile(list);
		mc.load();

		assertArrayEquals(new String[] {"Hexa", "Octa"}, mc.getMultiColorSetNameList());
		assertArrayEquals(new String[] {new File(dir, "sets/hexa.mcs").getPath(), "/abs/octa.mcs"},
				mc.getMultiColorSetFileNameList());
		// Per-print lookups and the Properties map give only the file-name part of Path.
		// getICCProfilePath gives the resolved full path.
		assertEquals("hexa.mcs", mc.getMultiColorSetFileName("PrintA"));
		Properties prop = mc.getMultiColorSetFileNameProp();
		assertEquals("octa.mcs", prop.getProperty("PrintB"));
		assertEquals("hexa.icc", mc.getICCProfileName("PrintA"));
		assertEquals(new File(dir, "icc/hexa.icc").getPath(), mc.getICCProfilePath("PrintA"));
		assertArrayEquals(new String[] {"AM175", "FM20"}, mc.getPrintList("PrintA"));
		// RGB and CMYK values come back split on spaces, one string per component.
		assertArrayEquals(new String[] {"255", "128", "0"}, mc.getRGBValues("PrintA", "Orange"));
		assertArrayEquals(new String[] {"0", "50", "100", "0"}, mc.getCMYKValues("PrintA", "Orange"));
		// An unknown colour category or an unknown print name gives null.
		assertNull(mc.getCMYKValues("PrintA", "Green"));
		assertNull(mc.getICCProfileName("PrintC"));
	}

	@Test
	public void missingOrBrokenListsGiveTheirCodes() throws Exception {
		File empty = tmp.newFolder("empty");
		// With no list file, each loader fails with its own code: 1, 2, 10 and 13.
		assertLoadFails(1, new DotGain(empty)::load);
		assertLoadFails(2, new Characterization(empty)::load);
		assertLoadFails(10, new DeviceLinkColorProFile(empty)::load);
		assertLoadFails(13, new MultiColorSetFile(new File(empty, "MultiColorList.xml"))::load);

		// Text that is not XML gives the same code 1 as a missing file.
		write(new File(empty, "DotgainList.xml"), "not xml");
		assertLoadFails(1, new DotGain(empty)::load);
		// A well-formed file whose root is DotgainList instead of ClzList still fails with code 2.
		write(new File(empty, "ClzList.xml"), "<DotgainList/>");
		assertLoadFails(2, new Characterization(empty)::load);
	}
}
