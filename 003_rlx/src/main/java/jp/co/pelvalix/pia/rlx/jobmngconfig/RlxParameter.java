package jp.co.pelvalix.pia.rlx.jobmngconfig;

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
 * Bound to a Parameter element: a Type attribute naming the setting (TicketPostURL, JobMngURL)
 * and the URL attribute it points at. No child elements.
 */
public class RlxParameter implements Serializable, Cloneable {

	private String type_;
	private String url_;

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public RlxParameter() {
		type_ = "";
		url_ = "";
	}

	public RlxParameter(RlxParameter source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxParameter(RStack parent) {
		setup(parent);
	}

	public RlxParameter(Document document) {
		setup(document);
	}

	public RlxParameter(Element element) {
		setup(element);
	}

	public RlxParameter(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RlxParameter(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RlxParameter(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RlxParameter(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxParameter(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxParameter(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	public void setup(RlxParameter source) {
		setType(source.getType());
		setURL(source.getURL());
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
		type_ = URelaxer.getAttributePropertyAsString(element, "Type");
		url_ = URelaxer.getAttributePropertyAsString(element, "URL");
	}

	public Object clone() {
		return new RlxParameter(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("Parameter");
		if (type_ != null) {
			URelaxer.setAttributePropertyByString(element, "Type", type_);
		}
		if (url_ != null) {
			URelaxer.setAttributePropertyByString(element, "URL", url_);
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

	public final String getType() {
		return type_;
	}

	public final void setType(String value) {
		type_ = value;
	}

	public final String getURL() {
		return url_;
	}

	public final void setURL(String value) {
		url_ = value;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Always writes a start and an end tag. The three overloads write the same text.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<Parameter");
		if (type_ != null) {
			buffer.append(" Type=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			buffer.append("\"");
		}
		if (url_ != null) {
			buffer.append(" URL=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getURL())));
			buffer.append("\"");
		}
		buffer.append(">");
		buffer.append("</Parameter>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<Parameter");
		if (type_ != null) {
			writer.write(" Type=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			writer.write("\"");
		}
		if (url_ != null) {
			writer.write(" URL=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getURL())));
			writer.write("\"");
		}
		writer.write(">");
		writer.write("</Parameter>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<Parameter");
		if (type_ != null) {
			writer.print(" Type=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			writer.print("\"");
		}
		if (url_ != null) {
			writer.print(" URL=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getURL())));
			writer.print("\"");
		}
		writer.print(">");
		writer.print("</Parameter>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getTypeAsString() {
		return URelaxer.getString(getType());
	}

	public void setTypeByString(String value) {
		setType(value);
	}

	public String getURLAsString() {
		return URelaxer.getString(getURL());
	}

	public void setURLByString(String value) {
		setURL(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a Parameter element with no child element.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "Parameter")) {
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
