package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * What a HotFolder and a Container element share: the Activation and Priority attributes and the
 * PageOrder child.
 */
abstract class HFpropContent extends RBinding implements IHFpropChoice {

	HFpropContent(Element element) {
		super(element);
	}

	public String getActivation() {
		return getAttribute("Activation");
	}

	/**
	 * True when the element carries its own Priority attribute.
	 */
	public boolean checkPriority() {
		return element_.hasAttribute("Priority");
	}

	/**
	 * The Priority attribute; 0 when absent (see checkPriority).
	 */
	public int getPriority() {
		return (int)getLongAttribute("Priority");
	}

	/**
	 * The first PageOrder child, bound in place, or null when there is none.
	 */
	public PageOrder getPageOrder() {
		Element element = getChildElement("PageOrder");
		return element == null ? null : new PageOrder(element);
	}
}
