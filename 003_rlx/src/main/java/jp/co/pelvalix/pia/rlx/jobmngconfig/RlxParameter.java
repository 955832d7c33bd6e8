package jp.co.pelvalix.pia.rlx.jobmngconfig;

import org.w3c.dom.Element;

/**
 * Bound to a Parameter element: a Type attribute naming the setting (TicketPostURL, JobMngURL)
 * and the URL attribute it points at, each null when absent. No child elements.
 */
public class RlxParameter {

	private final String type_;
	private final String url_;

	RlxParameter(Element element) {
		type_ = URelaxer.getAttributePropertyAsString(element, "Type");
		url_ = URelaxer.getAttributePropertyAsString(element, "URL");
	}

	public final String getType() {
		return type_;
	}

	public final String getURL() {
		return url_;
	}
}
