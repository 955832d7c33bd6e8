/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JDF resource.
 */
package com.heidelberg.JDFLib.resource;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFResource extends JDFElement {

	public enum EnumResStatus {
		Available, Unavailable
	}

	public static final String Class_Parameter = "Parameter";
	public static final EnumResStatus ResStatus_Available = EnumResStatus.Available;
	public static final EnumResStatus ResStatus_Unavailable = EnumResStatus.Unavailable;

	public JDFResource(KElement elem) {
		super(elem);
	}

	public void removeLocked() {
		RemoveAttribute("Locked");
	}

	public void SetStatus(EnumResStatus status) {
		SetAttribute("Status", status.name());
	}
}
