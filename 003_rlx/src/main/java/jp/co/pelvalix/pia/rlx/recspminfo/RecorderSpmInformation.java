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
 * Bound to the RecorderSpmInformation element, the recorders' screening settings: a
 * RecorderInformation child, then a HalftoneAngle child.
 */
public class RecorderSpmInformation implements Serializable, Cloneable {

	private RecorderInformation recorderInformation_;
	private HalftoneAngle halftoneAngle_;

	public RecorderSpmInformation() {
	}

	public RecorderSpmInformation(RecorderSpmInformation source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RecorderSpmInformation(RStack parent) {
		setup(parent);
	}

	public RecorderSpmInformation(Document document) {
		setup(document);
	}

	public RecorderSpmInformation(Element element) {
		setup(element);
	}

	public RecorderSpmInformation(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RecorderSpmInformation(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RecorderSpmInformation(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RecorderSpmInformation(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RecorderSpmInformation(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RecorderSpmInformation(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(RecorderSpmInformation source) {
		if (source.recorderInformation_ != null) {
			setRecorderInformation((RecorderInformation) source.getRecorderInformation().clone());
		}
		if (source.halftoneAngle_ != null) {
			setHalftoneAngle((HalftoneAngle) source.getHalftoneAngle().clone());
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
	 * Reads the children in this order: RecorderInformation, HalftoneAngle.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		setRecorderInformation(new RecorderInformation(stack));
		setHalftoneAngle(new HalftoneAngle(stack));
	}

	public Object clone() {
		return new RecorderSpmInformation(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 * RecorderInformation and HalftoneAngle must be set.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("RecorderSpmInformation");
		recorderInformation_.makeElement(element);
		halftoneAngle_.makeElement(element);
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

	public final RecorderInformation getRecorderInformation() {
		return recorderInformation_;
	}

	public final void setRecorderInformation(RecorderInformation value) {
		recorderInformation_ = value;
	}

	public final HalftoneAngle getHalftoneAngle() {
		return halftoneAngle_;
	}

	public final void setHalftoneAngle(HalftoneAngle value) {
		halftoneAngle_ = value;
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
		buffer.append("<RecorderSpmInformation");
		buffer.append(">");
		recorderInformation_.makeTextElement(buffer);
		halftoneAngle_.makeTextElement(buffer);
		buffer.append("</RecorderSpmInformation>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<RecorderSpmInformation");
		writer.write(">");
		recorderInformation_.makeTextElement(writer);
		halftoneAngle_.makeTextElement(writer);
		writer.write("</RecorderSpmInformation>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<RecorderSpmInformation");
		writer.print(">");
		recorderInformation_.makeTextElement(writer);
		halftoneAngle_.makeTextElement(writer);
		writer.print("</RecorderSpmInformation>");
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
	 * Matches a RecorderSpmInformation element whose children are, in order, RecorderInformation, HalftoneAngle, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "RecorderSpmInformation")) {
			return false;
		}
		RStack stack = new RStack(element);
		if (!RecorderInformation.isMatchHungry(stack)) {
			return false;
		}
		if (!HalftoneAngle.isMatchHungry(stack)) {
			return false;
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
