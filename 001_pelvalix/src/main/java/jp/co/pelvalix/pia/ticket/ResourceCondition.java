/*
 * Describes what a process plugin's resource connection point accepts: a resource type, process
 * usages, MIME types and part-divide names, plus flags. canConnect decides whether two such
 * conditions can be linked. The resource types must match exactly, then at least one usage pair
 * must match, then at least one MIME pair must match. "any" acts as a wildcard in the usage and
 * MIME lists. An empty string in the usage list stands for an unset usage. The lists are mutable,
 * and the list setters store the caller's list itself.
 */
package jp.co.pelvalix.pia.ticket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * InputPlugin,OutputPluginImpl.getResCondition(),getPrecedingResCondition()で返される条件
 */
public class ResourceCondition {
	/** 接続するリソースタイプ*/
	private String mResourceType = null;
	/** 接続する ElementのProcessUsage*/
	private List mProcessUsage = new ArrayList();
	/** リソースの必須・任意*/
	private boolean mOptional = false;
	/** リソースのMimeTypeのList*/
	private List mMimeTypeList = new ArrayList();
	/** 同じリソースで分割したElementを接続する場合のリソースの分割名リスト*/
	private List mPartDivideList = new ArrayList();
	/** trueの時、参照リソースのみ接続*/
    private boolean mReference = false;
    /** true以外はすべて接続する自リソース情報*/
    private String mMySelfResource = "";
    /** trueの時、入出力参照情報として自分自信を指す，RunListで使う*/
    private boolean mEqualIORefID = false;

	/**
	 * コンストラクタ
	 */
	public ResourceCondition() {
		// The usage list starts with one "" placeholder. setProcessUsage relies on index 0
		// existing, and addProcessUsage overwrites the placeholder.
		super();

		// デフォルト
		mProcessUsage.add("");
	}

	/**
	 * getResourceType
	 * @return リソースタイプ
	 */
	public String getResourceType() {
		return mResourceType;
	}

	/**
	 * setResourceType
	 * @param string リソースタイプ
	 */
	public void setResourceType(String string) {
		mResourceType = string;
	}

	/**
	 * getProcessUsage
	 * @return ProcessUsageのリスト
	 */
	public List getProcessUsage() {
		return mProcessUsage;
	}

	/**
	 * setProcessUsage
	 * @param string ProcessUsage
	 */
	public void setProcessUsage(String string) {
		// Replaces only the first usage and leaves any others in place.
		mProcessUsage.set(0,string);
	}

	/**
	 * ProcessUsageを追加します。
	 * @param string　ProcessUsage
	 */
	public void addProcessUsage(String string) {
		// The first add replaces the "" placeholder. For example, a new object has [""],
		// add("Print") gives [Print], and add("Proof") then gives [Print, Proof].
		if( (mProcessUsage.size() == 1) && (((String)mProcessUsage.get(0)).equals("")) ) {
			mProcessUsage.set(0,string);
		}
		else {
			mProcessUsage.add(string);
		}
	}

	/**
	 * getOptional
	 * @return 必須・任意
	 */
	public boolean getOptional() {
		return mOptional;
	}

	/**
	 * setOptional
	 * @param b 必須・任意
	 */
	public void setOptional(boolean b) {
		mOptional = b;
	}

	/**
	 * getMimeTypeList
	 * @return リソースMimeType
	 */
	public List getMimeTypeList() {
		return mMimeTypeList;
	}

	/**
	 * setMimeTypeList
	 * @param mimieTypeList リソースMimeTypeのリスト
	 */
	public void setMimeTypeList(List mimieTypeList) {
		mMimeTypeList = mimieTypeList;
	}

	/**
	 * MimeTypeを追加します。
	 * @param mimeType リソースMimeType
	 */
	public void addMimeType(String mimeType) {
			mMimeTypeList.add(mimeType);
	}

	/**
	 * getPartDivideList
	 * @return 同じリソースで分割したElementを接続する場合のリソースの分割名リスト
	 */
	public List getPartDivideList() {
		return mPartDivideList;
	}

	/**
	 * setPartDivideList
	 * @param list 同じリソースで分割したElementを接続する場合のリソースの分割名リスト
	 */
	public void setPartDivideList(List list) {
		mPartDivideList = list;
	}


	/**
	 * 指定のpartDivideKeyを持っているelementとのみ接続するための分割名を追加
	 * @param PartDivideKey PartIDKeyValue
	 */
	public void addPartDivideKey(String PartDivideKey)  {
		mPartDivideList.add(PartDivideKey);
	}

    /**
     * 参照リソースのみ接続するためのプロパティ
     * @param bReference 同じリソースのみ接続するためのプロパティ true:同じリソース false:すべて接続
     */
	public void setReference(boolean bReference) {
		this.mReference = bReference;
	}

    /**
     * 参照リソースのみ接続するためのプロパティ
     * @return 同じリソースのみ接続するためのプロパティ true:同じリソース false:すべて接続
     */
	public boolean getReference() {
		return this.mReference;
	}

    /**
     * true以外はすべて接続する自リソース情報
     * @param strMySelfResource 自分のリソース
     */
	public void setMySelfResource(String strMySelfResource) {
		this.mMySelfResource =strMySelfResource;
	}

    /**
     * true以外はすべて接続する自リソース情報
     * @return 自分のリソース情報
     */
	public String getMySelfResource() {
		return this.mMySelfResource;
	}

    /**
     * trueの時、入出力参照情報として自分自信を指す，RunListで使う
     * @param bEqualIORefID trueの時、入出力参照情報として自分自信を指す，RunListで使う
     */
	public void setEqualIORefID(boolean bEqualIORefID) {
		this.mEqualIORefID =bEqualIORefID;
	}

    /**
     * trueの時、入出力参照情報として自分自信を指す，RunListで使う
     * @return trueの時、入出力参照情報として自分自信を指す，RunListで使う
     */
	public boolean getEqualIORefID() {
		return this.mEqualIORefID;
	}

	/**
	 * 指定の分割名が同じであればtrueを返す。　すべての指定の分割名とマッチングすればtrue
	 * @param rc PartIDKeyValue
	 * @return 同じであれば true
	 */
	private boolean equalsPartDivideList(ResourceCondition rc)  {
		boolean bRet = false;
		int divideCnt = 0;

		// 自分自身の接続リソース分割名リスト
		List myPartDivideList = getPartDivideList();
		// 指定のリソース分割名リスト
		List resourcePartDivideList = rc.getPartDivideList();

		// Counts every pair of equal names across both lists. The result is true when that count
		// equals the size of this object's list. For example, mine [A, B] against [B, A] gives 2
		// == 2, which is true. An empty list of my own gives 0 == 0, which is also true.
		for (int k = 0; k < resourcePartDivideList.size(); k++) {
			for (int j = 0; j < myPartDivideList.size(); j++) {
					if ( ((String)myPartDivideList.get(j)).equals
							((String)resourcePartDivideList.get(k)) ) {
								divideCnt ++;
							}
			}
		}

		if ( myPartDivideList.size() == divideCnt) {
				bRet = true;
		}
		return bRet;
	}


/**
 * 指定リソースのMimeType一覧に自身のMimeTypeが存在すればtrue
 * anyも含む
 * @param rc PartIDKeyValue*
 * @return 同じであれば true
 */
private boolean equalsMimeType(ResourceCondition rc)  {
		boolean bRet = false;

		// 自分自身のMimeTypeリスト
		List myMimeTypeList    = getMimeTypeList();
		// 指定のリソースのMimeTypeリスト
		List resourceMimeTypeList = rc.getMimeTypeList();

		// Returns true on the first pair that is equal or where either side is "any", and pairs
		// containing null are skipped. If either list is empty, no pair exists and the result is
		// false.
		for (int k = 0; k < resourceMimeTypeList.size(); k++ ){
			for (int j = 0; j < myMimeTypeList.size(); j++) {
				String strME =  (String)myMimeTypeList.get(j);
				String strRS =  (String)resourceMimeTypeList.get(k);
				if ( strME != null && strRS != null ){
					if(strME.equals(strRS) ||
					   strRS.equals("any") ||
					   strME.equals("any") ) {
						return true;
					}
				}
			}
		}
		return bRet;
	}

	/**
	 * 指定のPocessUsageが同じであればtrueを返す。
	 * @param rc PartIDKeyValu
	 * @return 同じであれば true
	 */
	private boolean equalsProcessUsage(ResourceCondition rc)  {
		// 自分自身のProcessUsageリスト
		List myProcessUsages = getProcessUsage();
		// 指定のリソースのProcessUsageリスト
		List resourceProcessUsages = rc.getProcessUsage();

		// Handles the empty and placeholder-only cases before the pairwise loop. For example, [""]
		// against an empty list returns true here. [""] against [""] fails this check but matches
		// as equal strings in the loop.
		if(checkProcessUsageList(myProcessUsages,resourceProcessUsages)) {
			return true;
		}

                for (int k = 0; k < resourceProcessUsages.size(); k++) {
                        for (int j = 0; j < myProcessUsages.size(); j++) {
                                String strMyProcs = (String)myProcessUsages.get(j);
                                String strResProcs = (String)resourceProcessUsages.get(k);
						// Pairs containing null are skipped, and "any" on either side matches any
						// usage.
						if ( strMyProcs != null && strResProcs != null ){
							if ( strMyProcs.equals(strResProcs) ||
								  strResProcs.equals("any") ||
								  strMyProcs.equals("any") ) {
										return true;
							}
						}
				}
		}
		return false;
	}

	/**
	 * ProcessUsageのListが接続できるかチェック
	 * 		自身と他のProcessUsageのListが接続可能かチェック
	 * @param list1 自身のProcessUsageのList
	 * @param list2 他のProcessUsageのList
	 * @return 接続可能ならtrue
	 */
	private boolean checkProcessUsageList(List list1,List list2) {
		// 自身のProcessUsage・他のProcessUsageのListがどちらもnullの場合　false
		if ( (list1 == null) && (list2 == null) ){
			return false;
		}
		// 自身のProcessUsage・他のProcessUsageのListが共に0の場合　true
		if ( (list1.size() == 0) && (list2.size() == 0) ){
			return true;
		}

		// A lone "" placeholder on one side counts as compatible with an empty list on the other
		// side.
		if ( (list2 != null) && ( list2.size() == 1) && (((String)list2.get(0)).equals("")) && (list1 != null) && (list1.size()==0)){
			return true;
		}

		if ( (list1 != null) && ( list1.size() == 1) && (((String)list1.get(0)).equals("")) && (list2 != null) && (list2.size()==0)){
			return true;
		}

		return false;
	}


	/**
	 * 指定の条件と接続を可能かどうかを返す。
	 * @param resCondition リソース
	 * @return 接続可能ならtrue
	 */
	public boolean canConnect(ResourceCondition resCondition) {
		// Checks run in order and stop at the first failure: exact resource type, then usage, then
		// MIME type. For example, two "RunList" conditions with usages [any] and [Document] and
		// MIME lists [any] and [application/pdf] can connect.
		if ( (resCondition == null) ) {
			return false;
		}

		boolean bRet123 = true;

		// リソースタイプが異なればわざわざ同じファイルかどうかをチェックする必要なし
		String myResourceType = getResourceType();
		// A null type on the other side never matches, even when this object's type is also null.
		if (resCondition.getResourceType() == null || ! (resCondition.getResourceType().equals(myResourceType))) {
			bRet123 = false;
		}
		if ( bRet123 ){
			if ( !equalsProcessUsage(resCondition)) {
				bRet123 = false;
			}
		}

		if ( bRet123 ){
			if ( !equalsMimeType(resCondition)) {
				bRet123 = false;
			}
		}

		return bRet123;
	}

	/**
	 * 設定されているリソースが RunList/Documentかどうか調べる。
	 * 		ProcessUsageが空の場合も含む
	 * @return true=RunList/Document
	 */
	public boolean isDocumentRunList() {
		if (mResourceType == null) {
			return false;
		}
		// Only the "RunList" type qualifies. Any usage entry equal to "" or "Document" then makes
		// the result true.
		if (mResourceType.equals("RunList") == false) {
			return false;
		}

		// A null usage list is treated like an unset usage and counts as Document.
		if (mProcessUsage == null) {
			return true;
		}
		String usage;
		for (Iterator iterate = mProcessUsage.iterator(); iterate.hasNext();) {
			usage = (String) iterate.next();
			if (usage.equals("")) {
				return true;
			}
			else if (usage.equals("Document")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * toString() のオーバーライド
	 * @return 各設定値の文字列
	 */
	public String toString() {

		// Lists are appended through their own toString, and each setting is followed by the
		// platform line separator.
		try {
			StringBuffer workBuffer = new StringBuffer();
			workBuffer.append("ResourceType = ").append(mResourceType);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("ProcessUsage = ").append(mProcessUsage);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("Optional = ").append(mOptional);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("MimeType = ").append(mMimeTypeList);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("PartID = ").append(mPartDivideList);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("ResourceType = ").append(mReference);
			workBuffer.append(System.getProperty("line.separator"));
			workBuffer.append("ResourceType = ").append(mMySelfResource);
			workBuffer.append(System.getProperty("line.separator"));
			return workBuffer.toString();
		}
		catch (Exception e) {
			return super.toString();
		}
	}
}
