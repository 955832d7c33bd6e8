/*
 * Wraps a TransferCurveSet element. getTransferCurvePools lists its direct TransferCurvePool
 * children, Name reads and writes the set's name, and CTM stores six numbers as one
 * space-separated attribute that setCTM writes and getCTM parses back.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

public class EccTransferCurveSet extends TicketResource {

    public EccTransferCurveSet(KElement jdfElement) {
        super(jdfElement);
    }

    /**
     * Creates the element in a new JDFDoc of its own, with no Name or CTM set yet.
     */
    public static EccTransferCurveSet createTransferCurveSet(){
        JDFDoc doc=new JDFDoc(0);
        KElement element=doc.CreateElement("TransferCurveSet");
        return new EccTransferCurveSet(element);
    }

    public List getTransferCurvePools(){
        List eccPools=new ArrayList();
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("TransferCurvePool","",i)==null)
                break;
            KElement pool = jdfElement.GetElement("TransferCurvePool","",i);
            eccPools.add(new EccTransferCurvePool(pool));
        }
        return eccPools;
    }

    /**
     * Each of the first five spaces ends one value, and at the fifth space the whole remainder is
     * parsed as the sixth. Example: "1.0 0.0 0.0 1.0 10.0 20.0" gives [1, 0, 0, 1, 10, 20].
     * Entries that are not reached, as with fewer than five spaces or an empty value, stay 0.0;
     * text that is not a number throws NumberFormatException.
     */
    public double[] getCTM() {
        String ctmvalue=jdfElement.GetAttribute("CTM");
        double[] ctmDoubles=new double[6];
        int startIndex=0;
        int count=0;
        for (int i = 0; i < ctmvalue.length(); i++) {
            if (' '==ctmvalue.charAt(i)&&count == 0) {
                ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(0, i));
                count =1;
                startIndex=i+1;
              }else if(' '==ctmvalue.charAt(i)&&count == 1){
                ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(startIndex, i));
                count =2;
                startIndex=i+1;
              }else if(' '==ctmvalue.charAt(i)&&count == 2){
                  ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(startIndex, i));
                  count =3;
                  startIndex=i+1;
              }else if(' '==ctmvalue.charAt(i)&&count == 3){
                  ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(startIndex, i));
                  count =4;
                  startIndex=i+1;
              }else if(' '==ctmvalue.charAt(i)&&count == 4){
                  ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(startIndex, i));
                  count =5;
                  startIndex=i+1;
                  ctmDoubles[count]=Double.parseDouble(ctmvalue.substring(startIndex));
              }
          }
        return ctmDoubles;
    }

    /**
     * A null array leaves the attribute unchanged. Only the first six entries are written, each by
     * Double.toString so that 1 becomes "1.0", joined by single spaces as getCTM expects; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void setCTM(double[] ccmValues){
        if (ccmValues==null) {
            return;
        }
      String[] ccm=new String[6];
      for (int i = 0; i < 6; i++) {
          ccm[i]=Double.toString(ccmValues[i]);
      }
      if (!jdfElement.HasAttribute("CTM")) {
          jdfElement.AppendAttribute("CTM","");
      }
        String setValue=ccm[0].concat(" ").concat(ccm[1]).concat(" ").concat(ccm[2]).concat(" ").concat(ccm[3])
        .concat(" ").concat(ccm[4]).concat(" ").concat(ccm[5]);
        jdfElement.SetAttribute("CTM",setValue);
    }

    public String getName(){
        return jdfElement.GetAttribute("Name");
    }

    /**
     * null is ignored, so this method can replace a name but not clear it.
     */
    public void setName(String str){
        if (str==null) {
            return;
        }
        if (!jdfElement.HasAttribute("Name")) {
            jdfElement.AppendAttribute("Name",str);
        }else{
            jdfElement.SetAttribute("Name", str);
        }
    }

}
