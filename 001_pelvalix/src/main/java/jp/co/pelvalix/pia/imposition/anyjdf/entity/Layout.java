package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * @class Layout
 *
 * @description
 * <h3>JDFのLayout情報を切り出す親クラス</h3>
 */
public class Layout extends XMLEntity implements TreeNode{

	/**
	 * Layout要素
	 */
	public static final String NODE_LAYOUT = "Layout";
	
	/**
	 * ID属性
	 */
	public static final String ATT_ID = "ID";

	/**
	 * Class属性
	 */
	public static final String ATT_CLASS = "Class";

	/**
	 * Status属性
	 */
	public static final String ATT_STATUS = "Status";

	/**
	 * Signature要素
	 */
	public static final String NODE_SIGNATURE = "Signature";
	
	//
	//	ノードが保有する属性情報
	//
	/**
	 * Layout属性
	 */
	private String mID = "";

	/**
	 * Layout属性
	 */
	private String mClass = "";

	/**
	 * Layout属性
	 */
	private String mStatus = "";

	//
	//	ノードが保有する子要素
	//
	/**
	 *	Signature要素(List)
	 */
	private List mSignatureList = new ArrayList();
	
	//
	//	その他メンバ変数
	//
	/**
	 *	親ResourcePool
	 */
	private ResourcePool mParent = null;
	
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
	public Layout() {
		
		//--- 親クラスのコンストラクターを呼ぶ
		super( NODE_LAYOUT, "" );
		
	}

	/**
	 * クリア処理
	 */
	public void clear() {

		//--- 文字属性
		mID = null;
		mClass = null;
		mStatus = null;
		
		//--- 親
		mParent = null;
		
		//--- 参照
		// Signatureリスト
		if( mSignatureList != null ){
			Signature signature = null;
			// Each Signature is cleared first. The list is then emptied rather than set to null,
			// so setChildNode can still add to it afterwards.
			for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
				signature = (Signature)mSignatureList.get( iSignature );
				signature.clear();
			}
			mSignatureList.clear();
		}
		
	}
	
	/**
	 * 【属性値取得】Layout ID
	 * @return  	属性値
	 */
	public String getAttID() {
		return this.mID;
	}

	/**
	 * 【属性値取得】Layout Class
	 * @return  	属性値
	 */
	public String getAttClass() {
		return this.mClass;
	}

	/**
	 * 【属性値取得】Layout Status
	 * @return  	属性値
	 */
	public String getAttStatus() {
		return this.mStatus;
	}

	/**
	 * 【ノード取得】Signature
	 * @return  	Signatureリスト
	 */
	public List getNodeSignature() {
		return mSignatureList;
	}

	/**
	 * 全Mark要素のファイル名配列取得
	 * --【処理概要説明】
	 * mSignatureの保有するSignature要素のgetAllMarkFiles()結果を統合して取得
	 *
	 * @return  	Mark要素のファイル名配列
	 */
	public String[] getAllMarkFiles() {

		//--- 準備
		String[] markFiles = null;
		List fileList = null;

		//--- 結果ファイル名を記憶する配列
		fileList = new ArrayList();
		markFiles = null;
		int numFiles = 0;
		
		//--- 全Signatureから取得するのでSignatureリストを巡回
		for(int iSignature=0;iSignature < mSignatureList.size();iSignature++){
			Signature signature = (Signature)mSignatureList.get( iSignature );

			//--- Signatureが持つ全部マークファイルを取得
			String[] files = signature.getAllMarkFiles();

			//--- ファイル名をまとめる
			for(int iFile=0;iFile < files.length;iFile++){
			
				//--- ファイル名配列を巡回して重複チェック
				boolean isOverlaped = false;
				// This is a linear duplicate check using equals, so matching is exact and
				// case-sensitive, and first-seen order is kept. Signatures giving {a, b} and {b,
				// c} produce {a, b, c}.
				for(int iStr=0;iStr < fileList.size();iStr++){
				
					//--- 文字列比較結果
					String filename1 = (String)fileList.get( iStr );
					String filename2 = files[iFile];
					if( filename1.equals(filename2) ){
						isOverlaped = true;
						break;
					}
					
				}
				
				//--- 重複なしなら格納
				if( isOverlaped != true ){
					fileList.add( files[iFile] );
				}
			}
			
		}
		
		//--- 配列に変換
		markFiles = new String[fileList.size()];
		for(int iStringBuffer=0;iStringBuffer < fileList.size();iStringBuffer++){
			markFiles[iStringBuffer] = (String)fileList.get( iStringBuffer );
		}
		return markFiles;
		
	}

	/**
	 * SourceClipPathリスト取得
	 *
	 * --【処理概要説明】
	 * 全Signatureが持つSourceClipPathを全て取得<br>
	 *
	 * @return  	SourceClipPathリスト
	 */
	public List getAllSourceClipPath() {
	
		//--- 準備
		List fileList = null;
		
		//--- 結果を記憶するリスト
		fileList = new ArrayList();
		
		//--- 全Signatureから取得するのでSignatureリストを巡回
		for(int iSignature=0;iSignature < mSignatureList.size();iSignature++){
			Signature signature = (Signature)mSignatureList.get( iSignature );

			//--- Signatureが持つ全SourceClipPathを取得
			List pathList = signature.getAllSourceClipPath();

			//--- SourceClipPathをまとめる
			for(int iPath=0;iPath < pathList.size();iPath++){
				// Unlike getAllMarkFiles, duplicates are kept here, in Signature order.
				fileList.add( pathList.get(iPath) );
			}
			
		}
		return fileList;
		
	}

	/**
	 * 【数値取得】Signature数
	 * @return  	Signature数
	 */
	public int getSignatureCount() {
		return mSignatureList.size();
	}
	
	/**
	 * 【取得】Signature<br>
	 * 指定した番号のSignatureを返す。
	 *
	 * --【処理概要説明】<br>
	 *
	 * @param		取得したいSignatureの番号(0-)
	 * @return		Signature
	 */
	public Signature getSignature(int pSignature ) {
		
		//--- 入力変数チェック
		if( mSignatureList == null ){
			return null;
		}
		// An index at or past the end returns null instead of throwing.
		if( pSignature >= mSignatureList.size() ){
			return null;
		}
		
		//--- 指定された番号のSignatureを出力
		return (Signature)mSignatureList.get( pSignature );
		
	}

	/**
	 * 【取得】RunList<br>
	 * @param		documentRunList or markRunList
	 *					:@see JDFConst.DOCUMENT_RUNLIST or JDFConst.MARK_RUNLIST
	 * 
	 * --【処理概要説明】<br>
	 * 親のResourcePoolのgetRunList() methodをそのまま利用
	 * 
	 */
	public RunList getRunList(int runListType){

		// This delegates to the parent ResourcePool, so setParent must have been called before
		// use.
		return mParent.getRunList( runListType );
		
	}
	
	/**
	 * 【数値取得】総ページ数<br>
	 *
	 * --【処理概要説明】<br>
	 * 全Signatureが保有する総ページ数の合計<br>
	 *
	 * @return		総ページ数
	 */
	public int getNumberOfPages()
	{
		//--- 初期設定
		int numberOfPages = 0;
		Signature signature = null;
	
		//--- 各Signatureを巡回
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){

			//--- Signatureのページ数を加算
			signature = (Signature)mSignatureList.get( iSignature );
			// Page counts are summed over all Signatures; an empty list gives 0.
			numberOfPages += signature.getNumberOfPages();

		}

		return numberOfPages;

	}

	/**
	 * 【数値取得】総Signature数<br>
	 *
	 * --【処理概要説明】<br>
	 * 全体が保有するSignature要素の合計<br>
	 *
	 * @return		総Signature数
	 */
	public int getNumberOfSignature()
	{
		//--- Signature要素数そのものが結果
		return mSignatureList.size();

	}

	/**
	 * 【数値取得】総シート数<br>
	 *
	 * --【処理概要説明】<br>
	 * 全Signatureが保有する総シート数の合計<br>
	 *
	 * @return		総シート数
	 */
	public int getNumberOfSheet()
	{
		//--- 初期設定
		int numberOfSheet = 0;
		Signature signature = null;
	
		//--- 各Signatureを巡回
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){

			//--- Signatureのシート数を加算
			signature = (Signature)mSignatureList.get( iSignature );
			numberOfSheet += signature.getNumberOfSheets();

		}

		return numberOfSheet;

	}
	
	/**
	 * 【ID取得】TreeNodeID
	 * @return  	属性値
	 */
	public int getTreeNodeID() {
		return mTreeNodeID;
	}

	
	/**
	 * 【Status取得】inComplete Check<br>
	 * --【処理概要説明】<br>
	 * 自身の保有する全Signature要素のisAllSurfaceInComplete結果が
	 * すべてtrueの場合のみtrueを返す。
	 *
	 * @return		Signatureリストの配下が全てInCompleteか
	 * 		true : 全SignatureがisAllSurfaceInCompleteの場合のみtrue
	 */
	public boolean isAllSurfaceInComplete(){
	
		//--- 準備
		Signature signature = null;
		boolean isInComplete = true;
		// With no Signatures the loop does not run and the result is true. toImpJDF rejects an
		// empty list before it asks this.
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			
			//--- Signature毎にチェック
			signature = (Signature)mSignatureList.get( iSignature );
			isInComplete = signature.isAllSurfaceInComplete();
			if( isInComplete != true ){
			
				//--- 一つでもInCompleteがfalseなら自身もfalse
				return false;
				
			}
		}
		
		//--- ループの結果、全部trueの場合のみtrue
		return true;

	}

	/**
	 * 【属性値設定】Layout ID
	 * @param  	val 属性値 
	 */
	public void setAttID( String val ) {
		this.mID = val;
	}

	/**
	 * 【属性値設定】Layout Class
	 * @param  	val 属性値 
	 */
	public void setAttClass( String val ) {
		this.mClass = val;
	}

	/**
	 * 【属性値設定】Layout Status
	 * @param  	val 属性値 
	 */
	public void setAttStatus( String val ) {
		this.mStatus = val;
	}

	/**
	 * 【ノード設定】Signature
	 * <br>
	 * Signatureリストをセットする。
	 * @param  	pList リスト
	 */
	public void setNodeSignature( List pList ) {
		this.mSignatureList = pList;
	}

	/**
	 * 【親設定】親ResourcePool
	 * <br>
	 * 親ResourcePoolをセットする。
	 * @param  	pPool 親ResourcePool
	 */
	public void setParent( ResourcePool pPool ){
		this.mParent = pPool;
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
		
		//--- 全Signature要素に対して情報を引き渡す
		Signature signature = null;
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			signature = (Signature)mSignatureList.get( iSignature );
			// The Layout takes presetID, and the Signatures continue the numbering in list order.
			// Each call returns the next free ID, which is passed on to the following Signature.
			presetID = signature.setTreeNodeID( presetID );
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
			setAttID(value);
		}
		else if (key.equals( ATT_CLASS )) {
			setAttClass(value);
		}
		else if (key.equals( ATT_STATUS )) {
			setAttStatus(value);
		}

	}

	/**
	 * 【子ノード設定】子要素に対する処理<br>
	 * 子要素のXML Element参照を渡して、対応する子クラスで処理を実行
	 * @param	pElement	子要素のXML Element参照
	 * @return	処理対象となっているか
	 */
	public boolean setChildNode( Element pElement ) throws ToImpJDFException {

		//--- 子要素が持つ要素ごとに分岐処理
		String childName = pElement.getNodeName();
		// Signatures are appended in document order. Each one is initialised before its parent is
		// set.
		if( childName.equals(NODE_SIGNATURE) ){
			//--- Signatureは複数保持可能
			Signature signature = new Signature();
			signature.init( pElement );
			signature.setParent( this );
			mSignatureList.add( signature );
			return true;

		}
		return false;
		
	}

	/**
	 * テキストドキュメント生成
	 * @return				自身のテキスト
	 * @see	JDF#makeTextDocument
	 */
	public String makeTextDocument() throws ToImpJDFException {
	
		//--- 準備
		StringBuffer sb = new StringBuffer();
		sb.append("<" + NODE_LAYOUT);
		
		// In ImpJDF and template mode the fixed ID "LAYOUT" replaces mID, but only when mID is
		// non-null. A null ID writes no ID attribute in any mode.
		if( !(mToImpJDF || mToImpJDFTemplate) && mID != null ){
			sb.append(" " + ATT_ID + "=\"" + mID + "\"");
		}
		if( (mToImpJDF || mToImpJDFTemplate) && mID != null ){

			//--- ImpJDF時はIDを固定値にする
			sb.append(" ID=\"LAYOUT\"");
			
		}
		if( mClass != null ){
			sb.append(" " + ATT_CLASS + "=\"" + mClass + "\"");
		}
		if( mStatus != null ){
			sb.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		}

		//--- 属性出力終了
		sb.append(">\n");
	
		//---	全てのSignature要素出力
		if( mSignatureList != null ){
			Signature signature = null;
			for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
				signature = (Signature)mSignatureList.get( iSignature );
				// Each Signature appends directly into this same buffer rather than returning its
				// own text.
				signature.makeTextDocument( sb );
			}
		}
		
		//--- 終了タグ
		sb.append("</" + NODE_LAYOUT + ">\n");
		return sb.toString();

	}

	/**
	 * テキストドキュメント生成
	 * @return				自身のテキスト
	 */
	public String toString() {

		//--- 準備
		StringBuffer sb = new StringBuffer();
		sb.append("Layout: " + ATT_ID + "=" + mID + "]");
		return sb.toString();
		
	}

	/**
	 * インポジ用に変換する
	 *
	 * --【処理概要説明】<br>
	 * 保有する全Signature要素のタグを変更<br>
	 * 
	 * @see  	Signature#toImpJDF()
	 */
	public void toImpJDF() throws ToImpJDFException {
	
		//--- フラグ設定
		mToImpJDFTemplate = false;
		mToImpJDF = true;
		
		//--- 子要素チェック
		String err_msg = null;
		// Conversion needs at least one Signature. toImpJDF reports 10005 here and toJDFTemplate
		// reports 10006.
		if( mSignatureList.size() <= 0 ){
			err_msg = " [NG] No Signature exist in the Layout.";
			throw new ToImpJDFException(10005, err_msg );
		}
	
		//--- Signatureリスト内を編集
		Signature signature = null;
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			signature = (Signature)mSignatureList.get( iSignature );
			signature.toImpJDF();
		}

		//--- Status情報確認
		if( isAllSurfaceInComplete() ){
			// This runs after every Signature has been converted, so it sees the converted
			// statuses. When every surface is incomplete, it throws 10151 and setSurfaceID is
			// never reached.
			err_msg = " [NG] The statuses of all surfaces are incomplete.";
			throw new ToImpJDFException(10151, err_msg );
		}

		//--- 全Surface要素の情報を設定
		setSurfaceID();

	}
	
	/**
	 * JDFテンプレートを作成する
	 *
	 * --【処理概要説明】<br>
	 * 保有する全Signature要素のタグを変更<br>
	 * 
	 * @see  	Signature#toJDFTemplate()
	 */
	public void toJDFTemplate() throws ToImpJDFException{

		//--- フラグ設定
		mToImpJDFTemplate = true;
		mToImpJDF = false;

		//--- 自身のStatusを変更
		mStatus = JDFConst.VAL_AVAILABLE;

		//--- 子要素チェック
		String err_msg = null;
		// Status has already been set to Available, even if this check then throws.
		if( mSignatureList.size() <= 0 ){
			err_msg = " [NG] No Signature exist in the Layout.";
			throw new ToImpJDFException(10006, err_msg );
		}
	
		//--- Signatureリスト内を編集
		Signature signature = null;
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			signature = (Signature)mSignatureList.get( iSignature );
			signature.toJDFTemplate();
		}

		//--- 全Surface要素の情報を設定
		setSurfaceID();
		
	}
	
	/**
	 * 全Surface要素のID属性設定<br>
	 *	Signature要素を順にアクセスして各Surfaceが一意なIDを保持するように
	 * 設定する
	 */
	public void setSurfaceID(){

		//--- 各Signature要素に対してsetSurfaceID()methodを呼ぶ
		Signature signature = null;
		// Numbering starts at 1 and carries across Signatures through each call's return value.
		// IDs run on in list order instead of restarting for each Signature.
		int presetNumber = 1;
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			signature = (Signature)mSignatureList.get( iSignature );
			presetNumber = signature.setSurfaceID( presetNumber );
		}

	}

	//--------------------------------------------------------------------------------
	//
	//	javax.swing.tree.TreeNodeのmethod
	//
	//--------------------------------------------------------------------------------
	/**
	 * ノードが保有する子ノード数を返す
	 * @see		TreeNode#getChildCount()
	 */
    public int getChildCount(){
    	return mSignatureList.size();
    }

	/**
	 * ノードが子ノードを保持できるかのチェック
	 * @see		TreeNode#getAllowsChildren()
	 */
	public boolean getAllowsChildren(){
		return true;
	}

	/**
	 * ノードが子ノードを持つかのチェック
	 * @see		TreeNode#isLeaf()
	 */
	public boolean isLeaf(){
		return false;
	}

	/**
	 * 保持する子ノードをEnumerationで返す
	 * @see		TreeNode#children()
	 */
	public Enumeration children() {
		return null;
	}
	
    /**
     * Returns the parent TreeNode of the receiver.
     *
     * @see		TreeNode#getParent()
     */
	public TreeNode getParent(){
		return null;
	}

    /**
     * Returns the child TreeNode at index childIndex.
     *
     * @see		TreeNode#getChildAt(int)
     */
	public TreeNode getChildAt( int childIndex ){

		//--- 不正インデックス指定チェック
		if( childIndex >= mSignatureList.size() ){
			// An index at or past the end returns null rather than throwing.
			return null;
		}
		//--- 指定番号のSignatureを返す
		Signature signature = (Signature)mSignatureList.get( childIndex );
		return signature;
		
	}

    /**
     * Returns the index of node in the receivers children.  If the receiver
     * does not contain node, -1 will be returned.
     *
     * @see		TreeNode#getIndex(TreeNode)
     */
	public int getIndex( TreeNode node ){
	
		//--- mSignatureList内を確認，同一のヤツを探す
		Signature signature = null;
		for( int iSignature=0;iSignature < mSignatureList.size();iSignature++ ){
			signature = (Signature)mSignatureList.get( iSignature );
			// This compares by identity, not equals, so only the same Signature instance matches.
			if( node == signature ){
				return iSignature;
			}
		}
		return -1;
		
	}
	
}
