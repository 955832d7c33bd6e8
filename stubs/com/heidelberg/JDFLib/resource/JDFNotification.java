/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Notification element.
 */
package com.heidelberg.JDFLib.resource;

import com.heidelberg.JDFLib.core.JDFComment;
import com.heidelberg.JDFLib.core.KElement;

public class JDFNotification extends JDFResource {

	public JDFNotification(KElement elem) {
		super(elem);
	}

	public String GetClass() {
		return GetAttribute("Class");
	}

	public String GetType() {
		return GetAttribute("Type");
	}

	public void SetType(String type) {
		SetAttribute("Type", type);
	}

	public JDFComment AppendComment() {
		return new JDFComment(AppendElement("Comment"));
	}

	public int NumComments() {
		return GetChildElementVector("Comment").size();
	}
}
