/*
 * Wraps a scr:LCPMargin JDF element whose four required attributes hold the top, bottom, left and
 * right margins as doubles, plus an optional ResourceUsage string. Every getter parses the
 * attribute each time it is called, and every setter writes straight to the element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.LCPMargin;

/**
 * Marginを定義します。
 *
 */
public class JdfLCPMargin extends JdfResource implements LCPMargin {

    /**
     * コンストラクタ
     *
     * @param element element
     */
    public JdfLCPMargin(KElement element) {
        super(element);
    }

    /**
     * JDFを生成
     *
     * @return LCPMargin
     */
    public static LCPMargin create() {
        // Each call creates its own JDFDoc, so separately created margins never share a document.
        final KElement e = new JDFDoc(0).CreateElement("scr:LCPMargin");
        return new JdfLCPMargin(e);
    }

    /*
     * 必須属性
     */

    /**
     * Bottomを取得します。
     *
     */
    public double getBottom() {
        // Has no default value: a missing or non-numeric attribute makes Double.valueOf throw, and
        // the same applies to getLeft, getRight and getTop.
        return Double.valueOf(jdfElement.GetAttribute("scr:Bottom"));
    }

    /**
     * Bottomを設定します。
     *
     * @param Bottom Bottom
     */
    public void setBottom(double Bottom) {
        if (!jdfElement.HasAttribute("scr:Bottom")) {
            // The value is stored in String.valueOf form, so 5 is written as "5.0". Like the other
            // setters, it appends the attribute when absent and uses SetAttribute when present.
            jdfElement.AppendAttribute("scr:Bottom", String.valueOf(Bottom));
        } else {
            jdfElement.SetAttribute("scr:Bottom", String.valueOf(Bottom));
        }

    }

    /**
     * Leftを取得します。
     *
     */
    public double getLeft() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Left"));
    }

    /**
     * Leftを設定します。
     *
     * @param Left Left
     */
    public void setLeft(double Left) {
        if (!jdfElement.HasAttribute("scr:Left")) {
            jdfElement.AppendAttribute("scr:Left", String.valueOf(Left));
        } else {
            jdfElement.SetAttribute("scr:Left", String.valueOf(Left));
        }
    }

    /**
     * Rightを取得します。
     *
     */
    public double getRight() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Right"));
    }

    /**
     * Rightを設定します。
     *
     * @param Right Right
     */
    public void setRight(double Right) {
        if (!jdfElement.HasAttribute("scr:Right")) {
            jdfElement.AppendAttribute("scr:Right", String.valueOf(Right));
        } else {
            jdfElement.SetAttribute("scr:Right", String.valueOf(Right));
        }
    }

    /**
     * Topを取得します。
     *
     */
    public double getTop() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Top"));
    }

    /**
     * Topを設定します。
     *
     * @param Top Top
     */
    public void setTop(double Top) {
        if (!jdfElement.HasAttribute("scr:Top")) {
            jdfElement.AppendAttribute("scr:Top", String.valueOf(Top));
        } else {
            jdfElement.SetAttribute("scr:Top", String.valueOf(Top));
        }
    }

    /*
     * オプショナル属性
     */

    /**
     * ResourceUsageを取得します。
     *
     */
    public String getResourceUsage() {
        if (jdfElement.HasAttribute("scr:ResourceUsage")) {
            return jdfElement.GetAttribute("scr:ResourceUsage");
        }
        return null;
    }

    /**
     * ResourceUsageを設定します。
     *
     * @param ResourceUsage ResourceUsage
     */
    public void setResourceUsage(String ResourceUsage) {
        // Passing null removes ResourceUsage, so getResourceUsage then returns null.
        if (ResourceUsage == null) {
            jdfElement.RemoveAttribute("scr:ResourceUsage");
            return;
        }
        if (!jdfElement.HasAttribute("scr:ResourceUsage")) {
            jdfElement.AppendAttribute("scr:ResourceUsage", String.valueOf(ResourceUsage));
        } else {
            jdfElement.SetAttribute("scr:ResourceUsage", String.valueOf(ResourceUsage));
        }
    }

}
