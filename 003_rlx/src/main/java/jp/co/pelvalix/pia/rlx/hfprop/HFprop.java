package jp.co.pelvalix.pia.rlx.hfprop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bound to the root HFprop element of a hot folder's or container's .property file: the
 * Displayname, Comment, Iconname, Created and LastModified attributes (times as numbers) and the
 * content, a HotFolder or a Container element. A plain folder has neither.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class HFprop implements Cloneable {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty HFprop element in a document of its own.
	 */
	public HFprop() {
		element_ = UJAXP.makeElement("HFprop");
	}

	public HFprop(HFprop hfprop) {
		setup(hfprop);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public HFprop(RStack stack) {
		setup(stack);
	}

	public HFprop(Document document) {
		setup(document);
	}

	public HFprop(Element element) {
		setup(element);
	}

	public HFprop(File file) throws IOException, SAXException,
			ParserConfigurationException {
		setup(file);
	}

	public HFprop(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public HFprop(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(url);
	}

	public HFprop(InputStream inputStream) throws IOException, SAXException,
			ParserConfigurationException {
		setup(inputStream);
	}

	public HFprop(InputSource inputSource) throws IOException, SAXException,
			ParserConfigurationException {
		setup(inputSource);
	}

	public HFprop(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(HFprop hfprop) {
		element_ = UJAXP.copyElement(hfprop.element_);
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	/**
	 * Binds to the element itself, not to a copy: edits change the given DOM.
	 */
	public void setup(Element element) {
		element_ = element;
	}

	public void setup(RStack stack) {
		setup(stack.popElement());
	}

	public void setup(File file) throws IOException, SAXException,
			ParserConfigurationException {
		setup(file.toURI().toURL());
	}

	public void setup(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream inputStream) throws IOException, SAXException,
			ParserConfigurationException {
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

	public Object clone() {
		return new HFprop(this);
	}

	/**
	 * Appends a copy of the element, with all it holds, to parentNode.
	 */
	public void makeElement(Node parentNode) {
		URelaxer.appendCopy(parentNode, element_);
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		URelaxer.makeTextElement(element_, buffer);
	}

	public void makeTextElement(Writer buffer) throws IOException {
		URelaxer.makeTextElement(element_, buffer);
	}

	public void makeTextElement(PrintWriter buffer) {
		URelaxer.makeTextElement(element_, buffer);
	}

	public String getDisplayname() {
		return URelaxer.getAttributePropertyAsString(element_, "Displayname");
	}

	public String getComment() {
		return URelaxer.getAttributePropertyAsString(element_, "Comment");
	}

	/**
	 * The name of the folder's label icon, or null when absent.
	 */
	public String getIconname() {
		return URelaxer.getAttributePropertyAsString(element_, "Iconname");
	}

	/**
	 * 0 when absent.
	 */
	public long getCreated() {
		return URelaxer.getAttributePropertyAsLong(element_, "Created");
	}

	/**
	 * 0 when absent.
	 */
	public long getLastModified() {
		return URelaxer.getAttributePropertyAsLong(element_, "LastModified");
	}

	/**
	 * The first HotFolder or Container child, bound to the element in place, or null when there
	 * is neither.
	 */
	public IHFpropChoice getContent() {
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			if (HotFolder.isMatch(stack)) {
				return new HotFolder(stack);
			}
			if (Container.isMatch(stack)) {
				return new Container(stack);
			}
			stack.popElement();
		}
		return null;
	}

	/**
	 * The element this binding reads and edits.
	 */
	Element rGetElement() {
		return element_;
	}

	/**
	 * Falls back to Object.toString if building the text throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a HFprop element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "HFprop");
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		return null != element && isMatch(element);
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
