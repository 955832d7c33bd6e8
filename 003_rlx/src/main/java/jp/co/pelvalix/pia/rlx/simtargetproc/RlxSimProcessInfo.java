/*
 * Holds one ProcessInfo XML element as four string attributes (ID, Category, Type, SubType) and
 * moves it between DOM, text and Java form. Every reading path ends in init. The file, URL,
 * stream, source and reader overloads parse a Document through UJAXP, the Document overloads take
 * its root element, and the RStack overload pops the next element off a parent's stack. Writing
 * goes the other way, through makeElement into a DOM node or makeTextElement into a buffer or
 * writer, and both skip any attribute whose field is null. The static isMatch methods let a
 * containing parser test an element before building one from it.
 */
package jp.co.pelvalix.pia.rlx.simtargetproc;

import java.io.File;
import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ProcessInfoType 
 * @see jp.co.pelvalix.pia.rlx.simtargetproc.RlxSimProcessList
 */
public class RlxSimProcessInfo implements Serializable,Cloneable {
	private String	ID_;
	
	private String	category_;
	
	private String	type_;
	
	private String	subType_;
	
	/**
	 * Fields start as empty strings rather than null, so a freshly built instance writes all four
	 * attributes, since output skips only null fields.
	 */
	public RlxSimProcessInfo() {
		this.ID_ = "";
		this.category_ = "";
		this.type_ = "";
		this.subType_ = "";
	}
	
	public RlxSimProcessInfo(RlxSimProcessInfo orign) {
		setup(orign);
	}
	
	/**
	 * Consumes the next element from parent's stack, so a parser looping over siblings advances by
	 * one element per construction.
	 */
	public RlxSimProcessInfo(RStack parent) {
		setup(parent);
	}
	
	public RlxSimProcessInfo(Document document) {
		setup(document.getDocumentElement());
	}
	
	public RlxSimProcessInfo(Element element) {
		setup(element);
	}
	
	public RlxSimProcessInfo(File file)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}
	
	public RlxSimProcessInfo(String file)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}
	
	public RlxSimProcessInfo(java.net.URL url)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}
	
	public RlxSimProcessInfo(java.io.InputStream stream)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(stream);
	}
	
	public RlxSimProcessInfo(org.xml.sax.InputSource source)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(source);
	}
	
	public RlxSimProcessInfo(java.io.Reader reader)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}
	
	/**
	 * Copies the field references only; strings are immutable, so the copy and orign can
	 * afterwards be changed independently through the setters.
	 */
	public void setup(RlxSimProcessInfo orign) {
		setID(orign.getID());
		setCategory(orign.getCategory());
		setType(orign.getType());
		setSubType(orign.getSubType());
	}
	
	public void setup(Document document) {
		setup(document.getDocumentElement());
	}
	
	public void setup(Element element) {
		init(element);
	}
	
	public void setup(RStack parent) {
		init(parent.popElement());
	}
	
	/**
	 * Each field is read from the attribute of the same capitalized name, and nothing else of
	 * element is read here.
	 */
	private void init(Element element) {
		RStack parent = new RStack(element);
		ID_ = URelaxer.getAttributePropertyAsString(element,"ID");
		category_ = URelaxer.getAttributePropertyAsString(element,"Category");
		type_ = URelaxer.getAttributePropertyAsString(element,"Type");
		subType_ = URelaxer.getAttributePropertyAsString(element,"SubType");
	}

	/**
	 * Builds the copy through the copy constructor rather than Object.clone, so no
	 * CloneNotSupportedException can arise and the result is a separate instance.
	 */
	public Object clone() {
		return new RlxSimProcessInfo(this);
	}
	
	/**
	 * Creating the element needs the owning Document, which is parent itself when it is one (as
	 * makeDocument passes) and otherwise parent's owner document. The element is appended as
	 * parent's last child only after its attributes are set.
	 */
	public void makeElement(Node parent) {
		Document document = (parent instanceof Document) ? (Document)parent : parent.getOwnerDocument();
		Element element = document.createElement("ProcessInfo");
		if (ID_ != null) URelaxer.setAttributePropertyByString(element,"ID",ID_);
		if (category_ != null) URelaxer.setAttributePropertyByString(element,"Category",category_);
		if (type_ != null) URelaxer.setAttributePropertyByString(element,"Type",type_);
		if (subType_ != null) URelaxer.setAttributePropertyByString(element,"SubType",subType_);
		parent.appendChild(element);
	}
	
	/**
	 * Converts the file to a URL and parses through the URL overload.
	 */
	public void setup(File file) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(file.toURL());
	}
	
	public void setup(String file) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.getDocument(file, 0);
		setup(document);
	}
	
	public void setup(java.net.URL url) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.getDocument(url, 0);
		setup(document);
	}
	
	public void setup(java.io.InputStream stream) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.getDocument(stream, 0);
		setup(document);
	}
	
	public void setup(org.xml.sax.InputSource source) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.getDocument(source, 0);
		setup(document);
	}
	
	public void setup(java.io.Reader reader) throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.getDocument(reader, 0);
		setup(document);
	}
	
	/**
	 * Returns a new Document whose root is this ProcessInfo element.
	 */
	public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}
	
	public final java.lang.String getID() {
		return ID_;
	}
	
	public final void setID(java.lang.String anID_) {
		this.ID_ = anID_;
	}
	
	public final java.lang.String getCategory() {
		return category_;
	}
	
	public final void setCategory(java.lang.String aCategory_) {
		this.category_ = aCategory_;
	}
	
	public final java.lang.String getType() {
		return type_;
	}
	
	public final void setType(java.lang.String aType_) {
		this.type_ = aType_;
	}
	
	public final java.lang.String getSubType() {
		return subType_;
	}
	
	public final void setSubType(java.lang.String aSubType_) {
		this.subType_ = aSubType_;
	}

	/**
	 * Gives the same markup as makeTextElement with a StringBuffer. For example, ID A1 with the
	 * other three fields null yields <ProcessInfo ID="A1"></ProcessInfo>, given that escaping
	 * leaves A1 unchanged.
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}
	
	/**
	 * Attributes are written in the fixed order ID, Category, Type, SubType, each value passed
	 * through URelaxer.escapeAttrQuot before going inside double quotes. The element always gets
	 * an explicit closing tag, never a self-closing one.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<ProcessInfo");
		if (ID_ != null) buffer.append(" ID=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getID()))).append("\"");
		if (category_ != null) buffer.append(" Category=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory()))).append("\"");
		if (type_ != null) buffer.append(" Type=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getType()))).append("\"");
		if (subType_ != null) buffer.append(" SubType=\"").append(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType()))).append("\"");
		buffer.append(">");
		buffer.append("</ProcessInfo>");
	}
	
	/**
	 * Same output as the StringBuffer version, written piece by piece; an IOException from writer
	 * can leave a partial element already written.
	 */
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException {
		writer.write("<ProcessInfo");
		if (ID_ != null) {
			writer.write(" ID=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			writer.write("\"");
		}
		if (category_ != null) {
			writer.write(" Category=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory())));
			writer.write("\"");
		}
		if (type_ != null) {
			writer.write(" Type=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			writer.write("\"");
		}
		if (subType_ != null) {
			writer.write(" SubType=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType())));
			writer.write("\"");
		}
		writer.write(">");
		writer.write("</ProcessInfo>");
	}
	
	/**
	 * PrintWriter version of the same output; PrintWriter does not throw on write errors, so
	 * failures show only through its checkError.
	 */
	public void makeTextElement(java.io.PrintWriter writer) {
		writer.print("<ProcessInfo");
		if (ID_ != null) {
			writer.print(" ID=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getID())));
			writer.print("\"");
		}
		if (category_ != null) {
			writer.print(" Category=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory())));
			writer.print("\"");
		}
		if (type_ != null) {
			writer.print(" Type=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
			writer.print("\"");
		}
		if (subType_ != null) {
			writer.print(" SubType=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSubType())));
			writer.print("\"");
		}
		writer.print(">");
		writer.print("</ProcessInfo>");
	}
	
	public void makeTextAttribute(StringBuffer buffer) {
	}
	
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException {
	}
	
	public void makeTextAttribute(java.io.PrintWriter writer) {
	}
	
	/**
	 * Returns the ID passed through URelaxer.getString; the other AsString getters below do the
	 * same for their own fields.
	 */
	public String getIDAsString() {
		return URelaxer.getString(getID());
	}
	
	public String getCategoryAsString() {
		return URelaxer.getString(getCategory());
	}
	
	public String getTypeAsString() {
		return URelaxer.getString(getType());
	}
	
	public String getSubTypeAsString() {
		return URelaxer.getString(getSubType());
	}
	
	/**
	 * Stores the value unchanged, exactly as setID does; the other ByString setters likewise just
	 * forward to their plain setters.
	 */
	public void setIDByString(String value) {
		setID(value);
	}
	
	public void setCategoryByString(String value) {
		setCategory(value);
	}
	
	public void setTypeByString(String value) {
		setType(value);
	}
	
	public void setSubTypeByString(String value) {
		setSubType(value);
	}
	/**
	 * Falls back to Object's identity string if building the text throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	
	/**
	 * Matches only a ProcessInfo element for which a fresh RStack reports isEmptyElement, so an
	 * element that RStack sees as having content is rejected. RlxSimProcessList relies on this to
	 * decide which children it reads.
	 */
	public static boolean isMatch(Element element) {
		if (! URelaxer.isTargetElement(element,"ProcessInfo")) return false;
		RStack parent = new RStack(element);
		boolean isWhite = false;
		if (! parent.isEmptyElement()) return false;
		return true;
	}
	
	/**
	 * Peeks without consuming, so a caller can test an element and then construct from that same
	 * element; an exhausted stack gives false.
	 */
	public static boolean isMatch(RStack parent) {
		Element peeked = parent.peekElement();
		if (peeked == null) return false;
		return isMatch(peeked);
	}
	
	/**
	 * Unlike isMatch, pops the element when it matches, which lets a containing isMatch skip over
	 * a run of ProcessInfo siblings; a non-match leaves the stack unchanged.
	 */
	public static boolean isMatchHungry(RStack parent) {
		Element peeked = parent.peekElement();
		if (peeked == null) return false;
		if (isMatch(peeked)) {
			parent.popElement();
			return true;
		}
		return false;
	}
}
