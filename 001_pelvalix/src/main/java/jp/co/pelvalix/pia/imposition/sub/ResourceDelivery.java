/*
 * Carries one copy-and-delete instruction as plain mutable state: an all-delete flag, a
 * copy-source URL, a kind, a structure name and two lists. Callers fill the lists through the
 * returned references.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.util.ArrayList;
import java.util.List;

/**
 * コピー元とデリート情報(AccessControl が読む)。
 * Kind は 1: instance, 2: userparts, 3: form。Structure は出力先 /sig/ の下のフォルダ名です。
 * リストは空で始まり、getter は中身そのものを返します。
 */
public class ResourceDelivery {

	private boolean mAllDeleteFg = false;
	private String mCopyURL;
	/**
	 * Starts at 0, which is none of the documented kinds until setKind is called.
	 */
	private int mKind;
	private String mStructure;
	/**
	 * Both lists are never replaced, so anything added through a getter stays visible to every
	 * later reader.
	 */
	private List mDeleteURLList = new ArrayList();
	private List mLockList = new ArrayList();

	public boolean isAllDeleteFlag() {
		return mAllDeleteFg;
	}

	public void setAllDeleteFlag(boolean allDelete) {
		mAllDeleteFg = allDelete;
	}

	public String getCopyURL() {
		return mCopyURL;
	}

	public void setCopyURL(String copyURL) {
		mCopyURL = copyURL;
	}

	public int getKind() {
		return mKind;
	}

	public void setKind(int kind) {
		mKind = kind;
	}

	public String getStructure() {
		return mStructure;
	}

	public void setStructure(String structure) {
		mStructure = structure;
	}

	public List getDeleteURLList() {
		return mDeleteURLList;
	}

	public List getLockList() {
		return mLockList;
	}
}
