/*
 * Reads and writes an ExternalQueueEntry element in the Scr namespace with URL, QueueEntryID and
 * CanOverwrite attributes. Only URL is required. CanOverwrite may stay unset, and build then
 * leaves it out of the written element.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ExternalQueueEntry要素を定義です。
 * 
 *
 */
public class ScrExternalQueueEntry extends PartElement {
	private static final String ELEMENT_NAME				= "ExternalQueueEntry";
	
	private static final String ATTRIBUTE_URL					= "URL";				// attribute
	private static final String ATTRIBUTE_QUEUEENTRYID			= "QueueEntryID";		// attribute
	private static final String ATTRIBUTE_CANOVERWRITE			= "CanOverwrite";		// attribute

	private String mURL = null;
	private String mQueueEntryID = null;
	/**
	 * Null means the attribute was absent or never set; isSetCanOverwrite reports that case, while
	 * getCanOverwrite turns it into false.
	 */
	private Boolean mCanOverwrite = null;

	/**
	 * <b>ExternalQueueEntry</b> 要素名を返します。
	 * @return
	 */
	public static String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * <b>ExternalQueueEntry</b> 要素の名前空間URIを返します。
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
	public String getQueueEntryID() {
		return mQueueEntryID;
	}
	public void setQueueEntryID(String id) {
		mQueueEntryID = id;
	}
	public boolean getCanOverwrite() {
		return (null == mCanOverwrite) ? false : mCanOverwrite.booleanValue();
	}
	public void setCanOverwrite(boolean isOverWrite) {
		mCanOverwrite = new Boolean(isOverWrite);
	}
	public boolean isSetCanOverwrite() {
		return (null == mCanOverwrite) ? false : true;
	}

	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		String expConditionParam = parm.GetAttribute(ATTRIBUTE_CANOVERWRITE);
		mURL = parm.GetAttribute(ATTRIBUTE_URL);
		mQueueEntryID = parm.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		// Any value other than "true" (ignoring case), such as "no", gives false; only a null
		// value leaves the flag unset.
		mCanOverwrite = (null == expConditionParam) ? null : new Boolean(expConditionParam);
			
		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement docNode) {
		if (!this.isValid()) return false;

		// ExternalQueueEntry
		KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// attribute
		element.AppendAttribute(ATTRIBUTE_URL, mURL);
		element.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		// Optional attribute, written only when a value was parsed or set.
		if (null != mCanOverwrite) element.AppendAttribute(ATTRIBUTE_CANOVERWRITE, mCanOverwrite.toString());

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// Only the URL is checked; QueueEntryID and CanOverwrite are not needed for parse or build
		// to succeed.
		return !( 	null == mURL );			
	}

}
