/*
 * Writes list files into a temporary folder and loads them with RecipeFile, JobOptionFile,
 * PitStopFile, PDFPrintMenuFile and LabProofSEMenuFile. Each test checks the names, resolved paths
 * and menu items the loader gives. RecipeFile and the two menu loaders take the list file itself,
 * while JobOptionFile and PitStopFile take the folder holding it. Failure codes are checked
 * through ProfileListTest.assertLoadFails.
 */
package jp.co.pelvalix.pia.ofa;

import static jp.co.pelvalix.pia.ofa.ProfileListTest.assertLoadFails;
import static jp.co.pelvalix.pia.ofa.ProfileListTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Map;

import jp.co.pelvalix.egl.ofa.labproofsemenu.LabProofSEMenuInfo;
import jp.co.pelvalix.egl.ofa.pdfprintmenu.PDFPrintMenuInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * RecipeFile, JobOptionFile, PitStopFile, PDFPrintMenuFile and LabProofSEMenuFile on lists
 * written here.
 */
public class FileListTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void recipeNamesAndPaths() throws Exception {
		// RecipeFile takes the list file, and the relative Path resolves against the list's parent
		// folder.
		File list = write(new File(tmp.getRoot(), "recipe/RecipeList.xml"), "<RecipeList>"
				+ "<ParameterFile Name=\"Standard\" Path=\"standard.rcp\"/></RecipeList>");
		RecipeFile recipe = new RecipeFile(list);
		recipe.load();

		assertArrayEquals(new String[] {"Standard"}, recipe.getRecipeFileNameList());
		assertArrayEquals(new String[] {new File(list.getParentFile(), "standard.rcp").getPath()}, recipe.getRecipePathList());
	}

	@Test
	public void jobOptionFolderList() throws Exception {
		File dir = tmp.newFolder("joboption");
		write(new File(dir, "JobOptionList.xml"), "<JobOptionList>"
				+ "<ParameterFile Name=\"Press\" Path=\"Press.joboptions\"/></JobOptionList>");
		// JobOptionFile takes the folder and reads JobOptionList.xml inside it.
		JobOptionFile jo = new JobOptionFile(dir);
		jo.load();

		assertArrayEquals(new String[] {"Press"}, jo.getJobOptionFileNameList());
		assertArrayEquals(new String[] {new File(dir, "Press.joboptions").getPath()}, jo.getJobOptionPathList());
	}

	@Test
	public void pitStopNamesPathsAndComments() throws Exception {
		File dir = tmp.newFolder("PreflightProfiles");
		write(new File(dir, "PitStopList.xml"), "<PitStopList>"
				+ "<ParameterFile Name=\"Check\" Path=\"check.ppp\" Comment=\"basic check\"/>"
				+ "<ParameterFile Name=\"Strict\" Path=\"strict.ppp\" Comment=\"strict check\"/></PitStopList>");
		PitStopFile ps = new PitStopFile(dir);
		ps.load();

		String strict = new File(dir, "strict.ppp").getPath();
		assertArrayEquals(new String[] {"Check", "Strict"}, ps.getPitStopNameList());
		// The lists keep file order, so index 1 is Strict.
		assertEquals(strict, ps.getPitStopPathList()[1]);
		assertArrayEquals(new String[] {"basic check", "strict check"}, ps.getPitStopCommentList());
		assertEquals(strict, ps.getPitStopPath("Strict"));
		assertEquals("basic check", ps.getPitStopComment("Check"));
		// An unknown name gives null.
		assertNull(ps.getPitStopPath("None"));
		// The raw Map is keyed by name and holds the resolved path.
		Map map = ps.getPreflightProfileMap();
		assertEquals(strict, map.get("Strict"));
	}

	@Test
	public void pdfPrintMenuItems() throws Exception {
		// An absolute menu path comes back unchanged in the PDFPrintMenuInfo item.
		File list = write(new File(tmp.getRoot(), "PDFPrintMenu.xml"), "<PDFPrintMenuList>"
				+ "<ParameterFile Name=\"Proof A3\" Path=\"/menu/proofA3.xml\"/></PDFPrintMenuList>");
		PDFPrintMenuFile menu = new PDFPrintMenuFile(list);
		menu.load();

		PDFPrintMenuInfo[] items = menu.getPDFPrintMenuInfoList();
		assertEquals(1, items.length);
		assertEquals("Proof A3", items[0].getName());
		assertEquals("/menu/proofA3.xml", items[0].getPath());
	}

	@Test
	public void labProofMenuOfTheOptionAndErrorFolder() throws Exception {
		File list = write(new File(tmp.getRoot(), "LabProofSEMenu.xml"), "<LabProofSEMenuList>"
				+ "<ParameterFile Name=\"labproofse_errorpath\" Path=\"/lp/error\"/>"
				+ "<Classifier ClassName=\"Single\"><ParameterFile Name=\"CMYK proof\" Path=\"/lp/cmyk\"/></Classifier>"
				+ "<Classifier ClassName=\"Multi\"><ParameterFile Name=\"Hexa proof\" Path=\"/lp/hexa\"/></Classifier>"
				+ "</LabProofSEMenuList>");
		// The second argument picks which Classifier's items are read, so the Single item is left
		// out. The ParameterFile named labproofse_errorpath, outside any classifier, supplies the
		// error folder and not a menu item.
		LabProofSEMenuFile menu = new LabProofSEMenuFile(list, "Multi");
		menu.load();

		LabProofSEMenuInfo[] items = menu.getLabProofSEMenuInfoList();
		assertEquals(1, items.length);
		assertEquals("Hexa proof", items[0].getName());
		assertEquals("/lp/error", menu.getLabProofSEErrorfolder().getPath());
	}

	@Test
	public void missingOrBrokenListsGiveTheirCodes() throws Exception {
		File empty = tmp.newFolder("empty");
		// Each missing list gives its loader's own code: 11, 12, 14 and 15.
		assertLoadFails(11, new RecipeFile(new File(empty, "RecipeList.xml"))::load);
		assertLoadFails(12, new JobOptionFile(empty)::load);
		assertLoadFails(14, new PDFPrintMenuFile(new File(empty, "PDFPrintMenu.xml"))::load);
		assertLoadFails(15, new LabProofSEMenuFile(new File(empty, "LabProofSEMenu.xml"), "Multi")::load);
		// PitStopFile on a folder with no list gives code 8.
		assertLoadFails(8, new PitStopFile(tmp.newFolder("ActionFiles"))::load);
		File preflight = tmp.newFolder("PreflightProfiles");
		// An unclosed root element cannot be parsed and gives code 9, which differs from the
		// missing-list code.
		write(new File(preflight, "PitStopList.xml"), "<PitStopList>");
		assertLoadFails(9, new PitStopFile(preflight)::load);
	}
}
