/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: an XML document, parsed namespace-aware, with
 * whitespace-only text dropped.
 */
package com.heidelberg.JDFLib.core;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class XMLDoc {

	protected Document m_Doc;

	public XMLDoc() {
		m_Doc = newBuilder().newDocument();
	}

	/** Replaces the content with the parsed string; false when it does not parse. */
	public boolean StringParse(String xml, boolean validate) {
		return parse(new InputSource(new StringReader(xml)));
	}

	public boolean Parse(String path, boolean validate) {
		return parse(new InputSource(new File(path).toURI().toString()));
	}

	public boolean StreamParse(InputStream stream, boolean validate) {
		return parse(new InputSource(stream));
	}

	/** The document element, or null. */
	public KElement GetRoot() {
		Element root = m_Doc.getDocumentElement();
		return root == null ? null : new KElement(root);
	}

	public Element getDocumentElement() {
		return m_Doc.getDocumentElement();
	}

	/** A new element of this document, not yet placed in it. */
	public KElement CreateElement(String name) {
		Node context = m_Doc.getDocumentElement() == null ? m_Doc : m_Doc.getDocumentElement();
		return new KElement(KElement.createElement(context, name));
	}

	public String toXML() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		for (Node n = m_Doc.getFirstChild(); n != null; n = n.getNextSibling()) {
			KElement.write(n, sb, new java.util.HashMap<String, String>());
		}
		return sb.toString();
	}

	private boolean parse(InputSource source) {
		try {
			Document doc = newBuilder().parse(source);
			dropBlankText(doc.getDocumentElement());
			m_Doc = doc;
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void dropBlankText(Node node) {
		Node next;
		for (Node c = node.getFirstChild(); c != null; c = next) {
			next = c.getNextSibling();
			if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() == 0) {
				node.removeChild(c);
			} else {
				dropBlankText(c);
			}
		}
	}

	private static DocumentBuilder newBuilder() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new ErrorHandler() {
				public void warning(SAXParseException e) {
				}

				public void error(SAXParseException e) throws SAXParseException {
					throw e;
				}

				public void fatalError(SAXParseException e) throws SAXParseException {
					throw e;
				}
			});
			return builder;
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
