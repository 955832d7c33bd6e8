/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Comment element.
 */
package com.heidelberg.JDFLib.core;

public class JDFComment extends JDFElement {

	public JDFComment(KElement elem) {
		super(elem);
	}
}
