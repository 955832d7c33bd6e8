/*
 * Holds the single scr:SeparationLine attribute of a scr:ProofStyle element as a point. The value
 * is read from XML through setAttribute and written back by makeTextDocument as an element without
 * content. The string setter converts the text through StrTo. Any other attribute name is ignored,
 * and no child element is consumed.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.geom.Point2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
* <p>タイトル: ProofStyle</p>
* <p>説明: ProofStyleクラス</p>
*/
public class ProofStyle extends XMLEntity{

    /** 校正情報ノード */
    public static final String NODE_PROOFSTYLE = "scr:ProofStyle";

    /** 分版ラインの描画 */
    public static final String ATT_SEPARATIONLINE = "scr:SeparationLine";

    /** 分版ラインの描画 */
    private Point2D.Double mSeparationLine = new Point2D.Double();

    /**
    * コンストラクタ
    */
    public ProofStyle() {
        super(NODE_PROOFSTYLE, "");
    }

    /**
    * 保持データ消去
    */
    public void clear() {
        // After clear, makeTextDocument writes the bare element with no attribute.
        mSeparationLine=null;
    }

    /**
    * 属性値取得(分版ラインの描画)
    */
    public Point2D.Double getAttSeparationLine() {
        return mSeparationLine;
    }

    /**
    * 属性設定値へ代入(分版ラインの描画)
    */
    public void setAttSeparationLine(Point2D.Double separationLine) {
        mSeparationLine = separationLine;
    }
      
    /**
    * 属性設定値へ代入(分版ラインの描画)
    */
    public void setAttSeparationLine(String separationLine) {
        mSeparationLine = StrTo.StrToPoint2DDouble(separationLine);
    }

    /**
    * 属性設定値へ代入
    * @param aAttName 属性名
    * @param aStr 属性値
    */
    public void setAttribute(String aAttName, String aStr) {
        // Only this exact, case-sensitive name is recognised; other attributes are dropped.
        if (aAttName.equals(ATT_SEPARATIONLINE)) {
            setAttSeparationLine(aStr);
        }
    }

    /**
    * 子ノードへGet
    * @param aElm DOM Element
    * @return boolean true:解析完了の場合 false:スルーの場合 
    */
    public boolean setChildNode(Element aElm)throws ToImpJDFException {
        // Returning false reports every child element as not handled.
        return false;
    }

    /**
    * 自ノード文字列を生成する
    * @return 自ノードのXML文字列
    */
    public String makeTextDocument()throws ToImpJDFException {
        StringBuffer buf = new StringBuffer();

        buf.append("<" + NODE_PROOFSTYLE);
        if(mSeparationLine != null){
            // The point is written as "x y" in Java's default double text, e.g. "1.0 2.0".
            buf.append(" "+ATT_SEPARATIONLINE+"=\"" + mSeparationLine.getX() + " " + mSeparationLine.getY() + "\"");
        }
        buf.append(">\n");
        buf.append("</" + NODE_PROOFSTYLE + ">\n");
        return buf.toString();
    }
}
