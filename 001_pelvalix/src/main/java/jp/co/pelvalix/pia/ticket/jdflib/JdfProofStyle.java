/*
 * Wraps a scr:ProofStyle JDF element as ProofStyle, with a factory for an empty element. The
 * horizontal and vertical separation line positions are read and written through the JdfLibUtil
 * getInt2 and setInt2 helpers.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.ProofStyle;

/**
 * ProofStyle要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfProofStyle extends JdfResource implements ProofStyle {

    /** 指定の要素をラップする. */
    public JdfProofStyle(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:ProofStyle を新しい JDFDoc に作成する. */
    public static ProofStyle create() {
        return new JdfProofStyle(new JDFDoc(0).CreateElement(JdfConstant.PROOFSTYLE));
    }

    public int[] getSeparationLine() {
        return JdfLibUtil.getInt2(JdfConstant.SEPARATIONLINE, jdfElement);
    }

    public void setSeparationLine(int[] separationLine) {
        JdfLibUtil.setInt2(JdfConstant.SEPARATIONLINE, jdfElement, separationLine);
    }
}
