/*
 * Reads and writes a User element with one required ID attribute. parse and build each succeed
 * only when the ID is non-null, and build writes the element under the Scr prefix and namespace
 * URI.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/** User要素クラス */
public class ScrUser extends PartElement {

	/** 要素名 */
	private static final String ELEMENT_NAME = "User";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** アトリビュート: ID */
	private static final String ATTRIBUTE_ID = "ID";

	private String mID;

	public String getID() { return mID; }
	public void setID(final String id){ mID = id; }

	public boolean parse(final KElement node){
		mID = node.GetAttribute(ATTRIBUTE_ID);
		return isValid();
	}
	public boolean build(final KElement node){
		// Returning first means no User element is added for a null ID.
		if( false == isValid() ) return false;
		node.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
				, JMFUtility.getScrNamespaceURI())
			.AppendAttribute(ATTRIBUTE_ID, mID);

		return true;
	}
	public boolean isValid(){
		if( null == mID ) return false;
		return true;
	}
}
