/*
 * Wraps a "scr:FinishedInfo" element with the same four attribute names that JdfFinishedBox uses:
 * "scr:LocatingTarget", "scr:Offset", "scr:PositionX" and "scr:PositionY". Each string setter
 * appends its attribute when absent and overwrites it otherwise, and each string getter returns
 * null when the attribute is missing. The offset is converted by JdfLibUtil.getDouble2 and
 * setDouble2.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FinishedInfo;

/**
 * FinishedInfo要素.
 *
 */
public class JdfFinishedInfo extends JdfResource implements FinishedInfo {

	public JdfFinishedInfo(KElement jdfElement) {
		super(jdfElement);
	}

	public static FinishedInfo create() {
		return new JdfFinishedInfo(new JDFDoc(0).CreateElement(
				"scr:FinishedInfo"));
	}

	public void setLocatingTarget(String locatingTarget) {
		if(!jdfElement.HasAttribute("scr:LocatingTarget")){
            jdfElement.AppendAttribute("scr:LocatingTarget", locatingTarget);
		}else{
            jdfElement.SetAttribute("scr:LocatingTarget", locatingTarget);
        }
	}

	/**
	 * The offset is stored under "scr:Offset", and its text form is left to JdfLibUtil.setDouble2.
	 */
	public void setOffset(double[] offset) {
		JdfLibUtil.setDouble2("scr:Offset", jdfElement, offset);
	}

	public void setPositionX(String positionX) {
	    if(!jdfElement.HasAttribute("scr:PositionX")){
            jdfElement.AppendAttribute("scr:PositionX", positionX);
		}else{
            jdfElement.SetAttribute("scr:PositionX", positionX);
        }
	}

	public void setPositionY(String positionY) {
	    if(!jdfElement.HasAttribute("scr:PositionY")){
            jdfElement.AppendAttribute("scr:PositionY", positionY);
		}else{
            jdfElement.SetAttribute("scr:PositionY", positionY);
        }
	}

	/**
	 * Reads the same "scr:LocatingTarget" attribute that setLocatingTarget writes, and returns
	 * null when it is absent.
	 */
	public String getLocationgTarget() {
	    if (jdfElement.HasAttribute("scr:LocatingTarget")) {
            return jdfElement.GetAttribute("scr:LocatingTarget");
        } else {
            return null;
        }
	}

	public double[] getOffset() {
	    double[] result = JdfLibUtil.getDouble2("scr:Offset", jdfElement);
        return result;
	}

	/**
	 * Positions are returned as stored strings with no numeric parsing.
	 */
	public String getPositionX() {
	    if (jdfElement.HasAttribute("scr:PositionX")) {
            return jdfElement.GetAttribute("scr:PositionX");
        } else {
            return null;
        }
	}

	public String getPositionY() {
	    if (jdfElement.HasAttribute("scr:PositionY")) {
            return jdfElement.GetAttribute("scr:PositionY");
        } else {
            return null;
        }
	}
}
