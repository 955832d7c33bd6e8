package jp.co.pelvalix.egl.ofa.recipe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * レシピリストの解析. Reads the given list file:
 * <pre>
 * &lt;RecipeList&gt;
 *   &lt;ParameterFile Name="Standard" Path="standard.rcp"/&gt;
 * &lt;/RecipeList&gt;
 * </pre>
 * A relative Path is taken from the folder of the list file.
 */
public class RecipeFileParser {
	private File mFile;
	private List<Element> mFiles = new ArrayList<Element>();

	/**
	 * @param file レシピリストファイル
	 */
	public RecipeFileParser(File file) {
		mFile = file;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mFiles = OfaXml.children(OfaXml.load(mFile, "RecipeList"), "ParameterFile");
	}

	public String[] getRecipeFileNameList() {
		return OfaXml.attrs(mFiles, "Name");
	}

	public String[] getRecipePathList() {
		return OfaXml.paths(mFiles, mFile.getParentFile());
	}
}
