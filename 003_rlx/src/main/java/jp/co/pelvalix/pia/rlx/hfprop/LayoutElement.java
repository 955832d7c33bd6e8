package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to a LayoutElement element: the AssignPages attribute, pages as "start-end" such as
 * "3-5", and the content file name as the element's text.
 */
public class LayoutElement extends RBinding {

	/**
	 * An empty LayoutElement element in a document of its own, to be added to a RunList.
	 */
	public LayoutElement() {
		super("LayoutElement");
	}

	LayoutElement(Element element) {
		super(element);
	}

	public String getAssignPages() {
		return getAttribute("AssignPages");
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setAssignPages(String value) {
		setAttribute("AssignPages", value);
	}

	/**
	 * The element's text, the content file name.
	 */
	public String getContent() {
		return element_.getTextContent();
	}

	/**
	 * Replaces what the element holds with the text.
	 */
	public void setContent(String content) {
		element_.setTextContent(content);
	}

	/**
	 * Appends a copy of the element to parent and binds this object to that copy.
	 */
	void appendTo(Element parent) {
		element_ = URelaxer.appendCopy(parent, element_);
	}

	/**
	 * Removes the element from parent; nothing happens when it is not a child there.
	 */
	void removeFrom(Element parent) {
		if (element_.getParentNode() == parent) {
			parent.removeChild(element_);
		}
	}
}
