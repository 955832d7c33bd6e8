/*
 * Wraps an ExtensionControlParam element of the Scr namespace whose only content is its text.
 * parse copies the element's text into mText, and build appends a new element carrying that text
 * under the given parent.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrExtensionControlParam extends PartElement {
	
	public static String getElementName() { return ELEMENT_NAME; }
	public static String getNamespaceURI() { return JMFUtility.getScrNamespaceURI(); }

	private static final String ELEMENT_NAME			= "ExtensionControlParam";
	
	private String mText = null;
	
	public String getText() { return mText; }
	public void setText(String strText) { mText = strText; }

	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// text
		mText = parm.GetText();

		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement parentElem) {
		if (!this.isValid()) return false;
		// element
		KElement elem = parentElem.AppendElement(JMFUtility.getScrNamespacePrefix() +":"+ ELEMENT_NAME, getNamespaceURI());
		// text
		elem.AppendAnyText(mText);

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// Nothing is required, so validation never makes parse or build fail; mText is not
		// checked.
		return true;
	}

}
