/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one SeparationSpec element.
 */
package com.heidelberg.JDFLib.resource.process;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFSeparationSpec extends JDFElement {

	public JDFSeparationSpec(KElement elem) {
		super(elem);
	}

	public void SetName(String name) {
		SetAttribute("Name", name);
	}
}
