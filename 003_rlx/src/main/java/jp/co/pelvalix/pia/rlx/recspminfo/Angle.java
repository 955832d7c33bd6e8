package jp.co.pelvalix.pia.rlx.recspminfo;

import org.w3c.dom.Element;

/**
 * Bound to an Angle element: a Key attribute and the element's text.
 */
public class Angle extends KeyedText {

	Angle(Element element) {
		super(element);
	}

	public final String getKeyAsString() {
		return URelaxer.getString(key_);
	}

	public final String getContentAsString() {
		return URelaxer.getString(content_);
	}
}
