/*
 * Wraps a JDF PlacedObject element and converts its space-separated ClipBox, CTM and scr:TrimBox
 * attributes to and from double arrays, and reads and writes scr:AssignStatus. The getters scan
 * the attribute string character by character, parse a token at each expected space, and take
 * everything after the last expected space as the final value. The setters format each double with
 * Double.toString, join the values with single spaces, and create the attribute if it is absent
 * before setting it. Every read and write goes through the inherited jdfElement.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * PlacedObject element wrapper
 */
public class EccPlacedObject extends TicketResource {

    public EccPlacedObject(KElement jdfElement) {
        super(jdfElement);
    }
    /**
     * Builds the element in a newly created JDFDoc rather than in an existing ticket tree.
     */
    public static EccPlacedObject createPlacedObject() {
         return new EccPlacedObject(new JDFDoc(0).CreateElement("PlacedObject"));
    }
    /**
     * Example: "0 0 595.28 841.89" gives {0, 0, 595.28, 841.89}; the fourth value is the substring
     * after the third space. With fewer than three spaces, the unparsed entries stay 0.0, so an
     * empty attribute yields all zeros. Two spaces in a row produce an empty substring, and
     * Double.parseDouble then throws NumberFormatException. A fifth token stays inside the last
     * substring and makes that parse throw as well.
     */
    public double[] getClipBox() {
          double []ret = new double[4];
          double []ret2 = new double[4];
          String hs = jdfElement.GetAttribute("ClipBox");
          // Parses four space-separated values; the last one is read after the third space
          int count = 0;
          int Start = 0;
          for (int i = 0; i < hs.length(); i++) {
              if (' ' == hs.charAt(i) && count == 0) {
                  ret2[count] = Double.parseDouble(hs.substring(0, i));
                  count = 1;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 1) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 2;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 2) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 3;
                  Start = i + 1;
                  ret2[count] = Double.parseDouble(hs.substring(Start));
              }
          }
          for (int i = 0; i < 4; i++) {
              ret[i] = ret2[i];
          }
          return ret;

    }
    
    /**
     * A null argument returns without changing the element. The array needs at least four entries
     * or indexing throws, and any entries past the fourth are ignored. Example: {0, 0, 595.28,
     * 841.89} is written as "0.0 0.0 595.28 841.89", because Double.toString always keeps a
     * decimal point.
     */
    public void setClipBox(double[] clipbox) {
         if (clipbox==null)
            return;
         String []s=new String[4];
         for (int i=0; i<4; i++) {
             s[i] = Double.toString(clipbox[i]);
         }
         if (!jdfElement.HasAttribute("ClipBox")){
             jdfElement.AppendAttribute("ClipBox", "");
         }

         String hstr=s[0].concat(" "); 
         hstr=hstr.concat(s[1]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[2]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[3]); 
         jdfElement.SetAttribute("ClipBox", hstr);    
    }
    
    /**
     * Uses the same scan as getClipBox, but for six values; the sixth value is whatever follows
     * the fifth space. Example: "1 0 0 1 36 72" gives {1, 0, 0, 1, 36, 72}, and missing trailing
     * values stay 0.0.
     */
    public double[] getCTM() {
          double []ret = new double[6];
          double []ret2 = new double[6];  
          String hs = jdfElement.GetAttribute("CTM");

          int count = 0;
          int Start = 0;
          for (int i = 0; i < hs.length(); i++) {
              if (' ' == hs.charAt(i) && count == 0) {
                  ret2[count] = Double.parseDouble(hs.substring(0, i));
                  count = 1;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 1) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 2;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 2) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 3;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 3) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 4;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 4) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 5;
                  Start = i + 1;
                  ret2[count] = Double.parseDouble(hs.substring(Start));
              }
          }
          for (int i = 0; i < 6; i++) {
              ret[i] = ret2[i];
          }
          return ret;

    }
    
    /**
     * A null argument is ignored. The array must have at least six entries, in the same order that
     * getCTM returns them.
     */
    public void setCTM(double[] ctm) {
         if (ctm==null)
            return;
         String []s=new String[6];
         for (int i=0; i<6; i++) {
             s[i] = Double.toString(ctm[i]);
         }
         if (!jdfElement.HasAttribute("CTM")){
             jdfElement.AppendAttribute("CTM", "");
         }

         String hstr=s[0].concat(" "); 
         hstr=hstr.concat(s[1]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[2]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[3]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[4]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[5]);
         jdfElement.SetAttribute("CTM", hstr);    
    }
    /**
     * Parses in the same way as getClipBox. When neither attribute has a value, the loop never
     * runs and the result is four zeros.
     */
    public double[] getTrimBox() {
          double []ret = new double[4];
          double []ret2 = new double[4];
          String hs = jdfElement.GetAttribute("scr:TrimBox");
          // Falls back to the ClipBox when no TrimBox is set
          if (hs.equals("")) {
              hs = jdfElement.GetAttribute("ClipBox");
          }
          int count = 0;
          int Start = 0;
          for (int i = 0; i < hs.length(); i++) {
              if (' ' == hs.charAt(i) && count == 0) {
                  ret2[count] = Double.parseDouble(hs.substring(0, i));
                  count = 1;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 1) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 2;
                  Start = i + 1;
              } else if (' ' == hs.charAt(i) && count == 2) {
                  ret2[count] = Double.parseDouble(hs.substring(Start, i));
                  count = 3;
                  Start = i + 1;
                  ret2[count] = Double.parseDouble(hs.substring(Start));
              }
          }
          for (int i = 0; i < 4; i++) {
              ret[i] = ret2[i];
          }
          return ret;

    }
    /**
     * Writes only scr:TrimBox and leaves ClipBox unchanged. Once this has run, getTrimBox reads
     * this value instead of falling back to ClipBox.
     */
    public void setTrimBox(double[] trimbox) {
         if (trimbox==null)
            return;
         String []s=new String[4];
         for (int i=0; i<4; i++) {
             s[i] = Double.toString(trimbox[i]);
         }
         if (!jdfElement.HasAttribute("scr:TrimBox")){
             jdfElement.AppendAttribute("scr:TrimBox", "");
         }
         String hstr=s[0].concat(" "); 
         hstr=hstr.concat(s[1]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[2]); 
         hstr=hstr.concat(" "); 
         hstr=hstr.concat(s[3]); 
         jdfElement.SetAttribute("scr:TrimBox", hstr);
    }
    
    /**
     * Returns the element's node name, not an attribute. For an element made by
     * createPlacedObject, this is "PlacedObject".
     */
    public String getObjectType() {
        return jdfElement.GetNodeName();
    }
    /**
     * Returns null only when the attribute is absent, so callers can tell a missing status from
     * one that is set to an empty string.
     */
    public String getScrAssignStatus() {
          if (!jdfElement.HasAttribute("scr:AssignStatus"))
            return null;
          return jdfElement.GetAttribute("scr:AssignStatus");
    }
    /**
     * A null argument leaves any existing status in place, so this method never removes the
     * attribute.
     */
    public void setScrAssignStatus(String assignstatus) {
         if(assignstatus==null)
            return;
         if(!jdfElement.HasAttribute("scr:AssignStatus"))
             jdfElement.AppendAttribute("scr:AssignStatus", assignstatus);
         else
         {
             jdfElement.SetAttribute("scr:AssignStatus", assignstatus);
         }
    }   
    /**
     * Serializes only the wrapped element and its children, not the rest of the document.
     */
    public String toXMLString() {
        return jdfElement.toXML();
    }
}
