/*
 * Maps an ImportQueueEntryParams element of the Scr namespace with a single URL attribute, read by
 * parse and written by build; isValid requires it to be non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ImportQueueEntryParams要素を定義です。
 * 
 *
 */
public class ScrImportQueueEntryParams extends PartElement {
	private static final String ELEMENT_NAME				= "ImportQueueEntryParams";
	
	private static final String ATTRIBUTE_URL					= "URL";				// attribute

	private String mURL = null;

	/**
	 * <b>ImportQueueEntryParams</b> 要素名を返します。
	 * @return
	 */
	public static String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * <b>ImportQueueEntryParams</b> 要素の名前空間URIを返します。
	 * @return
	 */
	public static String getNamespaceURI() {
		return JMFUtility.getScrNamespaceURI();
	}

	public String getURL() {
		return mURL;
	}
	public void setURL(String url) {
		mURL = url;
	}

	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		mURL = parm.GetAttribute(ATTRIBUTE_URL);
		
		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement docNode) {
		// Returns false without appending anything when no URL is set.
		if (!this.isValid()) return false;

		// ImportQueueEntryParams
		KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// attribute
		element.AppendAttribute(ATTRIBUTE_URL, mURL);

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// An empty URL still passes; only null is rejected.
		return !( 	null == mURL );			
	}

}
