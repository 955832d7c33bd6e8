package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.ticket.impif.LCPLayout;

/**
 * 編集中の面付けの表。LCPLayout の部品のリスト、サイン情報、シート、ロックのリストを持ちます。
 */
class JdfTable {

	/** LCPLayout の部品(JdfLCPLayoutPart)のリスト */
	List mPartList = new ArrayList();
	/** サイン情報 */
	SignatureInfo mSignature;
	/** シート情報集合 */
	SheetWorker mSheetWorker;
	/** シート(SheetInfo)のリスト。mSheetWorker のリストそのもの */
	List mSheetList;

	/** 追加したテンプレートのロック */
	ArrayList mLockList = new ArrayList();
	/** この編集で掛けたロック */
	ArrayList mTempLockList = new ArrayList();
	/** この編集で掛けて外したロック */
	ArrayList mLastLockList = new ArrayList();
	/** 削除するプレートのフォルダ */
	List mPlaDeleteList = new ArrayList();
	/** プレートのロック */
	ArrayList mPlaLockList = new ArrayList();
	/** この編集で掛けたプレートのロック */
	ArrayList mPlaTempLoList = new ArrayList();
	/** この編集で掛けて外したプレートのロック */
	ArrayList mPlaLastLoList = new ArrayList();
	/** 消したシートのうち、ほかのシートが使わないテンプレートの URL */
	ArrayList mDeleteList = new ArrayList();

	/** 出力先 */
	String mPath;
	/** マークの RunList */
	KElement mRunList;
	/** 読み込んだ LCPLayout */
	LCPLayout mLCPLayout;
	/** TplUsage ごとの Layout("Arbitary" など) */
	Map mLayoutMap = new HashMap();

	/**
	 * シートはサイン情報のものを使う。部品は後から mPartList に入れる。
	 * @param sigInfo サイン情報
	 */
	JdfTable(SignatureInfo sigInfo) {
		mSignature = sigInfo;
		mSheetWorker = sigInfo.getSheetWorker();
		mSheetList = mSheetWorker.getSheetList();
	}

	/**
	 * テンプレートの Layout から読む(JavaFw)。
	 * @param arbitaryLayouts TplUsage ごとの Layout
	 * @param lcpLayout LCPLayout
	 * @param marksRunList マークの RunList
	 */
	JdfTable(Map arbitaryLayouts, LCPLayout lcpLayout, KElement marksRunList) {
		mLayoutMap = arbitaryLayouts;
		mLCPLayout = lcpLayout;
		mRunList = marksRunList;
		mSignature = new SignatureInfo(arbitaryLayouts, lcpLayout);
		mSheetWorker = new SheetWorker();
		mSheetList = mSheetWorker.getSheetList();
		mPartList = new ArrayList(Arrays.asList(lcpLayout.getLCPLayoutPart()));
	}

	List getPartList() {
		return mPartList;
	}

	/**
	 * 消すシートのテンプレートの URL を、ほかのシートが使っていなければ削除リストに加える。
	 * @param sheetList シートのリスト(消すシートを含む)
	 * @param sheet 消すシート
	 */
	void addDeleteResource(List sheetList, SheetInfo sheet) {
		String url = sheet.getURL();
		if (url == null) {
			return;
		}
		for (int i = 0; i < sheetList.size(); i++) {
			SheetInfo other = (SheetInfo) sheetList.get(i);
			if (other != sheet && url.equalsIgnoreCase(other.getURL())) {
				return;
			}
		}
		mDeleteList.add(url);
	}
}
