package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Bound to a Function element of the control catalogue, carrying a single Type attribute and no
 * child elements.
 */
public class RlxFunction implements Serializable {

	private String type_;

	public RlxFunction() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxFunction(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		type_ = URelaxer.getAttributePropertyAsString(element, "Type");
	}

	public final String getType() {
		return type_;
	}

	public final void setType(String type) {
		type_ = type;
	}

	/**
	 * Writes a start and an end tag; a null Type leaves the attribute out.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<Function");
		if (null != type_) {
			buffer.append(" Type=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			buffer.append("\"");
		}
		buffer.append("></Function>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "Function");
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (null == element) {
			return false;
		}
		return isMatch(element);
	}
}
