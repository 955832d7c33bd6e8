/*
 * Holds the attributes of a JDF Media element: sheet dimension, media type, center offset, gripper
 * direction and width, and part ID keys and side. setAttribute takes string values read from XML
 * and sends them by attribute name to the string setters, which parse them into typed fields.
 * makeTextDocument writes the set fields back as an empty Media element. The gripper width uses -1
 * to mean unset, and getGripperArea derives the gripper strip on the sheet from the dimension,
 * direction and width. Side and PartIDKeys can be set only through their setters; setAttribute
 * does not route them and makeTextDocument does not write them.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * <b>Java Class:</b><br>
 * <br>
 * メディアエンティティを「Media」とそれに付随したクラス.<br>
 * 
 *
 */
public class Media extends XMLEntity{
	/**
	 * メディアのノード.
	 */
	public static final String NODE_MEDIA = "Media";
	
	/**
	 * 属性
	 */
	public static final String ATT_DIMENSION = "Dimension";
	public static final String ATT_MEDIATYPE = "MediaType";
	public static final String ATT_SIDE = "Side";
	public static final String ATT_PARTIDKEYS = "PartIDKeys";
	/**
	 * The scr: prefixed names are matched as whole strings, prefix included.
	 */
	public static final String ATT_CENTEROFFSET = "scr:CenterOffset";
	public static final String ATT_GRIPPERDIRECTION = "scr:GripperDirection";
	public static final String ATT_GRIPPERWIDTH = "scr:GripperWidth";
		
	/**
	 * この要素は、関連するシートのサイズを指定します。
	 * スタックされている場合は、スタックされているすべてのシートのサイズを指定します。 
	 * Format: 
	 * 2×1 numbers ["xy"], the width and height in points  like 144 [2.0 in] 288.0(base 72)
	 */
	private Point2D.Double mDimension = null;
	
	/**
	 * シートに使用されるメディアタイプを指定します。
	 */
	private String mMediaType = null;
		
	/** 
	 * このオブジェクトまたはリソースが使用されるパーツを公式に指定します。
	 * Format: PartIDKeys の Format 
	 */
	private String mPartIDKeys = null;
	
	/**
	 * メジアの 側を指定 Back Front
	 */
	private String mSide = null;
	
	/**
	 * シートの光軸と寸法の中心点のオフセットを定義
	 * Format 
	 * 2×1 numbers ["xy"], the width and height in points
	 */
	private Point2D.Double mCenterOffset = null;
	
	/**
	 * Bottom,Top,Left,Right から選択
	 * Gripper部分の配置の位置
	 */
	private String mGripperDirection = null;
		
	/**
	 * Gripperの幅を設定（未設定時は -1）
	 * Format 
	 * The width in point
	 */
	private double mGripperWidth = -1.0;

	/**
	 * コンストラクタ.<br>
	 * 
	 *
	 */
	public Media(){
		// The node name is passed as the first constructor argument, unlike MarkObjectList.
		super(NODE_MEDIA,"");
	}

	/**
	 * クリアします
	 */
	public void clear(){
		
		mDimension = null;
		mMediaType = null;
		mPartIDKeys = null;
		mSide = null;
		mCenterOffset = null;
		mGripperDirection = null;
		// Going back to -1 makes makeTextDocument omit the gripper width again.
		mGripperWidth = -1.0;
	}
	
	/**
	 * ディメンション を取得します.<br>
	 * @return ディメンション
	 */
	public Point2D.Double getAttDimension(){
		return mDimension;
	}
	
	/**
	 * メディアタイプを取得します.<br>
	 * @return メディアタイプ
	 */
	public String getAttMediaType(){
		return mMediaType;
	}

	/**
	 * シートの片面、両面を取得します.<br>
	 * @return シートの片面、両面
	 */
	public String getAttSide(){
		return mSide;
	}

	/**
	 * PartIDKeys を取得します.<br>
	 * @return partID
	 */
	public String getAttPartIDKeys(){
		return mPartIDKeys;
	}

	/**
	 * シートの光軸と寸法の中心点のオフセットを取得します.<br>
	 * @return オフセット
	 */
	public Point2D.Double getAttCenterOffset(){
		return mCenterOffset;
	}

	/**
	 * Gripper部分の配置の位置（空白、Bottom,Top,Left,Right から選択)を取得します.<br>
	 * @return Gripper部分の配置の位置
	 */
	public String getAttGripperDirection(){
		return mGripperDirection;
	}

	/**
	 * Gripperの幅を取得します.<br>
	 * @return Gripperの幅
	 */
	public double getAttGripperWidth(){
		return mGripperWidth;
	}
	
	/**
	 * Gripperの領域(X座標,Y座標,X幅,Y幅)を取得します.<br>
	 * @return Rectangle2D.Double
	 */
	public Rectangle2D.Double getGripperArea(){
		
		Rectangle2D.Double rect = new Rectangle2D.Double(0,0,0,0);
		
		// Needs a non-null direction, and the four named cases also need a dimension. Any other
		// direction returns the all-zero rectangle. For example, with a dimension of 1000 x 700
		// and a width of 30, Bottom gives (0, 670, 1000, 30) and Right gives (970, 0, 30, 700).
		if(mGripperDirection.equals("Bottom")){
			rect.x = 0;
			rect.width = mDimension.x;
			// y is 0 at the Top edge here, so the bottom strip starts at the height minus the
			// width.
			rect.y = mDimension.y-mGripperWidth;
			rect.height = mGripperWidth;
		}else if(mGripperDirection.equals("Top")){
			rect.x = 0;
			rect.width = mDimension.x;
			rect.y = 0;
			rect.height = mGripperWidth;
		}else if(mGripperDirection.equals("Left")){
			rect.x = 0;
			rect.width = mGripperWidth;
			rect.y = 0;
			rect.height = mDimension.y;
		}else if(mGripperDirection.equals("Right")){
			rect.x = mDimension.x-mGripperWidth;
			rect.width = mGripperWidth;
			rect.y = 0;
			rect.height = mDimension.y;
		}
		
		return rect;
	}
	
	/**
	 * ディメンションを設定します.<br>
	 * @param dimension ディメンション
	 */
	public void setAttDimension(Point2D.Double dimension){
		mDimension = dimension;
	}

	/**
	 * ディメンションを設定します.<br>
	 * @param dimension ディメンション
	 */
	public void setAttDimension(String dimension){
		mDimension =StrTo.StrToPoint2DDouble(dimension);
	}
	
	/**
	 * メディアタイプを設定します.<br>
	 * @param mediaType メディアタイプ
	 */
	public void setAttMediaType(String mediaType){
		mMediaType = mediaType;
	}
	
	/**
	 * partIDKeys
	 * @param partIDKeys
	 */
	public void setAttPartIDKeys(String partIDKeys){
		mPartIDKeys =partIDKeys;
	}
	
	/**
	 * set att. side
	 * @param side
	 */
	public void setAttSide(String side){
		mSide = side;
	}
	
	/**
	 * シートの光軸と寸法の中心点のオフセットを定義
	 * @param offset
	 */
	public void setAttCenterOffset(Point2D.Double offset){
		mCenterOffset =offset;
	}
	
	/**
	 * シートの光軸と寸法の中心点のオフセットを定義
	 * @param offset
	 */
	public void setAttCenterOffset(String offset){
		mCenterOffset =StrTo.StrToPoint2DDouble(offset);
	}
	
	/**
	 * Gripper部分の配置の位置（空白、Bottom,Top,Left,Right から選択)
	 * @param direction
	 */
	public void setAttGripperDirection(String direction){
		mGripperDirection = direction;
	}
	
	/**
	 * Gripperの幅を設定
	 * @param width
	 */
	public void setAttGripperWidth(double width){
		mGripperWidth = width;
	}
	
	/**
	 * Gripperの幅を設定
	 * @param width
	 */
	public void setAttGripperWidth(String width){
		// A null or empty string keeps the current width, either -1 or the previous value.
		if(width == null || width.length() == 0) return;
		
		// Text that is not a number throws NumberFormatException from the Double constructor.
		Double d = new Double(width);
		mGripperWidth = d.doubleValue();
	}

	public void setAttribute(String attrName, String attrValue) {
		// Names other than the five handled here are ignored, Side and PartIDKeys included.
		if(attrName.equals(ATT_DIMENSION)){
			setAttDimension(attrValue);
		}else if(attrName.equals(ATT_MEDIATYPE)){
			setAttMediaType(attrValue);
		}else if(attrName.equals(ATT_CENTEROFFSET)){
			setAttCenterOffset(attrValue);
		}else if(attrName.equals(ATT_GRIPPERDIRECTION)){
			setAttGripperDirection(attrValue);
		}else if(attrName.equals(ATT_GRIPPERWIDTH)){
			setAttGripperWidth(attrValue);
		}
	}

	public boolean setChildNode(Element node) throws ToImpJDFException {
		// Media takes no child elements, so every element is reported as unhandled.
		return false;
	}

	
	public String makeTextDocument()throws ToImpJDFException{
		
		StringBuffer retBuf = new StringBuffer();
		retBuf.append("<"+NODE_MEDIA);
		if(mDimension != null){
			// Each coordinate is written through double concatenation as "x y", for example
			// "1000.0 700.0".
			retBuf.append(" "+ATT_DIMENSION+"=\""+mDimension.x+" "+mDimension.y+"\"");
		}
		if(mMediaType != null){
			retBuf.append(" "+ATT_MEDIATYPE+"=\""+mMediaType+"\"");
		}
		if(mCenterOffset != null){
			retBuf.append(" "+ATT_CENTEROFFSET+"=\""+mCenterOffset.x+" "+mCenterOffset.y+"\"");
		}
		if(mGripperDirection != null){
			retBuf.append(" "+ATT_GRIPPERDIRECTION+"=\""+mGripperDirection+"\"");
		}
		// Any width of 0 or more is written, 0 as "0.0"; the unset value -1 is left out.
		if(mGripperWidth >= 0){
			retBuf.append(" "+ATT_GRIPPERWIDTH+"=\""+mGripperWidth+"\"");
		}

		// Only attributes are written; the element has no content between its opening and closing
		// tags.
		retBuf.append(">\n");
		
		retBuf.append("</"+NODE_MEDIA+">\n");
		
		return retBuf.toString();
	}
}
