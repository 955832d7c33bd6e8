/*
 * Wraps an scr:PaperInfo element holding gripper direction and width, an offset pair, and X and Y
 * positions, each as an attribute read and written on every call. The string setters treat null as
 * a request to remove the attribute, so the matching getter then returns null. The width is a
 * double kept as text. Unlike JdfOffsetControl, the offset here is written with
 * JdfLibUtil.setDouble2 rather than setDouble2_withFmt.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PaperInfo;

/**
 * PaperInfo要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPaperInfo extends JdfResource implements PaperInfo {

    /** 指定の要素をラップする. */
    public JdfPaperInfo(KElement e) {
        super(e);
    }
    
    public static PaperInfo create
        () {
        return new JdfPaperInfo(new JDFDoc(0).CreateElement("scr:PaperInfo"));
    }

    /**
     * グリッパー位置を取得する.
     *
     * @return グリッパー位置
     */
    public String getGripperDirection
        () {
        if (jdfElement.HasAttribute("scr:GripperDirection")) {
            return jdfElement.GetAttribute("scr:GripperDirection");
        } else {
            return null;
        }
    }

    /**
     * グリッパー位置を設定する.
     *
     * @param newVal グリッパー位置
     */
    public void setGripperDirection
        (String newVal) {
        if (newVal == null) {
            // Null removes the attribute instead of being ignored, so getGripperDirection returns
            // null afterwards.
            jdfElement.RemoveAttribute("scr:GripperDirection");
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:GripperDirection")) {
            jdfElement.AppendAttribute("scr:GripperDirection", newVal);
        } else {
            jdfElement.SetAttribute("scr:GripperDirection", newVal);
        }
    }

    /**
     * グリッパー幅を取得する.
     *
     * @return グリッパー幅
     */
    public double getGripperWidth
        () {
        // There is no HasAttribute check: the stored text must parse as a double, since anything
        // Double.valueOf cannot read, such as "wide", throws NumberFormatException.
        return Double.valueOf(jdfElement.GetAttribute("scr:GripperWidth"));
    }

    /**
     * グリッパー幅を設定する.
     *
     * @param newVal グリッパー幅
     */
    public void setGripperWidth
        (double newVal) {
        if (!jdfElement.HasAttribute("scr:GripperWidth")) {
            // String.valueOf(double) writes Java's form: for example, 12.0 becomes "12.0" and
            // 1.0E7 becomes "1.0E7", and Double.valueOf reads both back unchanged.
            jdfElement.AppendAttribute("scr:GripperWidth", String.valueOf(newVal));
        } else {
            jdfElement.SetAttribute("scr:GripperWidth", String.valueOf(newVal));
        }
    }

    /**
     * オフセット値を取得する.
     *
     * @return オフセット値
     */
    public double[] getOffset
        () {
        return JdfLibUtil.getDouble2("scr:Offset", jdfElement);
    }

    /**
     * オフセット値を設定する.
     *
     * @param newVal オフセット値
     */
    public void setOffset
        (double[] newVal) {
        // Plain setDouble2 is used here, while JdfOffsetControl writes its scr:Offset through
        // setDouble2_withFmt.
        JdfLibUtil.setDouble2("scr:Offset", jdfElement, newVal);
    }

    /**
     * リセット位置Xを取得する.
     *
     * @return リセット位置X
     */
    public String getPositionX
        () {
        if (jdfElement.HasAttribute("scr:PositionX")) {
            // The position is handed back as stored text, with no parsing, so any string set
            // earlier is returned unchanged.
            return jdfElement.GetAttribute("scr:PositionX");
        } else {
            return null;
        }
    }

    /**
     * リセット位置Xを設定する.
     *
     * @param newVal リセット位置X
     */
    public void setPositionX
        (String newVal) {
        if (newVal == null) {
            // As with the direction, null deletes scr:PositionX rather than leaving the old value.
            jdfElement.RemoveAttribute("scr:PositionX");
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:PositionX")) {
            jdfElement.AppendAttribute("scr:PositionX", newVal);
        } else {
            jdfElement.SetAttribute("scr:PositionX", newVal);
        }
    }

    /**
     * リセット位置Yを取得する.
     *
     * @return リセット位置Y
     */
    public String getPositionY
        () {
        if (jdfElement.HasAttribute("scr:PositionY")) {
            return jdfElement.GetAttribute("scr:PositionY");
        } else {
            return null;
        }
    }

    /**
     * リセット位置Yを設定する.
     *
     * @param newVal リセット位置Y
     */
    public void setPositionY
        (String newVal) {
        if (newVal == null) {
            // This follows the same removal rule as setPositionX.
            jdfElement.RemoveAttribute("scr:PositionY");
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:PositionY")) {
            jdfElement.AppendAttribute("scr:PositionY", newVal);
        } else {
            jdfElement.SetAttribute("scr:PositionY", newVal);
        }
    }
}
