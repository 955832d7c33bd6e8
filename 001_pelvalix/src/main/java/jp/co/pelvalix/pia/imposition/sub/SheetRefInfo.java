/*
 * Holds one scr:LCPSheetRef element through the inherited JdfLCPSheetRef, together with grouping,
 * merging, signature-count, pattern, page-scheme, creep and automate values. Those values live
 * only in this object's fields. The setters here write nothing into the wrapped element, so a
 * caller must copy them to and from the XML tree itself.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;

/**
 * シート参照情報(scr:LCPSheetRef)。参照先のシートは rRef で SheetWorker が探します。
 * グループ・合体(サイン)の情報は JdfConverter が LCPLayout の木から写し、木に戻します。
 * 同じ番号が隣り合う参照が一つのグループ・一つの LCPSignature になります。グループ番号 0 はグループなしです。
 */
class SheetRefInfo extends JdfLCPSheetRef {

	/** グループ番号 */
	private int mGroupNum = 0;
	/** 合体番号 */
	private int mMergeNum = 0;
	/** 冊数 */
	private Integer mSigNum = Integer.valueOf(1);
	/** シートのパターンフォーマット */
	private String mPatternFormat;
	/** グループのページスキーム */
	private String mPageScheme;
	/** グループの初期クリープ */
	private String mInitial;
	/** グループの全体クリープ */
	private String mTotal;
	/** グループにクリープがあるか */
	private boolean mCreep = false;
	/** 合体されているか */
	private boolean mMerge = false;
	/** 1面合体か */
	private boolean mSingleMerge = false;
	/** 自動か */
	private Boolean mAutomate = Boolean.FALSE;

	/**
	 * コンストラクタ
	 * @param element scr:LCPSheetRef の要素
	 */
	SheetRefInfo(KElement element) {
		// The element is wrapped as given. The extra fields start at their defaults: group and
		// merge number 0, signature count 1, no creep, no merge, not automatic, and null strings.
		super(element);
	}

	/**
	 * 新しい scr:LCPSheetRef を作る。
	 * @return SheetRefInfo
	 */
	static SheetRefInfo create2() {
		// The element is made in a new, separate JDFDoc rather than in an existing ticket
		// document.
		return new SheetRefInfo(new JDFDoc(0).CreateElement("scr:LCPSheetRef"));
	}

	int getGroupNum() {
		return mGroupNum;
	}

	void setGroupNum(int groupNum) {
		mGroupNum = groupNum;
	}

	int getMergeNum() {
		return mMergeNum;
	}

	void setMergeNum(int mergeNum) {
		mMergeNum = mergeNum;
	}

	Integer getSigNum() {
		return mSigNum;
	}

	/**
	 * Because this takes an Integer, null can be stored, and getSigNum then returns null instead
	 * of the default 1.
	 */
	void setSigNum(Integer sigNum) {
		mSigNum = sigNum;
	}

	String getPatternFormat() {
		return mPatternFormat;
	}

	void setPatternFormat(String patternFormat) {
		mPatternFormat = patternFormat;
	}

	String getPageScheme() {
		return mPageScheme;
	}

	void setPageScheme(String pageScheme) {
		mPageScheme = pageScheme;
	}

	String getInitial() {
		return mInitial;
	}

	void setInitial(String initial) {
		mInitial = initial;
	}

	String getTotal() {
		return mTotal;
	}

	void setTotal(String total) {
		mTotal = total;
	}

	boolean getCreep() {
		return mCreep;
	}

	void setCreep(boolean creep) {
		mCreep = creep;
	}

	boolean isMerge() {
		return mMerge;
	}

	void setMerge(boolean merge) {
		mMerge = merge;
	}

	boolean isSingleMerge() {
		return mSingleMerge;
	}

	void setSingleMerge(boolean singleMerge) {
		mSingleMerge = singleMerge;
	}

	/**
	 * null は自動でないとみなす。
	 */
	boolean isAutomate() {
		// Comparing against Boolean.TRUE instead of unboxing means a null given to setAutomate
		// yields false rather than a NullPointerException.
		return Boolean.TRUE.equals(mAutomate);
	}

	void setAutomate(Boolean automate) {
		mAutomate = automate;
	}
}
