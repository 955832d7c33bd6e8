/*
 * Represents an ExtensionConditionParams element in the Scr namespace: a Type attribute plus any
 * number of ScrConditionParam children. parse reads them and build writes them, keeping the
 * children in list order. Zero children is allowed; isValid requires only a non-empty Type.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrExtensionConditionParams extends PartElement {
	
	public static String getElementName() { return ELEMENT_NAME; }
	public static String getNamespaceURI() { return JMFUtility.getScrNamespaceURI(); }

	private static final String ELEMENT_NAME			= "ExtensionConditionParams";
	private static final String ATTRIBUTE_TYPE			= "Type";

	private String mType = null;
	/**
	 * Created on the first addScrConditionParam call; getScrConditionParams returns null until
	 * then.
	 */
	private List mScrConditionParam = null;
	
	public String getType() { return mType; }
	public void setType(String strType) { mType = strType; }

	public ScrConditionParam[] getScrConditionParams() { 
		if (null == mScrConditionParam) return null;
		return (ScrConditionParam[])mScrConditionParam.toArray(new ScrConditionParam[]{});
	}
	public void addScrConditionParam(ScrConditionParam elem) { 
		if (null == mScrConditionParam) {
			mScrConditionParam = new ArrayList();
		}
		mScrConditionParam.add(elem);
	}
	
	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		mType = parm.getAttribute(ATTRIBUTE_TYPE);
		
		// child
		vElement vChildElem = parm.GetChildElementVector(ScrConditionParam.getElementName());
		int nChild = (null == vChildElem) ? 0 : vChildElem.size();
		for (int i=0; i<nChild; ++i) {
			KElement childElem = new KElement(vChildElem.Item(i));
			ScrConditionParam obj = new ScrConditionParam();
			// Fails on the first child that does not parse, leaving earlier children in the list.
			// Children are appended, so repeated parse calls accumulate.
			if (!obj.parse(childElem))
				return false;
			this.addScrConditionParam(obj);
		}
		
		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement parentElem) {
		if (!this.isValid()) return false;
		// element
		KElement elem = parentElem.AppendElement(JMFUtility.getScrNamespacePrefix() +":"+ ELEMENT_NAME, getNamespaceURI());
		// attribute
		elem.AppendAttribute(ATTRIBUTE_TYPE, mType);
		// child
		int nChild = (null == mScrConditionParam) ? 0 : mScrConditionParam.size();
		for (int i=0; i<nChild; ++i) {
			ScrConditionParam elemScrConditionParam = (ScrConditionParam)mScrConditionParam.get(i);
			if (!elemScrConditionParam.build(elem))
				return false;
		}
		
		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// Rejects both a missing Type and an empty one; for example, Type="" fails.
		return !( 	null == mType 	||
					"".equals(mType) );			
	}

}
