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
 * Bound to an Spm element: a Dpi attribute (the resolution) and one ShapeB child per dot shape.
 */
public class Spm implements Serializable, Cloneable {

	private String dpi_;
	private List shapeB_ = new ArrayList();

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public Spm() {
		dpi_ = "";
	}

	public Spm(Spm source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public Spm(RStack parent) {
		setup(parent);
	}

	public Spm(Document document) {
		setup(document);
	}

	public Spm(Element element) {
		setup(element);
	}

	public Spm(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public Spm(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public Spm(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public Spm(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public Spm(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public Spm(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(Spm source) {
		setDpi(source.getDpi());
		shapeB_.clear();
		for (int i = 0; i < source.shapeB_.size(); i++) {
			addShapeB((ShapeB) source.getShapeB(i).clone());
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
	 * Reads the children in this order: ShapeB*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		dpi_ = URelaxer.getAttributePropertyAsString(element, "Dpi");
		shapeB_.clear();
		while (ShapeB.isMatch(stack)) {
			addShapeB(new ShapeB(stack));
		}
	}

	public Object clone() {
		return new Spm(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("Spm");
		if (dpi_ != null) {
			URelaxer.setAttributePropertyByString(element, "Dpi", dpi_);
		}
		for (int i = 0; i < shapeB_.size(); i++) {
			getShapeB(i).makeElement(element);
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

	public final String getDpi() {
		return dpi_;
	}

	public final void setDpi(String value) {
		dpi_ = value;
	}

	/**
	 * A new array on each call; the ShapeB objects in it are shared.
	 */
	public final ShapeB[] getShapeB() {
		return (ShapeB[]) shapeB_.toArray(new ShapeB[shapeB_.size()]);
	}

	public final void setShapeB(ShapeB[] value) {
		shapeB_.clear();
		for (int i = 0; i < value.length; i++) {
			addShapeB(value[i]);
		}
	}

	public final void addShapeB(ShapeB value) {
		shapeB_.add(value);
	}

	public final int sizeShapeB() {
		return shapeB_.size();
	}

	public final ShapeB getShapeB(int index) {
		return (ShapeB) shapeB_.get(index);
	}

	public final void setShapeB(int index, ShapeB value) {
		shapeB_.set(index, value);
	}

	public final void removeShapeB(int index) {
		shapeB_.remove(index);
	}

	public final void clearShapeB() {
		shapeB_.clear();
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
		buffer.append("<Spm");
		if (dpi_ != null) {
			buffer.append(" Dpi=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getDpi())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int i = 0; i < shapeB_.size(); i++) {
			getShapeB(i).makeTextElement(buffer);
		}
		buffer.append("</Spm>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<Spm");
		if (dpi_ != null) {
			writer.write(" Dpi=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getDpi())));
			writer.write("\"");
		}
		writer.write(">");
		for (int i = 0; i < shapeB_.size(); i++) {
			getShapeB(i).makeTextElement(writer);
		}
		writer.write("</Spm>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<Spm");
		if (dpi_ != null) {
			writer.print(" Dpi=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getDpi())));
			writer.print("\"");
		}
		writer.print(">");
		for (int i = 0; i < shapeB_.size(); i++) {
			getShapeB(i).makeTextElement(writer);
		}
		writer.print("</Spm>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getDpiAsString() {
		return URelaxer.getString(getDpi());
	}

	public void setDpiByString(String value) {
		setDpi(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a Spm element whose children are, in order, ShapeB*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "Spm")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (ShapeB.isMatchHungry(stack)) {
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
