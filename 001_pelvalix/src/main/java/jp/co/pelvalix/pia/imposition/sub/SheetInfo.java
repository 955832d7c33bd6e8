/*
 * Extends the JDF sheet wrapper with plain fields that hold template and plate locations and a
 * change flag during editing. Each accessor only reads or writes its own field and leaves the
 * element untouched.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

/**
 * シート情報(scr:LCPSheet)に、編集中に使う値を加えたもの。
 * URL・深い署名名・プレートのURLとフォルダ・変更フラグは JDF には書かれず、このオブジェクトだけが持ちます。
 */
class SheetInfo extends JdfLCPSheet {

	/** テンプレートのURL */
	private String mURL;
	/** テンプレートのフォルダ名 */
	private String mDeepSignatureName;
	/** プレートのURL */
	private String mPlateUrl;
	/** プレートのフォルダ名 */
	private String mPlateFolder;
	/** 変更フラグ */
	private boolean mChangeFg = false;

	/**
	 * コンストラクタ
	 * @param element scr:LCPSheet の要素
	 */
	SheetInfo(KElement element) {
		// All added fields start as null or false, so a newly wrapped sheet has no URL and is
		// unchanged until set. PlateWorks.cloneSheetInfo, for one, sets the change flag to true.
		super(element);
	}

	String getURL() {
		return mURL;
	}

	void setURL(String url) {
		mURL = url;
	}

	String getDeepSignatureName() {
		return mDeepSignatureName;
	}

	void setDeepSignatureName(String name) {
		mDeepSignatureName = name;
	}

	String getPlateUrl() {
		return mPlateUrl;
	}

	void setPlateUrl(String url) {
		mPlateUrl = url;
	}

	String getPlateFolder() {
		return mPlateFolder;
	}

	void setPlateFolder(String folder) {
		mPlateFolder = folder;
	}

	boolean isChange() {
		return mChangeFg;
	}

	void setChangeFg(boolean fg) {
		mChangeFg = fg;
	}
}
