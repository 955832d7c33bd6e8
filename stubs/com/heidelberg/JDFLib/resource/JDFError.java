/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Error element.
 */
package com.heidelberg.JDFLib.resource;

import com.heidelberg.JDFLib.core.KElement;

public class JDFError extends JDFResource {

	public JDFError(KElement elem) {
		super(elem);
	}

	public String GetErrorID() {
		return GetAttribute("ErrorID");
	}

	public void SetErrorID(String errorID) {
		SetAttribute("ErrorID", errorID);
	}
}
