/*
 * Wraps a "scr:FinishedBox" element that holds a locating target, an offset and X and Y position
 * strings. The string attributes follow the usual pattern: the getter returns null when the
 * attribute is absent, and the setter appends or overwrites. The offset is parsed and formatted by
 * JdfLibUtil.getDouble2 and setDouble2 under the "scr:Offset" attribute name. Positions are stored
 * and returned as plain strings and are never parsed as numbers.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FinishedBox;

/**
 * FinishedBox要素.
 *
 */
public class JdfFinishedBox extends JdfResource implements FinishedBox {

	public JdfFinishedBox(KElement jdfElement) {
		super(jdfElement);
	}

	public static FinishedBox create() {
		return new JdfFinishedBox(new JDFDoc(0).CreateElement(
				"scr:FinishedBox"));
	}

	public String getLocatingTarget() {
	    if(jdfElement.HasAttribute("scr:LocatingTarget")){
            return jdfElement.GetAttribute("scr:LocatingTarget");
        }else{
            return null;
        }
	}

	public void setLocatingTarget(String locatingTarget) {
		if(!jdfElement.HasAttribute("scr:LocatingTarget")){
            jdfElement.AppendAttribute("scr:LocatingTarget",locatingTarget);
		}else{
            jdfElement.SetAttribute("scr:LocatingTarget", locatingTarget);
    }
	}

	public double[] getOffset() {
	    // The array's length and the result when the attribute is absent are decided by
	    // JdfLibUtil.getDouble2.
	    double[] result = JdfLibUtil.getDouble2("scr:Offset", jdfElement);
        return result;
	}

	public void setOffset(double[] offset) {
		// Writes through the helper that matches getDouble2, so an offset written here reads back
		// through getOffset.
		JdfLibUtil.setDouble2("scr:Offset", jdfElement, offset);
	}

	public String getPositionX() {
	    if(jdfElement.HasAttribute("scr:PositionX")){
            return jdfElement.GetAttribute("scr:PositionX");
        }else{
            return null;
        }
	}

	public void setPositionX(String positionX) {
	    if(!jdfElement.HasAttribute("scr:PositionX")){
            jdfElement.AppendAttribute("scr:PositionX", positionX);
		}else{
            jdfElement.SetAttribute("scr:PositionX", positionX);
        }
	}

	public String getPositionY() {
	    if(jdfElement.HasAttribute("scr:PositionY")){
            return jdfElement.GetAttribute("scr:PositionY");
        }else{
            return null;
        }
	}

	public void setPositionY(String positionY) {
	    if(!jdfElement.HasAttribute("scr:PositionY")){
            jdfElement.AppendAttribute("scr:PositionY", positionY);
		}else{
            jdfElement.SetAttribute("scr:PositionY", positionY);
        }
	}
}
