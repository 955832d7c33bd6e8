package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a FunctionList element: the ordered Function children of one control.
 */
public class RlxFunctionList implements Serializable {

	private List function_ = new ArrayList();

	public RlxFunctionList() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxFunctionList(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		function_.clear();
		// Reads Function children in document order and stops at the first other element.
		while (RlxFunction.isMatch(stack)) {
			addFunction(new RlxFunction(stack));
		}
	}

	/**
	 * Returns a new array on each call; the RlxFunction objects in it are shared.
	 */
	public final RlxFunction[] getFunction() {
		RlxFunction[] function = new RlxFunction[function_.size()];
		return (RlxFunction[]) function_.toArray(function);
	}

	public final void addFunction(RlxFunction function) {
		function_.add(function);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<FunctionList>");
		for (int i = 0, n = function_.size(); i < n; i++) {
			((RlxFunction) function_.get(i)).makeTextElement(buffer);
		}
		buffer.append("</FunctionList>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "FunctionList");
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
