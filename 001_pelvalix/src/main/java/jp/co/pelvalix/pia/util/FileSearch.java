/*
 * Finds a file by name, depth first. It first tests dir + "/" + name. If that file does not exist,
 * it recurses into each subdirectory in listFiles order and returns the first path found. It
 * returns null when nothing matches or an exception occurs.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;

/**
 * 
 *
 * ディレクトリ以下でファイルを再帰的に検索するクラス。
 */
public class FileSearch {
    private String mCurrentDir = null;
    private String PATH_SEPARATOR = "/";

    public FileSearch(String curDir) {
	mCurrentDir = curDir;
    }
    /**
     * mCurrentDirディレクトリ以下でファイルを再帰的に検索し、見つかったらそのパスを返す。
     * 見つからなかったらnullを返す。
     * 
     * @param filename	検索ファイル名
     * @return ファイルが見つかったパス、なかったらnull
     */
    public String searchFile(String filename) {
	return searchFile(mCurrentDir, filename);
    }

    public String searchFile(String dir, String filename) {

	String retStr = dir + PATH_SEPARATOR + filename;
	try {
	    if (new File(retStr).exists()) {
		return retStr;
	    }

	    File f = new File(dir);
	    File[] farry = f.listFiles();
	    // listFiles returns null when dir is not a readable directory. That ends this branch.
	    if (farry == null) {
		return null;
	    }

	    for (int i = 0; i < farry.length; i++) {
		if (farry[i].isDirectory()) {
		    // Deeper calls get absolute paths, so any match below the top level is returned as an
		    // absolute path.
		    retStr = searchFile(farry[i].getAbsolutePath(), filename);
		    if (retStr != null) {
			return retStr;
		    }
		}
	    }	
	} catch (Exception e) {
	    System.out.println("FileSearch : searchFile failed ");
	}

	return null;
    }
}
