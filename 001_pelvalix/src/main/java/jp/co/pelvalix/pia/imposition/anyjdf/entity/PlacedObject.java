/*
 * Holds the attributes of a placed object element as typed values, filled from parser callbacks
 * and written back as an attribute string. The parser calls setAttribute, which matches the
 * attribute name and passes the text to a typed setter that parses it with StrTo or Integer;
 * setChildNode builds the optional scr:BottlingInfo child. makeTextDocument writes only the values
 * that are set, and the trim box flags decide whether the trim box is written. The clip-path
 * methods share one ClipPathChecker, which receives the path string only inside isValidClipPath,
 * so that call must come before intersects, isSupportedClipPath, clipPathToPolygon or
 * getClipPathErrorMessage.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * PlacedObjectタグ。
 */
public class PlacedObject extends XMLEntity {

	/** PlacedObjectタグ名*/
	public static final String NODE_PLACEDOBJECT = "PlacedObject";
	/** ClipBox属性名*/
	public static final String ATT_CLIPBOX = "ClipBox";
	/** CTM属性名*/
	public static final String ATT_CTM 	= "CTM";
	/** TrimCTM属性名*/
	public static final String ATT_TRIMCTM = "TrimCTM";
	/** TrimSize属性名*/
	public static final String ATT_TRIMSIZE = "TrimSize";
	/** Ord属性名*/
	public static final String ATT_ORD = "Ord";
	/** scr:PageOrd属性名*/
	public static final String ATT_SCR_PAGEORD = "scr:PageOrd";
	/** scr:TrimBox属性名*/
	public static final String ATT_SCR_TRIMBOX  = "scr:TrimBox";
	/** SSi:TrimBox属性名*/
	public static final String ATT_SSI_TRIMBOX  = "SSi:TrimBox";
	
	/** SourceClipPath属性名*/
	public static final String ATT_SOURCECLIPPATH  ="SourceClipPath";
	/** scr:IsOverPrint属性名*/
	public static final String ATT_SCR_ISOVERPRINT = "scr:IsOverPrint";

	/** CTM属性値*/
	protected double []mCTM = null;
	/** TrimCTM属性値*/
	protected double []mTrimCTM = null;
	/** TrimSize属性値*/
	protected Point2D.Double mTrimSize = null;
	/** ClipBox属性値*/
	protected Rectangle2D.Double mClipBox = null;
	/** TrimBox属性値*/
	protected Rectangle2D.Double mTrimBox = null;
	/** Ord属性値*/
	protected int mOrd = -1;
	/** PageOrd属性値*/
	protected int mPageOrd = -1;

	/** BottlingInfoタグオブジェクト*/
	protected BottlingInfo mBottlingInfo = null;
	
	/** TrimBox属性がSSi拡張かどうかを指すフラグ*/
	protected boolean mSSITrimBox = false;	
	/** TrimBox属性がscr拡張かどうかを指すフラグ*/
	protected boolean mSCRTrimBox = false;
	
	/** SourceClipPath属性値*/
	protected String mSourceClipPath = null;
	/** IsOverPrint属性値*/
	protected Boolean mIsOverPrint = null;

	/* TreeNode生成時に割り当てるID*/
	protected int mTreeNodeID = 0;

	// ClipPath文字列をポリゴン表現するために必要となるオブジェクト
	protected ClipPathChecker mChecker = new ClipPathChecker();
	
	/**
	 * コンストラクタ。
	 */
	public PlacedObject() {
		super(NODE_PLACEDOBJECT, "");
	}
	/**
	 * コンストラクタ。
	 * @param tag タグ名
	 */
	public PlacedObject(String tag) {
		// Allows this entity to be built under another tag name while keeping the same attribute
		// handling.
		super(tag,"");
	}
	
	// ------------------------------------------------<
	// データクリア
	// ------------------------------------------------>
	/**
	 * オブジェクトのデータを破棄する。
	 */
	public void clear() {
		// Resets only the parsed geometry, Ord, the BottlingInfo child and the clip path;
		// mPageOrd, mIsOverPrint, the trim box flags, the tree node ID and the checker's state
		// keep their values.
		mClipBox = null;
		mTrimBox = null;
		mCTM = null;
		mTrimCTM = null;
		mTrimSize = null;
		mOrd = -1;
		mBottlingInfo = null;
		mSourceClipPath = null;
	}

	// ------------------------------------------------<
	// 属性取得メソッド群
	// ------------------------------------------------>
	/**
	 * ClipBox属性値を取得する。
	 * @return ClipBox属性値
	 */
	public Rectangle2D.Double getAttClipBox() {
		return mClipBox;
	}
	/**
	 * TrimBox属性値を取得する。
	 * @return TrimBox属性値
	 */
	public Rectangle2D.Double getAttTrimBox() {
		return mTrimBox;
	}
	/**
	 * CTM属性値を取得する。
	 * @return CTM属性値
	 */
	public double []getAttCTM() {
		return mCTM;
	}
	/**
	 * TrimCTM属性値を取得する。
	 * @return TrimCTM属性値
	 */
	public double[] getAttTrimCTM() {
		return mTrimCTM;
	}
	/**
	 * TrimSize属性値を取得する。
	 * @return TrimSize属性値
	 */
	public Point2D.Double getAttTrimSize() {
		return mTrimSize;
	}
	/**
	 * Ord属性値を取得する。
	 * @return Ord属性値
	 */
	public int getAttOrd() {
		return mOrd;
	}
	/**
	 * PageOrd属性値を取得する。PageOrd属性が記述されていない場合には-1を返す。
	 * @return PageOrd属性値
	 */
	public int getAttPageOrd() {
		return mPageOrd;
	}
	/**
	 * BottlingInfoタグオブジェクトを取得する。
	 * @return BottlingInfo
	 */
	public BottlingInfo getNodeBottlingInfo() {
		return mBottlingInfo;
	}
	/**
	 * SourceClipPath属性値を取得する。
	 * @return SourceClipPath属性値
	 */
	public String getAttSourceClipPath() {
		return mSourceClipPath;
	}
	/**
	 * IsOverPrint属性値を取得する。
	 * @return IsOverPrint属性値
	 */
	public Boolean getAttIsOverPrint(){
		return mIsOverPrint;
	}
	/**
	 * インポジション対象ページの紙面上の回転方向を取得する。
	 * CTM属性値から算出する。
	 * CTM属性が記述されていない場合には0を、算出対象の値が90度の倍数ではないと判断した場合には-1を返す。
	 * @return インポジション対象ページの紙面上の回転方向(0,90,180,270,-1)
	 */
	public int getRotation() {
		// A missing CTM counts as no rotation. Otherwise only the first four matrix entries are
		// compared, by exact equality, so translation is ignored: "0 1 -1 0 100 200" gives 90,
		// while a value such as 0.9999999 in place of 1.0 matches no case and gives -1.
		if(mCTM == null) {
			return 0;
		}
		//	以下の4種類のCTMマトリクスのみが有効
		//	それ以外は無視する。
		if(mCTM[0] == 1.0 && mCTM[1] == 0.0 && mCTM[2] == 0.0 && mCTM[3] == 1.0) {
			//	回転なし
			return 0;
		}else if(mCTM[0] == 0.0 && mCTM[1] == 1.0 && mCTM[2] == -1.0 && mCTM[3] == 0.0) {
			//	反時計回りに90度回転
			return 90;
		}else if(mCTM[0] == -1.0 && mCTM[1] == 0.0 && mCTM[2] == 0.0 && mCTM[3] == -1.0) {
			//	180度回転
			return 180;
		}else if(mCTM[0] == 0.0 && mCTM[1] == -1.0 && mCTM[2] == 1.0 && mCTM[3] == 0.0) {
			//反時計回りに270度回転
			return 270;
		}else {
			//	回転方向算出エラー
			return -1;
		}
	}
	
	/**
	 * 回転方向が90度の倍数として算出できないかどうかを判断する。
	 * @return getRotationが-1を返す場合true
	 */
	public boolean isBottling() {
		// True only when a CTM is set and is not one of the four quarter-turn matrices; a missing
		// CTM gives rotation 0 and so false.
		int r = getRotation();
		if(r >= 0) {
			return false;
		}else {
			return true;
		}
	}	

	/**
	 * TreeNode生成時に割り当てたIDを返す。
	 * このメソッドは、あくまでも本ライブラリの内部処理用であり、JDFファイルで意味を持つIDとは無関係。
	 * @return TreeNode生成時に割り当てたID。
	 */
	public int getTreeNodeID() {
		return mTreeNodeID;
	}
	// ------------------------------------------------<
	// 属性取得メソッド群　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// 属性設定メソッド群
	// ------------------------------------------------>
	/**
	 * TreeNode生成時に本オブジェクトに割り当てたIDを設定する。
	 * @param id TreeNode生成時に本オブジェクトに割り当てるID
	 * @return 次回呼び出し時に使用するID（入力id+1）
	 */
	public int setTreeNodeID(int id) {
		// Post-increment stores the incoming id and returns id+1, e.g. passing 5 stores 5 and
		// returns 6, so successive objects can be numbered by feeding each return value into the
		// next call.
		mTreeNodeID = id++;
		return id;
	}
	
	/**
	 * ClipBox属性値を設定する。
	 * @param clip ClipBox属性値
	 */
	public void setAttClipBox(Rectangle2D.Double clip) {
		mClipBox = clip;
	}
	/**
	 * ClipBox属性値を設定する。
	 * @param clip ClipBox属性値
	 */
	public void setAttClipBox(String clip) {
		mClipBox = StrTo.StrToRectangle2DDouble(clip);
	}
	/**
	 * TrimBox属性値をセットする。
	 * @param trim TrimBox属性値
	 */
	public void setAttTrimBox(Rectangle2D.Double trim) {
		mTrimBox = trim;
	}
	/**
	 * TrimBox属性値をセットする。
	 * @param trim TrimBox属性値
	 */
	public void setAttTrimBox(String trim) {
		mTrimBox = StrTo.StrToRectangle2DDouble(trim);
	}
	/**
	 * CTM属性値を設定する。
	 * @param ctm CTM属性値
	 */
	public void setAttCTM(double []ctm) {
		mCTM = ctm;
	}
	/**
	 * CTM属性値を設定する。
	 * @param ctm CTM属性値
	 */
	public void setAttCTM(String ctm) {
		// makeTextDocument reads six entries of this array and getRotation reads four, so the
		// parsed string must yield at least six values for output to work.
		mCTM = StrTo.StrToDoubleArray(ctm);
	}
	/**
	 * TrimCTM属性値を設定する。
	 * @param ctm TrimCTM属性値
	 */
	public void setAttTrimCTM(double []ctm) {
		mTrimCTM = ctm;
	}
	/**
	 * TrimCTM属性値を設定する。
	 * @param ctm TrimCTM属性値
	 */
	public void setAttTrimCTM(String ctm) {
		mTrimCTM = StrTo.StrToDoubleArray(ctm);		
	}
	/**
	 * TrimSize属性値を設定する。
	 * @param trim TrimSize属性値
	 */
	public void setAttTrimSize(Point2D.Double trim) {
		mTrimSize = trim;
	}
	/**
	 * TrimSize属性値を設定する。
	 * @param trim TrimSize属性値
	 */
	public void setAttTrimSize(String trim) {
		mTrimSize = StrTo.StrToPoint2DDouble(trim);
	}
	/**
	 * SourceClipPath属性値を設定する。
	 * @param src SourceClipPath属性値
	 */
	public void setAttSourceClipPath(String src) {
		mSourceClipPath = src;
	}
	/**
	 * Ord属性値を設定する。
	 * @param ord Ord属性値
	 */
	public void setAttOrd(int ord) {
		mOrd = ord;
	}
	/**
	 * Ord属性値を設定する。
	 * @param ord Ord属性値
	 */
	public void setAttOrd(String ord) {
		// Null or empty text leaves the current value, which by default is -1 and is treated as
		// absent when writing.
		if(ord == null || ord.length() == 0) {
			return;
		}

		// Non-integer text such as "3.0" makes the Integer constructor throw
		// NumberFormatException.
		mOrd = new Integer(ord).intValue();
	}
	/**
	 * PageOrd属性値を設定する。
	 * @param ord PageOrd属性値
	 */
	public void setAttPageOrd(int ord) {
		mPageOrd = ord;
	}
	/**
	 * PageOrd属性値を設定する。
	 * @param ord PageOrd属性値
	 */
	public void setAttPageOrd(String ord) {
		// Same rule as Ord: null or empty text keeps the current value, and -1 means the attribute
		// is not written.
		if(ord == null || ord.length() == 0) {
			return;
		}
		mPageOrd = new Integer(ord).intValue();
	}
	/**
	 * IsOverPrint属性値を設定する。
	 * @param isOverPrint IsOverPrint属性値
	 */
	public void setAttIsOverPrint(Boolean isOverPrint){
		mIsOverPrint = isOverPrint;
	}
	
	/**
	 * BottlingInfoタグオブジェクトを設定する。
	 * @param info BottlingInfoタグオブジェクト
	 */
	public void setNodeBottlingInfo(BottlingInfo info) {
		mBottlingInfo = info;
	}

	// ------------------------------------------------<
	// 属性設定メソッド群　完了
	// ------------------------------------------------<


	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性を付加する際に呼び出すメソッド
	// ------------------------------------------------>
	/**
	 * パーサがこのオブジェクトに属性を付加する際に呼び出すメソッド
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(String, String)
	 */
	public void setAttribute(String attribute, String data) {
		// Names are matched exactly and case-sensitively; any other attribute is ignored. Each
		// trim box attribute sets the two flags in opposite ways, so when both prefixes appear the
		// later one decides whether the box is written.
		if (attribute.equals(ATT_CLIPBOX)) {
			setAttClipBox(data);

		}else if (attribute.equals(ATT_SCR_TRIMBOX)) {
			mSSITrimBox = false;
			mSCRTrimBox = true;
			setAttTrimBox(data);
		
		}else if (attribute.equals(ATT_SSI_TRIMBOX)) {
			mSSITrimBox = true;
			mSCRTrimBox = false;
			setAttTrimBox(data);

		}else if (attribute.equals(ATT_CTM)) {
			setAttCTM(data);

		}else if (attribute.equals(ATT_TRIMCTM)) {
			setAttTrimCTM(data);
			
		}else if (attribute.equals(ATT_TRIMSIZE)) {
			setAttTrimSize(data);

		}else if (attribute.equals(ATT_ORD)) {
			setAttOrd(data);

		}else if (attribute.equals(ATT_SCR_PAGEORD)){
			// A scr:PageOrd attribute also marks the trim box as scr-style, even though it only
			// sets the page order.
			mSSITrimBox = false;
			mSCRTrimBox = true;
			setAttPageOrd(data);

		}else if (attribute.equals(ATT_SOURCECLIPPATH)){
			setAttSourceClipPath(data);

		}else if (attribute.equals(ATT_SCR_ISOVERPRINT)){
			// Boolean.valueOf yields true only for "true" in any letter case; any other text,
			// including null, gives false, never null.
			setAttIsOverPrint(Boolean.valueOf(data));

		}	
	}
	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性を付加する際に呼び出すメソッド　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド
	// ------------------------------------------------<
	/**
	 * パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(Element)
	 */
	public boolean setChildNode(Element elem) throws ToImpJDFException {
		// Only scr:BottlingInfo is taken as a child, and it also marks the trim box as scr-style;
		// any other element name returns false and is not stored.
		if(elem.getNodeName().equals("scr:BottlingInfo")) {
			mSSITrimBox = false;
			mSCRTrimBox = true;
			mBottlingInfo = new BottlingInfo();
			mBottlingInfo.init(elem);
			return true;
		}
		return false;
	}

	/**
	 * 完成したPlacedObjectノードを文字列で取得する。
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// Builds only the attribute part of the element, each entry led by a space and written in
		// a fixed order; doubles are appended in Java's default form, so 1 is written as 1.0.
		StringBuffer buf = new StringBuffer();

		//----- CLIP BOX ----->
		if(mClipBox != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_CLIPBOX).append("=\"")
					.append(mClipBox.x).append(" ")
					.append(mClipBox.y).append(" ")
					.append(mClipBox.width).append(" ")
					.append(mClipBox.height).append("\"").toString());
		}
		//----- CLIP BOX ----->

		//----- CTM ----->
		if(mCTM != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_CTM).append("=\"")
					.append(mCTM[0]).append(" ")
					.append(mCTM[1]).append(" ")
					.append(mCTM[2]).append(" ")
					.append(mCTM[3]).append(" ")
					.append(mCTM[4]).append(" ")
					.append(mCTM[5]).append("\"").toString());
		}
		//----- CTM ----->

		//----- TRIMCTM ----->
		if(mTrimCTM != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_TRIMCTM).append("=\"")
					.append(mTrimCTM[0]).append(" ")
					.append(mTrimCTM[1]).append(" ")
					.append(mTrimCTM[2]).append(" ")
					.append(mTrimCTM[3]).append(" ")
					.append(mTrimCTM[4]).append(" ")
					.append(mTrimCTM[5]).append("\"").toString());
		}
		//----- TRIMCTM ----->

		//----- TRIM SIZE ----->
		if(mTrimSize != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_TRIMSIZE).append("=\"")
					.append(mTrimSize.x).append(" ").append(mTrimSize.y).append("\"").toString());
		}
		//----- TRIM SIZE ----->

		//----- ORD ----->
		if(mOrd >= 0) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_ORD).append("=\"")
					.append(mOrd).append("\"").toString());
		}
		//----- ORD ----->

		//----- SCR PAGE ORDER ----->
		if(mPageOrd >= 0) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_SCR_PAGEORD).append("=\"")
					.append(mPageOrd).append("\"").toString());
		}
		//----- SCR PAGE ORDER ----->
		
		//----- TRIM BOX ----->
		if(mTrimBox != null && !mSSITrimBox) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_SCR_TRIMBOX).append("=\"")
					.append(mTrimBox.x).append(" ")
					.append(mTrimBox.y).append(" ")
					.append(mTrimBox.width).append(" ")
					.append(mTrimBox.height).append("\"").toString());
		}
		//----- TRIM BOX ----->
		//-----  Source Clip Path ------>
		if(mSourceClipPath != null&&mSourceClipPath.length()>0){
			buf.append(
				new StringBuffer().append(" ").append(ATT_SOURCECLIPPATH).append("=\"")
				.append(mSourceClipPath).append("\"").toString());
		}
		//-----  IsOverPrint ------>
		if(mIsOverPrint != null){
			buf.append(
				new StringBuffer().append(" ").append(ATT_SCR_ISOVERPRINT).append("=\"")
				.append(mIsOverPrint.toString()).append("\"").toString()
			);
		}

		return buf.toString();
	}
	
	/**
	 * ClipPathの解釈を行う。
	 * 本メソッドを呼び出した結果は、その後getClipPathErrorMessageを使って取得できる。
	 * SourceClipPathが未記述の場合はtrueを返す。
	 * @return ClipPathChecker による判定結果。SourceClipPathが未記述の場合true
	 */
	public boolean isValidClipPath() throws ToImpJDFException{
		// With no path the checker is not updated and true is returned, so any state left from an
		// earlier path stays in the checker.
		if(this.mSourceClipPath != null && mSourceClipPath.length() > 0) {
			mChecker.setClipPathStr(mSourceClipPath);
			return mChecker.isValidClipPath();
		}else {
			return true;
		}
	}
	
	/**
	 * ClipPathオブジェクトとClipBoxオブジェクトが交差するかをチェックする。
	 * 事前に必ずClipPathの解釈を行う必要がある（isValidClipPathメソッド）
	 * ClipPathが無効（SourceClipPathが未記述）の場合、false（交差しない）と見なす。
	 * @return clipPathとposにかかれている図形は交差するか
	 */
	public boolean intersects() {
		// Reads the checker's state from the last isValidClipPath call; with no path it reports no
		// intersection without asking the checker.
		if(this.mSourceClipPath != null && mSourceClipPath.length() > 0) {
			return mChecker.intersects();
		}else {
			return false;
		}
	}	

	/**
	 * ClipPathが、サポートしているものかを判定する。
	 * isValidClipPathメソッドで内部データを生成した後に有効。
	 * @return サポートしている場合:true/ サポートしていない場合:false
	 */
	public boolean isSupportedClipPath() {
		// Asks the checker directly, even when no path is set, so the answer reflects whatever the
		// checker last parsed.
		return mChecker.isSupported();
	}
	
	/**
	 * ClipPath解釈時のエラーメッセージを取得する。
	 * @return ClipPath解釈時のエラーメッセージ
	 */
	public String getClipPathErrorMessage() {
		return mChecker.getErrorMessage();
	}
	
	/**
	 * ClipPathデータの文字列をPolygon化する。
	 * @return Polygon化したClipPathデータ。SourceClipPathが未記述の場合nullを返す。
	 */
	public Polygon clipPathToPolygon() {
		// Only null is treated as absent here, unlike isValidClipPath; an empty path string is
		// still handed to the checker.
		if(this.mSourceClipPath == null) {
			return null;
		}else {
			return mChecker.toPolygon();
		}
	}
	/**
	 * Returns the same checker instance these methods use, so a caller's changes to it affect
	 * later clip-path results.
	 */
	public ClipPathChecker getClipPathChecker() {
		return mChecker;
	}
	/**
	 * ClipPathデータ文字列からCSVファイル文字列を作成する。
	 * @param path 出力先パス
	 * @return 処理が無事に完了した場合true
	 */
	public boolean makeClipPathDocument(String path) {
		// Delegates to the checker, whose data comes from the last isValidClipPath call.
		return mChecker.makeCSVDocument(path);
	}
}
