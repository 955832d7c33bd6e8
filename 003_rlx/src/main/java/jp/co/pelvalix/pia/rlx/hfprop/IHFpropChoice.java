package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Node;

/**
 * The content of an HFprop: a HotFolder or a Container.
 */
public interface IHFpropChoice {

	/**
	 * The Activation attribute, "true" or "false" as text, or null when absent.
	 */
	public String getActivation();

	/**
	 * Appends a copy of the element, with all it holds, to parentNode.
	 */
	public void makeElement(Node parentNode);

	public void makeTextElement(StringBuffer buffer);

	public Object clone();
}
