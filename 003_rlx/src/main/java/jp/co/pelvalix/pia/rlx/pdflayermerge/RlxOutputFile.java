/*
 * Maps an OutputFile XML element that has a single Path attribute and no children to a Java
 * object. Its input and output paths are the same as those of the other generated element classes:
 * parsed documents go through setup to init, which reads Path, and output goes to DOM through
 * makeElement or to text through makeTextElement. The static isMatch methods accept only an
 * OutputFile element with no child elements, and isMatchHungry pops it from the stack on success.
 */
package jp.co.pelvalix.pia.rlx.pdflayermerge;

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

public class RlxOutputFile implements Serializable, Cloneable {

	/**
	 * Set to "" by the no-argument constructor; the other constructors take it from a source
	 * object or the Path attribute.
	 */
	private String path_;

	/**
	 * Because path_ is "" and not null, output from a default instance still carries an empty Path
	 * attribute.
	 */
	public RlxOutputFile() {
		path_ = "";
	}

	public RlxOutputFile(RlxOutputFile outputFile) {
		setup(outputFile);
	}

	public RlxOutputFile(RStack parent) {
		setup(parent);
	}

	public RlxOutputFile(Document parentDocument) {
		Element parent = parentDocument.getDocumentElement();
		setup(parent);
	}

	public RlxOutputFile(Element node) {
		setup(node);
	}

	public RlxOutputFile(File filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public RlxOutputFile(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public RlxOutputFile(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(url);
	}

	public RlxOutputFile(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxOutputFile(InputSource inputSource) throws IOException,
			SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxOutputFile(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		setup(reader);
	}

	public void setup(RlxOutputFile outputFile) {
		this.setPath(outputFile.getPath());
	}

	public void setup(Document parentDocument) {
		Element parent = parentDocument.getDocumentElement();
		setup(parent);
	}

	public void setup(Element parent) {
		init(parent);
	}

	/**
	 * Pops the top element and reads it without a name check; callers should test isMatch(stack)
	 * first.
	 */
	public void setup(RStack stack) {
		Element parent = stack.popElement();
		init(parent);
	}

	/**
	 * Only the Path attribute is read; any content of the element is ignored.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		this.setPath(URelaxer.getAttributePropertyAsString(element, "Path"));
	}

	public Object clone() {
		return new RlxOutputFile(this);
	}

	/**
	 * Uses the node itself when it is a Document, otherwise its owner document, and appends the
	 * new OutputFile element to parentNode.
	 */
	public void makeElement(Node parentNode) {
		Document document;
		if (parentNode instanceof Document) {
			document = (Document) parentNode;
		} else {
			document = parentNode.getOwnerDocument();
		}
		Element element = document.createElement("OutputFile");
		if (null != path_) {
			URelaxer.setAttributePropertyByString(element, "Path", path_);
		}
		parentNode.appendChild(element);
	}

	public void setup(File filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename.toURL());
	}

	public void setup(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(inputStream, 0));
	}

	public void setup(InputSource inputSource) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(inputSource, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public final String getPath() {
		return path_;
	}

	public final void setPath(String path) {
		path_ = path;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Example: path "out/a.pdf" gives <OutputFile Path="out/a.pdf"></OutputFile>; with path_ null
	 * the Path attribute is left out.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<");
		buffer.append("OutputFile");
		if (null != path_) {
			buffer.append(" ");
			buffer.append("Path").append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer
					.getString(getPath())));
			buffer.append("\"");
		}
		buffer.append(">");
		buffer.append("</");
		buffer.append("OutputFile");
		buffer.append(">");
	}

	/**
	 * Writes the same text as the StringBuffer overload, and IOException propagates to the caller.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write("<");
		buffer.write("OutputFile");
		if (null != path_) {
			buffer.write(" ");
			buffer.write("Path");
			buffer.write("=\"");
			buffer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			buffer.write("\"");
		}
		buffer.write(">");
		buffer.write("</");
		buffer.write("OutputFile");
		buffer.write(">");
	}

	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<");
		buffer.print("OutputFile");
		if (null != path_) {
			buffer.print(" ");
			buffer.print("Path");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			buffer.print("\"");
		}
		buffer.print(">");
		buffer.print("</");
		buffer.print("OutputFile");
		buffer.print(">");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	public String getPathAsString() {
		return URelaxer.getString(getPath());
	}

	public void setPathByString(String path) {
		setPath(path);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * True only for an element named OutputFile that has no child elements left on its stack; an
	 * OutputFile with any child element gives false.
	 */
	public static boolean isMatch(Element parent) {
		if (!URelaxer.isTargetElement(parent, "OutputFile")) {
			return false;
		}
		RStack stack = new RStack(parent);
		int i = 0;
		if (!stack.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack) {
		Element parent = stack.peekElement();
		if (null == parent) {
			return false;
		}
		return isMatch(parent);
	}

	/**
	 * Pops the top element only when isMatch accepts it, so on false the stack is left unchanged.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element parent = stack.peekElement();
		if (null == parent) {
			return false;
		}
		if (isMatch(parent)) {
			stack.popElement();
			return true;
		}
		return false;
	}

}
