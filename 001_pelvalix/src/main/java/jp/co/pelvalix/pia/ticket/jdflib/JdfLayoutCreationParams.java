/*
 * Wraps an scr:LayoutCreationParams JDF element that carries one boolean setting,
 * scr:FitContentPage, stored as text. create builds the element in its own new JDFDoc.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.LayoutCreationParams;

/**
 * LayoutCreationParams
 */
public class JdfLayoutCreationParams extends JdfResource implements LayoutCreationParams {
    /**
     * コンストラクタ.
     * @param e JDF要素
     */
    public JdfLayoutCreationParams(KElement e) {
        super(e);
    }
    
    /**
     * インスタンスを生成する.
     * @return インスタンス
     */
    public static LayoutCreationParams create() {
        JDFDoc doc = new JDFDoc(0);
        KElement element = doc.CreateElement("scr:LayoutCreationParams");
        return new JdfLayoutCreationParams(element);
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean getFitContentPage() {
        // Only text equal to "true", ignoring letter case, gives true; any other value gives
        // false.
        return (new Boolean(jdfElement.GetAttribute("scr:FitContentPage")))
        	   .booleanValue();
    }
    
    /**
     * {@inheritDoc}
     */
    public void setFitContentPage(boolean b) {
        // A missing attribute is appended empty first, so the SetAttribute that follows always
        // overwrites an existing attribute with "true" or "false".
        if(!jdfElement.HasAttribute("scr:FitContentPage")){
            jdfElement.AppendAttribute("scr:FitContentPage", "");
        }
        jdfElement.SetAttribute("scr:FitContentPage", String.valueOf(b));
    }
}
