/*
 * Wraps an scr:SimpleAccessoryField element and reads or writes its scr:FieldID and
 * scr:ReplacedText attributes. Getters return null when an attribute is absent. Setters ignore
 * null, so once set, neither attribute can be removed through this class.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.SimpleAccessoryField;

/**
 * JDFの SimpleAccessoryField クラス.<br>
 *
 */
public class JdfSimpleAccessoryField extends JdfResource implements SimpleAccessoryField{

	/**
	 * コンストラクタ.<br>
	 * 	 
	 * @param elem JDFエレメント
	 */
	public JdfSimpleAccessoryField(KElement elem){
		super(elem);
	}

    /**
     * Factoryメソッド.<br>
     * 
     * @return 生成されたJDFオブジェクト.
     */
    public static SimpleAccessoryField create(){
        JDFDoc tmp = new JDFDoc(0);
        // Each call uses its own new JDFDoc to create the element.
        KElement elem = tmp.CreateElement( "scr:SimpleAccessoryField" );
        return new JdfSimpleAccessoryField(elem);
    }

    /** 
     * 属性。仕様上指定必須となっている。<br>
     * 
     * @return 属性
     */
    public String getFieldID() {
        return (jdfElement.HasAttribute("scr:FieldID")) ? jdfElement.GetAttribute("scr:FieldID") : null;
    }

    /** 
     * 属性。仕様上指定必須となっている。nullの場合は何もしない。<br>
     * 
     * @param fieldID 属性
     */
    public void setFieldID(String fieldID) {
    	// Null returns early and keeps the current value. Otherwise the value is appended when
    	// absent and overwritten when present.
    	if( fieldID == null ){
    		return;
    	}
        if (!jdfElement.HasAttribute("scr:FieldID"))
            jdfElement.AppendAttribute("scr:FieldID", fieldID);
        else
            jdfElement.SetAttribute("scr:FieldID", fieldID);
    }

    /** 
     * 変数部を印字する。<br>
     * @return 変数部
     */
    public String getReplacedText() {
        return (jdfElement.HasAttribute("scr:ReplacedText")) ? jdfElement.GetAttribute("scr:ReplacedText") : null;
    }

    /** 
     * 変数部を印字する。nullの場合は何もしない。<br>
     * @param replacedText 変数部
     */
    public void setReplacedText(String replacedText) {
    	// Same rule as setFieldID: null leaves an existing scr:ReplacedText unchanged.
    	if( replacedText == null ){
    		return;
    	}
        if (!jdfElement.HasAttribute("scr:ReplacedText"))
            jdfElement.AppendAttribute("scr:ReplacedText", replacedText);
        else
            jdfElement.SetAttribute("scr:ReplacedText", replacedText);
    }

}
