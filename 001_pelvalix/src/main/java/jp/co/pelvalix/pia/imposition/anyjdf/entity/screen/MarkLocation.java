/*
 * Holds where a mark is placed: a locating target, a two-value offset, and X and Y position
 * strings. setAttribute fills these from element attributes, and makeTextDocument writes them back
 * as an element with no children. The offset arrives as text, is parsed into a Point2D.Double, and
 * is printed back as its x and y values separated by a space.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.geom.Point2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * This class is Entity Class on this system.<br>
 * These contents are conversion between internal data and 
 * scr:MarkLocation-XML node.
 *
 */
public class MarkLocation extends XMLEntity {
	
	//------------------------------------------- Constant declaration part
	public static final String NODE_MARKLOCATION  = "scr:MarkLocation";

	public static final String ATT_LOCATINGTARGET = "scr:LocatingTarget";
	public static final String ATT_OFFSET    = "scr:Offset";
	public static final String ATT_POSITIONX = "scr:PositionX";
	public static final String ATT_POSITIONY = "scr:PositionY";

	//------------------------------------------- Private member valuable part
	private String mLocatingTarget = "";
	/**
	 * All defaults are non-null, so a fresh instance writes all four attributes; the offset starts
	 * at 0,0.
	 */
	private Point2D.Double mOffset = new Point2D.Double();
	private String mPositionX = "";
	private String mPositionY = "";
	
	/**
	 * @see XMLEntity
	 */
	public MarkLocation(){
		super(NODE_MARKLOCATION, "");
	}
	
	/**
	 * @see XMLEntity
	 */
	public void clear(){
		// With every field null, makeTextDocument leaves out all four attributes.
		mLocatingTarget = null;
		mOffset = null;
		mPositionX = null;
		mPositionY = null;
	}

	/**
	 * Read only
	 * 
	 *** Access ***
	 */
	public String getAttLocatingTarget(){
		return mLocatingTarget;
	}
	/**
	 * Returns the stored point itself, so changing it changes what is written.
	 */
	public Point2D.Double getAttOffset(){
		return mOffset;
	}
	public String getAttPositionX(){
		return mPositionX;
	}
	public String getAttPositionY(){
		return mPositionY;
	}

	/**
	 * Read and write
	 * 
	 *** Modify ****
	 */
	public void setAttLocatingTarget(String target){
		mLocatingTarget = target;
	}
	public void setAttOffset(Point2D.Double off){
		mOffset = off;
	}
	/**
	 * The parsed result replaces the point unconditionally. If StrTo returns null, the offset
	 * attribute is left out on output.
	 */
	public void setAttOffset(String offStr){
		mOffset = StrTo.StrToPoint2DDouble(offStr);
	}
	public void setAttPositionX(String posX){
		mPositionX = posX;
	}
	public void setAttPositionY(String posY){
		mPositionY = posY;
	}

	/**
	 * @see XMLEntity
	 */
    public void setAttribute(String attrname, String value) {
    	// LocatingTarget and Offset are stored as read. The position values pass through
    	// toNormalString here and through toXMLString on output.
    	if (attrname.equals(ATT_LOCATINGTARGET))
    		setAttLocatingTarget(value);
    	else if (attrname.equals(ATT_OFFSET))
    		setAttOffset(value);
    	else if (attrname.equals(ATT_POSITIONX))
    		setAttPositionX(toNormalString(value));
    	else if (attrname.equals(ATT_POSITIONY))
    		setAttPositionY(toNormalString(value));
    }
    public boolean setChildNode(Element elem)throws ToImpJDFException{
        return false;
    }
	public String makeTextDocument()throws ToImpJDFException{
		StringBuffer buff = new StringBuffer();
		//  OpenElement
		buff.append("<" + NODE_MARKLOCATION);
		if (mLocatingTarget != null) buff.append(" " + ATT_LOCATINGTARGET + "=\"" + mLocatingTarget + "\"");
		// For example, an offset of 3 and 4.5 prints as scr:Offset="3.0 4.5", using Java's default
		// double text.
		if (mOffset != null) buff.append(" " + ATT_OFFSET + "=\"" + mOffset.x + " " + mOffset.y + "\"");
		if (mPositionX != null) buff.append(" " + ATT_POSITIONX + "=\"" + toXMLString(mPositionX) + "\"");
		if (mPositionY != null) buff.append(" " + ATT_POSITIONY + "=\"" + toXMLString(mPositionY) + "\"");
		buff.append(">\n");
		
		buff.append("</" + NODE_MARKLOCATION + ">\n");
		return buff.toString();
	}
}
