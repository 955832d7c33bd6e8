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
 * Bound to a Lines element, a line count: a Key attribute and the name as the element's text
 * (a screen file name such as 150.sgd).
 */
public class Lines implements Serializable, Cloneable {

	private String key_;
	private String content_;

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public Lines() {
		key_ = "";
		content_ = "";
	}

	public Lines(Lines source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public Lines(RStack parent) {
		setup(parent);
	}

	public Lines(Document document) {
		setup(document);
	}

	public Lines(Element element) {
		setup(element);
	}

	public Lines(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public Lines(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public Lines(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public Lines(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public Lines(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public Lines(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	public void setup(Lines source) {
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
		return new Lines(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("Lines");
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
		buffer.append("<Lines");
		if (key_ != null) {
			buffer.append(" Key=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			buffer.append("\"");
		}
		buffer.append(">");
		if (content_ != null) {
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		buffer.append("</Lines>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<Lines");
		if (key_ != null) {
			writer.write(" Key=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.write("\"");
		}
		writer.write(">");
		if (content_ != null) {
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		writer.write("</Lines>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<Lines");
		if (key_ != null) {
			writer.print(" Key=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.print("\"");
		}
		writer.print(">");
		if (content_ != null) {
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getContent())));
		}
		writer.print("</Lines>");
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
	 * Matches a Lines element with no child element.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "Lines")) {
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
