/*
 * Wraps an scr:LCPSignature JDF element. Its scr:LCPSheetRef children come back as JdfLCPSheetRef
 * wrappers, and its scr:Amount and scr:Automated attributes come back as nullable values. Every
 * read goes back to the element's current children or attributes, so nothing is cached between
 * calls. Writers accept only JdfLCPSheetRef objects, because they pass each item's own JDF element
 * to CopyElement on this element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;

/**
 * LCPSignature
 */
public class JdfLCPSignature extends JdfLCPLayoutPart implements LCPSignature {

    /**
     * コンストラクタ.
     * @param k JDF要素
     */
    public JdfLCPSignature(KElement k) {
        super(k);
        
    }
    
    /**
     * インスタンスを生成する.
     * @return インスタンス
     */
    public static LCPSignature create() {
        // Each call makes a fresh JDFDoc, so every created signature starts in its own document
        // with no children and no attributes.
        JDFDoc doc = new JDFDoc(0);
        KElement element = doc.CreateElement("scr:LCPSignature");
        return new JdfLCPSignature(element);
    }

    /**
     * @return LCPSheetRefの配列。
     */
    public LCPSheetRef[] getLCPSheetRef() {
        // Builds one wrapper per matching child, in the order the list returns them. With no
        // children the result is an empty array, never null.
        List l = jdfElement.GetChildElementVector("scr:LCPSheetRef");

        // LCPSheetRefの数で初期化
        if (l.size() == 0) {
            // LCPSheetRefが無い場合は空の配列
            return new LCPSheetRef[0];
        }
        JdfLCPSheetRef[] res = new JdfLCPSheetRef[l.size()];
        for (int i = 0; i < l.size(); i++) {
            KElement e = (KElement) l.get(i);
            res[i] = new JdfLCPSheetRef(e);
        }
        return res;
    }

    /**
     * @param n 取得する<code>LCPSheetRef</code>のインデックス。
     * @return LCPSheetRef。
     */
    public LCPSheetRef getLCPSheetRef(int n) {
        // The child list is queried again on every call; an n outside 0 to count minus one makes
        // List.get throw IndexOutOfBoundsException.
        List l = jdfElement.GetChildElementVector("scr:LCPSheetRef");
        JdfLCPSheetRef sr = new JdfLCPSheetRef((KElement) l.get(n));
        return sr;
    }

    /**
     * @return 要素数。
     */
    public int getLCPSheetRefNum() {
        List l = jdfElement.GetChildElementVector("scr:LCPSheetRef");
        return l.size();
    }
    
    /**
     * @param l LCPSheetRefの配列。
     * @throws IllegalArgumentException <code>l</code>の要素が
     * <code>JdfLCPSheetRef</code>を継承しない場合に発行します。
     */
    public void setLCPSheetRef(LCPSheetRef[] l)
        throws IllegalArgumentException {

        // Existing sheet refs are removed before any item is checked. So a null array leaves no
        // sheet refs at all, and a non-JDF item at position k throws after items 0 to k-1 were
        // already copied in.
        jdfElement.RemoveChildren("scr:LCPSheetRef");
    
        if (l == null) {
            return;
        }

        for (int i = 0; i < l.length; i++) {
            // IllegalArgumentException
            if (!(l[i] instanceof JdfLCPSheetRef)) {
                throw new IllegalArgumentException();
            }
            JdfLCPSheetRef slr = (JdfLCPSheetRef) l[i];
            jdfElement.CopyElement(slr.getJdfElement());
        }
    }

    /**
     * @param l LCPSheetRef。
     * @throws IllegalArgumentException <code>l</code>は
     * <code>JdfLCPSheetRef</code>を継承しない場合に発行します。
     */
    public void addLCPSheetRef(LCPSheetRef l) {
        // The check runs before anything is copied, so a rejected argument, including null, leaves
        // the children unchanged.
        if (!(l instanceof JdfLCPSheetRef)) {
            throw new IllegalArgumentException();
        }

        JdfLCPSheetRef slr = (JdfLCPSheetRef) l;
        jdfElement.CopyElement(slr.getJdfElement());
    }
    
    /**
     * @return Amountの値。
     */
    public Integer getAmount() {
        // The attribute text is parsed as a decimal integer, for example "12" gives 12.
        // Non-numeric text throws NumberFormatException.
        return jdfElement.HasAttribute("scr:Amount")
            ? new Integer(jdfElement.GetAttribute("scr:Amount"))
            : null;
    }
    
    /**
     * @param i Amountの値。
     */
    public void setAmount(Integer i) {
        // Null removes the attribute. Otherwise the attribute is appended if absent or overwritten
        // if present, with the text produced by String.valueOf.
        if (i == null) {
            jdfElement.RemoveAttribute("scr:Amount");
            return;
        }
        if (!jdfElement.HasAttribute("scr:Amount")) {
            jdfElement.AppendAttribute("scr:Amount", String.valueOf(i));
        } else {
            jdfElement.SetAttribute("scr:Amount", String.valueOf(i));
        }
    }
    
    /**
     * @return Automatedの値。
     */
    public Boolean getAutomated() {
        // Boolean.valueOf gives true only for "true" in any letter case, so a present value such
        // as "yes" reads as false.
        return jdfElement.HasAttribute("scr:Automated")
            ? Boolean.valueOf(jdfElement.GetAttribute("scr:Automated"))
            : null;
    }
    
    /**
     * @param b Automatedの値。
     */
    public void setAutomated(Boolean b) {
        if (b == null) {
            jdfElement.RemoveAttribute("scr:Automated");
            return;
        }
        if (!jdfElement.HasAttribute("scr:Automated")) {
            jdfElement.AppendAttribute("scr:Automated", String.valueOf(b));
        } else {
            jdfElement.SetAttribute("scr:Automated", String.valueOf(b));
        }
    }
    
        
}
