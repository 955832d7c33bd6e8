/*
 * Represents one operator of a clip path, read from a token array and written out as
 * comma-separated coordinate lines. The constructor takes the operator token and parses its
 * operands, succeeding only for m, l and h. For c, v, y and re it parses the operands but then
 * raises ToImpJDFException, as it also does for any unknown operator or unparsable token. Callers
 * use isClosePathOperator and the point getters to walk a path, and makeCSVDocument to emit it.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.geom.Point2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

public class ClipPath {

  public static final String OP_M           = "m";
  public static final String OP_L           = "l";
  public static final String OP_C           = "c";    //   Unsupported operator   bezier curve  
  public static final String OP_V           = "v";    //   Unsupported operator   bezier curve          
  public static final String OP_Y           = "y";    //   Unsupported operator   bezier curve   
  public static final String OP_H           = "h";    //   No influence to path (ClipPath)
  public static final String OP_RE          = "re";   //    Unsupported operator rectangle path
  
  private String mOperator = "";
  /**
   * Points start at (0, 0), and width and height start at -1, so any field an operator does not
   * read keeps these values.
   */
  private Point2D.Double mPt1 = new Point2D.Double();
  private Point2D.Double mPt2 = new Point2D.Double();
  private Point2D.Double mPt3 = new Point2D.Double();
  private double mWidth = -1;
  private double mHeight = -1;

  
  /**
   * inColumCount is the array position of the operator token and inIndex the position of its first
   * operand. For example, tokens {"10", "20", "m"} with inIndex 0 and inColumCount 2 give mPt1 =
   * (10.0, 20.0).
   */
  public ClipPath (String[] inToken,int inIndex,int inColumCount)
        throws ToImpJDFException {
    
    try{
      mOperator = inToken[inColumCount];
      
      if (OP_M.equals(mOperator)) {
        mPt1.x = Double.parseDouble(inToken[inIndex]);
        mPt1.y = Double.parseDouble(inToken[inIndex+1]);
      }
      else if (OP_L.equals(mOperator)) {
        mPt1.x = Double.parseDouble(inToken[inIndex]);
        mPt1.y = Double.parseDouble(inToken[inIndex+1]);
      }
      else if (OP_C.equals(mOperator)) {
        mPt1.x = Double.parseDouble(inToken[inIndex]);
        mPt1.y = Double.parseDouble(inToken[inIndex+1]);
        mPt2.x = Double.parseDouble(inToken[inIndex+2]);
        mPt2.y = Double.parseDouble(inToken[inIndex+3]);
        mPt3.x = Double.parseDouble(inToken[inIndex+4]);
        mPt3.y = Double.parseDouble(inToken[inIndex+5]);
        // There are not coping method for some operator yet.
        throw new ToImpJDFException(10153,
            " [NG] SourceClipPath include bezier operator.");
      }
      else if (OP_V.equals(mOperator)) {
        mPt2.x = Double.parseDouble(inToken[inIndex]);
        mPt2.y = Double.parseDouble(inToken[inIndex+1]);
        mPt3.x = Double.parseDouble(inToken[inIndex+2]);
        mPt3.y = Double.parseDouble(inToken[inIndex+3]);
        // There are not coping method for some operator yet.
        throw new ToImpJDFException(10153,
            " [NG] SourceClipPath include bezier operator.");

      }
      else if (OP_Y.equals(mOperator)) {
        mPt1.x = Double.parseDouble(inToken[inIndex]);
        mPt1.y = Double.parseDouble(inToken[inIndex+1]);
        mPt3.x = Double.parseDouble(inToken[inIndex+2]);
        mPt3.y = Double.parseDouble(inToken[inIndex+3]);
        // There are not coping method for some operator yet.
        throw new ToImpJDFException(10153,
          " [NG] SourceClipPath include bezier operator.");

      }
      
      else if (OP_H.equals(mOperator)) {
  
      }
      else if (OP_RE.equals(mOperator)) {
        mPt1.x = Double.parseDouble(inToken[inIndex]);
        mPt1.y = Double.parseDouble(inToken[inIndex+1]);
        mWidth = Double.parseDouble(inToken[inIndex+2]);
        mHeight = Double.parseDouble(inToken[inIndex+3]);
        // There are not coping method for some operator yet.
        throw new ToImpJDFException(10156,
            " [NG] SourceClipPath include rectangle path operator.");
      }
      else{
        throw new ToImpJDFException(10152,
            " [NG] Something wrong with SourceClipPath.");
      }
    }
    catch(ToImpJDFException e) {
      // Exceptions thrown on purpose above (codes 10152, 10153, 10156) pass through unchanged
      // after this console message.
      System.out.println("catch ServiceImplException");
      throw e;
    }
    catch(Exception e) {
        System.out.println("Catch Exception");
        // Any other failure, such as an index past the end of inToken or a NumberFormatException
        // from a non-numeric operand, is reported as code 10152.
        throw new ToImpJDFException(10152,
                                    " [NG] Something wrong with SourceClipPath.");
      }

  }

  public boolean isClosePathOperator() {
    // Only h counts as closing a path; it reads no operands, so both points stay at (0, 0).
    if (OP_H.equals(mOperator))
      return true;
    else
      return false;
  }
  
  public Point2D.Double getPoint1() {
    return mPt1;
  }

  
  public Point2D.Double getPoint2() {
    return mPt2;

  }
  
  /**
   *判定処理
   * @param inCp
   * @return boolean
   */
  public boolean intersects(ClipPath inCp){
    
    return false;
  }
  public String makeCSVDocument ()
  {
    // Each point goes on its own line as "x, y" followed by CR LF, so m at (10.0, 20.0) gives
    // 10.0, 20.0 and a line break. h produces an empty string.
    String Document = "";
    if (OP_M.equals(mOperator)) {
      Document += mPt1.x + ", " + mPt1.y + "\r\n";
    }
    else if (OP_L.equals(mOperator)) {
      Document += mPt1.x + ", " + mPt1.y + "\r\n";
    }
    else if (OP_C.equals(mOperator)) {
      Document += mPt1.x + ", " + mPt1.y
        + ", " + mPt2.x + ", " + mPt2.y + ", " + mPt3.x + ", " + mPt3.y + ", " + OP_M  + "\r\n";
    }
    else if (OP_V.equals(mOperator)) {
      Document += mPt2.x + ", " + mPt2.y
        + ", " + mPt3.x + ", " + mPt3.y + ", " + OP_V + "\r\n";
    }
    else if (OP_Y.equals(mOperator)) {
      Document += mPt1.x + ", " + mPt1.y
        + ", " + mPt3.x + ", " + mPt3.y + ", " + OP_Y + "\r\n";
    }
    else if (OP_H.equals(mOperator)) {

    }
    else if (OP_RE.equals(mOperator)) {
      // A rectangle is expanded into its four corners, starting at mPt1 and going along the width
      // and then the height. With x 0, y 0, width 5 and height 3, the corners are 0,0 then 5,0
      // then 5,3 then 0,3.
      Document += mPt1.x + ", " + mPt1.y + "\r\n";
      Document += (mPt1.x + mWidth) + ", " + mPt1.y + "\r\n";
      Document += (mPt1.x + mWidth) + ", " + (mPt1.y + mHeight) + "\r\n";
      Document += mPt1.x + ", " + (mPt1.y + mHeight) + "\r\n";
    }
    return Document;
  }
    
  
  public static void main (String args[])
  {
    
  }
  
}
