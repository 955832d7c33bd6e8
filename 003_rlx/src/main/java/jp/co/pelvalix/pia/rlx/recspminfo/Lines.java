package jp.co.pelvalix.pia.rlx.recspminfo;

import org.w3c.dom.Element;

/**
 * Bound to a Lines element, a line count: a Key attribute and the name as the element's text
 * (a screen file name such as 150.sgd).
 */
public class Lines extends KeyedText {

	Lines(Element element) {
		super(element);
	}

	public final String getKey() {
		return key_;
	}

	public final String getContent() {
		return content_;
	}
}
