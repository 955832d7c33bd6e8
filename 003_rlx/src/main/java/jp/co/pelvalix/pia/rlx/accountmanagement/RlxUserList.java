package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a UserList element: the ordered User children.
 */
public class RlxUserList implements Serializable {

	private List user_ = new ArrayList();

	public RlxUserList() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxUserList(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		user_.clear();
		while (RlxUser.isMatch(stack)) {
			addUser(new RlxUser(stack));
		}
	}

	/**
	 * Returns a new array on each call; the RlxUser objects in it are shared.
	 */
	public final RlxUser[] getUser() {
		RlxUser[] user = new RlxUser[user_.size()];
		return (RlxUser[]) user_.toArray(user);
	}

	public final void addUser(RlxUser user) {
		user_.add(user);
	}

	/**
	 * Removes the first entry equal to the argument, and does nothing if there is none.
	 */
	public final void removeUser(RlxUser user) {
		user_.remove(user);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<UserList>");
		for (int i = 0, n = user_.size(); i < n; i++) {
			((RlxUser) user_.get(i)).makeTextElement(buffer);
		}
		buffer.append("</UserList>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "UserList");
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
