package jp.co.pelvalix.pia.rlx.recspminfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bound to an Angle element: a Key attribute and the element's text.
 */
public class Angle implements Serializable, Cloneable {

	private String key_;
	private String content_;

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public Angle() {
		key_ = "";
		content_ = "";
	}

	public Angle(Angle source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public Angle(RStack parent) {
		setup(parent);
	}

	public Angle(Document document) {
		setup(document);
	}

	public Angle(Element element) {
		setup(element);
	}

	public Angle(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public Angle(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public Angle(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public Angle(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public Angle(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public Angle(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	public void setup(Angle source) {
		setKey(source.getKey());
		setContent(source.getContent());
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		key_ = URelaxer.getAttributePropertyAsString(element, "Key");
		content_ = element.getTextContent();
	}

	public Object clone() {
		return new Angle(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("Angle");
		if (key_ != null) {
			URelaxer.setAttributePropertyByString(element, "Key", key_);
		}
		if (content_ != null) {
			element.appendChild(document.createTextNode(content_));
		}
		parentNode.appendChild(element);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	public void setup(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(inputStream, 0));
	}

	public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(inputSource, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public final String getKey() {
		return key_;
	}

	public final void setKey(String value) {
		key_ = value;
	}

	public final String getContent() {
		return content_;
	}

	public final void setContent(String value) {
		content_ = value;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Always writes a start and an end tag. The three overloads write the same text.
	 * The text goes through escapeAttrQuot, whose escapes serve for text as well.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<Angle");
		if (key_ != null) {
			buffer.append(" Key=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			buffer.append("\"");
		}
		buffer.append(">");
		if (content_ != null) {
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		buffer.append("</Angle>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<Angle");
		if (key_ != null) {
			writer.write(" Key=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.write("\"");
		}
		writer.write(">");
		if (content_ != null) {
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		writer.write("</Angle>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<Angle");
		if (key_ != null) {
			writer.print(" Key=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.print("\"");
		}
		writer.print(">");
		if (content_ != null) {
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		writer.print("</Angle>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getKeyAsString() {
		return URelaxer.getString(getKey());
	}

	public void setKeyByString(String value) {
		setKey(value);
	}

	public String getContentAsString() {
		return URelaxer.getString(getContent());
	}

	public void setContentByString(String value) {
		setContent(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a Angle element with no child element.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "Angle")) {
			return false;
		}
		RStack stack = new RStack(element);
		return stack.isEmptyElement();
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		return element != null && isMatch(element);
	}

	/**
	 * Removes the element from the stack only when it matches.
	 */
	public static boolean isMatchHungry(RStack stack) {
		if (isMatch(stack)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
