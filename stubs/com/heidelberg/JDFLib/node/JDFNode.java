/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JDF node (a JDF element).
 */
package com.heidelberg.JDFLib.node;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

public class JDFNode extends JDFElement {

	public JDFNode(KElement elem) {
		super(elem);
	}

	/** The node's ResourcePool, or null; never creates one. */
	public JDFResourcePool GetResourcePool() {
		KElement e = GetElement("ResourcePool");
		return e == null ? null : new JDFResourcePool(e);
	}

	/** The node's ResourceLinkPool, or null; never creates one. */
	public JDFResourceLinkPool GetResourceLinkPool() {
		KElement e = GetElement("ResourceLinkPool");
		return e == null ? null : new JDFResourceLinkPool(e);
	}

	/** Takes the node out of its parent. */
	public void RemoveNode(boolean deep) {
		if (m_Elem.getParentNode() != null) {
			m_Elem.getParentNode().removeChild(m_Elem);
		}
	}
}
