/*
 * Maps a User element to its ID and Password strings and its optional UserInfo and Group children,
 * and writes them back as XML text. Reading starts at setup, which takes the element from the
 * caller's RStack; init then reads the attributes and walks the children through a new RStack of
 * its own. makeTextElement writes the same parts in the same order, leaving out each null one.
 */
package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Bound to a User element: the ID and Password attributes, then a UserInfo child and a Group child
 * naming the user's group and controls. A null field leaves its attribute or child out.
 */
public class RlxUser implements Serializable {

	private String id_;
	private String password_;
	private RlxUserInfo userInfo_;
	private RlxGroup group_;

	public RlxUser() {
	}

	public RlxUser(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * UserInfo is checked before Group, the same order makeTextElement writes them in. A child
	 * whose name does not match leaves its field null.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "ID");
		password_ = URelaxer.getAttributePropertyAsString(element, "Password");
		userInfo_ = RlxUserInfo.isMatch(stack) ? new RlxUserInfo(stack) : null;
		group_ = RlxGroup.isMatch(stack) ? new RlxGroup(stack) : null;
	}

	public final String getID() {
		return id_;
	}

	public final void setID(String id) {
		id_ = id;
	}

	public final String getPassword() {
		return password_;
	}

	public final void setPassword(String password) {
		password_ = password;
	}

	public final RlxUserInfo getUserInfo() {
		return userInfo_;
	}

	public final void setUserInfo(RlxUserInfo userInfo) {
		userInfo_ = userInfo;
	}

	public final RlxGroup getGroup() {
		return group_;
	}

	public final void setGroup(RlxGroup group) {
		group_ = group;
	}

	/**
	 * Each attribute value passes through escapeAttrQuot, so a quote in it cannot end the
	 * attribute early. The User element always gets a separate end tag, even when it has no
	 * children.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<User");
		if (null != id_) {
			buffer.append(" ID=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			buffer.append("\"");
		}
		if (null != password_) {
			buffer.append(" Password=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getPassword())));
			buffer.append("\"");
		}
		buffer.append(">");
		if (null != userInfo_) {
			userInfo_.makeTextElement(buffer);
		}
		if (null != group_) {
			group_.makeTextElement(buffer);
		}
		buffer.append("</User>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "User");
	}

	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (null == element) {
			return false;
		}
		return isMatch(element);
	}
}
