/*
 * Maps a MergeFileList XML element to a Java object holding three optional string attributes and
 * an ordered list of RlxMergeFile children. Input of every kind (file, name, URL, stream,
 * InputSource, Reader) is parsed by UJAXP into a DOM Document and passed on until it reaches init,
 * which reads the attributes and then takes matching MergeFile children off an RStack. Output goes
 * either to DOM through makeElement/makeDocument or to text through the three makeTextElement
 * overloads; both emit only non-null attributes and then each child in list order. The static
 * isMatch methods check whether an element fits this shape, and isMatchHungry also pops a matching
 * element from a stack.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RlxMergeFileList implements Serializable, Cloneable {

	private String forceOverPrint_;
	private String referencePositionPDFBox_;
	private String referencePositionBoxPoint_;
	/**
	 * Raw list of RlxMergeFile objects whose order is kept in both DOM and text output; it is
	 * created here so every constructor starts from an empty list.
	 */
	private List mergeFile_ = new ArrayList();

	/**
	 * All three attributes stay null here, so text output is just <MergeFileList></MergeFileList>
	 * until fields are set.
	 */
	public RlxMergeFileList() {
	}

	public RlxMergeFileList(RlxMergeFileList merge) {
		setup(merge);
	}

	/**
	 * Consumes the next element of the given stack (see setup(RStack)).
	 */
	public RlxMergeFileList(RStack parent) {
		setup(parent);
	}

	public RlxMergeFileList(Document parentDocument) {
		Element parent = parentDocument.getDocumentElement();
		setup(parent);
	}

	public RlxMergeFileList(Element node) {
		setup(node);
	}

	public RlxMergeFileList(File filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public RlxMergeFileList(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public RlxMergeFileList(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(url);
	}

	public RlxMergeFileList(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxMergeFileList(InputSource inputSource) throws IOException,
			SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxMergeFileList(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Null attributes are copied as null, and each child is cloned so the copy does not share
	 * RlxMergeFile objects with the source list.
	 */
	public void setup(RlxMergeFileList merge) {
		this.setForceOverPrint(merge.getForceOverPrint());
		this.setReferencePositionPDFBox(merge.getReferencePositionPDFBox());
		this.setReferencePositionBoxPoint(merge.getReferencePositionBoxPoint());
		// Clearing first makes setup replace any children already held instead of appending to
		// them.
		mergeFile_.clear();
		for (int i = 0, n = merge.mergeFile_.size(); i < n; i++) {
			this.addMergeFile((RlxMergeFile) merge.getMergeFile(i).clone());
		}
	}

	public void setup(Document parentDocument) {
		Element parent = parentDocument.getDocumentElement();
		setup(parent);
	}

	public void setup(Element parent) {
		init(parent);
	}

	/**
	 * Pops the top element and reads it without checking its name, so callers are expected to test
	 * isMatch(stack) first.
	 */
	public void setup(RStack stack) {
		Element parent = stack.popElement();
		init(parent);
	}

	/**
	 * The RStack built over the element supplies the children that are tested in order below; the
	 * local stack is not kept after init returns.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		this.setForceOverPrint(URelaxer
				.getAttributePropertyAsString(element, "ForceOverPrint"));
		this.setReferencePositionPDFBox(URelaxer.getAttributePropertyAsString(
				element, "ReferencePositionPDFBox"));
		this
				.setReferencePositionBoxPoint(URelaxer
						.getAttributePropertyAsString(element,
								"ReferencePositionBoxPoint"));
		// Clearing makes a repeated setup on the same object replace the old children.
		mergeFile_.clear();
		// Reading stops at the first child that is not a matching MergeFile, and later children
		// are skipped without an error; the loop ends only because constructing an RlxMergeFile
		// from the stack moves it past the matched element.
		for (;;) {
			if (RlxMergeFile.isMatch(stack)) {
				this.addMergeFile(new RlxMergeFile(stack));
				continue;
			}
			break;
		}
	}

	/**
	 * Deep copy as far as children go, because the copy constructor clones each RlxMergeFile.
	 */
	public Object clone() {
		return new RlxMergeFileList(this);
	}

	/**
	 * Works with either a Document or any node inside one, taking the owner document for element
	 * creation; children are built under the new element before it is appended to parentNode.
	 */
	public void makeElement(Node parentNode) {
		Document document;
		if (parentNode instanceof Document) {
			document = (Document) parentNode;
		} else {
			document = parentNode.getOwnerDocument();
		}
		Element element = document.createElement("MergeFileList");
		if (null != forceOverPrint_) {
			URelaxer.setAttributePropertyByString(element, "ForceOverPrint",
					forceOverPrint_);
		}
		if (null != referencePositionPDFBox_) {
			URelaxer.setAttributePropertyByString(element,
					"ReferencePositionPDFBox", referencePositionPDFBox_);
		}
		if (null != referencePositionBoxPoint_) {
			URelaxer.setAttributePropertyByString(element,
					"ReferencePositionBoxPoint", referencePositionBoxPoint_);
		}
		for (int j = 0, n = mergeFile_.size(); j < n; j++) {
			RlxMergeFile child = (RlxMergeFile) mergeFile_.get(j);
			child.makeElement(element);
		}
		parentNode.appendChild(element);
	}

	/**
	 * Turns the file into a URL and parses it through the URL overload.
	 */
	public void setup(File filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename.toURL());
	}

	public void setup(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(URL url) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream inputStream) throws IOException,
			SAXException, ParserConfigurationException {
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

	/**
	 * Builds a new document whose root is the MergeFileList element.
	 */
	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public final String getForceOverPrint() {
		return forceOverPrint_;
	}

	public final void setForceOverPrint(String forceOverPrint) {
		forceOverPrint_ = forceOverPrint;
	}

	public final String getReferencePositionPDFBox() {
		return referencePositionPDFBox_;
	}

	public final void setReferencePositionPDFBox(
			String referencePositionPDFBox) {
		referencePositionPDFBox_ = referencePositionPDFBox;
	}

	public final String getReferencePositionBoxPoint() {
		return referencePositionBoxPoint_;
	}

	public final void setReferencePositionBoxPoint(
			String referencePositionBoxPoint) {
		referencePositionBoxPoint_ = referencePositionBoxPoint;
	}

	/**
	 * Returns a new array, so resizing or reassigning it leaves the list unchanged, but the
	 * RlxMergeFile objects in it are the same instances the list holds.
	 */
	public final RlxMergeFile[] getMergeFile() {
		RlxMergeFile[] mergeFile = new RlxMergeFile[mergeFile_.size()];
		return (RlxMergeFile[]) mergeFile_.toArray(mergeFile);
	}

	/**
	 * Replaces the whole list with the array contents in array order.
	 */
	public final void setMergeFile(RlxMergeFile[] mergeFile) {
		mergeFile_.clear();
		for (int i = 0; i < mergeFile.length; i++) {
			addMergeFile(mergeFile[i]);
		}
	}

	public final void setMergeFile(RlxMergeFile mergeFile) {
		mergeFile_.clear();
		addMergeFile(mergeFile);
	}

	public final void addMergeFile(RlxMergeFile mergeFile) {
		mergeFile_.add(mergeFile);
	}

	public final void addMergeFile(RlxMergeFile[] mergeFile) {
		for (int i = 0; i < mergeFile.length; i++) {
			addMergeFile(mergeFile[i]);
		}
	}

	public final int sizeMergeFile() {
		return mergeFile_.size();
	}

	/**
	 * An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
	 */
	public final RlxMergeFile getMergeFile(int ptr) {
		return (RlxMergeFile) mergeFile_.get(ptr);
	}

	public final void setMergeFile(int ptr, RlxMergeFile mergeFile) {
		mergeFile_.set(ptr, mergeFile);
	}

	/**
	 * Inserts at ptr and shifts later children right; ptr equal to the size appends.
	 */
	public final void addMergeFile(int ptr, RlxMergeFile mergeFile) {
		mergeFile_.add(ptr, mergeFile);
	}

	public final void removeMergeFile(int ptr) {
		mergeFile_.remove(ptr);
	}

	/**
	 * Removes only the first element that List.remove(Object) finds equal; if none is found the
	 * list is unchanged.
	 */
	public final void removeMergeFile(RlxMergeFile mergeFile) {
		mergeFile_.remove(mergeFile);
	}

	public final void clearMergeFile() {
		mergeFile_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Example: ForceOverPrint "true", the other attributes null and no children gives
	 * <MergeFileList ForceOverPrint="true"></MergeFileList>; a start and end tag are always
	 * written, never a self-closing tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<");
		buffer.append("MergeFileList");
		if (null != forceOverPrint_) {
			buffer.append(" ");
			buffer.append("ForceOverPrint").append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer
					.getString(getForceOverPrint())));
			buffer.append("\"");
		}
		if (null != referencePositionPDFBox_) {
			buffer.append(" ");
			buffer.append("ReferencePositionPDFBox").append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer
					.getString(getReferencePositionPDFBox())));
			buffer.append("\"");
		}
		if (null != referencePositionBoxPoint_) {
			buffer.append(" ");
			buffer.append("ReferencePositionBoxPoint").append("=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer
					.getString(getReferencePositionBoxPoint())));
			buffer.append("\"");
		}
		buffer.append(">");
		for (int j = 0, n = mergeFile_.size(); j < n; j++) {
			RlxMergeFile child = (RlxMergeFile) mergeFile_.get(j);
			child.makeTextElement(buffer);
		}
		buffer.append("</");
		buffer.append("MergeFileList");
		buffer.append(">");
	}

	/**
	 * Same text as the StringBuffer overload; an IOException propagates and can leave a partly
	 * written element in the writer.
	 */
	public void makeTextElement(Writer buffer) throws IOException {
		buffer.write("<");
		buffer.write("MergeFileList");
		if (null != forceOverPrint_) {
			buffer.write(" ");
			buffer.write("ForceOverPrint");
			buffer.write("=\"");
			buffer.write(URelaxer
					.escapeAttrQuot(URelaxer.getString(getForceOverPrint())));
			buffer.write("\"");
		}
		if (null != referencePositionPDFBox_) {
			buffer.write(" ");
			buffer.write("ReferencePositionPDFBox");
			buffer.write("=\"");
			buffer
					.write(URelaxer
							.escapeAttrQuot(URelaxer
									.getString(getReferencePositionPDFBox())));
			buffer.write("\"");
		}
		if (null != referencePositionBoxPoint_) {
			buffer.write(" ");
			buffer.write("ReferencePositionBoxPoint");
			buffer.write("=\"");
			buffer
					.write(URelaxer
							.escapeAttrQuot(URelaxer
									.getString(getReferencePositionBoxPoint())));
			buffer.write("\"");
		}
		buffer.write(">");
		for (int j = 0, n = mergeFile_.size(); j < n; j++) {
			RlxMergeFile child = (RlxMergeFile) mergeFile_.get(j);
			child.makeTextElement(buffer);
		}
		buffer.write("</");
		buffer.write("MergeFileList");
		buffer.write(">");
	}

	/**
	 * Same text again; PrintWriter does not throw on write errors, so callers must use checkError
	 * to detect them.
	 */
	public void makeTextElement(PrintWriter buffer) {
		buffer.print("<");
		buffer.print("MergeFileList");
		if (null != forceOverPrint_) {
			buffer.print(" ");
			buffer.print("ForceOverPrint");
			buffer.print("=\"");
			buffer.print(URelaxer.escapeAttrQuot(URelaxer
					.getString(getForceOverPrint())));
			buffer.print("\"");
		}
		if (null != referencePositionPDFBox_) {
			buffer.print(" ");
			buffer.print("ReferencePositionPDFBox");
			buffer.print("=\"");
			buffer.print(URelaxer
					.escapeAttrQuot(URelaxer
							.getString(getReferencePositionPDFBox())));
			buffer.print("\"");
		}
		if (null != referencePositionBoxPoint_) {
			buffer.print(" ");
			buffer.print("ReferencePositionBoxPoint");
			buffer.print("=\"");
			buffer.print(URelaxer
					.escapeAttrQuot(URelaxer
							.getString(getReferencePositionBoxPoint())));
			buffer.print("\"");
		}
		buffer.print(">");
		for (int j = 0, n = mergeFile_.size(); j < n; j++) {
			RlxMergeFile child = (RlxMergeFile) mergeFile_.get(j);
			child.makeTextElement(buffer);
		}
		buffer.print("</");
		buffer.print("MergeFileList");
		buffer.print(">");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer buffer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter buffer) {
	}

	public String getForceOverPrintAsString() {
		return URelaxer.getString(getForceOverPrint());
	}

	public String getReferencePositionPDFBoxAsString() {
		return URelaxer.getString(getReferencePositionPDFBox());
	}

	public String getReferencePositionBoxPointAsString() {
		return URelaxer.getString(getReferencePositionBoxPoint());
	}

	public void setForceOverPrintByString(
			String forceOverPrint) {
		setForceOverPrint(forceOverPrint);
	}

	public void setReferencePositionPDFBoxByString(
			String referencePositionPDFBox) {
		setReferencePositionPDFBox(referencePositionPDFBox);
	}

	public void setReferencePositionBoxPointByString(
			String referencePositionBoxPoint) {
		setReferencePositionBoxPoint(referencePositionBoxPoint);
	}

	/**
	 * Falls back to Object.toString if building the text throws, for example from a child's
	 * makeTextElement.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Expected attribute values; neither the setters nor init check input against them, so any
	 * string is stored as given.
	 */
	public static final String FORCEOVERPRINT_FALSE = "false";
	public static final String FORCEOVERPRINT_TRUE = "true";
	public static final String REFERENCEPOSITIONPDFBOX_MEDIABOX = "MediaBox";
	public static final String REFERENCEPOSITIONPDFBOX_TRIMBOX = "TrimBox";
	public static final String REFERENCEPOSITIONPDFBOX_BLEEDBOX = "BleedBox";
	public static final String REFERENCEPOSITIONBOXPOINT_LOWERLEFT = "LowerLeft";
	public static final String REFERENCEPOSITIONBOXPOINT_CENTER = "Center";

	/**
	 * True only if the element is named MergeFileList and every child is taken by
	 * RlxMergeFile.isMatchHungry; for example, two MergeFile children followed by any other
	 * element leaves the stack non-empty and gives false.
	 */
	public static boolean isMatch(Element parent) {
		if (!URelaxer.isTargetElement(parent, "MergeFileList")) {
			return false;
		}
		RStack stack = new RStack(parent);
		int i = 0;
		for (;;) {
			if (RlxMergeFile.isMatchHungry(stack)) {
				i++;
				continue;
			}
			break;
		}
		if (!stack.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack stack) {
		Element parent = stack.peekElement();
		if (null == parent) {
			return false;
		}
		return isMatch(parent);
	}

	/**
	 * Pops the top element only when it matches, so a failed check leaves the stack as it was.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element parent = stack.peekElement();
		if (null == parent) {
			return false;
		}
		if (isMatch(parent)) {
			stack.popElement();
			return true;
		}
		return false;
	}

}
