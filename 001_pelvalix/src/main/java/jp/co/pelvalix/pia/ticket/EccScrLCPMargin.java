/*
 * Wraps an scr:LCPMargin element that holds four double margins (top, bottom, left, right) and a
 * resource usage string, all stored as attributes. Each getter parses its text on demand. Each
 * setter creates its attribute with AppendAttribute when it is absent or overwrites it with
 * SetAttribute when it is present.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrLCPMargin extends TicketResource {
    public EccScrLCPMargin(KElement jdfElement) {
        super(jdfElement);
    }
    public static EccScrLCPMargin createScrLCPMargin() {
        JDFDoc jdfDoc = new JDFDoc(0);
        // Each call builds its own JDFDoc for the new margin element.
        return new EccScrLCPMargin(jdfDoc.CreateElement("scr:LCPMargin"));
    }
    
    public double getScrTop() {
        // There is no default for an absent attribute: Double.valueOf throws on missing or
        // non-numeric text. The other three margin getters work the same way.
        return Double.valueOf(jdfElement.GetAttribute("scr:Top"));
    }

    public void setScrTop(double top) {
        // String.valueOf(12.5) stores "12.5", and whole numbers gain ".0", e.g. 10 becomes "10.0".
        // Both forms parse back to the same value in the getters.
        if (jdfElement.HasAttribute("scr:Top") == false) {
            jdfElement.AppendAttribute("scr:Top",
                                       String.valueOf(top));
        } else {
            jdfElement.SetAttribute("scr:Top",
                                    String.valueOf(top));
        }
    }

    public double getScrBottom() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Bottom"));
    }

    public void setScrBottom(double bottom) {
        if (jdfElement.HasAttribute("scr:Bottom") == false) {
            jdfElement.AppendAttribute("scr:Bottom",
                                       String.valueOf(bottom));
        } else {
            jdfElement.SetAttribute("scr:Bottom",
                                    String.valueOf(bottom));
        }
    }

    public double getScrLeft() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Left"));
    }

    public void setScrLeft(double left) {
        if (jdfElement.HasAttribute("scr:Left") == false) {
            jdfElement.AppendAttribute("scr:Left",
                                       String.valueOf(left));
        } else {
            jdfElement.SetAttribute("scr:Left",
                                    String.valueOf(left));
        }
    }

    public double getScrRight() {
        return Double.valueOf(jdfElement.GetAttribute("scr:Right"));
    }

    public void setScrRight(double right) {
        if (jdfElement.HasAttribute("scr:Right") == false) {
            jdfElement.AppendAttribute("scr:Right",
                                       String.valueOf(right));
        } else {
            jdfElement.SetAttribute("scr:Right",
                                    String.valueOf(right));
        }
    }

    public String getScrResourceUsage() {
        return jdfElement.GetAttribute("scr:ResourceUsage");
    }

    public void setScrResourceUsage(String resourceUsage) {
        // A null usage is ignored, so this setter cannot remove an existing value.
        if (resourceUsage == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:ResourceUsage") == false) {
            jdfElement.AppendAttribute("scr:ResourceUsage",
                                       resourceUsage);
        } else {
            jdfElement.SetAttribute("scr:ResourceUsage",
                                    resourceUsage);
        }
    }
}
