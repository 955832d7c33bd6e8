/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a JDF or JMF document.
 */
package com.heidelberg.JDFLib.core;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import org.w3c.dom.Element;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFJMF;

public class JDFDoc extends XMLDoc {

	public static final String JDF_NAMESPACE = "http://www.CIP4.org/JDFSchema_1_1";

	/** Format of JDF and JMF time stamps. */
	public static final DateTimeFormatter TIME_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

	public JDFDoc() {
	}

	/** A new document: 0 an empty JDF root, 1 an empty JMF root stamped now. */
	public JDFDoc(int type) {
		Element root = m_Doc.createElementNS(JDF_NAMESPACE, type == 1 ? "JMF" : "JDF");
		if (type == 1) {
			root.setAttribute("TimeStamp", OffsetDateTime.now().format(TIME_STAMP));
		}
		m_Doc.appendChild(root);
	}

	/** The JDF root, or null when the document holds none. */
	public JDFRoot GetJDFRoot() {
		Element root = m_Doc.getDocumentElement();
		return root != null && "JDF".equals(KElement.localName(root.getNodeName())) ? new JDFRoot(new KElement(root)) : null;
	}

	/** The JMF root, or null when the document holds none. */
	public JDFJMF GetJMFRoot() {
		Element root = m_Doc.getDocumentElement();
		return root != null && "JMF".equals(KElement.localName(root.getNodeName())) ? new JDFJMF(new KElement(root)) : null;
	}
}
