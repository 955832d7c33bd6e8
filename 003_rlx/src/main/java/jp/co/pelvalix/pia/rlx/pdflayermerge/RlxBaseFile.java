/*
 * Reads and writes a BaseFile element, which carries only a Path attribute. Every source overload
 * ends in setup(Document), which hands the root element, whatever its name, to setup(Element) and
 * then init; only init reads the XML. Output goes two ways: as a DOM element through makeElement
 * and makeDocument, or as text through the makeTextElement overloads, and both depend only on
 * path_. The static isMatch methods let a parent binding test the next sibling on its RStack
 * before the RStack constructor pops it.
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

/**
 * Bound to a BaseFile element, the PDF the layers are merged into. Like OutputFile it carries a
 * single Path attribute and no child elements.
 */
public class RlxBaseFile implements Serializable, Cloneable {

	/**
	 * The only state; a null value leaves Path out of both the DOM and the text forms.
	 */
	private String path_;

	/**
	 * Starts with an empty string rather than null, so a new instance still writes Path.
	 */
	public RlxBaseFile() {
		path_ = "";
	}

	public RlxBaseFile(RlxBaseFile baseFile) {
		setup(baseFile);
	}

	public RlxBaseFile(RStack parent) {
		setup(parent);
	}

	public RlxBaseFile(Document document) {
		setup(document);
	}

	public RlxBaseFile(Element element) {
		setup(element);
	}

	public RlxBaseFile(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RlxBaseFile(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RlxBaseFile(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RlxBaseFile(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxBaseFile(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxBaseFile(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies only the path reference; strings are immutable, so clone and the copy constructor
	 * give independent instances.
	 */
	public void setup(RlxBaseFile baseFile) {
		setPath(baseFile.getPath());
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	/**
	 * Takes the next element off the caller's stack whatever its name, so the stack moves on one
	 * sibling; test isMatch first when the element may be something else.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Reads no child elements; any children of the element are ignored here.
	 */
	private void init(Element element) {
		setPath(URelaxer.getAttributePropertyAsString(element, "Path"));
	}

	public Object clone() {
		return new RlxBaseFile(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null path leaves the attribute out.
	 */
	public void makeElement(Node parentNode) {
		// The element must be created by the document that will hold it, since appendChild rejects
		// a node from another document.
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("BaseFile");
		if (path_ != null) {
			URelaxer.setAttributePropertyByString(element, "Path", path_);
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

	/**
	 * Relies on makeElement taking the Document branch, because a new Document has no owner
	 * document of its own.
	 */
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
	 * Always writes a start and an end tag. The three overloads write the same text.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<BaseFile");
		if (path_ != null) {
			// The path is escaped for a double-quoted attribute; a path of out.pdf gives <BaseFile
			// Path="out.pdf"></BaseFile>, and a null path gives <BaseFile></BaseFile>.
			buffer.append(" Path=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getPath()))).append("\"");
		}
		buffer.append("></BaseFile>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<BaseFile");
		if (path_ != null) {
			writer.write(" Path=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			writer.write("\"");
		}
		writer.write("></BaseFile>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<BaseFile");
		if (path_ != null) {
			writer.print(" Path=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			writer.print("\"");
		}
		writer.print("></BaseFile>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getPathAsString() {
		return URelaxer.getString(getPath());
	}

	public void setPathByString(String path) {
		setPath(path);
	}

	public String toString() {
		try {
			// Falls back to Object.toString if building the text throws, so such an exception is
			// not passed to the caller.
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a BaseFile element with no child element. Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "BaseFile")) {
			return false;
		}
		return new RStack(element).isEmptyElement();
	}

	public static boolean isMatch(RStack stack) {
		// Peeks without consuming, so a failed test leaves the stack as it was; an exhausted stack
		// gives null and so false.
		Element element = stack.peekElement();
		return element != null && isMatch(element);
	}

	public static boolean isMatchHungry(RStack stack) {
		// Pops only on success, which lets a caller skip an optional BaseFile and keep parsing.
		if (isMatch(stack)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
