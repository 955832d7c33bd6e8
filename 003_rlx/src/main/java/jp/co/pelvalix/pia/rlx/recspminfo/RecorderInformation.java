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
 * Bound to the RecorderInformation element: a list of Recorder children.
 */
public class RecorderInformation implements Serializable, Cloneable {

	private List recorder_ = new ArrayList();

	public RecorderInformation() {
	}

	public RecorderInformation(RecorderInformation source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RecorderInformation(RStack parent) {
		setup(parent);
	}

	public RecorderInformation(Document document) {
		setup(document);
	}

	public RecorderInformation(Element element) {
		setup(element);
	}

	public RecorderInformation(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RecorderInformation(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RecorderInformation(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RecorderInformation(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RecorderInformation(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RecorderInformation(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(RecorderInformation source) {
		recorder_.clear();
		for (int i = 0; i < source.recorder_.size(); i++) {
			addRecorder((Recorder) source.getRecorder(i).clone());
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
	 * Reads the children in this order: Recorder*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		recorder_.clear();
		while (Recorder.isMatch(stack)) {
			addRecorder(new Recorder(stack));
		}
	}

	public Object clone() {
		return new RecorderInformation(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("RecorderInformation");
		for (int i = 0; i < recorder_.size(); i++) {
			getRecorder(i).makeElement(element);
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
	 * A new array on each call; the Recorder objects in it are shared.
	 */
	public final Recorder[] getRecorder() {
		return (Recorder[]) recorder_.toArray(new Recorder[recorder_.size()]);
	}

	public final void setRecorder(Recorder[] value) {
		recorder_.clear();
		for (int i = 0; i < value.length; i++) {
			addRecorder(value[i]);
		}
	}

	public final void addRecorder(Recorder value) {
		recorder_.add(value);
	}

	public final int sizeRecorder() {
		return recorder_.size();
	}

	public final Recorder getRecorder(int index) {
		return (Recorder) recorder_.get(index);
	}

	public final void setRecorder(int index, Recorder value) {
		recorder_.set(index, value);
	}

	public final void removeRecorder(int index) {
		recorder_.remove(index);
	}

	public final void clearRecorder() {
		recorder_.clear();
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
		buffer.append("<RecorderInformation");
		buffer.append(">");
		for (int i = 0; i < recorder_.size(); i++) {
			getRecorder(i).makeTextElement(buffer);
		}
		buffer.append("</RecorderInformation>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<RecorderInformation");
		writer.write(">");
		for (int i = 0; i < recorder_.size(); i++) {
			getRecorder(i).makeTextElement(writer);
		}
		writer.write("</RecorderInformation>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<RecorderInformation");
		writer.print(">");
		for (int i = 0; i < recorder_.size(); i++) {
			getRecorder(i).makeTextElement(writer);
		}
		writer.print("</RecorderInformation>");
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
	 * Matches a RecorderInformation element whose children are, in order, Recorder*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "RecorderInformation")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (Recorder.isMatchHungry(stack)) {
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
