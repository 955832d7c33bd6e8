/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JDF element.
 */
package com.heidelberg.JDFLib.core;

import org.w3c.dom.Node;

public class JDFElement extends KElement {

	public JDFElement(Node node) {
		super(node);
	}

	public JDFElement(KElement elem) {
		super(elem);
	}

	/** Prepares a new element; plain elements need nothing. */
	public void init() {
	}

	public String GetID() {
		return GetAttribute("ID");
	}

	public void SetID(String id) {
		SetAttribute("ID", id);
	}

	/** Declares the prefix ("" for the default namespace) on this element. */
	public void AddNameSpace(String prefix, String uri) {
		SetAttribute(isEmpty(prefix) ? "xmlns" : "xmlns:" + prefix, uri);
	}
}
