/*
 * Wraps a JDF PageBox node with Name, Box and IsSpecified accessors; Box is read and written
 * through JdfLibUtil's four-number helpers.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLibUtil;

public class EccPageBox extends TicketResource {

	public EccPageBox(KElement el) {
		super(el);
	}
	
	public static EccPageBox createPageBox() {
		EccPageBox eccPageBox = new EccPageBox(
				new JDFDoc(0).CreateElement("PageBox"));
		return eccPageBox;
	}
	
	public String getName() {
		// Returns null when Name is absent, rather than the library's value for a missing
		// attribute.
		if (!this.jdfElement.hasAttribute("Name")) {
			return null;
		} else {
			return this.jdfElement.GetAttribute("Name");
		}
	}
	public double[] getBox() {
		return JdfLibUtil.getDouble4("Box", this.jdfElement);
	}
	public String getIsSpecified() {
		return this.jdfElement.GetAttribute("IsSpecified");
	}
	public void setName(String name) {
		// Null is ignored, keeping any existing Name.
		if (name == null) {
			return;
		}
		
		if (!jdfElement.HasAttribute("Name")) {
			jdfElement.AppendAttribute("Name", name);
		} else {
			jdfElement.SetAttribute("Name", name);
		}
	}
	public void setBox(double[] box) {
		JdfLibUtil.setDouble4("Box", this.jdfElement, box);
	}
	public void setIsSpecified(boolean isSpecified) {
		// A new attribute is written as "true" or "false"; an existing one is overwritten through
		// JDFLib's boolean overload of SetAttribute.
		if (!jdfElement.HasAttribute("IsSpecified")) {
			jdfElement.AppendAttribute("IsSpecified", String.valueOf(isSpecified));
		} else {
			jdfElement.SetAttribute("IsSpecified", isSpecified);
		}
	}
}
