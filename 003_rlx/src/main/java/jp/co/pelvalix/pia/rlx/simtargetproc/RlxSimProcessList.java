/*
 * Holds an ordered list of RlxSimProcessInfo entries that maps to a ProcessList XML element with
 * ProcessInfo children. Reading follows the same overload chain as RlxSimProcessInfo down to init,
 * which walks the element's children through an RStack and builds one entry per leading
 * ProcessInfo child. Writing hands each entry, in list order, to that entry's own makeElement or
 * makeTextElement inside a ProcessList wrapper. The list is the only state: the accessors add and
 * return entries by reference, while the copy constructor and clone copy every entry.
 */
package jp.co.pelvalix.pia.rlx.simtargetproc;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RlxSimProcessList implements Serializable,Cloneable {
	/**
	 * 行程リスト要素
	 */
	private List	processInfo_ = new ArrayList();
	
	/**
	 * Starts with an empty list, which writes as a ProcessList element with no children.
	 */
	public RlxSimProcessList() {
	}
	
	public RlxSimProcessList(RlxSimProcessList orign) {
		setup(orign);
	}
	
	public RlxSimProcessList(RStack parent) {
		setup(parent);
	}
	
	public RlxSimProcessList(Document document) {
		setup(document.getDocumentElement());
	}
	
	public RlxSimProcessList(Element element) {
		setup(element);
	}
	
	public RlxSimProcessList(File file)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}
	
	public RlxSimProcessList(String file)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(file);
	}
	
	public RlxSimProcessList(java.net.URL url)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(url);
	}
	
	public RlxSimProcessList(java.io.InputStream stream)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(stream);
	}
	
	public RlxSimProcessList(org.xml.sax.InputSource source)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(source);
	}
	
	public RlxSimProcessList(java.io.Reader reader)	throws java.io.IOException,org.xml.sax.SAXException,javax.xml.parsers.ParserConfigurationException {
		setup(reader);
	}
	
	/**
	 * Clears first, so any earlier entries are dropped, then appends a clone of each of orign's
	 * entries in order; later edits to one list's entries don't reach the other list.
	 */
	public void setup(RlxSimProcessList orign) {
		processInfo_.clear();
		{
			int count = orign.processInfo_.size();
			for (int i = 0; i < count; i++) {
				RlxSimProcessInfo child = orign.getProcessInfo(i);
				addProcessInfo((RlxSimProcessInfo)child.clone());
			}
		}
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
	 * isMatch only peeks and the RlxSimProcessInfo(RStack) constructor pops, so each pass consumes
	 * exactly one child. Reading stops at the first child that isn't a matching ProcessInfo, and
	 * children after it are not read. For example, three ProcessInfo children followed by some
	 * other element add three entries.
	 */
	private void init(Element element) {
		RStack parent = new RStack(element);
		processInfo_.clear();
		while (RlxSimProcessInfo.isMatch(parent)) {
			addProcessInfo(new RlxSimProcessInfo(parent));
		}
	}

	/**
	 * Deep copy through the copy constructor, so entries are cloned, not shared.
	 */
	public Object clone() {
		return new RlxSimProcessList(this);
	}
	
	/**
	 * Each entry appends its own ProcessInfo under the new element, so DOM child order follows
	 * list order; the finished subtree is attached to parent at the end.
	 */
	public void makeElement(Node parent) {
		Document document = (parent instanceof Document) ? (Document)parent : parent.getOwnerDocument();
		Element element = document.createElement("ProcessList");
		{
			int count = processInfo_.size();
			for (int i = 0; i < count; i++) {
				((RlxSimProcessInfo)processInfo_.get(i)).makeElement(element);
			}
		}
		parent.appendChild(element);
	}
	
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
	
	public Document makeDocument() throws javax.xml.parsers.ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}
	
	/**
	 * 行程リスト要素を取得します。
	 */
	public final RlxSimProcessInfo[] getProcessInfo() {
		// The array is allocated at exactly the list's size, so toArray fills and returns that
		// same array; the entries in it are the list's own objects, not copies.
		RlxSimProcessInfo[] ret = new RlxSimProcessInfo[processInfo_.size()];
		return (RlxSimProcessInfo[])processInfo_.toArray(ret);
	}
	
	/**
	 * 行程リスト要素を設定します。
	 * @see #addProcessInfo(RlxSimProcessInfo)
	 */
	public final void setProcessInfo(RlxSimProcessInfo[] aProcessInfo_) {
		// Replaces the contents; entries are stored by reference, so later changes made to them
		// through the caller show up in this list.
		processInfo_.clear();
		for (int i = 0; i < aProcessInfo_.length; i++) {
			addProcessInfo(aProcessInfo_[i]);
		}
	}
	
	/**
	 * Leaves a list of exactly one entry.
	 */
	public final void setProcessInfo(RlxSimProcessInfo aProcessInfo_) {
		processInfo_.clear();
		addProcessInfo(aProcessInfo_);
	}
	
	public final void addProcessInfo(RlxSimProcessInfo aProcessInfo_) {
		processInfo_.add(aProcessInfo_);
	}
	
	public final void addProcessInfo(RlxSimProcessInfo[] aProcessInfo_) {
		for (int i = 0; i < aProcessInfo_.length; i++) {
			addProcessInfo(aProcessInfo_[i]);
		}
	}
	
	/**
	 * 行程リスト要素の数を取得します。
	 */
	public final int sizeProcessInfo() {
		return processInfo_.size();
	}
	
	/**
	 * 行程リスト要素の一個を取得します。
	 */
	public final RlxSimProcessInfo getProcessInfo(int index) {
		// An index outside 0 to size minus 1 throws IndexOutOfBoundsException from the underlying
		// list.
		return (RlxSimProcessInfo)processInfo_.get(index);
	}
	
	/**
	 * 行程リスト要素の一個を設定します。
	 */
	public final void setProcessInfo(int index, RlxSimProcessInfo aProcessInfo_) {
		processInfo_.set(index,aProcessInfo_);
	}
	
	/**
	 * 行程リスト要素を追加します。
	 * @see #addProcessInfo(RlxSimProcessInfo)
	 */
	public final void addProcessInfo(int index, RlxSimProcessInfo aProcessInfo_) {
		// Inserts before the entry at index and shifts later entries up; an index equal to the
		// size appends.
		processInfo_.add(index,aProcessInfo_);
	}
	
	public final void removeProcessInfo(int index) {
		processInfo_.remove(index);
	}
	
	/**
	 * RlxSimProcessInfo does not override equals, so this removes only the first occurrence of
	 * this very instance. A clone with the same attributes is not removed, and an absent entry
	 * leaves the list unchanged.
	 */
	public final void removeProcessInfo(RlxSimProcessInfo aProcessInfo_) {
		processInfo_.remove(aProcessInfo_);
	}
	
	public final void clearProcessInfo() {
		processInfo_.clear();
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}
	
	/**
	 * Writes explicit start and end tags even when the list is empty, giving
	 * <ProcessList></ProcessList>, with each entry's markup in between.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<ProcessList");
		buffer.append(">");
		{
			int count = processInfo_.size();
			for (int i = 0; i < count; i++) {
				((RlxSimProcessInfo)processInfo_.get(i)).makeTextElement(buffer);
			}
		}
		buffer.append("</ProcessList>");
	}
	
	/**
	 * An IOException from an entry stops the loop and leaves the ProcessList element unclosed in
	 * writer.
	 */
	public void makeTextElement(java.io.Writer writer) throws java.io.IOException {
		writer.write("<ProcessList");
		writer.write(">");
		{
			int count = processInfo_.size();
			for (int i = 0; i < count; i++) {
				((RlxSimProcessInfo)processInfo_.get(i)).makeTextElement(writer);
			}
		}
		writer.write("</ProcessList>");
	}
	
	public void makeTextElement(java.io.PrintWriter writer) {
		writer.print("<ProcessList");
		writer.print(">");
		{
			int count = processInfo_.size();
			for (int i = 0; i < count; i++) {
				((RlxSimProcessInfo)processInfo_.get(i)).makeTextElement(writer);
			}
		}
		writer.print("</ProcessList>");
	}
	
	public void makeTextAttribute(StringBuffer buffer) {
	}
	
	public void makeTextAttribute(java.io.Writer writer) throws java.io.IOException {
	}
	
	public void makeTextAttribute(java.io.PrintWriter writer) {
	}
	
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}
	
	/**
	 * Validates the whole element. isMatchHungry consumes the consecutive ProcessInfo children,
	 * and then the stack must report empty, so any child left after that run makes it fail. A
	 * ProcessList that has no children at all matches.
	 */
	public static boolean isMatch(Element element) {
		if (! URelaxer.isTargetElement(element,"ProcessList")) return false;
		RStack parent = new RStack(element);
		boolean isWhite = false;
		while (RlxSimProcessInfo.isMatchHungry(parent)) isWhite = true;
		if (! parent.isEmptyElement()) return false;
		return true;
	}
	
	/**
	 * Peeks without consuming; an exhausted stack gives false.
	 */
	public static boolean isMatch(RStack parent) {
		Element peeked = parent.peekElement();
		if (peeked == null) return false;
		return isMatch(peeked);
	}
	
	/**
	 * Pops the ProcessList only when it matches, so a containing parser can step past it; a
	 * non-match leaves the stack unchanged.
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
