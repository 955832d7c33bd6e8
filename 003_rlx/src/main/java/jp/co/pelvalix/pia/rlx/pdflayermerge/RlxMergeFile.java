/*
 * Reads and writes a MergeFile element: a Path attribute and at most one ReplaceInfo child, which
 * is handed to RlxReplaceInfo for reading, writing and matching. As in the base file binding,
 * every source overload funnels through setup(Document) and setup(Element) into init, which reads
 * the root element whatever its name. makeElement and the makeTextElement overloads write Path and
 * then nest the ReplaceInfo inside. The static isMatch methods check a whole MergeFile, children
 * included, before a parent pops it.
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
 * Bound to a MergeFile element, one PDF whose layers are merged into the base file: a Path
 * attribute, as on BaseFile and OutputFile, then an optional ReplaceInfo child.
 */
public class RlxMergeFile implements Serializable, Cloneable {

	private String path_;

	/**
	 * Null when the element had no ReplaceInfo; then the output has no child.
	 */
	private RlxReplaceInfo replaceInfo_;

	/**
	 * Starts with an empty string rather than null, so a new instance still writes Path.
	 */
	public RlxMergeFile() {
		path_ = "";
	}

	public RlxMergeFile(RlxMergeFile mergeFile) {
		setup(mergeFile);
	}

	public RlxMergeFile(RStack parent) {
		setup(parent);
	}

	public RlxMergeFile(Document document) {
		setup(document);
	}

	public RlxMergeFile(Element element) {
		setup(element);
	}

	public RlxMergeFile(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RlxMergeFile(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RlxMergeFile(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RlxMergeFile(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxMergeFile(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxMergeFile(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * The ReplaceInfo is cloned, so the copy can change without touching the source.
	 */
	public void setup(RlxMergeFile mergeFile) {
		// When the source has no ReplaceInfo, this instance keeps whatever ReplaceInfo it already
		// had; in the copy constructor that is null, so the copy matches the source.
		setPath(mergeFile.getPath());
		if (mergeFile.replaceInfo_ != null) {
			setReplaceInfo((RlxReplaceInfo) mergeFile.getReplaceInfo().clone());
		}
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	public void setup(RStack stack) {
		// Takes the next element off the caller's stack, whatever its name; test isMatch first if
		// another element may come next.
		init(stack.popElement());
	}

	private void init(Element element) {
		// A cursor over this element's own children, separate from any stack the caller holds.
		RStack stack = new RStack(element);
		setPath(URelaxer.getAttributePropertyAsString(element, "Path"));
		// Only the first child is tested; if it is not a ReplaceInfo, nothing after it is read.
		if (RlxReplaceInfo.isMatch(stack)) {
			setReplaceInfo(new RlxReplaceInfo(stack));
		} else {
			// Set to null explicitly so that running setup again on a used instance drops a
			// ReplaceInfo left from the earlier read.
			setReplaceInfo(null);
		}
	}

	public Object clone() {
		return new RlxMergeFile(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null path or ReplaceInfo is left out.
	 */
	public void makeElement(Node parentNode) {
		// A new Document has no owner document, so the Document branch is what lets makeDocument
		// work.
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("MergeFile");
		if (path_ != null) {
			URelaxer.setAttributePropertyByString(element, "Path", path_);
		}
		if (replaceInfo_ != null) {
			// The child is built into the new element before that element is attached, so the
			// parent receives the whole subtree in one append.
			replaceInfo_.makeElement(element);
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

	public final String getPath() {
		return path_;
	}

	public final void setPath(String path) {
		path_ = path;
	}

	public final RlxReplaceInfo getReplaceInfo() {
		return replaceInfo_;
	}

	public final void setReplaceInfo(RlxReplaceInfo replaceInfo) {
		replaceInfo_ = replaceInfo;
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
		buffer.append("<MergeFile");
		if (path_ != null) {
			buffer.append(" Path=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getPath()))).append("\"");
		}
		// The start tag is closed before the child is written; for Path a.pdf and no ReplaceInfo
		// the result is <MergeFile Path="a.pdf"></MergeFile>.
		buffer.append(">");
		if (replaceInfo_ != null) {
			replaceInfo_.makeTextElement(buffer);
		}
		buffer.append("</MergeFile>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<MergeFile");
		if (path_ != null) {
			writer.write(" Path=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			writer.write("\"");
		}
		writer.write(">");
		if (replaceInfo_ != null) {
			replaceInfo_.makeTextElement(writer);
		}
		writer.write("</MergeFile>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<MergeFile");
		if (path_ != null) {
			writer.print(" Path=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getPath())));
			writer.print("\"");
		}
		writer.print(">");
		if (replaceInfo_ != null) {
			replaceInfo_.makeTextElement(writer);
		}
		writer.print("</MergeFile>");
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
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a MergeFile element whose only child, if any, is a ReplaceInfo. Attributes are not
	 * checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "MergeFile")) {
			return false;
		}
		RStack stack = new RStack(element);
		// Steps past a leading ReplaceInfo when the hungry check accepts one, so isEmptyElement
		// then rejects anything after it; for example, two ReplaceInfo children do not match.
		RlxReplaceInfo.isMatchHungry(stack);
		return stack.isEmptyElement();
	}

	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		// Peeks only; the stack is left unchanged whether or not it matches.
		return element != null && isMatch(element);
	}

	public static boolean isMatchHungry(RStack stack) {
		if (isMatch(stack)) {
			// Pops on success only, so a parent can treat MergeFile as optional or call this
			// repeatedly to read several in a row.
			stack.popElement();
			return true;
		}
		return false;
	}
}
