/*
 * Wraps a scr:PlateSurface JDF element as PlateSurface. Side and Rotate are plain attributes that
 * read as null when absent, and Rotate is removed when set to null. Separation IDs are parsed by a
 * shared JdfLibUtil helper. The PlateDetails and FinishedBox children come back as new wrappers
 * over the live child elements, or as null when the child is missing, so changes made through them
 * edit this surface's document.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FinishedBox;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;

/**
 * PlateSurface要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateSurface extends JdfResource implements PlateSurface {

    /** 指定の要素をラップする. */
    public JdfPlateSurface(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:PlateSurface を新しい JDFDoc に作成する. */
    public static PlateSurface create() {
        return new JdfPlateSurface(new JDFDoc(0).CreateElement(JdfConstant.PLATESURFACE));
    }

    public String getSide() {
        return jdfElement.HasAttribute(JdfConstant.SCRSIDE) ? jdfElement.GetAttribute(JdfConstant.SCRSIDE) : null;
    }

    public int[] getSeparationID() {
        // Parsing is left to JdfLibUtil.getInt2, the same helper JdfProofStyle uses for its
        // separation line.
        return JdfLibUtil.getInt2(JdfConstant.SEPARATIONID, jdfElement);
    }

    public PlateDetails getPlateDetails() {
        return jdfElement.HasChildElement(JdfConstant.PLATEDETAILS)
            ? new JdfPlateDetails(jdfElement.GetElement(JdfConstant.PLATEDETAILS)) : null;
    }

    public String getRotate() {
        return jdfElement.HasAttribute(JdfConstant.ROTATE) ? jdfElement.GetAttribute(JdfConstant.ROTATE) : null;
    }

    /** 版上の向きを設定する(nullの場合は属性を削除). */
    public void setRotate(String rotate) {
        if (rotate == null) {
            jdfElement.RemoveAttribute(JdfConstant.ROTATE);
        } else {
            jdfElement.SetAttribute(JdfConstant.ROTATE, rotate);
        }
    }

    public FinishedBox getFinishedBox() {
        return jdfElement.HasChildElement(JdfConstant.FINISHEDBOX)
            ? new JdfFinishedBox(jdfElement.GetElement(JdfConstant.FINISHEDBOX)) : null;
    }
}
