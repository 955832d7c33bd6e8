/*
 * Reads and writes the Scr-namespace SearchResult element, whose single required URL attribute is
 * held as a string; parse and build each succeed only when that URL is non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - SearchResult要素部分
*/
public class ScrSearchResult extends PartElement {
	/** 要素名 */
	private static final String ELEMENT_NAME = "SearchResult";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** 名前空間URI取得 */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}

	/** アトリビュート: URL */
	private static final String ATTRIBUTE_URL = "URL";

	/** アトリビュートフィールド: URL */
	private String mUrl = null;
	/** 【GET】URL */
	public String getUrl() {
		return mUrl;
	}
	/** 【SET】URL */
	public void setUrl(final String url) {
		mUrl = url;
	}

	/** パース */
	public boolean parse(final KElement node){

		// The value getAttribute returns is stored as is; isValid rejects only null.
		mUrl = node.getAttribute(ATTRIBUTE_URL);

		return isValid();
	}
	/** ビルド */
	public boolean build(final KElement node){
		// Checked first, so an object with no URL never appends an element to node.
		if( false == isValid() ) return false;

		final KElement element = node.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			, JMFUtility.getScrNamespaceURI());

		element.AppendAttribute(ATTRIBUTE_URL, mUrl);
		return true;
	}

	/** 必須属性に格納漏れがないか */
	public boolean isValid(){
		if( null == mUrl ) return false;
		return true;
	}
}
