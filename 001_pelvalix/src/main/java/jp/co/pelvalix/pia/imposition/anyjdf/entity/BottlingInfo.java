/*
 * Stores the center point and rotation angle of a scr:BottlingInfo element, filled from attribute
 * strings through setAttribute and written back as an empty element carrying those attributes.
 * Both string setters convert text to numbers: the center goes through StrTo into a
 * Point2D.Double, and the angle goes through Double parsing.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.geom.Point2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * scr:BottlingInfo Element Node のデータ構造
 * 
 * NODE_BOTTLINGINFO
 *  ATT_CENTER
 *  ATT_ROTATEDEG
 *  
 */


public class BottlingInfo extends XMLEntity {

  public final static String NODE_BOTTLINGINFO = "scr:BottlingInfo";
  public final static String ATT_CENTER = "scr:Center";
  public final static String ATT_ROTATEDEG = "scr:RotateDeg";

  
  private Point2D.Double mCenter = null;
  /**
   * -1.0 stands for an angle that was never set. makeTextDocument writes the angle regardless, so
   * an unset angle appears as scr:RotateDeg="-1.0".
   */
  private double mRotateDeg = -1.0;

  public BottlingInfo() {
    super(NODE_BOTTLINGINFO, "");  
  }
  public void clear() {
    mCenter = null; 
  }
  
  /**
   * ATT_CENTER gets "scr:Center"
   */
  public Point2D.Double getAttCenter(){
    return mCenter;
  }
  
  /**
   * ATT_ROTATEDEG gets "scr:RotateDeg"
   */
  public double getAttRotateDeg(){
    return mRotateDeg;
  }
  
  /**
   * ATT_CENTER sets "scr:Center"
   */
  public void setAttCenter(Point2D.Double Center){
    mCenter = Center;
  }
  
  /**
   * ATT_CENTER sets "scr:Center"
   */
  public void setAttCenter(String Center){
    mCenter = StrTo.StrToPoint2DDouble(Center);
  }
  
  /**
   * ATT_ROTATEDEG sets "scr:RotateDeg"
   */
  public void setAttRotateDeg(double RotateDeg){
    mRotateDeg = RotateDeg;
  }
  
  /**
   * ATT_ROTATEDEG sets "scr:RotateDeg"
   */
  public void setAttRotateDeg(String RotateDeg){
    // Null or empty text leaves the current angle unchanged, while any other non-numeric text
    // throws NumberFormatException from the Double constructor.
    if(RotateDeg == null || RotateDeg.length() == 0){
      return;
    }else{
      mRotateDeg = new Double(RotateDeg).doubleValue();
    }
  }

  public void setAttribute( String AttName, String Value ) {
    if(AttName.equals(ATT_CENTER)){
      setAttCenter(Value);
    }
    else if(AttName.equals(ATT_ROTATEDEG)){
      setAttRotateDeg(Value);
    }
  }
 
  public boolean setChildNode( Element inNode )
                                       throws ToImpJDFException {
    return false;
  }
 
  public String makeTextDocument() throws ToImpJDFException {

    StringBuffer Document = new StringBuffer();
    Document.append("<" + NODE_BOTTLINGINFO);
    
    if( mCenter != null ){
      // The center is written as x then y separated by one space, so (12.5, 40.0) becomes
      // scr:Center="12.5 40.0"; the attribute is omitted when the center is null.
      Document.append(" " + ATT_CENTER + "=\"" + mCenter.x + " " + mCenter.y + "\"");
    }
    
    Document.append(" " + ATT_ROTATEDEG + "=\"" + mRotateDeg + "\"");
    
    Document.append(">\n");
    
    Document.append("</" + NODE_BOTTLINGINFO + ">\n");
    
    return Document.toString();

  }


 

}
