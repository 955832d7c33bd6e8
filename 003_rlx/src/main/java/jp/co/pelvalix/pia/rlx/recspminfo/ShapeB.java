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
 * Bound to a ShapeB element, a dot shape: Key and Name attributes and one Lines child per line
 * count.
 */
public class ShapeB implements Serializable, Cloneable {

	private String key_;
	private String name_;
	private List lines_ = new ArrayList();

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public ShapeB() {
		key_ = "";
		name_ = "";
	}

	public ShapeB(ShapeB source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public ShapeB(RStack parent) {
		setup(parent);
	}

	public ShapeB(Document document) {
		setup(document);
	}

	public ShapeB(Element element) {
		setup(element);
	}

	public ShapeB(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public ShapeB(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public ShapeB(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public ShapeB(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public ShapeB(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public ShapeB(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(ShapeB source) {
		setKey(source.getKey());
		setName(source.getName());
		lines_.clear();
		for (int i = 0; i < source.lines_.size(); i++) {
			addLines((Lines) source.getLines(i).clone());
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
	 * Reads the children in this order: Lines*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		key_ = URelaxer.getAttributePropertyAsString(element, "Key");
		name_ = URelaxer.getAttributePropertyAsString(element, "Name");
		lines_.clear();
		while (Lines.isMatch(stack)) {
			addLines(new Lines(stack));
		}
	}

	public Object clone() {
		return new ShapeB(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("ShapeB");
		if (key_ != null) {
			URelaxer.setAttributePropertyByString(element, "Key", key_);
		}
		if (name_ != null) {
			URelaxer.setAttributePropertyByString(element, "Name", name_);
		}
		for (int i = 0; i < lines_.size(); i++) {
			getLines(i).makeElement(element);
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

	public final String getName() {
		return name_;
	}

	public final void setName(String value) {
		name_ = value;
	}

	/**
	 * A new array on each call; the Lines objects in it are shared.
	 */
	public final Lines[] getLines() {
		return (Lines[]) lines_.toArray(new Lines[lines_.size()]);
	}

	public final void setLines(Lines[] value) {
		lines_.clear();
		for (int i = 0; i < value.length; i++) {
			addLines(value[i]);
		}
	}

	public final void addLines(Lines value) {
		lines_.add(value);
	}

	public final int sizeLines() {
		return lines_.size();
	}

	public final Lines getLines(int index) {
		return (Lines) lines_.get(index);
	}

	public final void setLines(int index, Lines value) {
		lines_.set(index, value);
	}

	public final void removeLines(int index) {
		lines_.remove(index);
	}

	public final void clearLines() {
		lines_.clear();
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
		buffer.append("<ShapeB");
		if (key_ != null) {
			buffer.append(" Key=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			buffer.append("\"");
		}
		if (name_ != null) {
			buffer.append(" Name=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int i = 0; i < lines_.size(); i++) {
			getLines(i).makeTextElement(buffer);
		}
		buffer.append("</ShapeB>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<ShapeB");
		if (key_ != null) {
			writer.write(" Key=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.write("\"");
		}
		if (name_ != null) {
			writer.write(" Name=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			writer.write("\"");
		}
		writer.write(">");
		for (int i = 0; i < lines_.size(); i++) {
			getLines(i).makeTextElement(writer);
		}
		writer.write("</ShapeB>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<ShapeB");
		if (key_ != null) {
			writer.print(" Key=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
			writer.print("\"");
		}
		if (name_ != null) {
			writer.print(" Name=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getName())));
			writer.print("\"");
		}
		writer.print(">");
		for (int i = 0; i < lines_.size(); i++) {
			getLines(i).makeTextElement(writer);
		}
		writer.print("</ShapeB>");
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

	public String getNameAsString() {
		return URelaxer.getString(getName());
	}

	public void setNameByString(String value) {
		setName(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a ShapeB element whose children are, in order, Lines*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "ShapeB")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (Lines.isMatchHungry(stack)) {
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
