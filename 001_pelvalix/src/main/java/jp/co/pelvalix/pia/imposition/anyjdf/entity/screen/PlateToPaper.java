/*
 * Holds the offset rectangle and the X/Y placement keywords of a scr:PlateToPaper element. The
 * values come in from parsed XML attributes through setAttribute and go back out through
 * makeTextDocument as an element with no content. getPaperArea uses the two keywords to place a
 * rectangle of a given paper size against a plate rectangle. The string setters convert attribute
 * text first: the offset is parsed by StrTo, and the positions pass through toNormalString.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.geom.Rectangle2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
* <p>タイトル: PlateToPaper</p>
* <p>説明: PlateToPaperクラス。</p>
*/
public class PlateToPaper extends XMLEntity {

    /** 版から紙位置へノード */
    public static final String NODE_PLATETOPAPER = "scr:PlateToPaper";

    /** オフセット */
    public static final String ATT_OFFSET = "scr:Offset";
    /** Ｘ位置 */
    public static final String ATT_POSITIONX = "scr:PositionX";
    /** Ｙ位置 */
    public static final String ATT_POSITIONY = "scr:PositionY";

    /** オフセット */
    private Rectangle2D.Double mOffset = new Rectangle2D.Double();
    /** Ｘ位置 */
    private String mPositionX = "";
    /** Ｙ位置 */
    private String mPositionY = "";

    /**
    * コンストラクタ
    */
    public PlateToPaper() {
        super(NODE_PLATETOPAPER, "");
    }

    /**
    * 保持データ消去
    */
    public void clear() {
        // After clear every field is null, so makeTextDocument writes the element with none of its
        // three attributes.
        mOffset = null;
        mPositionX = null;
        mPositionY = null;
    }

    /**
    * 属性値取得(オフセット)
    */
    public Rectangle2D.Double getAttOffset() {
        return mOffset;
    }

    /**
    * 属性値取得(Ｘ位置)
    */
    public String getAttPositionX() {
        return mPositionX;
    }

    /**
    * 属性値取得(Ｙ位置)
    */
    public String getAttPositionY() {
        return mPositionY;
    }

    /**
    * 版枠情報から、あるべき用紙枠を取得する
    */
    public Rectangle2D.Double getPaperArea(Rectangle2D.Double plateArea, Rectangle2D.Double paperSize) {
        // A missing plate or paper gives null rather than a rectangle.
        if(plateArea == null || paperSize == null){
            return null;
        }

        // The rectangle starts at the origin with the paper's size. On an axis whose keyword
        // matches none of the cases, that coordinate stays 0 instead of becoming plate-relative.
        Rectangle2D.Double paperArea = new Rectangle2D.Double(0, 0, paperSize.getWidth(), paperSize.getHeight());
        //x position
        if(mPositionX.equals("Left")){
            paperArea.x = plateArea.x;

        }else if(mPositionX.equals("Center")){
            // Centres the paper on the plate. For example, plate x=10 and width=100 with paper
            // width 60 gives 10+(100-60)/2=30, so the paper spans 30 to 90 around the plate
            // midpoint 60.
            paperArea.x = plateArea.x + (plateArea.width - paperSize.getWidth())/2;

        }else if(mPositionX.equals("Right")){
            // Aligns the right edges: with the same numbers, 10+100-60=50, so the paper ends at
            // 110, which is the plate's right edge.
            paperArea.x = plateArea.x + plateArea.width - paperSize.getWidth();
        }
        //y position
        if(mPositionY.equals("Top")){
            paperArea.y = plateArea.y;

        }else if(mPositionY.equals("Center")){
            paperArea.y = plateArea.y + (plateArea.height - paperSize.getHeight())/2;

        }else if(mPositionY.equals("Bottom")){
            // Aligns the bottom edges the same way: plate y plus height minus paper height.
            paperArea.y = plateArea.y + plateArea.height - paperSize.getHeight();
        }

        return paperArea;
    }

    /**
    * 属性設定値へ代入(オフセット)
    */
    public void setAttOffset(Rectangle2D.Double offset) {
        mOffset = offset;
    }

    /**
    * 属性設定値へ代入(オフセット)
    */
    public void setAttOffset(String offset) {
        mOffset = StrTo.StrToRectangle2DDouble(offset);
    }

    /**
    * 属性設定値へ代入(Ｘ位置)
    */
    public void setAttPositionX(String position) {
        mPositionX = position;
    }

    /**
    * 属性設定値へ代入(Ｙ位置)
    */
    public void setAttPositionY(String position) {
        mPositionY = position;
    }

    /**
    * 属性設定値へ代入
    * @param aAttName 属性名
    * @param aStr 属性値
    */
    public void setAttribute(String aAttName, String aStr) {
        // Names are matched exactly and case-sensitively, and any unrecognised attribute is
        // silently ignored.
        if (aAttName.equals(ATT_OFFSET)) {
            setAttOffset(aStr);

        }else if (aAttName.equals(ATT_POSITIONX)) {
            // Position text is normalised before it is stored, while the offset text is parsed as
            // it stands.
            setAttPositionX(this.toNormalString(aStr));

        }else if (aAttName.equals(ATT_POSITIONY)) {
            setAttPositionY(this.toNormalString(aStr));
        }
    }

    /**
    * 子ノードへGet
    * @param aElm DOM Element
    * @return boolean true:解析完了の場合 false:スルーの場合 
    */
    public boolean setChildNode(Element aElm)throws ToImpJDFException {
        // No child elements are consumed; false reports each child as not handled.
        return false;
    }

    /**
    * 自ノード文字列を生成する
    * @return 自ノードのXML文字列
    */
    public String makeTextDocument()throws ToImpJDFException {
        StringBuffer buf = new StringBuffer();

        buf.append("<" + NODE_PLATETOPAPER);

        if(mOffset != null){
            // The offset is written as four space-separated numbers in x y width height order,
            // using Java's default double text, e.g. "0.0 0.0 10.0 5.0".
            buf.append(" "+ATT_OFFSET+"=\"" + mOffset.getX() + " " + mOffset.getY() + " " + mOffset.getWidth() + " " + mOffset.getHeight() + "\"");
        }
        if(mPositionX != null){
            buf.append(" "+ATT_POSITIONX+"=\"" + toXMLString(mPositionX) + "\"");
        }
        if(mPositionY != null){
            buf.append(" "+ATT_POSITIONY+"=\"" + toXMLString(mPositionY) + "\"");
        }

        // The element is always written as an open and close pair with nothing between them.
        buf.append(">\n");
        buf.append("</" + NODE_PLATETOPAPER + ">\n");
        return buf.toString();
    }
}
