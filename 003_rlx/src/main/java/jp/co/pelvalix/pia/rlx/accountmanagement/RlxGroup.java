package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Bound to a Group element and its optional ControlList child. Under GroupList a group carries ID
 * and Description; under User it refers to a group by RefID and carries Modified. A null string
 * field leaves its attribute out; Modified is always written, as a boolean has no null state.
 */
public class RlxGroup implements Serializable {

	private String id_;
	private String description_;
	private String refID_;
	private boolean modified_;
	private RlxControlList controlList_;

	public RlxGroup() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxGroup(RStack stack) {
		setup(stack);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		id_ = URelaxer.getAttributePropertyAsString(element, "ID");
		description_ = URelaxer.getAttributePropertyAsString(element, "Description");
		refID_ = URelaxer.getAttributePropertyAsString(element, "RefID");
		modified_ = URelaxer.getAttributePropertyAsBoolean(element, "Modified");
		controlList_ = RlxControlList.isMatch(stack) ? new RlxControlList(stack) : null;
	}

	public final String getID() {
		return id_;
	}

	public final void setID(String id) {
		id_ = id;
	}

	public final String getDescription() {
		return description_;
	}

	public final void setDescription(String description) {
		description_ = description;
	}

	public final String getRefID() {
		return refID_;
	}

	public final void setRefID(String refID) {
		refID_ = refID;
	}

	public final boolean getModified() {
		return modified_;
	}

	public final void setModified(boolean modified) {
		modified_ = modified;
	}

	public final RlxControlList getControlList() {
		return controlList_;
	}

	public final void setControlList(RlxControlList controlList) {
		controlList_ = controlList;
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<Group");
		if (null != id_) {
			buffer.append(" ID=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			buffer.append("\"");
		}
		if (null != description_) {
			buffer.append(" Description=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getDescription())));
			buffer.append("\"");
		}
		if (null != refID_) {
			buffer.append(" RefID=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRefID())));
			buffer.append("\"");
		}
		buffer.append(" Modified=\"");
		buffer.append(URelaxer.getString(getModified()));
		buffer.append("\">");
		if (null != controlList_) {
			controlList_.makeTextElement(buffer);
		}
		buffer.append("</Group>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "Group");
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
