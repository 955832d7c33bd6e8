/*
 * Wraps a scr:PlateStyle JDF element as PlateStyle. Every attribute accessor goes through the
 * private getString and setString pair, so an absent attribute reads as null and writing null
 * removes it. Numbers and flags are converted to and from strings at that point. Plate surfaces
 * are returned as new wrappers over the live child elements.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import java.util.List;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;

/**
 * PlateStyle要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateStyle extends JdfResource implements PlateStyle {

    /** 指定の要素をラップする. */
    public JdfPlateStyle(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:PlateStyle を新しい JDFDoc に作成する. */
    public static PlateStyle create() {
        return new JdfPlateStyle(new JDFDoc(0).CreateElement(JdfConstant.PLATESTYLE));
    }

    /** scr:PlateSurface 子要素を文書順に返す(無い場合は空の配列). */
    public PlateSurface[] getPlateSurface() {
        List l = jdfElement.GetChildElementVector(JdfConstant.PLATESURFACE);
        PlateSurface[] res = new PlateSurface[l.size()];
        for (int i = 0; i < l.size(); i++) {
            res[i] = new JdfPlateSurface((KElement) l.get(i));
        }
        return res;
    }

    public String getWorkStyle() {
        return getString(JdfConstant.WORKSTYLE);
    }

    public void setWorkStyle(String workStyle) {
        setString(JdfConstant.WORKSTYLE, workStyle);
    }

    public Double getSurfaceCenterOffset() {
        // Double.valueOf throws NumberFormatException when the attribute text is not a number. For
        // "12.5" it returns 12.5.
        return jdfElement.HasAttribute(JdfConstant.SURFACECENTEROFFSET)
            ? Double.valueOf(jdfElement.GetAttribute(JdfConstant.SURFACECENTEROFFSET)) : null;
    }

    public void setSurfaceCenterOffset(Double offset) {
        // Double.toString writes the canonical form, so 12.5 is stored as "12.5" and 3 as "3.0".
        setString(JdfConstant.SURFACECENTEROFFSET, offset == null ? null : offset.toString());
    }

    public String getRepeatedSheetDirection() {
        return getString(JdfConstant.REPEATED_SHEET_DIRECTION);
    }

    public void setRepeatedSheetDirection(String direction) {
        setString(JdfConstant.REPEATED_SHEET_DIRECTION, direction);
    }

    public Boolean getEditable() {
        String s = getString(JdfConstant.SCR_EDITABLE);
        // Boolean.valueOf is true only for "true", in any letter case, so text such as "1" or
        // "yes" reads as false.
        return s == null ? null : Boolean.valueOf(s);
    }

    public Boolean getNotCompatible() {
        // Parsed like getEditable: an absent attribute gives null, and any text other than "true"
        // gives false.
        String s = getString(JdfConstant.SCR_NOT_COMPATIBLE);
        return s == null ? null : Boolean.valueOf(s);
    }

    /** 属性値を返す(無い場合はnull). */
    private String getString(String name) {
        return jdfElement.HasAttribute(name) ? jdfElement.GetAttribute(name) : null;
    }

    /** 属性値を設定する(nullの場合は属性を削除). */
    private void setString(String name, String value) {
        if (value == null) {
            jdfElement.RemoveAttribute(name);
        } else {
            jdfElement.SetAttribute(name, value);
        }
    }
}
