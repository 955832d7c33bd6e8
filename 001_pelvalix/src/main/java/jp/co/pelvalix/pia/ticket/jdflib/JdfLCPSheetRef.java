/*
 * Wraps an scr:LCPSheetRef element and exposes its rRef reference and scr:Amount count as
 * read-write values stored directly on the element; absent attributes read back as null.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;

public class JdfLCPSheetRef extends JdfResource implements LCPSheetRef {
    public JdfLCPSheetRef(KElement jdfElement) {
        super(jdfElement);
    }
    
    /**
     * Creates the element in a fresh JDFDoc of its own, as JdfLCPSheet.create does.
     */
    public static LCPSheetRef create() {
        JDFDoc document = new JDFDoc(0);
        KElement element = document.CreateElement("scr:LCPSheetRef");
        LCPSheetRef lcpSheetRef = new JdfLCPSheetRef(element);
        return lcpSheetRef;
    }
    
    public String getRRef() {
        return this.jdfElement.HasAttribute("rRef") ? this.jdfElement.GetAttribute("rRef") : null;
    }
    
    /**
     * There is no null check: the argument goes to AppendAttribute or SetAttribute unchanged.
     */
    public void setRRef(String rRef) {
        if (!this.jdfElement.HasAttribute("rRef")) {
            this.jdfElement.AppendAttribute("rRef", rRef);
        } else {
            this.jdfElement.SetAttribute("rRef", rRef);
        }
    }
    
    /**
     * new Integer(String) parses decimal text, so "3" gives 3 and non-numeric text throws
     * NumberFormatException.
     */
    public Integer getAmount() {
        return this.jdfElement.HasAttribute("scr:Amount") ? new Integer(this.jdfElement.GetAttribute("scr:Amount")) : null;
    }
    
    /**
     * Null removes scr:Amount; otherwise the number is written as decimal text.
     */
    public void setAmount(Integer amount) {
        if (amount == null) {
            this.jdfElement.RemoveAttribute("scr:Amount");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:Amount")) {
            this.jdfElement.AppendAttribute("scr:Amount", String.valueOf(amount));
        } else {
            this.jdfElement.SetAttribute("scr:Amount", String.valueOf(amount));
        }
    }
}
