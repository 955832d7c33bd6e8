package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a Control element: a Name attribute and the FunctionList children that the control
 * catalogue gives it. The controls held by users and groups carry the name only.
 */
public class RlxControl implements Serializable {

	private String name_;
	private List functionList_ = new ArrayList();

	public RlxControl() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxControl(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		name_ = URelaxer.getAttributePropertyAsString(element, "Name");
		functionList_.clear();
		while (RlxFunctionList.isMatch(stack)) {
			functionList_.add(new RlxFunctionList(stack));
		}
	}

	public final String getName() {
		return name_;
	}

	public final void setName(String name) {
		name_ = name;
	}

	/**
	 * Returns a new array on each call; the RlxFunctionList objects in it are shared.
	 */
	public final RlxFunctionList[] getFunctionList() {
		RlxFunctionList[] functionList = new RlxFunctionList[functionList_.size()];
		return (RlxFunctionList[]) functionList_.toArray(functionList);
	}

	/**
	 * Writes a start and an end tag; a null Name leaves the attribute out.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<Control");
		if (null != name_) {
			buffer.append(" Name=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int i = 0, n = functionList_.size(); i < n; i++) {
			((RlxFunctionList) functionList_.get(i)).makeTextElement(buffer);
		}
		buffer.append("</Control>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "Control");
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
