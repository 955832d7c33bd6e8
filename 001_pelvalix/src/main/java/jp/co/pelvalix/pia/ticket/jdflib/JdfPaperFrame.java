/*
 * Wraps an scr:PaperFrame element whose only value, the scr:PaperBox attribute, is read with
 * JdfLibUtil.getDouble4 and written with the formatting variant setDouble4_withFmt; create returns
 * an element with no attribute set.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PaperFrame;

/**
 * PaperFrame要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPaperFrame extends JdfResource implements PaperFrame {

    /** 指定の要素をラップする. */
    public JdfPaperFrame(KElement e) {
        super(e);
    }
    
    public static PaperFrame create
        () {
        return new JdfPaperFrame(new JDFDoc(0).CreateElement("scr:PaperFrame"));
    }

    /**
     * 用紙枠境界領域を取得する.
     *
     * @return 用紙枠境界領域
     */
    public double[] getPaperBox
        () {
        
        // What an absent scr:PaperBox yields is decided by JdfLibUtil.getDouble4.
        return JdfLibUtil.getDouble4("scr:PaperBox", jdfElement);
    }

    /**
     * 用紙枠境界領域を設定する.
     *
     * @param newVal 用紙枠境界領域
     */
    public void setPaperBox
        (double[] newVal) {
        JdfLibUtil.setDouble4_withFmt("scr:PaperBox", jdfElement, newVal);
    }
}
