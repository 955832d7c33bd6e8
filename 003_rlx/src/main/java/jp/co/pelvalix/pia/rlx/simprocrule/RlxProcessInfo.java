package jp.co.pelvalix.pia.rlx.simprocrule;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.simtargetproc.RlxSimProcessInfo;

/**
 * Bound to the ProcessInfo element of a Process. It is the same element as the ProcessInfo of a
 * target process list (ID, Category, Type, SubType; no children), so the reading, writing and
 * matching of RlxSimProcessInfo are reused; only the members that take this package's RStack are
 * added here.
 * @see jp.co.pelvalix.pia.rlx.simprocrule.RlxProcess
 */
public class RlxProcessInfo extends RlxSimProcessInfo {

	public RlxProcessInfo() {
	}

	public RlxProcessInfo(RlxProcessInfo orign) {
		setup(orign);
	}

	/**
	 * Pops the element off the stack, so each call consumes one sibling.
	 */
	public RlxProcessInfo(RStack parent) {
		setup(parent.popElement());
	}

	public Object clone() {
		return new RlxProcessInfo(this);
	}

	/**
	 * Looks at the next element without consuming it. Returns false when the stack has no element
	 * left.
	 */
	public static boolean isMatch(RStack parent) {
		Element peeked = parent.peekElement();
		return peeked != null && isMatch(peeked);
	}

	/**
	 * Like isMatch, but pops the element on success.
	 */
	public static boolean isMatchHungry(RStack parent) {
		if (isMatch(parent)) {
			parent.popElement();
			return true;
		}
		return false;
	}
}
