package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Element;

/**
 * Bound to a Container element: the Activation, Status ("Ready" or "Active"), ProcessJobID and
 * Priority attributes and the PageOrder child.
 */
public class Container extends HFpropContent {

	Container(Element element) {
		super(element);
	}

	/**
	 * Stores the text as given, e.g. "true".
	 */
	public void setActivation(String value) {
		setAttribute("Activation", value);
	}

	public String getStatus() {
		return getAttribute("Status");
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setStatus(String value) {
		setAttribute("Status", value);
	}

	public String getProcessJobID() {
		return getAttribute("ProcessJobID");
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setProcessJobID(String value) {
		setAttribute("ProcessJobID", value);
	}
}
