/*
 * Holds a menu name and settings-file path set once by the constructor; PDFPrintMenuParser passes
 * null for any attribute the list omits.
 */
package jp.co.pelvalix.egl.ofa.pdfprintmenu;

/**
 * PDFプリントメニューの1項目: メニュー名と設定ファイルのパス.
 */
public class PDFPrintMenuInfo {
	private String mName;
	private String mPath;

	public PDFPrintMenuInfo(String name, String path) {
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
