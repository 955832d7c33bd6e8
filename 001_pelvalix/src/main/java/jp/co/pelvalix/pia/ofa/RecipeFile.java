/*
 * Presents a recipe file parser as a RecipeFileList. load() turns the parser's OfaException into
 * OptionalFileException with code 11, and both lists are forwarded as is.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.recipe.RecipeFileParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.RecipeFileList;

public class RecipeFile implements RecipeFileList {
	private RecipeFileParser mRecipeFileParser;

	public RecipeFile(File file) {
		this.mRecipeFileParser = createRecipeFileParser(file);
	}

	/**
	 * Called from the constructor, so an override runs before a subclass's own fields are set and
	 * must not depend on them.
	 */
	protected RecipeFileParser createRecipeFileParser(File file) {
		return new RecipeFileParser(file);
	}

	public void load() throws OptionalFileException {
		try {
			mRecipeFileParser.load();
		} catch (OfaException oe) {
			throw new OptionalFileException(oe, 11);
		}
	}
	
	public String[] getRecipeFileNameList() {
		return mRecipeFileParser.getRecipeFileNameList();
	}

	public String[] getRecipePathList() {
		return mRecipeFileParser.getRecipePathList();
	}
}
