/*
 * Wraps a "scr:ImposedPageCell" element holding a dot gain flag, a page index, a page location, a
 * rotation in degrees and a trim size. Scalars are stored as String.valueOf text and parsed back
 * with the wrapper types' valueOf methods. The array values go through the JdfLibUtil Int2 and
 * Double2 helpers.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.ImposedPageCell;

/**
 * ImposedPageCell要素.
 *
 */
public class JdfImposedPageCell extends JdfResource implements ImposedPageCell {

    public JdfImposedPageCell(KElement jdfElement) {
        super(jdfElement);
    }

    public static ImposedPageCell create() {
        return new JdfImposedPageCell(new JDFDoc(0).CreateElement(
        "scr:ImposedPageCell"));
    }

    public boolean isDotGain() {
        // Boolean.valueOf returns true only for "true" in any letter case; any other text,
        // including null, gives false.
        return Boolean.valueOf(jdfElement.GetAttribute("scr:DotGain"));
    }

    public void setDotGain(boolean dotGain) {
        if (!jdfElement.HasAttribute("scr:DotGain")) {
            jdfElement.AppendAttribute("scr:DotGain", String.valueOf(dotGain));
        } else {
            jdfElement.SetAttribute("scr:DotGain", String.valueOf(dotGain));
        }
    }

    public int getPageIndex() {
        return Integer.valueOf(jdfElement.GetAttribute("scr:PageIndex"));
    }

    public void setPageIndex(int pageIndex) {
        // Unlike setDotGain, this writes with SetAttribute directly and does not check
        // HasAttribute first.
        jdfElement.SetAttribute("scr:PageIndex", String.valueOf(pageIndex));
    }

    public int[] getPageLocation() {
        return JdfLibUtil.getInt2("scr:PageLocation", jdfElement);
    }

    public void setPageLocation(int[] pageLocation) {
        JdfLibUtil.setInt2("scr:PageLocation", jdfElement, pageLocation);
    }

    public double getRotateDeg() {
        // Reads back the text from setRotateDeg, so 90 is stored as "90.0" and parsed to 90.0.
        return Double.valueOf(jdfElement.GetAttribute("scr:RotateDeg"));
    }

    public void setRotateDeg(double rotateDeg) {
        jdfElement.SetAttribute("scr:RotateDeg", String.valueOf(rotateDeg));
    }

    public double[] getTrimSize() {
        return JdfLibUtil.getDouble2("scr:TrimSize", jdfElement);
    }

    public void setTrimSize(double[] trimSize) {
        JdfLibUtil.setDouble2("scr:TrimSize", jdfElement, trimSize);
    }
}
