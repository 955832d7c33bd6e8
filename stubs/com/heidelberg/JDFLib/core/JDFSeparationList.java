/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over a list of SeparationSpec elements such as
 * ColorantOrder.
 */
package com.heidelberg.JDFLib.core;

import com.heidelberg.JDFLib.resource.process.JDFSeparationSpec;

public class JDFSeparationList extends JDFElement {

	public JDFSeparationList(KElement elem) {
		super(elem);
	}

	public JDFSeparationSpec AppendSeparationSpec() {
		return new JDFSeparationSpec(AppendElement("SeparationSpec"));
	}
}
