/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one DOM element. Lookups see direct
 * children only; an unprefixed name also matches a prefixed element by its local name; an empty
 * or null namespace matches any.
 */
package com.heidelberg.JDFLib.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class KElement extends KNode {

	private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

	/** Used when a prefix is declared nowhere in scope. */
	private static final Map<String, String> KNOWN_PREFIXES = new HashMap<String, String>();
	static {
		KNOWN_PREFIXES.put("scr", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
	}

	protected final Element m_Elem;

	public KElement(Node node) {
		super(node);
		m_Elem = (Element) node;
	}

	public KElement(KElement elem) {
		this(elem == null ? null : elem.m_Node);
	}

	// ---------------------------------------------------------------- attributes

	public String GetAttribute(String name) {
		return m_Elem.getAttribute(name);
	}

	public String GetAttribute(String name, String nsURI) {
		if (!isEmpty(nsURI) && m_Elem.hasAttributeNS(nsURI, localName(name))) {
			return m_Elem.getAttributeNS(nsURI, localName(name));
		}
		return m_Elem.getAttribute(name);
	}

	public void SetAttribute(String name, String value) {
		SetAttribute(name, value, null);
	}

	public void SetAttribute(String name, String value, String nsURI) {
		String prefix = prefix(name);
		if (name.equals("xmlns") || "xmlns".equals(prefix)) {
			m_Elem.setAttributeNS(XMLNS_URI, name, value);
			return;
		}
		if (m_Elem.hasAttribute(name) || prefix == null) {
			m_Elem.setAttribute(name, value);
			return;
		}
		String uri = !isEmpty(nsURI) ? nsURI : resolve(m_Elem, prefix);
		if (uri == null) {
			m_Elem.setAttribute(name, value);
		} else {
			m_Elem.setAttributeNS(uri, name, value);
		}
	}

	public void SetAttribute(String name, boolean value) {
		SetAttribute(name, String.valueOf(value));
	}

	public void SetAttribute(String name, int value) {
		SetAttribute(name, Integer.toString(value));
	}

	/** Writes the attribute; an existing value is overwritten. */
	public void AppendAttribute(String name, String value) {
		SetAttribute(name, value);
	}

	public void AppendAttribute(String name, String value, String nsURI) {
		SetAttribute(name, value, nsURI);
	}

	public boolean HasAttribute(String name) {
		return m_Elem.hasAttribute(name);
	}

	public void RemoveAttribute(String name) {
		m_Elem.removeAttribute(name);
	}

	/** Removes every attribute but the namespace declarations. */
	public void RemoveAttributes() {
		NamedNodeMap attrs = m_Elem.getAttributes();
		for (int i = attrs.getLength() - 1; i >= 0; i--) {
			if (!attrs.item(i).getNodeName().startsWith("xmlns")) {
				m_Elem.removeAttributeNode((Attr) attrs.item(i));
			}
		}
	}

	public boolean GetBoolAttribute(String name) {
		return "true".equalsIgnoreCase(GetAttribute(name).trim());
	}

	public int GetIntAttribute(String name) {
		try {
			return Integer.parseInt(GetAttribute(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Qualified names of the attributes, namespace declarations left out. */
	public Vector<String> GetAttributeVector() {
		Vector<String> names = new Vector<String>();
		NamedNodeMap attrs = m_Elem.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			if (!attrs.item(i).getNodeName().startsWith("xmlns")) {
				names.add(attrs.item(i).getNodeName());
			}
		}
		return names;
	}

	// ---------------------------------------------------------------- child elements

	/** Appends a new last child; its prefix is resolved in scope, no prefix takes the default namespace. */
	public KElement AppendElement(String name) {
		return new KElement(m_Elem.appendChild(createElement(m_Elem, name)));
	}

	public KElement AppendElement(String name, String nsURI) {
		if (isEmpty(nsURI)) {
			return AppendElement(name);
		}
		return new KElement(m_Elem.appendChild(m_Elem.getOwnerDocument().createElementNS(nsURI, name)));
	}

	public KElement GetElement(String name) {
		return GetElement(name, null, 0);
	}

	public KElement GetElement(String name, String nsURI) {
		return GetElement(name, nsURI, 0);
	}

	/** The index-th matching child, or null; never creates one. */
	public KElement GetElement(String name, String nsURI, int index) {
		int found = 0;
		for (Node n = m_Elem.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (matches(n, name, nsURI) && found++ == index) {
				return new KElement(n);
			}
		}
		return null;
	}

	public KElement GetChildByTagName(String name) {
		return GetElement(name);
	}

	public KElement GetChildByTagName(String name, String nsURI) {
		return GetElement(name, nsURI);
	}

	/** Appends a deep copy of the element, from any document, and returns the copy; null adds nothing. */
	public KElement CopyElement(KElement src) {
		if (src == null) {
			return null;
		}
		Node copy = m_Elem.getOwnerDocument().importNode(src.m_Elem, true);
		return new KElement(m_Elem.appendChild(copy));
	}

	public vElement GetChildElementVector() {
		return GetChildElementVector(null, null);
	}

	public vElement GetChildElementVector(String name) {
		return GetChildElementVector(name, null);
	}

	public vElement GetChildElementVector(String name, String nsURI) {
		vElement v = new vElement();
		for (Node n = m_Elem.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (matches(n, name, nsURI)) {
				v.add(new KElement(n));
			}
		}
		return v;
	}

	public KElement GetChildWithAttribute(String name, String attName, String nsURI, String attValue) {
		vElement v = GetChildrenWithAttribute(name, attName, nsURI, attValue);
		return v.isEmpty() ? null : v.get(0);
	}

	/** Children of that name whose attribute equals attValue; a null attValue accepts any value. */
	public vElement GetChildrenWithAttribute(String name, String attName, String nsURI, String attValue) {
		vElement v = new vElement();
		for (KElement e : GetChildElementVector(name, nsURI)) {
			if (e.HasAttribute(attName) && (attValue == null || attValue.equals(e.GetAttribute(attName)))) {
				v.add(e);
			}
		}
		return v;
	}

	public vElement GetChildrenWithAttribute(String name, String attName) {
		return GetChildrenWithAttribute(name, attName, null, null);
	}

	public boolean HasChildElement(String name) {
		return GetElement(name) != null;
	}

	public boolean HasChildElement(String name, String nsURI) {
		return GetElement(name, nsURI) != null;
	}

	public boolean HasChildElements() {
		return NumChildElements() > 0;
	}

	public int NumChildElements() {
		return GetChildElementVector().size();
	}

	/** The parent element; null at the root and when detached. */
	public KElement GetParentElement() {
		Node parent = m_Elem.getParentNode();
		return parent instanceof Element ? new KElement(parent) : null;
	}

	/** Removes the first child of that name, if any. */
	public void RemoveChild(String name) {
		KElement child = GetElement(name);
		if (child != null) {
			m_Elem.removeChild(child.m_Elem);
		}
	}

	public void RemoveChildren() {
		while (m_Elem.getFirstChild() != null) {
			m_Elem.removeChild(m_Elem.getFirstChild());
		}
	}

	public void RemoveChildren(String name) {
		for (KElement child : GetChildElementVector(name)) {
			m_Elem.removeChild(child.m_Elem);
		}
	}

	// ---------------------------------------------------------------- text, names, XML

	public String GetText() {
		return m_Elem.getTextContent();
	}

	public void AppendText(String text) {
		m_Elem.appendChild(m_Elem.getOwnerDocument().createTextNode(text));
	}

	/** The text is kept as given and escaped on output. */
	public void AppendAnyText(String text) {
		AppendText(text);
	}

	public String GetNodeName() {
		return m_Elem.getNodeName();
	}

	/** The element and its content as XML, declaring every namespace prefix it uses. */
	public String toXML() {
		StringBuilder sb = new StringBuilder();
		write(m_Elem, sb, new HashMap<String, String>());
		return sb.toString();
	}

	// ---------------------------------------------------------------- DOM-style members

	public String getAttribute(String name) {
		return m_Elem.getAttribute(name);
	}

	public boolean hasAttribute(String name) {
		return m_Elem.hasAttribute(name);
	}

	public String getTagName() {
		return m_Elem.getTagName();
	}

	public String getNamespaceURI() {
		return m_Elem.getNamespaceURI();
	}

	public Node getFirstChild() {
		return m_Elem.getFirstChild();
	}

	public Node getParentNode() {
		return m_Elem.getParentNode();
	}

	public Node cloneNode(boolean deep) {
		return m_Elem.cloneNode(deep);
	}

	public Document getOwnerDocument() {
		return m_Elem.getOwnerDocument();
	}

	public void appendChild(KElement child) {
		m_Elem.appendChild(child.m_Elem);
	}

	/** Removes the child; null is ignored. */
	public void removeChild(KElement child) {
		if (child != null) {
			m_Elem.removeChild(child.m_Elem);
		}
	}

	// ---------------------------------------------------------------- helpers

	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	static String prefix(String qName) {
		int colon = qName.indexOf(':');
		return colon < 0 ? null : qName.substring(0, colon);
	}

	static String localName(String qName) {
		return qName.substring(qName.indexOf(':') + 1);
	}

	/**
	 * The namespace bound to prefix (null: the default one) at node, at the document element when
	 * node is not placed in the document, else the known one.
	 */
	static String resolve(Node node, String prefix) {
		String uri = node == null ? null : node.lookupNamespaceURI(prefix);
		Node root = node == null || node.getOwnerDocument() == null ? null : node.getOwnerDocument().getDocumentElement();
		if (uri == null && root != null && (root.compareDocumentPosition(node) & Node.DOCUMENT_POSITION_DISCONNECTED) != 0) {
			uri = root.lookupNamespaceURI(prefix);
		}
		return uri != null || prefix == null ? uri : KNOWN_PREFIXES.get(prefix);
	}

	/** A new element of context's document, its namespace resolved at context. */
	static Element createElement(Node context, String name) {
		Document doc = context.getNodeType() == Node.DOCUMENT_NODE ? (Document) context : context.getOwnerDocument();
		String uri = resolve(context, prefix(name));
		return uri == null ? doc.createElement(name) : doc.createElementNS(uri, name);
	}

	static boolean matches(Node n, String name, String nsURI) {
		if (n.getNodeType() != Node.ELEMENT_NODE) {
			return false;
		}
		if (!isEmpty(name)) {
			String have = name.indexOf(':') < 0 ? localName(n.getNodeName()) : n.getNodeName();
			if (!name.equals(have)) {
				return false;
			}
		}
		return isEmpty(nsURI) || nsURI.equalsIgnoreCase(n.getNamespaceURI());
	}

	/** Writes node; scope maps each declared prefix ("" for the default) to its namespace. */
	static void write(Node node, StringBuilder sb, Map<String, String> scope) {
		switch (node.getNodeType()) {
		case Node.ELEMENT_NODE:
			break;
		case Node.TEXT_NODE:
			sb.append(escape(node.getNodeValue(), false));
			return;
		case Node.CDATA_SECTION_NODE:
			sb.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
			return;
		case Node.COMMENT_NODE:
			sb.append("<!--").append(node.getNodeValue()).append("-->");
			return;
		default:
			return;
		}
		Map<String, String> inner = new HashMap<String, String>(scope);
		StringBuilder attrs = new StringBuilder();
		NamedNodeMap map = node.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			Node a = map.item(i);
			String qName = a.getNodeName();
			if (qName.equals("xmlns") || qName.startsWith("xmlns:")) {
				inner.put(qName.equals("xmlns") ? "" : localName(qName), a.getNodeValue());
			}
			attrs.append(' ').append(qName).append("=\"").append(escape(a.getNodeValue(), true)).append('"');
		}
		StringBuilder decls = new StringBuilder();
		declare(node, inner, decls, true);
		for (int i = 0; i < map.getLength(); i++) {
			declare(map.item(i), inner, decls, false);
		}
		sb.append('<').append(node.getNodeName()).append(decls).append(attrs);
		if (!node.hasChildNodes()) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			write(c, sb, inner);
		}
		sb.append("</").append(node.getNodeName()).append('>');
	}

	/** Declares the namespace of node's prefix when the scope does not yet bind it so. */
	private static void declare(Node node, Map<String, String> scope, StringBuilder decls, boolean isElement) {
		String prefix = prefix(node.getNodeName());
		if (prefix == null && !isElement || "xmlns".equals(prefix) || "xml".equals(prefix)) {
			return;
		}
		String key = prefix == null ? "" : prefix;
		String uri = node.getNamespaceURI();
		if (uri == null && prefix != null) {
			Node context = isElement ? node.getParentNode() : ((Attr) node).getOwnerElement();
			uri = scope.containsKey(key) ? scope.get(key) : resolve(context, prefix);
		}
		String bound = scope.get(key);
		if (uri == null ? prefix == null && !isEmpty(bound) : !uri.equals(bound)) {
			scope.put(key, uri == null ? "" : uri);
			decls.append(prefix == null ? " xmlns" : " xmlns:" + prefix).append("=\"")
					.append(escape(uri == null ? "" : uri, true)).append('"');
		}
	}

	private static String escape(String s, boolean attr) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append(attr ? "&quot;" : "\""); break;
			case '\n': sb.append(attr ? "&#10;" : "\n"); break;
			case '\r': sb.append("&#13;"); break;
			case '\t': sb.append(attr ? "&#9;" : "\t"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
