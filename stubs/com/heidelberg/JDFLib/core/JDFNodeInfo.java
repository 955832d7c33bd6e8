/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one NodeInfo element.
 */
package com.heidelberg.JDFLib.core;

public class JDFNodeInfo extends JDFElement {

	public JDFNodeInfo(KElement elem) {
		super(elem);
	}

	public void SetRoute(String route) {
		SetAttribute("Route", route);
	}
}
