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
 * Bound to a Recorder element: a Nickname attribute and one Spm child per resolution.
 */
public class Recorder implements Serializable, Cloneable {

	private String nickname_;
	private List spm_ = new ArrayList();

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public Recorder() {
		nickname_ = "";
	}

	public Recorder(Recorder source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public Recorder(RStack parent) {
		setup(parent);
	}

	public Recorder(Document document) {
		setup(document);
	}

	public Recorder(Element element) {
		setup(element);
	}

	public Recorder(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public Recorder(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public Recorder(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public Recorder(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public Recorder(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public Recorder(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(Recorder source) {
		setNickname(source.getNickname());
		spm_.clear();
		for (int i = 0; i < source.spm_.size(); i++) {
			addSpm((Spm) source.getSpm(i).clone());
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
	 * Reads the children in this order: Spm*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		nickname_ = URelaxer.getAttributePropertyAsString(element, "Nickname");
		spm_.clear();
		while (Spm.isMatch(stack)) {
			addSpm(new Spm(stack));
		}
	}

	public Object clone() {
		return new Recorder(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("Recorder");
		if (nickname_ != null) {
			URelaxer.setAttributePropertyByString(element, "Nickname", nickname_);
		}
		for (int i = 0; i < spm_.size(); i++) {
			getSpm(i).makeElement(element);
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

	public final String getNickname() {
		return nickname_;
	}

	public final void setNickname(String value) {
		nickname_ = value;
	}

	/**
	 * A new array on each call; the Spm objects in it are shared.
	 */
	public final Spm[] getSpm() {
		return (Spm[]) spm_.toArray(new Spm[spm_.size()]);
	}

	public final void setSpm(Spm[] value) {
		spm_.clear();
		for (int i = 0; i < value.length; i++) {
			addSpm(value[i]);
		}
	}

	public final void addSpm(Spm value) {
		spm_.add(value);
	}

	public final int sizeSpm() {
		return spm_.size();
	}

	public final Spm getSpm(int index) {
		return (Spm) spm_.get(index);
	}

	public final void setSpm(int index, Spm value) {
		spm_.set(index, value);
	}

	public final void removeSpm(int index) {
		spm_.remove(index);
	}

	public final void clearSpm() {
		spm_.clear();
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
		buffer.append("<Recorder");
		if (nickname_ != null) {
			buffer.append(" Nickname=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getNickname())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int i = 0; i < spm_.size(); i++) {
			getSpm(i).makeTextElement(buffer);
		}
		buffer.append("</Recorder>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<Recorder");
		if (nickname_ != null) {
			writer.write(" Nickname=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getNickname())));
			writer.write("\"");
		}
		writer.write(">");
		for (int i = 0; i < spm_.size(); i++) {
			getSpm(i).makeTextElement(writer);
		}
		writer.write("</Recorder>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<Recorder");
		if (nickname_ != null) {
			writer.print(" Nickname=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getNickname())));
			writer.print("\"");
		}
		writer.print(">");
		for (int i = 0; i < spm_.size(); i++) {
			getSpm(i).makeTextElement(writer);
		}
		writer.print("</Recorder>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getNicknameAsString() {
		return URelaxer.getString(getNickname());
	}

	public void setNicknameByString(String value) {
		setNickname(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a Recorder element whose children are, in order, Spm*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "Recorder")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (Spm.isMatchHungry(stack)) {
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
