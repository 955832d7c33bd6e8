package jp.co.pelvalix.pia.rlx.improp;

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
 * Bound to the root IMprop element of an imposition template folder's .improperty file: the type
 * (such as Signature, Imposition, Rubber or ImportImposition), FolderType, Displayname, Comment,
 * Created and LastModified attributes (times as numbers), the ThumbnailPath children with a path
 * as text, and the Summary children.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class IMprop implements Cloneable {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty IMprop element in a document of its own.
	 */
	public IMprop() {
		element_ = UJAXP.makeElement("IMprop");
	}

	public IMprop(IMprop improp) {
		setup(improp);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public IMprop(RStack stack) {
		setup(stack);
	}

	public IMprop(Document document) {
		setup(document);
	}

	public IMprop(Element element) {
		setup(element);
	}

	public IMprop(File file) throws IOException, SAXException,
			ParserConfigurationException {
		setup(file);
	}

	public IMprop(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public IMprop(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(url);
	}

	public IMprop(InputStream inputStream) throws IOException, SAXException,
			ParserConfigurationException {
		setup(inputStream);
	}

	public IMprop(InputSource inputSource) throws IOException, SAXException,
			ParserConfigurationException {
		setup(inputSource);
	}

	public IMprop(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(IMprop improp) {
		element_ = UJAXP.copyElement(improp.element_);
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
		return new IMprop(this);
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

	/**
	 * The type attribute, or null when absent.
	 */
	public String getType() {
		return URelaxer.getAttributePropertyAsString(element_, "type");
	}

	/**
	 * "Collection" or "Template", or null when absent.
	 */
	public String getFolderType() {
		return URelaxer.getAttributePropertyAsString(element_, "FolderType");
	}

	public String getDisplayname() {
		return URelaxer.getAttributePropertyAsString(element_, "Displayname");
	}

	public String getComment() {
		return URelaxer.getAttributePropertyAsString(element_, "Comment");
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
	 * The text of the ThumbnailPath child at the index.
	 * @throws IndexOutOfBoundsException when there are not that many
	 */
	public String getThumbnailPath(int index) {
		java.util.List list = new java.util.ArrayList();
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			Element element = stack.popElement();
			if (URelaxer.isTargetElement(element, "ThumbnailPath")) {
				list.add(element.getTextContent());
			}
		}
		return (String)list.get(index);
	}

	/**
	 * The Summary children in document order, each bound in place; an empty array when there is
	 * none.
	 */
	public Summary[] getSummary() {
		java.util.List list = new java.util.ArrayList();
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			if (Summary.isMatch(stack)) {
				list.add(new Summary(stack));
			} else {
				stack.popElement();
			}
		}
		return (Summary[])list.toArray(new Summary[list.size()]);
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
	 * Matches a IMprop element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "IMprop");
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
