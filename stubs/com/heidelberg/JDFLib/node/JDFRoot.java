/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JDF root node.
 */
package com.heidelberg.JDFLib.node;

import org.w3c.dom.Node;

import com.heidelberg.JDFLib.core.JDFNodeInfo;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.pool.JDFAuditPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

public class JDFRoot extends JDFNode {

	public JDFRoot(KElement elem) {
		super(elem);
	}

	/** The JDF nodes below this one in document order, then this node last; each a JDFNode. */
	public vElement GetvJDFNode() {
		vElement v = new vElement();
		addJDFNodes(this, v);
		v.add(new JDFNode(this));
		return v;
	}

	private static void addJDFNodes(KElement parent, vElement v) {
		for (KElement child : parent.GetChildElementVector("JDF")) {
			v.add(new JDFNode(child));
			addJDFNodes(child, v);
		}
	}

	/** The ResourcePool, appended when there is none. */
	public JDFResourcePool AppendResourcePool() {
		JDFResourcePool pool = GetResourcePool();
		return pool != null ? pool : new JDFResourcePool(AppendElement("ResourcePool"));
	}

	public JDFNodeInfo GetNodeInfo() {
		KElement e = GetElement("NodeInfo");
		return e == null ? null : new JDFNodeInfo(e);
	}

	public JDFNodeInfo AppendNodeInfo() {
		return new JDFNodeInfo(AppendElement("NodeInfo"));
	}

	public JDFAuditPool GetAuditPool() {
		KElement e = GetElement("AuditPool");
		return e == null ? null : new JDFAuditPool(e);
	}

	public JDFAuditPool AppendAuditPool() {
		return new JDFAuditPool(AppendElement("AuditPool"));
	}

	/** Appends the given node (a copy of it when it belongs to another document). */
	public void CopyNode(Node node) {
		m_Elem.appendChild(node.getOwnerDocument() == m_Elem.getOwnerDocument() ? node
				: m_Elem.getOwnerDocument().importNode(node, true));
	}
}
