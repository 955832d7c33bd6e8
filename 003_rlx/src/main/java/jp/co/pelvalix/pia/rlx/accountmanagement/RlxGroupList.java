package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a GroupList element: the ordered Group children defining the groups.
 */
public class RlxGroupList implements Serializable {

	private List group_ = new ArrayList();

	public RlxGroupList() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxGroupList(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		group_.clear();
		while (RlxGroup.isMatch(stack)) {
			addGroup(new RlxGroup(stack));
		}
	}

	/**
	 * Returns a new array on each call; the RlxGroup objects in it are shared.
	 */
	public final RlxGroup[] getGroup() {
		RlxGroup[] group = new RlxGroup[group_.size()];
		return (RlxGroup[]) group_.toArray(group);
	}

	public final void addGroup(RlxGroup group) {
		group_.add(group);
	}

	/**
	 * Removes the first entry equal to the argument, and does nothing if there is none.
	 */
	public final void removeGroup(RlxGroup group) {
		group_.remove(group);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<GroupList>");
		for (int i = 0, n = group_.size(); i < n; i++) {
			((RlxGroup) group_.get(i)).makeTextElement(buffer);
		}
		buffer.append("</GroupList>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "GroupList");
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
