/*
 * Holds a list of SheetInfo wrappers built from the scr:LCPSheet elements of a JDF resource pool,
 * and answers lookups against that list. A constructor fills the list once. After that the list is
 * searched by reference ID or by template identity, pruned by ID, and used by getUniqueID to pick
 * a SHEET-n name not yet taken. Every ID and name comparison ignores case. clone gives a copy
 * whose sheets wrap deep-cloned DOM nodes, so edits to one copy's elements do not reach the other.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;

import org.w3c.dom.Node;

/**
 * シート情報集合サービスインタフェース
 */
public class SheetWorker implements Cloneable, ImpConstant {

	/**
	 * Holds SheetInfo objects in the order the resource pool returned them.
	 */
	private List mSheetList;
	/**
	 * Next number tried by getUniqueID; it is reset to 1 after every call, so each search starts
	 * again at SHEET-1.
	 */
	private int mUniqueCounter = 1;


	/**
	 * Constructs
	 */
	SheetWorker() { mSheetList = new ArrayList(); }


	/**
	 * JDF/JMFから情報を取得しリストに格納
	 * @param root  JDF/JMFオブジェクト
	 */
	SheetWorker(JDFRoot root) { 
		mSheetList = new ArrayList();		
		initialize(root.GetResourcePool());
	}

	
	/**
	 * JDF/JMFから情報を取得しリストに格納
	 * @param node	JDFNodeオブジェクト
	 */
	SheetWorker(JDFNode node) {
		mSheetList = new ArrayList();
		initialize(node.GetResourcePool());
	}
	

	/**
	 * JDFから情報を取得しリストに格納
	 */
	private void initialize(JDFResourcePool pool) {

		// Each element found becomes one SheetInfo, added in the order the pool returns them.
		List resourceList = pool.GetChildElementVector("scr:LCPSheet");

		// With no sheets the list stays empty, and later lookups return null.
		if (resourceList.size() == 0) {
			DebugLog.getInstance().debugWrite("SheetWorker", "initialize", "JDF hasn't sheet...");
			return;
		}

		for (int i = 0; i < resourceList.size(); i++) {
			SheetInfo info = new SheetInfo((KElement)resourceList.get(i));
			mSheetList.add(info);
		}
	}

	
	/**
	 * 指定したSheetを検索する
	 * @param ref SheetRefInfo
	 * @return found SheetInfo
	 */
	public SheetInfo seekingTheSheet(SheetRefInfo ref) {

		if (mSheetList.size() == 0) {
			DebugLog.getInstance().debugWrite("SheetWorker", "seekingTheSheet","Sheet is nothing...");
			return null;
		}

		// Returns the first sheet whose ID equals the reference's rRef, ignoring case; if nothing
		// matches it logs and returns null.
		String refID = ref.getRRef();
		for (int i = 0; i < mSheetList.size(); i++) {
			SheetInfo sheet = (SheetInfo) mSheetList.get(i);
			if (sheet.getID().equalsIgnoreCase(refID))
				return sheet;
		}

		DebugLog.getInstance().debugWrite("SheetWorker", "seekingTheSheet","Sheet is missing...");
		return null;
	}

	/**
	 * 指定したSheetを消去する
	 * @param sheetID Sheetリソースの識別子
	 */
	void deleteTheSheet(String sheetID){

		// Only the first case-insensitive match is removed, and stopping right after the removal
		// avoids walking the shifted indices. An unknown ID leaves the list unchanged.
		for (int i = 0; i < mSheetList.size(); i++) {
			SheetInfo sheet = (SheetInfo)mSheetList.get(i);
			if (sheet.getID().equalsIgnoreCase(sheetID)){
				mSheetList.remove(i);
				break;
			}
		}
	}

	/**
	 * すでにリストに同じSheetがあるかチェックする
	 * @param info SheetInfo
	 * @return true if found, otherwise false
	 */
	boolean isExsist(SheetInfo info) {
		return (checkSheet(info)!=null);
	}


	/**
	 * 同じシート情報があるかチェック
	 * @param info SheetInfo
	 * @return String テンプレートIDとURLが同じリストの識別子 存在しない場合はnull
	 */
	String getSameID(SheetInfo info){
		SheetInfo chData = checkSheet(info);
		if (chData == null)
			return null;
		else
			return chData.getID();
	}


	/**
	 * リスト内で重複しないSheet識別子を取得
	 * @return Sheet識別子(SHEET-1など)
	 */
	String getUniqueID() {

		// Example with SHEET-1 and SHEET-2 listed: SHEET-1 collides, so the recursive call tries
		// SHEET-2, which also collides. The next call tries SHEET-3, finds no clash and returns
		// it. Each outer level then checks SHEET-3 against the rest of the list and returns it.
		String uniqueId = "SHEET-" + String.valueOf(mUniqueCounter);
		mUniqueCounter++;
		for (int i = 0; i < mSheetList.size(); i++) {
			if (uniqueId.equalsIgnoreCase(((JdfLCPSheet)mSheetList.get(i)).getID()))
				uniqueId = getUniqueID();
		}

		// Resetting here means the counter does not carry over between calls.
		mUniqueCounter = 1;	
		return uniqueId;
	}


	/**
	 * テンプレートが同じで未変更のシートを検索する
	 * @param info  SheetInfo
	 * @return  SheetInfo 見つからない場合はnull
	 */
	private SheetInfo checkSheet(SheetInfo info) {

		SheetInfo chData = null;
		String nameA = null;
		String nameB = null;

		for (int i = 0; i < mSheetList.size(); i++) {

			SheetInfo sheet = (SheetInfo)mSheetList.get(i);
			// The comparison key depends on which sheets carry a template URL. If both do, the key
			// is template ID plus URL. If only the listed sheet does, its template ID plus the
			// folder name taken from the URL is compared with the candidate's template ID plus
			// deep signature name. Otherwise both use template ID plus deep signature name. A null
			// part is appended as the text "null".
			if ((sheet.getTemplateURL() != null) && (info.getTemplateURL() != null)){

				nameA = new StringBuffer().append(sheet.getTemplateID()).append(sheet.getTemplateURL()).toString();
				nameB = new StringBuffer().append(info.getTemplateID()).append(info.getTemplateURL()).toString();
			}
			else if (sheet.getTemplateURL() != null){

				String url = sheet.getTemplateURL();
				nameA = new StringBuffer().append(sheet.getTemplateID()).append(ImpUtil.getSigImpRelativeAsFolderName(url)).toString();
				nameB = new StringBuffer().append(info.getTemplateID()).append(info.getDeepSignatureName()).toString();
			}
			else{

				nameA = new StringBuffer().append(sheet.getTemplateID()).append(sheet.getDeepSignatureName()).toString();
				nameB = new StringBuffer().append(info.getTemplateID()).append(info.getDeepSignatureName()).toString();
			}			

			// Sheets flagged as changed never match, and the first match wins.
			if((nameA.equalsIgnoreCase(nameB)) && (!sheet.isChange())) {
				chData = sheet;
				break;
			}
		}

		return chData;
	}


	/**
	 * 同じテンプレートのシートがリストにあるかチェック
	 * @param info SheetInfo
	 * @return boolean trueの場合は同じテンプレートのシートが存在する
	 */
	boolean checkLockSheet(SheetInfo info){

		String nameA = null;
		String nameB = null;

		for (int i = 0; i < mSheetList.size(); i++) {
			SheetInfo sheet = (SheetInfo)mSheetList.get(i);
			// Uses the same key choice as checkSheet, but without the template ID and without
			// skipping changed sheets, so any sheet from the same template location counts.
			if ((sheet.getTemplateURL() != null) && (info.getTemplateURL() != null)){

				nameA = sheet.getTemplateURL();
				nameB = info.getTemplateURL();
			}
			else if (sheet.getTemplateURL() != null){

				String url = sheet.getTemplateURL();
				nameA = ImpUtil.getSigImpRelativeAsFolderName(url);
				nameB = info.getDeepSignatureName();
			}
			else{
				nameA = sheet.getDeepSignatureName();
				nameB = info.getDeepSignatureName();
			}			

			if (nameA.equalsIgnoreCase(nameB))
				return true;
		}
		return false;
	}

	/**
	 * JDFからシート情報を取得する
	 * @param root JDF/JMFオブジェクト
	 * @return SheetInfo
	 */
	SheetInfo getSheetInfo(JDFRoot root) {

		// Reads a sheet straight from the given document without touching the list; returns null
		// when the pool has no scr:LCPSheet child.
		JDFResourcePool pool = root.GetResourcePool();
		if (!pool.HasChildElement("scr:LCPSheet"))
			return null;

		KElement sheet = pool.GetElement("scr:LCPSheet");
		return new SheetInfo(sheet);
	}


	/**
	 * オブジェクトの複製を生成し返します。
	 *
	 * @return  オブジェクトの複製 
	 */
	public Object clone() {

		try {
			// super.clone copies mUniqueCounter; the list is then replaced so the copy does not
			// share it.
			SheetWorker cloneObj = (SheetWorker)super.clone();
			cloneObj.mSheetList = new ArrayList();

			for (int i = 0; i < mSheetList.size(); i++) {
				SheetInfo info = (SheetInfo)mSheetList.get(i);
				String sigURL = info.getURL();
				String signame = info.getDeepSignatureName();

				boolean fg = info.isChange();

				// The DOM node is deep-cloned so the copy's element is independent. The change
				// flag, signature URL and name, and plate URL and folder are then copied onto the
				// new wrapper. The signature pair is copied only when a URL is set, and the plate
				// pair only when a plate URL is set.
				Node node= info.getJdfElement().cloneNode(true);
				KElement element = new KElement(node);
				SheetInfo infoClone = new SheetInfo(element);

				infoClone.setChangeFg(fg);
				if (sigURL != null){
					infoClone.setURL(sigURL);
					infoClone.setDeepSignatureName(signame);
				}

				if (info.getPlateUrl() != null){
					infoClone.setPlateUrl(info.getPlateUrl());
					infoClone.setPlateFolder(info.getPlateFolder());
				}

				cloneObj.mSheetList.add(infoClone);
			}

			return cloneObj;
		}
		catch (CloneNotSupportedException e) {
			// このクラスは Cloneable を実装しているので発生しない
			throw new InternalError(e.getMessage());
		}
	}


	/**
	 * Returns the live list, so changes made by callers alter this worker.
	 */
	List getSheetList(){
		return mSheetList;
	}
}
