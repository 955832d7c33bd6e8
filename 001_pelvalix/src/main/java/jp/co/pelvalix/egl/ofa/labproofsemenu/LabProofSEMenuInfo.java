/*
 * Holds a name and a path set once by the constructor, with no setters; LabProofSEMenuParser
 * passes null for an attribute the list omits.
 */
package jp.co.pelvalix.egl.ofa.labproofsemenu;

/**
 * LabProofSEメニューの1項目: 名前とパス.
 */
public class LabProofSEMenuInfo {
	private String mName;
	private String mPath;

	public LabProofSEMenuInfo(String name, String path) {
		mName = name;
		mPath = path;
	}

	public String getName() {
		return mName;
	}

	public String getPath() {
		return mPath;
	}
}
