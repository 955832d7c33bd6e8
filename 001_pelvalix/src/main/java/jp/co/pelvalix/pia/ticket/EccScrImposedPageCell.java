/*
 * Wraps one scr:ImposedPageCell element of a JDFLib tree, reading and writing its attributes as
 * typed values and exposing its scr:GridArrangeManner children as wrapper objects. Pair-valued
 * attributes (page location, trim size) are stored as two numbers joined by a single space and
 * split again at the first space on reading. Every setter creates its attribute with
 * AppendAttribute when it is absent and overwrites it with SetAttribute when it is present, so
 * AppendAttribute is never applied to an existing value.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

public class EccScrImposedPageCell extends TicketResource {
    public EccScrImposedPageCell(KElement jdfElement) {
        super(jdfElement);
    }

    public static EccScrImposedPageCell createScrImposedPageCell() {
        JDFDoc jdfDoc = new JDFDoc(0);
        // Each call builds its own JDFDoc, so separately created cells never start out sharing a
        // document.
        return new EccScrImposedPageCell(jdfDoc.CreateElement("scr:ImposedPageCell"));
    }

    // Add child element
    
    public void addScrGridArrangeManner(EccScrGridArrangeManner scrGridArrangeManner) {
        // The manner's underlying element is handed to CopyElement, and getScrGridArrangeManners
        // finds it again only by the element name scr:GridArrangeManner.
        jdfElement.CopyElement(scrGridArrangeManner.getJdfElement());
    }

    // Get child element(s)
    
    public List getScrGridArrangeManners() {
        // Asks for the idx-th scr:GridArrangeManner child, bounded by the total child count, and
        // stops at the first null, so the result keeps document order. Each wrapper gets its
        // resource type and the child's Status attribute before it is added. A cell with no such
        // children yields an empty list.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:GridArrangeManner", "", idx);
            if (child != null) {
                EccScrGridArrangeManner obj = new EccScrGridArrangeManner(child);
                obj.setResourceType("scr:GridArrangeManner");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }

    // Get attribute(s)
    
    public int[] getScrPageLocation() {
        // Splits the text at its first space, so "3 2" gives {3, 2}. Text without a space makes
        // indexOf return -1 and substring throw, and a non-integer part makes parseInt throw;
        // there is no default value.
        String tmpStr = jdfElement.GetAttribute("scr:PageLocation");
        String[] strArray = 
                new String[] {tmpStr.substring(0, tmpStr.indexOf(" ")),tmpStr.substring(tmpStr.indexOf(" ") + 1)};
        int[] results = 
                new int[] {Integer.parseInt(strArray[0]), Integer.parseInt(strArray[1])};
        return results;
    }

    /**
     * Reads only the first two array entries, so the array needs at least two. {3, 2} is written
     * as "3 2", the form getScrPageLocation splits.
     */
    public void setScrPageLocation(int[] scrPageLocation) {
        if (jdfElement.HasAttribute("scr:PageLocation") == false) {
            jdfElement.AppendAttribute("scr:PageLocation",
                                       Integer.toString(scrPageLocation[0]) + " " +
                                       Integer.toString(scrPageLocation[1]));
        } else {
            jdfElement.SetAttribute("scr:PageLocation",
                                    Integer.toString(scrPageLocation[0]) + " " +
                                    Integer.toString(scrPageLocation[1]));
        }
    }

    public int getScrPageIndex() {
        // An absent or non-integer attribute makes parseInt throw rather than return a default.
        return Integer.parseInt(jdfElement.GetAttribute("scr:PageIndex"));
    }

    public void setScrPageIndex(int scrPageIndex) {
        if (jdfElement.HasAttribute("scr:PageIndex") == false) {
            jdfElement.AppendAttribute("scr:PageIndex", Integer.toString(scrPageIndex));
        } else {
            jdfElement.SetAttribute("scr:PageIndex", Integer.toString(scrPageIndex));
        }
    }

    public double getScrRotateDeg() {
        return Double.parseDouble(jdfElement.GetAttribute("scr:RotateDeg"));
    }

    /**
     * Double.toString gives whole numbers a fractional part, e.g. 90 becomes "90.0", which
     * getScrRotateDeg parses back to the same value.
     */
    public void setScrRotateDeg(double scrRotateDeg) {
        if (jdfElement.HasAttribute("scr:RotateDeg") == false) {
            jdfElement.AppendAttribute("scr:RotateDeg", Double.toString(scrRotateDeg));
        } else {
            jdfElement.SetAttribute("scr:RotateDeg", Double.toString(scrRotateDeg));
        }
    }

    public double[] getScrTrimSize() {
       // Uses the same first-space split as getScrPageLocation but parses doubles, so "210.0
       // 297.0" gives {210.0, 297.0}.
       String tmpStr = jdfElement.GetAttribute("scr:TrimSize");
       String[] strArray = 
               new String[] {tmpStr.substring(0, tmpStr.indexOf(" ")),tmpStr.substring(tmpStr.indexOf(" ") + 1)};
        double[] results = 
               new double[] {Double.parseDouble(strArray[0]), Double.parseDouble(strArray[1])};
       return results;
    }

    public void setScrTrimSize(double[] scrTrimSize) {
       // String.valueOf on a double produces the same text as Double.toString, so the stored pair
       // reads back unchanged through getScrTrimSize.
       if (jdfElement.HasAttribute("scr:TrimSize") == false) {
           jdfElement.AppendAttribute("scr:TrimSize",
                                      String.valueOf(scrTrimSize[0]) + " " + String.valueOf(scrTrimSize[1])); 
       } else{
            jdfElement.SetAttribute("scr:TrimSize",
                                    String.valueOf(scrTrimSize[0]) + " " + String.valueOf(scrTrimSize[1]));
       }
    }
}
