/*
 * Wraps an scr:LCPLayout element, which holds scr:LCPSignature children and layout attributes such
 * as the template URL, page and sheet counts, binding direction, creep values, a comment and an
 * ID. Getters parse the attribute text on every call and cache nothing, so the element is the only
 * state. The String and Boolean setters ignore null and leave any existing value in place. Every
 * setter then uses AppendAttribute when the attribute is absent and SetAttribute when it exists.
 * Absence is handled differently from getter to getter: the page counts return 0, HasCover returns
 * null, and the other numeric getters parse whatever text is there.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EccScrLCPLayout extends TicketResource {
    public EccScrLCPLayout(KElement jdfElement) {
        super(jdfElement);
    }

    public static EccScrLCPLayout createScrLCPLayout() {
        JDFDoc jdfDoc = new JDFDoc(0);
        // A fresh JDFDoc per call keeps each new layout in its own document.
        return new EccScrLCPLayout(jdfDoc.CreateElement("scr:LCPLayout"));
    }
    
    // Add child element
    
    public void addScrLCPSignature(EccScrLCPSignature scrLCPSignature) {
        // The signature's underlying element is passed to CopyElement, and getScrLCPSignatures
        // finds it again only by the element name scr:LCPSignature.
        jdfElement.CopyElement(scrLCPSignature.getJdfElement());
    }

    // Get child element(s)
    
    public List getScrLCPSignatures() {
        // Fetches the idx-th scr:LCPSignature child until none is returned, bounded by the total
        // child count. Each wrapper is tagged with its resource type and the child's Status. A
        // layout with no signatures yields an empty list.
        List results = new Vector();
        for (int idx = 0; idx < jdfElement.NumChildElements(); idx++) {
            KElement child = jdfElement.GetElement("scr:LCPSignature", "", idx);
            if (child != null) {
                EccScrLCPSignature obj = new EccScrLCPSignature(child);
                obj.setResourceType("scr:LCPSignature");
                obj.setStatus(child.GetAttribute("Status"));
                results.add(obj);
            } else {
                break;
            }
        }
        return results;
    }

    // Get attribute(s)
    
    public String getScrTemplateURL() {
        return jdfElement.GetAttribute("scr:TemplateURL");
    }

    // Returns the path segment between the last two slashes of the template URL
    public String getScrTemplateName() {
        if (jdfElement.HasAttribute("scr:TemplateURL") == false) {
            return null;
        }
        String TemplateName = jdfElement.GetAttribute("scr:TemplateURL");
        List list = new ArrayList();
        // Records the position of each slash, stored as a string, until the last slash is reached.
        // i jumps to the slash just found, and the loop's i++ then moves past it. For
        // "a/b/c/d.xml" the list becomes "1", "3", "5".
        for (int i = 0; i<TemplateName.length(); i++)
        {
            list.add(String.valueOf(TemplateName.indexOf("/",i)));
            i = TemplateName.indexOf("/",i);
            if (i == TemplateName.lastIndexOf("/"))
            {
                break;
            }
        }
        // Cuts between the last two recorded slashes. In the example the start is indexOf("/", 3)
        // + 1 = 4 and the end is indexOf("/", 5) = 5, so the result is "c". A URL with fewer than
        // two slashes leaves the list too short for list.size() - 2, and get throws.
        TemplateName = TemplateName.substring(
                TemplateName.indexOf("/",Integer.valueOf((String)list.get(list.size()-2)))+1,
                TemplateName.indexOf("/",Integer.valueOf((String)list.get(list.size()-1))));
        return TemplateName;
    }
    
    public int getScrTotalPageNum() {
        // A missing attribute reads as 0, so a caller cannot tell an unset count from an explicit
        // zero.
        if (jdfElement.HasAttribute("scr:TotalPageNum") == false) {
            return 0;
        }
        return Integer.valueOf(jdfElement.GetAttribute("scr:TotalPageNum"));
    }

    public void setScrTotalPageNum(int totalPageNum) {
        if (jdfElement.HasAttribute("scr:TotalPageNum") == false) {
            jdfElement.AppendAttribute("scr:TotalPageNum",
                                       String.valueOf(totalPageNum));
        } else {
            jdfElement.SetAttribute("scr:TotalPageNum",
                                    String.valueOf(totalPageNum));
        }
    }

    public int getScrBookPageNum() {
        // Uses the same rule as getScrTotalPageNum: an absent attribute reads as 0.
        if (jdfElement.HasAttribute("scr:BookPageNum") == false) {
            return 0;
        }
        return Integer.valueOf(jdfElement.GetAttribute("scr:BookPageNum"));
    }

    public void setScrBookPageNum(int bookPageNum) {
        if (jdfElement.HasAttribute("scr:BookPageNum") == false) {
            jdfElement.AppendAttribute("scr:BookPageNum",
                                       String.valueOf(bookPageNum));
        } else {
            jdfElement.SetAttribute("scr:BookPageNum",
                                    String.valueOf(bookPageNum));
        }
    }

    public boolean getScrFitContentPage() {
        // Boolean.valueOf returns true only for the text "true" in any letter case, so an absent,
        // empty or other value reads as false.
        return Boolean.valueOf(jdfElement.GetAttribute("scr:FitContentPage"));
    }

    public void setScrFitContentPage(boolean fitContentPage) {
        if (jdfElement.HasAttribute("scr:FitContentPage") == false) {
            jdfElement.AppendAttribute("scr:FitContentPage",
                                       String.valueOf(fitContentPage));
        } else {
            jdfElement.SetAttribute("scr:FitContentPage",
                                    String.valueOf(fitContentPage));
        }
    }

    public void setScrTemplateURL(String templateURL) {
        if (templateURL == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:TemplateURL") == false) {
            jdfElement.AppendAttribute("scr:TemplateURL",
                                       templateURL);
        } else {
            jdfElement.SetAttribute("scr:TemplateURL",
                                    templateURL);
        }
    }

    public int getScrTotalSheetNum() {
        // Unlike the page counts, there is no absence check here, so missing or non-integer text
        // makes Integer.valueOf throw.
        return Integer.valueOf(jdfElement.GetAttribute("scr:TotalSheetNum"));
    }

    public void setScrTotalSheetNum(int totalSheetNum) {
        if (jdfElement.HasAttribute("scr:TotalSheetNum") == false) {
            jdfElement.AppendAttribute("scr:TotalSheetNum",
                                       String.valueOf(totalSheetNum));
        } else {
            jdfElement.SetAttribute("scr:TotalSheetNum",
                                    String.valueOf(totalSheetNum));
        }
    }

    public String getScrBindingDirection() {
        return jdfElement.GetAttribute("scr:BindingDirection");
    }

    public void setScrBindingDirection(String bindingDirection) {
        if (bindingDirection == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:BindingDirection") == false) {
            jdfElement.AppendAttribute("scr:BindingDirection",
                                       bindingDirection);
        } else {
            jdfElement.SetAttribute("scr:BindingDirection",
                                    bindingDirection);
        }
    }

    public String getScrPatternFormat() {
        return jdfElement.GetAttribute("scr:PatternFormat");
    }

    public void setScrPatternFormat(String patternFormat) {
        if (patternFormat == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:PatternFormat") == false) {
            jdfElement.AppendAttribute("scr:PatternFormat",
                                       patternFormat);
        } else {
            jdfElement.SetAttribute("scr:PatternFormat",
                                    patternFormat);
        }
    }

    public Boolean getScrHasCover() {
        // Absence is reported as null, which gives three states: unset, true and false.
        // setScrHasCover ignores null, so it cannot return the value to the unset state.
        if (jdfElement.HasAttribute("scr:HasCover") == false) {
            return null;
        }
        return Boolean.valueOf(jdfElement.GetAttribute("scr:HasCover"));
    }

    public void setScrHasCover(Boolean hasCover) {
        if (hasCover == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:HasCover") == false) {
            jdfElement.AppendAttribute("scr:HasCover",
                                       String.valueOf(hasCover));
        } else {
            jdfElement.SetAttribute("scr:HasCover",
                                    String.valueOf(hasCover));
        }
    }

    public double getScrInitialCreep() {
        // There is no absence check, so missing or non-numeric text makes Double.valueOf throw.
        // Otherwise the Double is unboxed to the double return type.
        return Double.valueOf(jdfElement.GetAttribute("scr:InitialCreep"));
    }

    public void setScrInitialCreep(double initialCreep) {
        if (jdfElement.HasAttribute("scr:InitialCreep") == false) {
            jdfElement.AppendAttribute("scr:InitialCreep",
                                       String.valueOf(initialCreep));
        } else {
            jdfElement.SetAttribute("scr:InitialCreep",
                                    String.valueOf(initialCreep));
        }
    }

    public double getScrTotalCreep() {
        // Parses and fails the same way as getScrInitialCreep.
        return Double.valueOf(jdfElement.GetAttribute("scr:TotalCreep"));
    }

    public void setScrTotalCreep(double totalCreep) {
        if (jdfElement.HasAttribute("scr:TotalCreep") == false) {
            jdfElement.AppendAttribute("scr:TotalCreep",
                                       String.valueOf(totalCreep));
        } else {
            jdfElement.SetAttribute("scr:TotalCreep",
                                    String.valueOf(totalCreep));
        }
    }

    public String getComment() {
        // Reads the unprefixed Comment attribute, not one in the scr: namespace.
        return jdfElement.GetAttribute("Comment");
    }

    public void setComment(String comment) {
        if (comment == null) {
            return;
        }
        if (jdfElement.HasAttribute("Comment") == false) {
            jdfElement.AppendAttribute("Comment",
                                       comment);
        } else {
            jdfElement.SetAttribute("Comment",
                                    comment);
        }
    }

    public String getScrPageDistributionScheme() {
        return jdfElement.GetAttribute("scr:PageDistributionScheme");
    }

    public void setScrPageDistributionScheme(String pageDistributionScheme) {
        if (pageDistributionScheme == null) {
            return;
        }
        if (jdfElement.HasAttribute("scr:PageDistributionScheme") == false) {
            jdfElement.AppendAttribute("scr:PageDistributionScheme",
                                       pageDistributionScheme);
        } else {
            jdfElement.SetAttribute("scr:PageDistributionScheme",
                                    pageDistributionScheme);
        }
    }

    public String getID() {
        // ID is also an unprefixed attribute.
        return jdfElement.GetAttribute("ID");
    }

    public void setID(String id) {
        if (id == null) {
            return;
        }
        if (jdfElement.HasAttribute("ID") == false) {
            jdfElement.AppendAttribute("ID",
                                       id);
        } else {
            jdfElement.SetAttribute("ID",
                                    id);
        }
    }
}
