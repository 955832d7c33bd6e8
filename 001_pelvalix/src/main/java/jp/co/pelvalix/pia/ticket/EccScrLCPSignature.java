/*
 * Wraps an scr:LCPSignature element. It gives typed access to its scr:LCPSheet children and to its
 * scr:SignatureIndex and scr:TemplateName attributes. The factory builds a new element and writes
 * the index at once. Sheets go in through addScrLCPSheet and come back as new EccScrLCPSheet
 * wrappers over the child elements. The getters read the element again on each call.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

public class EccScrLCPSignature extends TicketResource
{
    public EccScrLCPSignature(KElement e)
    {
        super(e);
    }

    /**
     * The index is written at creation, so getScrSignatureIndex has a value to parse on a new
     * signature.
     */
    public static EccScrLCPSignature createScrLCPSignature(int index)
    {
        EccScrLCPSignature ret = new EccScrLCPSignature(new JDFDoc(0).CreateElement("scr:LCPSignature"));
        ret.SetScrSignatureIndex(index);
        return ret;
    }

    public void addScrLCPSheet(EccScrLCPSheet sheet)
    {
        jdfElement.CopyElement(sheet.getJdfElement());
    }

    /**
     * Asks for the i-th scr:LCPSheet child and stops at the first index that yields null or at the
     * total child count, whichever comes first. Each wrapper is labelled with the tag name and the
     * child's Status attribute.
     */
    public List getScrLCPSheets()
    {
        List lcpSheets = new ArrayList();
        EccScrLCPSheet lcpSheet = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:LCPSheet", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:LCPSheet", "", i);
            lcpSheet = new EccScrLCPSheet(e);
            lcpSheet.setResourceType("scr:LCPSheet");
            lcpSheet.setStatus(e.GetAttribute("Status"));
            lcpSheets.add(lcpSheet);
        }

        return lcpSheets;
    }
    
    /**
     * Builds the same list as getScrLCPSheets and then picks one entry. An index below zero or at
     * or past the sheet count throws IndexOutOfBoundsException.
     */
    public EccScrLCPSheet getScrLCPSheet(int index)
    {
        List lcpSheets = new ArrayList();
        EccScrLCPSheet lcpSheet = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:LCPSheet", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:LCPSheet", "", i);
            lcpSheet = new EccScrLCPSheet(e);
            lcpSheet.setResourceType("scr:LCPSheet");
            lcpSheet.setStatus(e.GetAttribute("Status"));
            lcpSheets.add(lcpSheet);
        }
        
        return (EccScrLCPSheet)lcpSheets.get(index);
    }

    /**
     * Throws NumberFormatException when the stored text is not a decimal integer.
     */
    public int getScrSignatureIndex()
    {
        return Integer.parseInt(jdfElement.GetAttribute("scr:SignatureIndex"));
    }

    /**
     * Appends the attribute when it is absent and sets it otherwise, so repeated calls leave a
     * single value.
     */
    public void SetScrSignatureIndex(int index)
    {
        if(!jdfElement.HasAttribute("scr:SignatureIndex"))
        {
            jdfElement.AppendAttribute("scr:SignatureIndex", Integer.toString(index));
            return;
        } else
        {
            jdfElement.SetAttribute("scr:SignatureIndex", Integer.toString(index));
            return;
        }
    }

    public String getScrTemplateName()
    {
        return jdfElement.GetAttribute("scr:TemplateName");
    }

    /**
     * This String overload writes scr:TemplateName, the attribute getScrTemplateName reads, not
     * scr:SignatureIndex.
     */
    public void SetScrSignatureIndex(String templateName)
    {
        if(!jdfElement.HasAttribute("scr:TemplateName"))
        {
            jdfElement.AppendAttribute("scr:TemplateName", templateName);
            return;
        } else
        {
            jdfElement.SetAttribute("scr:TemplateName", templateName);
            return;
        }
    }    
}
