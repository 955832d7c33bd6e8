/*
 * Wraps an scr:LCPSheet element and gives access to four kinds of children (scr:LCPSurface,
 * scr:LCPMargin, FileSpec, PageCell) and to sheet attributes such as template URL and name,
 * number-up, pattern format, sheet index and URL. Each add method passes the child's element to
 * CopyElement. Each list getter finds children again by element name and wraps them with their
 * resource type and Status. The front and back lookups select a surface by its scr:Side value
 * instead. getSignatureIndex reads from the parent element, so its result depends on where the
 * sheet sits in the tree. The String setters ignore null, and every setter appends a missing
 * attribute and overwrites an existing one.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

import jp.co.pelvalix.pia.util.EglUtil;

public class EccScrLCPSheet extends TicketResource {
    public EccScrLCPSheet(KElement jdfElement) {
        super(jdfElement);
    }

    public static EccScrLCPSheet createScrLCPSheet() {
        JDFDoc jdfDoc = new JDFDoc(0);
        // A fresh JDFDoc per call keeps each new sheet in its own document.
        return new EccScrLCPSheet(jdfDoc.CreateElement("scr:LCPSheet"));
    }
    
    // Add a child element

    public void addScrLCPSurface(EccScrLCPSurface scrLCPSurface) {
        jdfElement.CopyElement(scrLCPSurface.getJdfElement());
    }
    
    public String getSignatureIndex(){
            // The value comes from the parent element's scr:SignatureIndex, not from this sheet,
            // so it reflects whichever element currently contains the sheet.
            return jdfElement.GetParentElement().GetAttribute("scr:SignatureIndex");
            
    }

    // Get child element(s)

    public List getScrLCPSurfaces() {
        // Fetches the idx-th scr:LCPSurface child until none is returned, bounded by the total
        // child count. Each wrapper carries its resource type and Status, and a sheet without
        // surfaces yields an empty list.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:LCPSurface", "", idx);
            if (child != null) {
                EccScrLCPSurface obj = new EccScrLCPSurface(child);
                obj.setResourceType("scr:LCPSurface");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }

    public EccScrLCPSurface getFrontScrLCPSurface() {
        // Unlike getScrLCPSurfaces, a null child does not stop this scan. The first surface whose
        // scr:Side equals "Front" in any letter case wins, and its wrapper is returned without
        // resource type or Status set.
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:LCPSurface", "", idx);
            if (child != null && child.GetAttribute("scr:Side").equalsIgnoreCase("Front")) {
                return new EccScrLCPSurface(child);
            }
        }
        // When no front surface is found, a message goes to standard output and null is returned,
        // so callers must check for null.
        System.out.println("EccScrLCPSurface Side Front Error");
        return null;        
    }

    public EccScrLCPSurface getBackScrLCPSurface() {
        // Mirrors getFrontScrLCPSurface with "Back". A sheet with two back surfaces yields the
        // first one in document order.
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:LCPSurface", "", idx);
            if (child != null && child.GetAttribute("scr:Side").equalsIgnoreCase("Back")) {
                return new EccScrLCPSurface(child);
            }
        }
        System.out.println("EccScrLCPSurface Side Back Error");
        return null;        
    }

    public void addScrLCPMargin(EccScrLCPMargin scrLCPMargin) {
        jdfElement.CopyElement(scrLCPMargin.getJdfElement());
    }

    // Get child element(s)

    public List getScrLCPMargins() {
        // Uses the same scan as getScrLCPSurfaces, here for scr:LCPMargin children.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:LCPMargin", "", idx);
            if (child != null) {
                EccScrLCPMargin obj = new EccScrLCPMargin(child);
                obj.setResourceType("scr:LCPMargin");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }

    public void addFileSpec(EccFileSpec fileSpec) {
        jdfElement.CopyElement(fileSpec.getJdfElement());
    }

    // Get child element(s)

    public List getFileSpecs() {
        // FileSpec is matched by name without the scr: prefix; otherwise the scan is the same as
        // for the other child kinds.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("FileSpec", "", idx);
            if (child != null) {
                EccFileSpec obj = new EccFileSpec(child);
                obj.setResourceType("FileSpec");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }

    public void addPageCell(EccPageCell pageCell) {
        jdfElement.CopyElement(pageCell.getJdfElement());
    }

    // Get child element(s)

    public List getPageCells() {
        // PageCell is also matched by its unprefixed name.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("PageCell", "", idx);
            if (child != null) {
                EccPageCell obj = new EccPageCell(child);
                obj.setResourceType("PageCell");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }
    
    
    public String getScrTemplateURL() {
        return jdfElement.GetAttribute("scr:TemplateURL");
    }
    
    public String getScrTemplateURLFileName(){
        // Passes the whole scr:TemplateURL text to EglUtil.getFileName and does no parsing here.
        return EglUtil.getFileName(jdfElement.GetAttribute("scr:TemplateURL"));
    }

    public void setScrTemplateURL(String scrTemplateURL) {
        if (scrTemplateURL == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:TemplateURL") == false) {
            jdfElement.AppendAttribute("scr:TemplateURL", scrTemplateURL);
        } else {
            jdfElement.SetAttribute("scr:TemplateURL", scrTemplateURL);
        }
    }
    
    public String getScrTemplateName() {
        // Here scr:TemplateName is a stored attribute of its own, not derived from the URL as in
        // EccScrLCPLayout.getScrTemplateName.
        return jdfElement.GetAttribute("scr:TemplateName");
    }

    public void setScrTemplateName(String scrTemplateName) {
        if(scrTemplateName == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:TemplateName") == false) {
            jdfElement.AppendAttribute("scr:TemplateName", scrTemplateName);
        } else {
            jdfElement.SetAttribute("scr:TemplateName", scrTemplateName);
        }
    }
    
    public String getScrOriginalURL() {
        return jdfElement.GetAttribute("scr:OriginalURL");
    }

    public void setScrOriginalURL(String scrOriginalURL) {
        if(scrOriginalURL == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:OriginalURL") == false) {
            jdfElement.AppendAttribute("scr:OriginalURL", scrOriginalURL); 
        } else {
            jdfElement.SetAttribute("scr:OriginalURL", scrOriginalURL);
        }
    }
    
    public String getScrTemplateID() {
        return jdfElement.GetAttribute("scr:TemplateID");
    }

    public void setScrTemplateID(String scrTemplateID) {
        if(scrTemplateID == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:TemplateID") == false) {
            jdfElement.AppendAttribute("scr:TemplateID", scrTemplateID); 
        } else {
            jdfElement.SetAttribute("scr:TemplateID", scrTemplateID);
        }
    }

    public int[] getScrNumberUp() {
        // Only an empty attribute returns null. Any other text is split at its first space, so "2
        // 4" gives {2, 4}, and text without a space or with non-integer parts throws.
        String tmpStr = jdfElement.GetAttribute("scr:NumberUp");
        if( tmpStr.equals("") ){
            return null;
        }
        String strArray[] = {
            tmpStr.substring(0, tmpStr.indexOf(" ")),
            tmpStr.substring(tmpStr.indexOf(" ") + 1)
        };
        int results[] = {
          Integer.parseInt(strArray[0]),
          Integer.parseInt(strArray[1])  
        };
        return results;
    }

    public void setScrNumberUp(int[] scrNumberUp) {
        // Needs an array of at least two entries. {2, 4} is stored as "2 4", the form
        // getScrNumberUp splits.
        if (jdfElement.HasAttribute("scr:NumberUp") == false) {
            jdfElement.AppendAttribute("scr:NumberUp",
                                       Integer.toString(scrNumberUp[0]) + " " + 
                                       Integer.toString(scrNumberUp[1]));
        } else {
            jdfElement.SetAttribute("scr:NumberUp",
                                    Integer.toString(scrNumberUp[0]) + " " + 
                                    Integer.toString(scrNumberUp[1]));
        }
    }
 
    public String getScrPatternFormat() {
        return jdfElement.GetAttribute("scr:PatternFormat");
    }

    public void setScrPatternFormat(String scrPatternFormat) {
        if(scrPatternFormat == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:PatternFormat") == false) {
            jdfElement.AppendAttribute("scr:PatternFormat",
                                       scrPatternFormat); 
        } else {
            jdfElement.SetAttribute("scr:PatternFormat",
                                    scrPatternFormat);
        }
    }
    
    public String getScrBindingDirection() {
        return jdfElement.GetAttribute("scr:BindingDirection");
    }

    public void setScrBindingDirection(String scrBindingDirection) {
        if(scrBindingDirection == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:BindingDirection") == false) {
            jdfElement.AppendAttribute("scr:BindingDirection",
                                       scrBindingDirection); 
        } else {
            jdfElement.SetAttribute("scr:BindingDirection",
                                    scrBindingDirection);
        }
    }

    public int getScrMaxOrd() {
        // There is no absence check, so missing or non-integer text makes Integer.valueOf throw.
        // Otherwise the Integer is unboxed to int.
        return Integer.valueOf(jdfElement.GetAttribute("scr:MaxOrd"));
    }

    public void setScrMaxOrd(int scrMaxOrd) {
        if (jdfElement.HasAttribute("scr:MaxOrd") == false) {
            jdfElement.AppendAttribute("scr:MaxOrd",
                                       String.valueOf(scrMaxOrd)); 
        } else {
            jdfElement.SetAttribute("scr:MaxOrd",
                                    String.valueOf(scrMaxOrd));
        }
    }

    public int getScrSheetIndex() {
        // Parses and fails the same way as getScrMaxOrd.
        return Integer.valueOf(jdfElement.GetAttribute("scr:SheetIndex"));
    }

    public void setScrSheetIndex(int scrSheetIndex) {
        if (jdfElement.HasAttribute("scr:SheetIndex") == false) {
            jdfElement.AppendAttribute("scr:SheetIndex",
                                       String.valueOf(scrSheetIndex)); 
        } else {
            jdfElement.SetAttribute("scr:SheetIndex",
                                    String.valueOf(scrSheetIndex));
        }
    }
    
    public String getScrSides() {
        return jdfElement.GetAttribute("scr:Sides");
    }

    public void setScrSides(String scrSides) {
        if(scrSides == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:Sides") == false) {
            jdfElement.AppendAttribute("scr:Sides",
                                       scrSides); 
        } else {
            jdfElement.SetAttribute("scr:Sides",
                                    scrSides);
        }
    }
   
    public String getURL() {
        // URL is an unprefixed attribute, separate from scr:TemplateURL and scr:OriginalURL.
        return jdfElement.GetAttribute("URL");
    }

    public void setURL(String url) {
        if(url == null){
            return;
        }
        if (jdfElement.HasAttribute("URL") == false) {
            jdfElement.AppendAttribute("URL",
                                       url); 
        } else {
            jdfElement.SetAttribute("URL",
                                    url);
        }
    }
}
