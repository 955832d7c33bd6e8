package jp.co.pelvalix.pia.rlx.jobmngconfig;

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
 * Bound to the JobMngConfig element, the job manager's settings: a list of Parameter children.
 */
public class RlxJobMngConfig implements Serializable, Cloneable {

	private List parameter_ = new ArrayList();

	public RlxJobMngConfig() {
	}

	public RlxJobMngConfig(RlxJobMngConfig source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxJobMngConfig(RStack parent) {
		setup(parent);
	}

	public RlxJobMngConfig(Document document) {
		setup(document);
	}

	public RlxJobMngConfig(Element element) {
		setup(element);
	}

	public RlxJobMngConfig(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RlxJobMngConfig(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RlxJobMngConfig(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RlxJobMngConfig(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxJobMngConfig(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxJobMngConfig(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(RlxJobMngConfig source) {
		parameter_.clear();
		for (int i = 0; i < source.parameter_.size(); i++) {
			addParameter((RlxParameter) source.getParameter(i).clone());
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
	 * Reads the children in this order: Parameter*.
	 * A list stops at the first child that is not of its kind.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		parameter_.clear();
		while (RlxParameter.isMatch(stack)) {
			addParameter(new RlxParameter(stack));
		}
	}

	public Object clone() {
		return new RlxJobMngConfig(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("JobMngConfig");
		for (int i = 0; i < parameter_.size(); i++) {
			getParameter(i).makeElement(element);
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
	 * A new array on each call; the RlxParameter objects in it are shared.
	 */
	public final RlxParameter[] getParameter() {
		return (RlxParameter[]) parameter_.toArray(new RlxParameter[parameter_.size()]);
	}

	public final void setParameter(RlxParameter[] value) {
		parameter_.clear();
		for (int i = 0; i < value.length; i++) {
			addParameter(value[i]);
		}
	}

	public final void addParameter(RlxParameter value) {
		parameter_.add(value);
	}

	public final int sizeParameter() {
		return parameter_.size();
	}

	public final RlxParameter getParameter(int index) {
		return (RlxParameter) parameter_.get(index);
	}

	public final void setParameter(int index, RlxParameter value) {
		parameter_.set(index, value);
	}

	public final void removeParameter(int index) {
		parameter_.remove(index);
	}

	public final void clearParameter() {
		parameter_.clear();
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
		buffer.append("<JobMngConfig");
		buffer.append(">");
		for (int i = 0; i < parameter_.size(); i++) {
			getParameter(i).makeTextElement(buffer);
		}
		buffer.append("</JobMngConfig>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<JobMngConfig");
		writer.write(">");
		for (int i = 0; i < parameter_.size(); i++) {
			getParameter(i).makeTextElement(writer);
		}
		writer.write("</JobMngConfig>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<JobMngConfig");
		writer.print(">");
		for (int i = 0; i < parameter_.size(); i++) {
			getParameter(i).makeTextElement(writer);
		}
		writer.print("</JobMngConfig>");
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
	 * Matches a JobMngConfig element whose children are, in order, Parameter*, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "JobMngConfig")) {
			return false;
		}
		RStack stack = new RStack(element);
		while (RlxParameter.isMatchHungry(stack)) {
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
