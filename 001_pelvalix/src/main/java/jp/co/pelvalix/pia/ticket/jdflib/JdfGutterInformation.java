/*
 * Wraps a "scr:GutterInformation" element with a gutter type string, an integer location, and a
 * white margin and a width as doubles, each in its own "scr:" attribute. Setters convert values
 * with String.valueOf and either append or overwrite the attribute. Only getGutterType checks
 * whether its attribute exists. The numeric getters parse the attribute text directly and unbox
 * the result.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.GutterInformation;

/**
 * GutterInformation要素.
 *
 */
public class JdfGutterInformation extends JdfResource implements
        GutterInformation {

    public JdfGutterInformation(KElement jdfElement) {
        super(jdfElement);
    }

    public static GutterInformation create() {
		return new JdfGutterInformation(new JDFDoc(0).CreateElement(
		"scr:GutterInformation"));
	}

    public String getGutterType() {
        if (jdfElement.HasAttribute("scr:GutterType")) {
            return jdfElement.GetAttribute("scr:GutterType");
            } else {
            return null;
        }
    }

    public void setGutterType(String type) {
        if (!jdfElement.HasAttribute("scr:GutterType")) {
            // String.valueOf turns a null type into the text "null", which getGutterType then
            // returns as a string rather than null.
            jdfElement.AppendAttribute("scr:GutterType", String.valueOf(type));
        } else {
            jdfElement.SetAttribute("scr:GutterType", String.valueOf(type));
        }
    }

    public int getLocation() {
        // Integer.valueOf needs decimal text; for example "2" gives 2, and non-numeric text throws
        // NumberFormatException.
        return Integer.valueOf(jdfElement.GetAttribute("scr:Location"));
    }

    public void setLocation(int location) {
        if (!jdfElement.HasAttribute("scr:Location")) {
            jdfElement.AppendAttribute("scr:Location", String.valueOf(location));
        } else {
            jdfElement.SetAttribute("scr:Location", String.valueOf(location));
        }
    }

    public double getWhiteMargin() {
        // The margin reads back as stored; for example setWhiteMargin(2.5) writes "2.5", which
        // parses back to 2.5.
        return Double.valueOf(jdfElement.GetAttribute("scr:WhiteMargin"));
    }

    public void setWhiteMargin(double whiteMargin) {
        if (!jdfElement.HasAttribute("scr:WhiteMargin")) {
            jdfElement.AppendAttribute("scr:WhiteMargin", String.valueOf(whiteMargin));
        } else {
            jdfElement.SetAttribute("scr:WhiteMargin", String.valueOf(whiteMargin));
        }
    }

    public double getWidth() {
        // Parses the text written by setWidth; text that is not a number throws
        // NumberFormatException.
        return Double.valueOf(jdfElement.GetAttribute("scr:Width"));
    }

    public void setWidth(double width) {
        if (!jdfElement.HasAttribute("scr:Width")) {
            jdfElement.AppendAttribute("scr:Width", String.valueOf(width));
        } else {
            jdfElement.SetAttribute("scr:Width", String.valueOf(width));
        }
    }
}
