/*
 * Holds one gutter, stored as a scr:GutterInformation element with four attributes: a type string,
 * an integer location and two doubles, the white margin and the width. setAttribute routes each
 * XML value to a String setter that parses it into the typed field, and makeTextDocument writes
 * the fields back. The class also implements TreeNode as a leaf with no parent and no children, so
 * it can be placed in a Swing tree.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * 
 * ガター情報（クラス）
 * 
 * 
 */
public class GutterInformation  extends XMLEntity implements TreeNode {
	/** ガター情報ノード名 */
	public static final String NODE_GUTTERINFORMATION = "scr:GutterInformation";

	// 属性
	// 横か縦かの指定
	private String mGutterType = "";
	// 項番
	private int mLocation = 0;
	// 領域座標＋ガター取得時指定
	private double mWhiteMargin = 0.0;
	// 溝の大きさ
	private double mWidth = 0.0;

	// 属性名
	public static final String ATT_GUTTERTYPE = "scr:GutterType";
	public static final String ATT_LOCATION = "scr:Location";
	public static final String ATT_WHITEMARGIN = "scr:WhiteMargin";
	public static final String ATT_WIDTH = "scr:Width";

	/**
	 * コンストラクタ
	 */
	public GutterInformation() {

		super(NODE_GUTTERINFORMATION, "");
	}

	/**
	 * Only the type is nulled; the numeric fields keep their values, so makeTextDocument still
	 * writes all three numbers and omits only GutterType.
	 */
	public void clear() {
		mGutterType = null;
	}

	/**
	 * 横か縦かの指定を取得する
	 * 
	 * @return 横か縦かの指定
	 */
	public String getAttGutterType() {
		return mGutterType;
	}

	/**
	 * 項番を取得する
	 * 
	 * @return 項番
	 */
	public int getAttLocation() {
		return mLocation;
	}

	/**
	 * 領域座標＋ガター取得時指定を取得する
	 * 
	 * @return 領域座標＋ガター取得時指定
	 */
	public double getAttWhiteMargin() {
		return mWhiteMargin;
	}

	/**
	 * 溝の大きさを取得する
	 * 
	 * @return 溝の大きさ
	 */
	public double getAttWidth() {
		return mWidth;
	}

	/**
	 * 属性（横か縦かの指定）を設定する
	 * 
	 * @param gutterType 横か縦かの指定
	 */
	public void setAttGutterType(String gutterType) {
		mGutterType = gutterType;
	}

	/**
	 * 属性（項番）を設定する
	 * 
	 * @param location 項番
	 */
	public void setAttLocation(int location) {
		mLocation = location;
	}

	/**
	 * 属性（項番）を設定する
	 * 
	 * @param location 項番
	 */
	public void setAttLocation(String location) {
		// A null or empty string keeps the previous value (0 by default); other non-numeric text
		// throws NumberFormatException from the Integer constructor.
		if (location == null || location.length() == 0) {
			return;
		}
		mLocation = new Integer(location).intValue();
	}

	/**
	 * 属性（領域座標＋ガター取得時指定）を設定する
	 * 
	 * @param whiteMargin 領域座標＋ガター取得時指定
	 */
	public void setAttWhiteMargin(double whiteMargin) {
		mWhiteMargin = whiteMargin;
	}

	/**
	 * 属性（領域座標＋ガター取得時指定）を設定する
	 * 
	 * @param whiteMargin 領域座標＋ガター取得時指定
	 */
	public void setAttWhiteMargin(String whiteMargin) {
		if (whiteMargin == null || whiteMargin.length() == 0) {
			return;
		}
		// Same rule as the location setter; e.g. "12.5" stores 12.5, an empty string keeps the old
		// margin and "abc" throws NumberFormatException.
		mWhiteMargin = new Double(whiteMargin).doubleValue();
	}

	/**
	 * 属性（溝の大きさ）を設定する
	 * 
	 * @param width 溝の大きさ
	 */
	public void setAttWidth(double width) {
		mWidth = width;
	}

	/**
	 * 属性（溝の大きさ）を設定する
	 * 
	 * @param width 溝の大きさ
	 */
	public void setAttWidth(String width) {
		if (width == null || width.length() == 0) {
			return;
		}
		// Empty or null input leaves the width unchanged, which matters for the per-type sums in
		// GutterInformationList, since an unset width counts as 0.0.
		mWidth = new Double(width).doubleValue();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(java.lang.String,
	 *      java.lang.String)
	 */
	public void setAttribute(String name, String value) {

		// The type is normalised with toNormalString; the three numeric values are parsed by their
		// String setters.
		if (name.equals(ATT_GUTTERTYPE)) {
			setAttGutterType(toNormalString(value));
		} else if (name.equals(ATT_LOCATION)) {
			setAttLocation(value);
		} else if (name.equals(ATT_WHITEMARGIN)) {
			setAttWhiteMargin(value);
		} else if (name.equals(ATT_WIDTH)) {
			setAttWidth(value);
		}

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(org.w3c.dom.Element)
	 */
	public boolean setChildNode(Element child) throws ToImpJDFException {
		// No child elements are accepted.
		return false;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// 作業領域
		StringBuffer work = new StringBuffer();

		// タグを出力する
		work.append("<" + NODE_GUTTERINFORMATION);

		// 属性を出力する
		if (mGutterType != null) {
			work.append(" " + ATT_GUTTERTYPE + "=\"" + toXMLString(mGutterType) + "\"");
		}
		// The numeric attributes are always written, even at their defaults, e.g. scr:Location="0"
		// scr:WhiteMargin="0.0" scr:Width="0.0".
		work.append(" " + ATT_LOCATION + "=\"" + mLocation + "\"");
		work.append(" " + ATT_WHITEMARGIN + "=\"" + mWhiteMargin + "\"");
		work.append(" " + ATT_WIDTH + "=\"" + mWidth + "\"");

		// タグを終了する
		work.append(">" + "\n");

		work.append("</" + NODE_GUTTERINFORMATION + ">" + "\n");

		return work.toString();
	}

	public String toString() {
		return "ガターインフォメーション[Location=" + mLocation + ", Type=" + mGutterType + "]";
	}

	/**
	 * As a leaf it reports zero children, no parent and index -1 for any node.
	 */
	public int getChildCount() {
		return 0;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public boolean isLeaf() {
		return true;
	}

	public Enumeration children() {
		return null;
	}

	public TreeNode getParent() {
		return null;
	}

	public TreeNode getChildAt(int childIndex) {
		return null;
	}

	public int getIndex(TreeNode node) {
		return -1;
	}

}
