/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Color element.
 */
package com.heidelberg.JDFLib.resource.process;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.datatypes.JDFCMYKColor;

public class JDFColor extends JDFElement {

	public JDFColor(KElement elem) {
		super(elem);
	}

	public void SetName(String name) {
		SetAttribute("Name", name);
	}

	public void SetCMYK(JDFCMYKColor cmyk) {
		SetAttribute("CMYK", cmyk.toString());
	}
}
