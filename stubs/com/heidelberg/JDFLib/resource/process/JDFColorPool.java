/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one ColorPool resource.
 */
package com.heidelberg.JDFLib.resource.process;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.JDFResource;

public class JDFColorPool extends JDFResource {

	public JDFColorPool(KElement elem) {
		super(elem);
	}

	public JDFColor AppendColor() {
		return new JDFColor(AppendElement("Color"));
	}
}
