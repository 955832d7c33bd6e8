/*
 * Wraps a namespaced Additional element that carries one required Message attribute. parse reads
 * Message from the given element, and build appends a scr-prefixed Additional element in the scr
 * namespace with Message set.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDF Additional Element Wrapper
 * 
 */
public class ScrAdditional extends PartElement {
	private static final String ELEMENT_NAME = "Additional";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

	public static String getNamespaceURI () {
		return JMFUtility.getScrNamespaceURI();
	}

// Attribute Message
	private String mMessage;
	private static final String ATTRIBUTE_MESSAGE = "Message";

	public String getMessage () {
		return mMessage;
	}

	public void setMessage (String message) {
		mMessage = message;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean parse(KElement parent) {
		// Message is read as a plain, unprefixed attribute, matching how build writes it.
		mMessage = parent.GetAttribute(ATTRIBUTE_MESSAGE);
		return isValid ();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean build(KElement parent) {
		if (!isValid ()) {
			return false;
		}
		// Only the element name is qualified with the scr prefix and namespace URI. The Message
		// attribute stays unqualified.
		parent.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME, JMFUtility.getScrNamespaceURI())
			.AppendAttribute(ATTRIBUTE_MESSAGE, mMessage);
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		if (null == mMessage) {
			return false;
		}
		return true;
	}

}
