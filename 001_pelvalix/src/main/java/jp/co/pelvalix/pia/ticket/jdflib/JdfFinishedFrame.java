/*
 * Wraps a "scr:FinishedFrame" element that holds two numeric boxes, a bleed box and a finished
 * box, each kept in one attribute. Reads go through JdfLibUtil.getDouble4 and writes go through
 * setDouble4_withFmt, so those helpers fix the attribute's text format and how an absent attribute
 * is handled.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FinishedFrame;

/**
 * FinishedFrame要素.
 *
 */
public class JdfFinishedFrame extends JdfResource implements FinishedFrame {

	public JdfFinishedFrame(KElement jdfElement) {
		super(jdfElement);
	}

	public static FinishedFrame create() {
		return new JdfFinishedFrame(new JDFDoc(0)
				.CreateElement("scr:FinishedFrame"));
	}

	public double[] getBleedBox() {
	        double[] result= JdfLibUtil
                .getDouble4("scr:BleedBox", jdfElement);
        return result;
	}

	public void setBleedBox(double[] bleedBox) {
		JdfLibUtil.setDouble4_withFmt("scr:BleedBox", jdfElement, bleedBox);
	}

	public double[] getFinishedBox() {
	    double[] result= JdfLibUtil
                .getDouble4("scr:FinishedBox", jdfElement);
        return result;
	}

	public void setFinishedBox(double[] finishedBox) {
		JdfLibUtil.setDouble4_withFmt("scr:FinishedBox", jdfElement, finishedBox);

	}
}
