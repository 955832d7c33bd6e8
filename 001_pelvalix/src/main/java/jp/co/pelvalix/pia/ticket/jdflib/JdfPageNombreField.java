/*
 * Wraps an scr:PageNombreField element holding a page ordinal and its nombre text as two
 * attributes. The int ordinal is stored as decimal text and parsed back on read, while the text is
 * passed through as is. The two-argument create sets both on a new element in a new JDFDoc.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PageNombreField;

/**
 * PageNombreField要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPageNombreField extends JdfResource implements PageNombreField {

    /** 指定の要素をラップする. */
    public JdfPageNombreField(KElement e) {
        super(e);
    }
    
    public static PageNombreField create
        () {
        return new JdfPageNombreField(new JDFDoc(0).CreateElement("scr:PageNombreField"));
    }
    
    public static PageNombreField create
        (
            int pageOrd,
            String nombreText
        ) {
        JdfPageNombreField pageNombreField = new JdfPageNombreField(new JDFDoc(0).CreateElement("scr:PageNombreField"));
        
        pageNombreField.setPageOrd(pageOrd);
        // A null nombreText is skipped by setNombreText, leaving the attribute absent.
        pageNombreField.setNombreText(nombreText);
        
        return pageNombreField;
    }
    
    /**
     * ページの通番取得.
     *
     * @return ページの通番
     */
    public int getPageOrd
        () {
        // The stored text must be a decimal int: "12" gives 12, while "1.5" or a number outside
        // int range makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(jdfElement.GetAttribute("scr:PageOrd"));
    }

    /**
     * ページの通番設定.
     *
     * @param newVal ページの通番
     */
    public void setPageOrd
        (int newVal) {
        // String.valueOf(-3) stores "-3"; no range is enforced, so negative and zero ordinals are
        // written as given.
        if (!jdfElement.HasAttribute("scr:PageOrd")) {
            jdfElement.AppendAttribute("scr:PageOrd", String.valueOf(newVal));
        } else {
            jdfElement.SetAttribute("scr:PageOrd", String.valueOf(newVal));
        }
    }

    /**
     * ノンブル文字列を取得する.
     *
     * @return ノンブル文字列
     */
    public String getNombreText
        () {
        
        if (jdfElement.HasAttribute("scr:NombreText")) {
            return jdfElement.GetAttribute("scr:NombreText");
        } else {
            return null;
        }
    }

    /**
     * ノンブル文字列を設定する.
     *
     * @param newVal ノンブル文字列
     */
    public void setNombreText
        (String newVal) {
        // Null is a no-op and keeps any existing text, so this setter cannot remove the attribute.
        if (newVal == null) {
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:NombreText")) {
            jdfElement.AppendAttribute("scr:NombreText", newVal);
        } else {
            jdfElement.SetAttribute("scr:NombreText", newVal);
        }
    }
}
