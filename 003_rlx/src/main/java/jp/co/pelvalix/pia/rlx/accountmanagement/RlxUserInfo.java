/*
 * Maps a UserInfo element's MisID, FirstName and LastName attributes to strings and writes them
 * back as XML text. setup takes the element from the caller's RStack and init reads only its
 * attributes. Each getter and setter works on its field directly, with null meaning the attribute
 * is absent.
 */
package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Bound to a UserInfo element carrying the MisID, FirstName and LastName attributes and no child
 * elements. A null field leaves its attribute out.
 */
public class RlxUserInfo implements Serializable {

	private String misID_;
	private String firstName_;
	private String lastName_;

	public RlxUserInfo() {
	}

	public RlxUserInfo(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * No RStack is built here, so any child elements of UserInfo are skipped.
	 */
	private void init(Element element) {
		misID_ = URelaxer.getAttributePropertyAsString(element, "MisID");
		firstName_ = URelaxer.getAttributePropertyAsString(element, "FirstName");
		lastName_ = URelaxer.getAttributePropertyAsString(element, "LastName");
	}

	public final String getMisID() {
		return misID_;
	}

	public final void setMisID(String misID) {
		misID_ = misID;
	}

	public final String getFirstName() {
		return firstName_;
	}

	public final void setFirstName(String firstName) {
		firstName_ = firstName;
	}

	public final String getLastName() {
		return lastName_;
	}

	public final void setLastName(String lastName) {
		lastName_ = lastName;
	}

	/**
	 * Attributes are always written in the order MisID, FirstName, LastName. For example, with
	 * only FirstName set to A, the output is <UserInfo FirstName="A"></UserInfo>.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<UserInfo");
		if (null != misID_) {
			buffer.append(" MisID=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getMisID())));
			buffer.append("\"");
		}
		if (null != firstName_) {
			buffer.append(" FirstName=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getFirstName())));
			buffer.append("\"");
		}
		if (null != lastName_) {
			buffer.append(" LastName=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getLastName())));
			buffer.append("\"");
		}
		buffer.append("></UserInfo>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "UserInfo");
	}

	/**
	 * Returns false when the stack has no next element. It checks only the name of that element
	 * and leaves it for setup to take.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (null == element) {
			return false;
		}
		return isMatch(element);
	}
}
