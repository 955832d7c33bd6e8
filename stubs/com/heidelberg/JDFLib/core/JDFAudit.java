/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one audit (Created, Modified) element.
 */
package com.heidelberg.JDFLib.core;

public class JDFAudit extends JDFElement {

	public JDFAudit(KElement elem) {
		super(elem);
	}
}
