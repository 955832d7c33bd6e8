package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to a PageOrder element, holding the RunList of the folder.
 */
public class PageOrder extends RBinding {

	PageOrder(Element element) {
		super(element);
	}

	/**
	 * The first RunList child, bound in place, or null when there is none.
	 */
	public RunList getRunList() {
		Element element = getChildElement("RunList");
		return element == null ? null : new RunList(element);
	}
}
