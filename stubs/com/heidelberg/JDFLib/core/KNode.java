/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one DOM node.
 */
package com.heidelberg.JDFLib.core;

import org.w3c.dom.Node;

public class KNode {

	/** The wrapped node; wrappers never copy it. */
	protected final Node m_Node;

	public KNode(Node node) {
		m_Node = node;
	}

	public String getNodeName() {
		return m_Node.getNodeName();
	}
}
