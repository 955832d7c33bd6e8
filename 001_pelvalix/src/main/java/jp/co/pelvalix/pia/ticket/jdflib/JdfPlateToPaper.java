/*
 * Wraps a scr:PlateToPaper JDF element as PlateToPaper. PositionX and PositionY are kept as raw
 * strings; each reads as null when absent and is removed when set to null. Offset is converted
 * through the JdfLibUtil getDouble2 and setDouble2 helpers.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PlateToPaper;

/**
 * PlateToPaper要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateToPaper extends JdfResource implements PlateToPaper {

    /** 指定の要素をラップする. */
    public JdfPlateToPaper(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:PlateToPaper を新しい JDFDoc に作成する. */
    public static PlateToPaper create() {
        return new JdfPlateToPaper(new JDFDoc(0).CreateElement(JdfConstant.PLATETOPAPER));
    }

    public String getPositionX() {
        // The string is returned exactly as stored, so nothing here turns it into a number.
        return jdfElement.HasAttribute(JdfConstant.POSITIONX) ? jdfElement.GetAttribute(JdfConstant.POSITIONX) : null;
    }

    /** X位置を設定する(nullの場合は属性を削除). */
    public void setPositionX(String positionX) {
        if (positionX == null) {
            jdfElement.RemoveAttribute(JdfConstant.POSITIONX);
        } else {
            jdfElement.SetAttribute(JdfConstant.POSITIONX, positionX);
        }
    }

    public String getPositionY() {
        return jdfElement.HasAttribute(JdfConstant.POSITIONY) ? jdfElement.GetAttribute(JdfConstant.POSITIONY) : null;
    }

    /** Y位置を設定する(nullの場合は属性を削除). */
    public void setPositionY(String positionY) {
        if (positionY == null) {
            jdfElement.RemoveAttribute(JdfConstant.POSITIONY);
        } else {
            jdfElement.SetAttribute(JdfConstant.POSITIONY, positionY);
        }
    }

    public double[] getOffset() {
        return JdfLibUtil.getDouble2(JdfConstant.OFFSET, jdfElement);
    }

    public void setOffset(double[] offset) {
        // Handling of null or a short array is left to setDouble2, unlike the position setters,
        // which remove their attribute when given null.
        JdfLibUtil.setDouble2(JdfConstant.OFFSET, jdfElement, offset);
    }
}
