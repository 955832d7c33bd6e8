/*
 * Models the root JDF element: it holds the root attributes and at most one AuditPool,
 * ResourcePool and ResourceLinkPool, and can write itself back out as JDF text. The DOM input
 * arrives one item at a time, through setAttribute for each attribute and setChildNode for each
 * child element; the two pools receive this object as their parent. toImpJDF or toJDFTemplate
 * checks that the Type is Imposition and that both pools exist, then passes the conversion down to
 * the pools. After either conversion, makeTextDocument writes the imposition form, which uses a
 * fixed root ID, a derived job name and fixed namespaces.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.Path;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * @class JDF
 *
 * @description
 * <h3>JDFのルート要素</h3>
 */
public class JDF extends XMLEntity {

	/**
	 * JDF要素
	 */
	public static final String NODE_JDF = "JDF";

	/**
	 * JDFIDCI属性
	 */
	public static final String ATT_ID = "ID";
	
	/**
	 * JDF状態属性
	 */
	public static final String ATT_STATUS = "Status";
	
	/**
	 * JDF種別属性
	 */
	public static final String ATT_TYPE = "Type";

	/**
	 * JDFバージョン属性
	 */
	public static final String ATT_VERSION = "Version";
	
	/**
	 * JDF固有の名前空間定義
	 */
	public static final String ATT_XMLNS = "xmlns";
	
	/**
	 * S'cREEN固有の名前空間定義
	 */
	public static final String ATT_XMLNSSCR = "xmlns:scr";

	/**
	 * S'cREEN SSi固有の名前空間定義
	 */
	public static final String ATT_XMLNSSSI = "xmlns:SSi";

	/**
	 * S'cREEN固有の名前空間定義（ジョブ名）
	 */
	public static final String ATT_JOBNAME = "scr:JobName";

	/**
	 * S'cREEN固有の名前空間定義（JDF種別）
	 */
	public static final String ATT_SCR_TYPE = "scr:Type";
	
	/**
	 * AuditPool要素
	 */
	public static final String NODE_AUDITPOOL = "AuditPool";

	/**
	 * ResourcePool要素
	 */
	public static final String NODE_RESOURCEPOOL = "ResourcePool";

	/**
	 * ResourceLinkPool要素
	 */
	public static final String NODE_RESOURCELINKPOOL = "ResourceLinkPool";
	
	//
	//	ノードが保有する属性情報
	//
	/**
	 * JDF ID
	 */
	private String mID = "";

	/**
	 * JDF状態
	 */
	private String mStatus = "";

	/**
	 * JDF種別
	 */
	private String mType = "";
	
	/**
	 * JDFバージョン
	 */
	private double mVersion = 1.0;
	
	/**
	 * JDFで使用する名前空間（デフォルト）
	 */
	private String mXmlns = "";
	
	/**
	 * JDFで使用する名前空間（S'cREEN）
	 */
	private String mXmlnsScr = "";
	
	/**
	 *  S'cREEN SSi独自の名前空間定義
	 */
	private String mXmlnsSSI = null;

	/**
	 * JDFジョブ名<br>
	 * 未設定の場合はJDFファイル名から決定する
	 */
	private String mJobName = null;
	
	//
	//	ノードが保有する子要素
	//
	/**
	 * ResourcePoolノード
	 */
	private ResourcePool mResourcePool = null;

	/**
	 *  ResourceLinkPoolノード
	 */
	private ResourceLinkPool mResourceLinkPool = null;
	
	/**
	 * AuditPoolノード
	 */
	private AuditPool mAuditPool = null;

	//
	//	メンバ変数
	//
	/**
	 * ImpJDFモードフラグ
	 */
	private boolean mToImpJDF = false;
	
	/**
	 * JDFTemplateモードフラグ
	 */
	private boolean mToImpJDFTemplate = false;

	/**
	 * TreeNodeID
	 *
	 *	TreeNodeの一意なIDを保持
	 */
	private int mTreeNodeID = 0;

	/**
	 * コンストラクター
	 */
	public JDF() {
		// Registers the element name with XMLEntity; the field initialisers leave the string
		// attributes empty rather than null and the version at 1.0.
		super( NODE_JDF, "" );
	}

	/**
	 * クリア処理
	 */
	public void clear() {

		//--- 文字属性
		mID = null;
		// Nulling the string attributes, instead of emptying them, makes makeTextDocument leave
		// them out entirely after clear(); mVersion is left as it was, so Version is still
		// written.
		mStatus = null;
		mType = null;

		mXmlns = null;
		mXmlnsScr = null;
		mJobName = null;

		//--- 参照
		// ResourcePoolクリア
		if( mResourcePool != null ){
			// The pools are cleared before the reference is dropped, so their own contents are
			// released as well; AuditPool is only dropped, not cleared.
			mResourcePool.clear();
			mResourcePool = null;
		}
		// ResourceLinkPoolクリア
		if( mResourceLinkPool != null ){
			mResourceLinkPool.clear();
			mResourceLinkPool = null;
		}
		// AuditPoolクリア
		mAuditPool = null;

	}

	/**
	 * 【属性取得】JDF ID
	 * @return  	属性値
	 */
	public String getAttID() {
		return mID;
	}

	/**
	 * 【属性取得】JDF Status
	 * @return  	属性値
	 */
	public String getAttStatus() {
		return mStatus;
	}

	/**
	 * 【属性取得】JDF種別
	 * @return  	属性値
	 */
	public String getAttType() {
		return mType;
	}

	/**
	 * 【属性取得】JDFバージョン
	 * @return  	属性値
	 */
	public double getAttVersion() {
		return mVersion;
	}

	/**
	 * 【属性取得】xmlns
	 * @return  	属性値
	 */
	public String getAttxmlns() {
		return mXmlns;
	}

	/**
	 * 【属性取得】xmlns:scr
	 * @return  	属性値
	 */
	public String getAttxmlnsScr() {
		return mXmlnsScr;
	}
	
	/**
	 * 【属性取得】scr:JobName
	 * @return  	属性値
	 */
	public String getAttJobName() {
		return mJobName;
	}

	/**
	 * 【子要素取得】AuditPool
	 * @return  	子要素
	 */
	public AuditPool getNodeAuditPool() {
		return mAuditPool;
	}

	/**
	 * 【子要素取得】ResourcePool
	 * @return  	子要素
	 */
	public ResourcePool getNodeResourcePool() {
		return mResourcePool;
	}

	/**
	 * 【子要素取得】ResourceLinkPool
	 * @return  	子要素
	 */
	public ResourceLinkPool getNodeResourceLinkPool() {
		return mResourceLinkPool;
	}

	/**
	 * 全Mark要素のファイル名配列取得
	 * @return  	Mark要素のファイル名配列
	 */
	public String[] getAllMarkFiles() {
		// Delegates to the ResourcePool, so a ResourcePool child must already be set, by
		// setChildNode or setNodeResourcePool, before this is called.
		return mResourcePool.getAllMarkFiles();
	}

	/**
	 * 【ID取得】TreeNodeID
	 * @return  	属性値
	 */
	public int getTreeNodeID() {
		return mTreeNodeID;
	}

	/**
	 * 【取得】RunList<br>
	 * @param		documentRunList or markRunList
	 *					:@see JDFConst.DOCUMENT_RUNLIST or JDFConst.MARK_RUNLIST
	 * 
	 * --【処理概要説明】<br>
	 * ResourceLinkPoolより、RunListLinkよりRunListへの参照を取得して、
	 * ResourcePoolのRunListを取得する。<br>
	 * 
	 */
	public RunList getRunList(int runListType){

		//--- ResourceLinkを取得
		RunListLink link = null;
		
		// DocumentRunListの場合：0番目にdocumentRunListがある
		if( runListType == JDFConst.DOCUMENT_RUNLIST ){
			// The RunList type doubles as the position in the link pool's RunList links:
			// DOCUMENT_RUNLIST (0) reads link 0 and MARK_RUNLIST (1) reads link 1; any other value
			// leaves link null.
			link = mResourceLinkPool.getRunListLink(0);
						
		}
		// MarkRunListの場合：1番目にmarkRunListがある
		else if( runListType == JDFConst.MARK_RUNLIST ){
			link = mResourceLinkPool.getRunListLink(1);
		}
		// No link selected means no RunList; otherwise the link's reference ID is looked up among
		// the ResourcePool's RunLists.
		if( link == null ){
			return null;
		}
		
		//--- 参照IDを取得
		String ref = link.getAttrRef();
		
		//--- ResourcePoolのRunListNodeから取得
		return mResourcePool.getRunList( ref );
		
	}
	
	/**
	 * 【属性設定】JDF ID
	 * @param  	pID	属性値 
	 */
	public void setAttID(String pID) {
		mID = pID;
	}

	/**
	 * 【属性設定】JDF状態
	 * @param 	pStatus	属性値 
	 */
	public void setAttStatus(String pStatus) {
		mStatus = pStatus;
	}

	/**
	 * 【属性設定】JDF種別
	 * @param 	pType	属性値 
	 */
	public void setAttType(String pType) {
		mType = pType;
	}

	/**
	 * 【属性設定】JDFバージョン
	 * @param	pVersion 属性値
	 */
	public void setAttVersion(double pVersion) {
		mVersion = pVersion;
	}

	/**
	 * 【属性設定】JDFバージョン
	 * @param	value 属性値
	 */
	public void setAttVersion(String value) {
		if ((value != null) && (value.length() != 0)){
			// Double's string constructor throws NumberFormatException for non-numeric text; null
			// or empty text keeps the current version, which is 1.0 by default.
			this.mVersion = (new Double(value)).doubleValue();
		}
	}

	/**
	 * 【属性設定】xmlns
	 * @param 	pXmlns 属性値 
	 */
	public void setAttxmlns(String pXmlns) {
		mXmlns = pXmlns;
	}

	/**
	 * 【属性設定】xmlns:scr
	 * <br>
	 * S'cREEN固有属性
	 * @param	pXmlnsScr 属性値
	 */
	public void setAttxmlnsScr(String pXmlnsScr) {
		mXmlnsScr = pXmlnsScr;
	}

	/**
	 * 【属性設定】xmlns:SSi
	 * <br>
	 * S'cREEN固有属性
	 * @param	pXmlnsSSI 属性値
	 */
	public void setAttxmlnsSSI(String pXmlnsSSI) {
		mXmlnsSSI = pXmlnsSSI;
	}

	/**
	 * 【属性設定】scr:JobName
	 * <br>
	 * S'cREEN固有属性
	 * @param	pJobName 属性値
	 */
	public void setAttJobName(String pJobName) {
		mJobName = pJobName;
	}

	/**
	 * 【子要素設定】AuditPool
	 * @param 	pNode	子要素
	 */
	public void getNodeAuditPool(AuditPool pNode) {
		mAuditPool = pNode;
	}

	/**
	 * 【子要素設定】ResourcePool
	 * @param 	pNode	子要素
	 */
	public void setNodeResourcePool(ResourcePool pNode) {
		mResourcePool = pNode;
	}

	/**
	 * 【子要素設定】ResourceLinkPool
	 * @param 	pNode	子要素
	 */
	public void setNodeResourceLinkPool(ResourceLinkPool pNode) {
		mResourceLinkPool = pNode;
	}

	/**
	 * 【設定】TreeNodeID<br>
	 *	TreeNodeの一意なIDを設定
	 * @param	プリセットID
	 * @return	次のプリセットID
	 */
	public int setTreeNodeID( int presetID ){
	
		//--- 自身の情報を受け取る
		mTreeNodeID = presetID++;
		
		//--- 自身のResourcePoolを設定
		if( mResourcePool != null ){
			// IDs are handed out depth first: presetID 5 gives this node 5, and the pool numbers
			// its subtree starting at 6; without a pool, 6 is returned as the next free ID for the
			// caller's next node.
			presetID = mResourcePool.setTreeNodeID( presetID );
		}
		return presetID;
		
	}

	/**
	 * 【属性設定】属性名と属性値から属性情報を設定する
	 * @param	属性名
	 * @param	属性値
	 */
	public void setAttribute( String key, String value )
	{
	
		//--- 以下、個別属性の扱い
		if (key.equals( ATT_ID )) {
			// Unrecognised attribute names are ignored. Type and scr:Type both write mType, so
			// whichever of the two is set last wins.
			setAttID(value);
		}
		else if (key.equals( ATT_STATUS )) {
			setAttStatus(value);
		}
		else if (key.equals( ATT_TYPE )) {
			setAttType(value);
		}
		else if (key.equals( ATT_VERSION )) {
			setAttVersion(value);
		}
		else if (key.equals( ATT_XMLNS )) {
			setAttxmlns(value);
		}
		else if (key.equals( ATT_XMLNSSCR )) {
			setAttxmlnsScr(value);
		}
		else if (key.equals( ATT_XMLNSSSI )) {
			setAttxmlnsSSI(value);
		}
		else if (key.equals( ATT_JOBNAME )) {
			setAttJobName(value);
		}
		else if (key.equals( ATT_SCR_TYPE )) {
			setAttType(value);
		}

	}

	/**
	 * 【子ノード設定】子要素に対する処理<br>
	 * 子要素のXML Element参照を渡して、対応する子クラスで処理を実行
	 * @param	pElement 子要素のXML Element参照
	 * @return	処理対象となっているか
	 */
	public boolean setChildNode( Element pElement ) throws ToImpJDFException {

		//--- 子要素が持つ要素ごとに分岐処理
		String childName = pElement.getNodeName();
		// Each matching child replaces any pool already held, so with a repeated pool element only
		// the last one is kept; returning false tells the caller the element was not handled here.
		if( childName.equals(NODE_AUDITPOOL) ){
			//--- AuditPool
			mAuditPool = new AuditPool();
			mAuditPool.init( pElement );
		}
		else if( childName.equals(NODE_RESOURCEPOOL) ){
			//--- ResourcePool
			mResourcePool = new ResourcePool();
			// Both pools get a new Path built from this JDF's path before init runs, and their
			// parent is set afterwards; AuditPool gets neither.
			mResourcePool.setPath( new Path( getPath() ) );
			mResourcePool.init( pElement );
			mResourcePool.setParent( this );
		}
		else if( childName.equals(NODE_RESOURCELINKPOOL) ){
			//--- ResourceLinkPool
			mResourceLinkPool = new ResourceLinkPool();
			mResourceLinkPool.setPath( new Path( getPath() ) );
			mResourceLinkPool.init( pElement );
			mResourceLinkPool.setParent( this );
		}
		else{
			return false;
		}
	
		return true;

	}

	/**
	 * テキストドキュメント生成
	 * 
	 * --【処理概要説明】<br>
	 * mToImpJDF、mToImpJDFTemplateがともにfalseの場合は全テキストを出力し、
	 * いずれかがtrueの場合はmakeImpJDFDocument()の結果を返す。
	 *
	 * @return		生成したテキスト
	 */
	public String makeTextDocument() throws ToImpJDFException {

		//--- 全テキスト出力のフラグ確認
		if( mToImpJDF || mToImpJDFTemplate ){
			// Either conversion flag switches to the imposition form. In the normal form below,
			// values are written as held, without going through toXMLString, and null attributes
			// are omitted.
			return makeImpJDFDocument();
		}

		//--- 準備
		StringBuffer sb = new StringBuffer();
		sb.append("<" + NODE_JDF);
		if( mID != null ){
			sb.append(" " + ATT_ID + "=\"" + mID + "\"");
		}
		if( mStatus != null ){
			sb.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		}
		if( mType != null ){
			sb.append(" " + ATT_TYPE + "=\"" + mType + "\"");
		}
		// Version is always written, using Double's string form, so the default prints as "1.0".
		sb.append(" " + ATT_VERSION + "=\"" + mVersion + "\"");
		if( mXmlns != null ){
			sb.append(" " + ATT_XMLNS + "=\"" + mXmlns + "\"");
		}
		if( mXmlnsScr != null ){
			sb.append(" " + ATT_XMLNSSCR + "=\"" + mXmlnsScr + "\"");
		}
		sb.append(">\n");

		//--- 各子要素の出力
		if( mAuditPool != null ){
			// Children are written in the fixed order AuditPool, ResourcePool, ResourceLinkPool,
			// whatever their order in the input.
			sb.append(mAuditPool.makeTextDocument());
		}
		if( mResourcePool != null ){
			sb.append(mResourcePool.makeTextDocument());
		}
		if( mResourceLinkPool != null ){
			sb.append(mResourceLinkPool.makeTextDocument());
		}
		sb.append("</" + NODE_JDF + ">\n");

		return sb.toString();
		
	}

	/**
	 * インポジションサーバ渡し用テキストドキュメント生成
	 * 
	 * --【処理概要説明】<br>
	 * JDF要素のIDを"Root"とし、名前空間を固定値に設定して出力する。
	 * ジョブ名が未設定の場合はJDFファイル名（拡張子を除く）を使用する。
	 *
	 * @return		生成したテキスト
	 */
	public String makeImpJDFDocument() throws ToImpJDFException {

		//--- 準備
		StringBuffer sb = new StringBuffer();
		sb.append("<" + NODE_JDF);
		// The root ID is always written as "Root" in this form, whatever mID holds.
		sb.append(" " + ATT_ID + "=\"Root\"");
		
		//--- ジョブ名を決定する
		if( mJobName == null ){
			// With no job name set, the name comes from FileOperation.getLastSeparateString
			// applied to the absolute UNC path, e.g. a last segment "job01.jdf" gives "job01"; the
			// result is stored in mJobName, so later calls reuse it.
			String path = getPath().getAbsoluteUNCPath();
			mJobName = FileOperation.getLastSeparateString( path );
			//--- 終端に拡張子が付いているので拡張子となる部分を取って使用
			int dotIndex = mJobName.lastIndexOf(".");
			// Only the part from the last dot onward is removed, so "a.b.jdf" becomes "a.b"; a
			// name without a dot is kept whole.
			if( dotIndex >= 0 ){
				mJobName = mJobName.substring( 0, dotIndex );
			}
		}

		//--- 名前空間を固定値化
		mXmlns = "http://www.cip4.org/JDFSchema_1_1";
		// Both namespace fields are overwritten with fixed values before output, so the namespaces
		// read from the input are lost from this object once this runs.
		mXmlnsScr = "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0";

		//--- 属性を出力
		if( mStatus != null ){
			sb.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		}
		if( mType != null ){
			sb.append(" " + ATT_TYPE + "=\"" + mType + "\"");
		}
		// The job name is the only value here passed through toXMLString; the other attribute
		// values are written as held.
		sb.append(" " + ATT_JOBNAME + "=\"" + toXMLString(mJobName) + "\"");
		sb.append(" " + ATT_VERSION + "=\"" + mVersion + "\"");
		sb.append(" " + ATT_XMLNS + "=\"" + mXmlns + "\"");
		sb.append(" " + ATT_XMLNSSCR + "=\"" + mXmlnsScr + "\"");

		//--- 属性出力終了
		sb.append(">\n");

		//--- 各子要素の出力
		if( mAuditPool != null ){
			sb.append(mAuditPool.makeTextDocument());
		}
		if( mResourcePool != null ){
			sb.append(mResourcePool.makeTextDocument());
		}
		if( mResourceLinkPool != null ){
			sb.append(mResourceLinkPool.makeTextDocument());
		}
		sb.append("</" + NODE_JDF + ">\n");

		return sb.toString();
		
	}

	/**
	 * テキストドキュメント生成
	 * @return		自身のテキスト
	 */
	public String toString() {
		return "JDF [Type=" + mType + "]";
	}

	/**
	 * JDFを変換する
	 */
	public void toImpJDF() throws ToImpJDFException {
	
		//--- フラグ設定
		mToImpJDFTemplate = false;
		// The flags are set before the checks, so even when a check throws, the object stays in
		// ImpJDF mode and makeTextDocument produces the imposition form.
		mToImpJDF = true;
		
		//--- 子要素チェック
		String err_msg = null;
		// The check is case sensitive and needs Type to be exactly "Imposition"; the codes 10000,
		// 10001 and 10050 distinguish the three failures.
		if( mType == null || !mType.equals("Imposition") ){
			err_msg = "No Imposition JDF exists in the JDF.";
			throw new ToImpJDFException(10000, err_msg );
		}
		if( mResourcePool == null ){
			err_msg = "No ResourcePool exists in the JDF.";
			throw new ToImpJDFException(10001, err_msg );
		}
		if( mResourceLinkPool == null ){
			err_msg = "No ResourceLinkPool exists in the JDF.";
			throw new ToImpJDFException(10050, err_msg );
		}

		//--- ResourceLinkを編集
		mResourcePool.toImpJDF();
		// Both pools have already been checked to be present; if the ResourcePool conversion
		// throws, the ResourceLinkPool is left unconverted.
		mResourceLinkPool.toImpJDF();
		
	}
	
	/**
	 * JDFテンプレートを作成する
	 */
	public void toJDFTemplate() throws ToImpJDFException {
	
		//--- フラグ設定
		mToImpJDFTemplate = true;
		// Template mode and ImpJDF mode exclude each other, so whichever conversion was called
		// last decides the output form; the same checks and error codes as in toImpJDF apply.
		mToImpJDF = false;
		
		//--- 子要素チェック
		String err_msg = null;
		if( mType == null || !mType.equals("Imposition") ){
			err_msg = "No Imposition JDF exists in the JDF.";
			throw new ToImpJDFException(10000, err_msg );
		}
		if( mResourcePool == null ){
			err_msg = "No ResourcePool exists in the JDF.";
			throw new ToImpJDFException(10001, err_msg );
		}
		if( mResourceLinkPool == null ){
			err_msg = "No ResourceLinkPool exists in the JDF.";
			throw new ToImpJDFException(10050, err_msg );
		}

		//--- ResourceLinkを編集
		mResourcePool.toJDFTemplate();
		mResourceLinkPool.toJDFTemplate();
		
	}

}
