/*
 * Holds a page geometry matrix and a trim size for a CPC:PageInfo element. Attribute text reaches
 * the typed setters through setAttribute, where StrTo turns the matrix string into a double array
 * and the trim string into a Point2D.Double. makeTextDocument reverses that, writing each non-null
 * value as space-separated numbers in an otherwise empty element.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.geom.Point2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * CPC:PageInfo Element Node のデータ構造
 */


public class CPCPageInfo extends XMLEntity {

  public final static String NODE_CPCPAGEINFO = "CPC:PageInfo";
  public final static String ATT_PAGEGEOMETRYCTM = "PageGeometryCTM";
  public final static String ATT_PAGETRIM = "PageTrim";
  
  private double[] mPageGeometryCTM = null;
  private Point2D.Double mPageTrim = null;
    
    public CPCPageInfo() {
      super(NODE_CPCPAGEINFO, "");  
    }
    
    public void clear() {
      mPageGeometryCTM = null;
      mPageTrim = null;
      }

    /**
     * ATT_PAGEGEOMETRYCTM gets "PageGeometryCTM"
     * @return　mPageGeometryCTM
     */
    public double[] getAttPageGeometryCTM(){
      return mPageGeometryCTM;
    }
    
    /**
     * ATT_PAGETRIM gets "PageTrim"
     * @return　mPageTrim
     */
   public Point2D.Double getAttPageTrim(){
       return mPageTrim;
   }
    
    /**
     * ATT_PAGEGEOMETRYCTM sets "PageGeometryCTM"
     * @param PageGeometryCTM  配列
     */
    public void setAttPageGeometryCTM( double[] PageGeometryCTM ){
      // The array is stored by reference with no copy, so later changes the caller makes to it
      // show up in the next makeTextDocument output.
      mPageGeometryCTM = PageGeometryCTM;
    }
    
    /**
     * ATT_PAGEGEOMETRYCTM sets "PageGeometryCTM"
     * @param PageGeometryCTM  文字列
     */
    public void setAttPageGeometryCTM( String PageGeometryCTM ){
      mPageGeometryCTM = StrTo.StrToDoubleArray(PageGeometryCTM);
    }
    
    /**
     * ATT_PAGETRIM sets "PageTrim"
     * @param PageTrim  Point2D
     */
    public void setAttPageTrim( Point2D.Double PageTrim ){
        mPageTrim = PageTrim;
    }
    
    /**
     * ATT_PAGETRIM sets "PageTrim"
     * @param PageTrim 文字列
     */
    public void setAttPageTrim( String PageTrim ){
        mPageTrim = StrTo.StrToPoint2DDouble(PageTrim);
    }

    public void setAttribute( String AttName, String Value ) {
      // These attribute names carry no CPC: prefix although the element name does, so only
      // unprefixed PageGeometryCTM and PageTrim attributes are picked up; all other names are
      // ignored.
      if(AttName.equals(ATT_PAGEGEOMETRYCTM)){
        setAttPageGeometryCTM(Value);
      }
      else if(AttName.equals(ATT_PAGETRIM)){
        setAttPageTrim(Value);
      }

    }
   
    public boolean setChildNode( Element inNode )
                                         throws ToImpJDFException {
      return false;
    }

    public String makeTextDocument() throws ToImpJDFException {

      StringBuffer Document = new StringBuffer();
      Document.append("<" + NODE_CPCPAGEINFO);
      
      if( mPageGeometryCTM != null ){
        // matrix values separated by spaces
        StringBuffer ctm = new StringBuffer();
        for( int k=0; k<mPageGeometryCTM.length; k++ ){
          // The separator goes before every value except the first, so there is no leading or
          // trailing space. For example, {1.0, 0.0, 0.0, 1.0, 10.0, 20.0} yields "1.0 0.0 0.0 1.0
          // 10.0 20.0", and an empty array yields an empty attribute value.
          if( k > 0 ){
            ctm.append(" ");
          }
          ctm.append(mPageGeometryCTM[k]);
        }
        Document.append(" " + ATT_PAGEGEOMETRYCTM + "=\"" + ctm + "\"");
        }
      
      if( mPageTrim != null ){
        Document.append(" " + ATT_PAGETRIM + "=\"" + mPageTrim.x + " " + mPageTrim.y + "\"");
      }
      
      Document.append(">\n");
      
      Document.append("</" + NODE_CPCPAGEINFO + ">\n");
      
      return  Document.toString();
        
      }

}
