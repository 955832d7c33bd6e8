/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one resource link (its rRef names the
 * resource's ID).
 */
package com.heidelberg.JDFLib.core;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.heidelberg.JDFLib.resource.JDFResource;

public class JDFResourceLink extends JDFElement {

	public enum EnumUsage {
		Input, Output
	}

	public static final EnumUsage Usage_Input = EnumUsage.Input;
	public static final EnumUsage Usage_Output = EnumUsage.Output;

	public JDFResourceLink(KElement elem) {
		super(elem);
	}

	/** The Usage attribute, or null when it is absent or unknown. */
	public EnumUsage GetUsage() {
		String usage = GetAttribute("Usage");
		for (EnumUsage e : EnumUsage.values()) {
			if (e.name().equals(usage)) {
				return e;
			}
		}
		return null;
	}

	public String GetProcessUsage() {
		return GetAttribute("ProcessUsage");
	}

	/** The resource of a ResourcePool in this document whose ID equals rRef, or null. */
	public JDFResource GetTarget() {
		Element root = m_Elem.getOwnerDocument().getDocumentElement();
		Element found = root == null ? null : findResource(root, GetAttribute("rRef"));
		return found == null ? null : new JDFResource(new KElement(found));
	}

	private static Element findResource(Element elem, String id) {
		for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element child = (Element) n;
				if ("ResourcePool".equals(localName(elem.getNodeName())) && id.equals(child.getAttribute("ID"))) {
					return child;
				}
				Element found = findResource(child, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
