/*
 * Reads the root of the account document into three fields, then writes those fields back as XML
 * text built by hand. init reads the UserCentification flag from the attribute. It then passes the
 * root's child elements, in order, through one shared RStack to RlxUserList and RlxGroupList. Each
 * of the two is built only when its isMatch returns true. No element is kept, so the output holds
 * only what the fields hold.
 */
package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Bound to the AccountManagement root element of the account file: the UserCentification
 * attribute (always written) and the optional UserList and GroupList children, in that order.
 */
public class RlxAccountManagement implements Serializable {

	private boolean userCentification_;
	private RlxUserList userList_;
	private RlxGroupList groupList_;

	/**
	 * An empty account set: certification off, no user list and no group list.
	 */
	public RlxAccountManagement() {
	}

	public RlxAccountManagement(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public void setup(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
		// Flags of 0 parse without namespace awareness.
		setup(UJAXP.getDocument(inputStream, 0));
	}

	public void setup(Document document) {
		// Calling setup on an existing object overwrites all three fields.
		init(document.getDocumentElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		// Reads false when the attribute is absent or holds any text other than true in some
		// letter case.
		userCentification_ = URelaxer.getAttributePropertyAsBoolean(element, "UserCentification");
		userList_ = RlxUserList.isMatch(stack) ? new RlxUserList(stack) : null;
		groupList_ = RlxGroupList.isMatch(stack) ? new RlxGroupList(stack) : null;
	}

	public final boolean getUserCentification() {
		return userCentification_;
	}

	public final void setUserCentification(boolean userCentification) {
		userCentification_ = userCentification;
	}

	public final RlxUserList getUserList() {
		return userList_;
	}

	public final void setUserList(RlxUserList userList) {
		userList_ = userList;
	}

	public final RlxGroupList getGroupList() {
		return groupList_;
	}

	public final void setGroupList(RlxGroupList groupList) {
		groupList_ = groupList;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		// The flag is a primitive with no absent state, so it is always written as true or false.
		buffer.append("<AccountManagement UserCentification=\"");
		buffer.append(URelaxer.getString(getUserCentification()));
		buffer.append("\">");
		// A null list is left out, and UserList comes before GroupList, the same order init reads
		// them in.
		if (null != userList_) {
			userList_.makeTextElement(buffer);
		}
		if (null != groupList_) {
			groupList_.makeTextElement(buffer);
		}
		buffer.append("</AccountManagement>");
	}
}
