package jp.co.pelvalix.pia.rlx.recspminfo;

import org.w3c.dom.Element;

/**
 * Common part of the Lines and Angle bindings: an element with a Key attribute (null when absent)
 * whose text is its value.
 */
abstract class KeyedText {

	protected final String key_;
	protected final String content_;

	KeyedText(Element element) {
		key_ = URelaxer.getAttributePropertyAsString(element, "Key");
		content_ = element.getTextContent();
	}
}
