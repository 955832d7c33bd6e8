package jp.co.pelvalix.pia.rlx.recspminfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bound to the HalftoneAngle element: a list of Angle children.
 */
public class HalftoneAngle implements Serializable, Cloneable {

	private List angle_ = new ArrayList();

	public HalftoneAngle() {
	}

	public HalftoneAngle(HalftoneAngle source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public HalftoneAngle(RStack parent) {
		setup(parent);
	}

	public HalftoneAngle(Document document) {
		setup(document);
	}

	public HalftoneAngle(Element element) {
		setup(element);
	}

	public HalftoneAngle(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public HalftoneAngle(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public HalftoneAngle(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public HalftoneAngle(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public HalftoneAngle(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public HalftoneAngle(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(HalftoneAngle source) {
		angle_.clear();
		for (int i = 0; i < source.angle_.size(); i++) {
			addAngle((Angle) source.getAngle(i).clone());
		}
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

	/**
	 * Reads the children in this order: Angle*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		angle_.clear();
		while (Angle.isMatch(stack)) {
			addAngle(new Angle(stack));
		}
	}

	public Object clone() {
		return new HalftoneAngle(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("HalftoneAngle");
		for (int i = 0; i < angle_.size(); i++) {
			getAngle(i).makeElement(element);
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

	/**
	 * A new array on each call; the Angle objects in it are shared.
	 */
	public final Angle[] getAngle() {
		return (Angle[]) angle_.toArray(new Angle[angle_.size()]);
	}

	public final void setAngle(Angle[] value) {
		angle_.clear();
		for (int i = 0; i < value.length; i++) {
			addAngle(value[i]);
		}
	}

	public final void addAngle(Angle value) {
		angle_.add(value);
	}

	public final int sizeAngle() {
		return angle_.size();
	}

	public final Angle getAngle(int index) {
		return (Angle) angle_.get(index);
	}

	public final void setAngle(int index, Angle value) {
		angle_.set(index, value);
	}

	public final void removeAngle(int index) {
		angle_.remove(index);
	}

	public final void clearAngle() {
		angle_.clear();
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
		buffer.append("<HalftoneAngle");
		buffer.append(">");
		for (int i = 0; i < angle_.size(); i++) {
			getAngle(i).makeTextElement(buffer);
		}
		buffer.append("</HalftoneAngle>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<HalftoneAngle");
		writer.write(">");
		for (int i = 0; i < angle_.size(); i++) {
			getAngle(i).makeTextElement(writer);
		}
		writer.write("</HalftoneAngle>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<HalftoneAngle");
		writer.print(">");
		for (int i = 0; i < angle_.size(); i++) {
			getAngle(i).makeTextElement(writer);
		}
		writer.print("</HalftoneAngle>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a HalftoneAngle element whose children are, in order, Angle*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "HalftoneAngle")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (Angle.isMatchHungry(stack)) {
		}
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
