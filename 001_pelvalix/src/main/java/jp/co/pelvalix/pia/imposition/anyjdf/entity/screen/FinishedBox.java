/*
 * Holds the four attributes of a scr:FinishedBox element and writes them back as an empty
 * start/end tag pair. setAttribute fills the fields from XML name/value pairs. getOrigin and
 * setOrigin translate between the position strings "Left"/"Center"/"Right" and
 * "Top"/"Center"/"Bottom" and the integer codes declared here. getPaperArea uses the same strings
 * to place a trim-size rectangle inside a sheet rectangle. Both position methods call equals on
 * the strings, so the strings must be set again after clear() before either method is called.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * 
 * 仕上ボックス情報（クラス）
 * 
 * 
 */
public class FinishedBox  extends XMLEntity{

	/** 仕上ボックス情報ノード名 */
	public static final String NODE_FINISHEDBOX = "scr:FinishedBox";

	// 属性
	// 用紙面の幅
	private String mLocatingTarget = "";
	// 位置決めのオフセット
	private Point2D.Double mOffset = new Point2D.Double();
	// Webへの展開時の左右
	private String mPositionX = "";
	// Webへの展開時の上下
	private String mPositionY = "";
	
	// 上下左右(位置)
	public static final int TOP = 0;
	/**
	 * The five codes are shared by both axes: CENTER can appear in x or y, LEFT and RIGHT are
	 * meaningful only for x, and TOP and BOTTOM only for y.
	 */
	public static final int BOTTOM = 1;
	public static final int CENTER = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	// 属性名

	public static final String ATT_LOCATINGTARGET = "scr:LocatingTarget";
	public static final String ATT_OFFSET = "scr:Offset";
	public static final String ATT_POSITIONX = "scr:PositionX";
	public static final String ATT_POSITIONY = "scr:PositionY";

	/**
	 * コンストラクタ
	 */
	public FinishedBox() {

		super(NODE_FINISHEDBOX, "");
	}

	/**
	 * Nulls every field, so makeTextDocument then writes a bare element, because each attribute is
	 * guarded by a null check.
	 */
	public void clear() {
		mLocatingTarget = null;
		mOffset = null;
		mPositionX = null;
		mPositionY = null;

	}

	/**
	 * 用紙面の幅を取得する
	 * 
	 * @return 用紙面の幅
	 */
	public String getAttLocatingTarget() {
		return mLocatingTarget;
	}

	/**
	 * 位置決めのオフセットを取得する
	 * 
	 * @return 位置決めのオフセット
	 */
	public Point2D.Double getAttOffset() {
		return mOffset;
	}

	/**
	 * Webへの展開時の左右を取得する
	 * 
	 * @return Webへの展開時の左右
	 */
	public String getAttPositionX() {
		return mPositionX;
	}

	/**
	 * Webへの展開時の上下を取得する
	 * 
	 * @return Webへの展開時の上下
	 */
	public String getAttPositionY() {
		return mPositionY;
	}
	
	/**
	 * 位置原点を取得する
	 * 
	 * @return 位置原点
	 */
	public Point getOrigin() {
		
		//位置原点
		Point origin = new Point(CENTER, CENTER);
		
		//水平方向
		if (mPositionX.equals("Left")) {
			origin.x = LEFT;
		} else if (mPositionX.equals("Right")) {
			origin.x = RIGHT;			
		}

		//垂直方向
		if (mPositionY.equals("Top")) {
			origin.y = TOP;
		} else if (mPositionY.equals("Bottom")) {
			origin.y = BOTTOM;			
		} 

		// Any string other than the two matched ones, including the initial value, leaves that
		// axis at CENTER; e.g. PositionX "Right" with PositionY "Center" gives (RIGHT, CENTER) =
		// (4, 2).
		return origin;
	}
	
	/**
	 * 用紙枠の座標を取得する
	 * 
	 * @param sheetArea シート枠
	 * @param trimSize トリムサイズ
	 * 
	 * @return 用紙枠
	 */
	public Rectangle2D.Double getPaperArea(Rectangle2D.Double sheetArea, Rectangle2D.Double trimSize) {
		
		//入力チェック
		if ((sheetArea == null) || (trimSize == null)) {
			// Either rectangle missing gives null instead of a paper area.
			return null;
		}
		
		//用紙枠を作成する
		Rectangle2D.Double paperArea = new Rectangle2D.Double(0, 0, trimSize.width, trimSize.height); 
		
		//左右方向
		if (mPositionX.equals("Left")) {
			paperArea.x = sheetArea.x;
		} else if (mPositionX.equals("Center")) {
			// Centres the trim inside the sheet; e.g. sheet x 10, width 100 and trim width 60 give
			// 10 + (100 - 60) / 2 = 30.
			paperArea.x = sheetArea.x + (sheetArea.width - trimSize.width) / 2;			
		} else if (mPositionX.equals("Right")) {
			paperArea.x = sheetArea.x + sheetArea.width - trimSize.width;
		}

		//上下方向
		if (mPositionY.equals("Top")) {
			paperArea.y = sheetArea.y;
		} else if (mPositionY.equals("Center")) {
			paperArea.y = sheetArea.y + (sheetArea.height - trimSize.height) / 2;
		} else if (mPositionY.equals("Bottom")) {
			paperArea.y = sheetArea.y + sheetArea.height - trimSize.height;
		}

		// Width and height are always the trim size; an axis whose string matches none of the
		// three cases keeps coordinate 0 rather than a sheet-relative position.
		return paperArea;
	}

	/**
	 * 属性（用紙面の幅）を設定する
	 * 
	 * @param locatingTarget 用紙面の幅
	 */
	public void setAttLocatingTarget(String locatingTarget) {
		mLocatingTarget = locatingTarget;
	}

	/**
	 * 属性（位置決めのオフセット）を設定する
	 * 
	 * @param offset 位置決めのオフセット
	 */
	public void setAttOffset(Point2D.Double offset) {
		mOffset = offset;
	}

	/**
	 * 属性（位置決めのオフセット）を設定する
	 * 
	 * @param offset 位置決めのオフセット
	 */
	public void setAttOffset(String offset) {
		mOffset = StrTo.StrToPoint2DDouble(offset);
	}

	/**
	 * 属性（Webへの展開時の左右）を設定する
	 * 
	 * @param positionX Webへの展開時の左右
	 */
	public void setAttPositionX(String positionX) {
		mPositionX = positionX;
	}

	/**
	 * 属性（Webへの展開時の上下）を設定する
	 * 
	 * @param positionY Webへの展開時の上下
	 */
	public void setAttPositionY(String positionY) {
		mPositionY = positionY;
	}
	
	/**
	 * 位置原点を設定する
	 * 
	 * @param origin 位置原点
	 */
	public void setOrigin(Point origin) {
				
		//左右
		if (origin.x == LEFT) {
			// A code that does not belong to an axis, e.g. TOP (0) in x, leaves that string
			// unchanged; for valid codes getOrigin returns the same point that was set.
			mPositionX = "Left";
		} else if (origin.x == CENTER) {
			mPositionX = "Center";			
		} else if (origin.x == RIGHT) {
			mPositionX = "Right";			
		}
		
		//上下
		if (origin.y == TOP) {
			mPositionY = "Top";		
		} else if (origin.y == CENTER) {
			mPositionY = "Center";
		} else if (origin.y == BOTTOM) {
			mPositionY = "Bottom";		
		} 	
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(java.lang.String,
	 *      java.lang.String)
	 */
	public void setAttribute(String name, String value) {

		// Unknown attribute names are ignored; only the two position values pass through
		// toNormalString.
		if (name.equals(ATT_LOCATINGTARGET)) {
			setAttLocatingTarget(value);
		} else if (name.equals(ATT_OFFSET)) {
			setAttOffset(value);
		} else if (name.equals(ATT_POSITIONX)) {
			setAttPositionX(toNormalString(value));
		} else if (name.equals(ATT_POSITIONY)) {
			setAttPositionY(toNormalString(value));
		}

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(org.w3c.dom.Element)
	 */
	public boolean setChildNode(Element child) throws ToImpJDFException {
		// The element has no child elements, so every child is reported as not handled.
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
		work.append("<" + NODE_FINISHEDBOX);

		// 属性を出力する
		if (mLocatingTarget != null) {
			work.append(" " + ATT_LOCATINGTARGET + "=\"" + mLocatingTarget + "\"");
		}

		if (mOffset != null) {
			// The offset is written as its two doubles separated by a space, e.g. (1.5, 2.0) gives
			// "1.5 2.0".
			work.append(" " + ATT_OFFSET + "=\"" + mOffset.x + " " + mOffset.y + "\"");
		}

		if (mPositionX != null) {
			work.append(" " + ATT_POSITIONX + "=\"" + toXMLString(mPositionX) + "\"");
		}

		if (mPositionY != null) {
			work.append(" " + ATT_POSITIONY + "=\"" + toXMLString(mPositionY) + "\"");
		}

		// タグを終了する
		work.append(">" + "\n");

		// The element always gets an explicit end tag and never any content.
		work.append("</" + NODE_FINISHEDBOX + ">" + "\n");

		return work.toString();
	}

}
