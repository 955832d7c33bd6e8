/*
 * Wraps one scr:OffsetControl element and exposes its offset pair and separation name as typed
 * values, reading and writing the element's attributes on every call, so the object itself caches
 * nothing. The create factories build the element in a new JDFDoc each time, and the two-argument
 * one fills both attributes through the setters below.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.OffsetControl;

/**
 * OffsetControl要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfOffsetControl extends JdfResource implements OffsetControl {

    /** 指定の要素をラップする. */
    public JdfOffsetControl(KElement e) {
        super(e);
    }
    
    public static OffsetControl create
        () {
        // No attributes are set here, so getSeparationName returns null until a name is given.
        return new JdfOffsetControl(new JDFDoc(0).CreateElement("scr:OffsetControl"));
    }
    
    public static OffsetControl create
        (
            double[] offset,
            String separationName
        ) {
        JdfOffsetControl offsetControl = new JdfOffsetControl(new JDFDoc(0).CreateElement("scr:OffsetControl"));
        offsetControl.setOffset(offset);
        // A null separationName leaves the attribute absent, because setSeparationName ignores
        // null.
        offsetControl.setSeparationName(separationName);
        
        return offsetControl;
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
        JdfLibUtil.setDouble2_withFmt("scr:Offset", jdfElement, newVal);
    }
    
    /**
     * 色分解名を取得する.
     *
     * @return 色分解名
     */
    public String getSeparationName
        () {
        if (jdfElement.HasAttribute("scr:SeparationName")) {
            return jdfElement.GetAttribute("scr:SeparationName");
        } else {
            return null;
        }
    }

    /**
     * 色分解名を設定する.
     *
     * @param newVal 色分解名
     */
    public void setSeparationName
        (String newVal) {
        // Null is a no-op: an existing name is kept rather than removed, unlike the string setters
        // in JdfPaperInfo.
        if (newVal == null) {
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:SeparationName")) {
            jdfElement.AppendAttribute("scr:SeparationName", newVal);
        } else {
            jdfElement.SetAttribute("scr:SeparationName", newVal);
        }
    }
}
