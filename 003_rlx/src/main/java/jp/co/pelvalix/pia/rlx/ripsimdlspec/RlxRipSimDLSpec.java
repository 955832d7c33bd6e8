/*
 * Maps a RipSimDLSpec root XML element to and from an object holding an ordered list of
 * RlxDLTargetList entries. Every input overload ends in init, which reads entries off an RStack
 * built from the element for as long as they match RlxDLTargetList. Output is either a DOM subtree
 * through makeElement, which makeDocument makes the root of a new document, or markup text through
 * makeTextElement. The static isMatch methods check the whole element separately and reject it if
 * anything but matching DLTargetList entries remains. The element has no attributes, so its start
 * tag is always bare.
 */
package jp.co.pelvalix.pia.rlx.ripsimdlspec;

import java.util.ArrayList;
import java.util.List;

/**
 * RlxRipSimDLSpec
 *
 */
public
class	RlxRipSimDLSpec
implements		java.io.Serializable,
				java.lang.Cloneable {


	/**
	 * DLTargetList
	 *
	 */
	private List		dLTargetList_;


	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec() {
		// Every constructor creates the list first because setup and init clear and fill it; left
		// empty, it serializes to a start tag and an end tag with nothing between.
		dLTargetList_ = new ArrayList();
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(RlxRipSimDLSpec data) {
		dLTargetList_ = new ArrayList();

		// The copy gets its own list, filled with clones of the source's entries.
		setup(data);
	}

	/**
	 * Constructor
	 *
	 */
	public
	RlxRipSimDLSpec(RStack stack) {
		dLTargetList_ = new ArrayList();

		// setup(RStack) pops this spec's element off the caller's stack and then parses it.
		setup(stack);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(org.w3c.dom.Document document) {
		dLTargetList_ = new ArrayList();

		setup(document.getDocumentElement());
	}

	/**
	 * Constructor
	 *
	 */
	public
	RlxRipSimDLSpec(org.w3c.dom.Element element) {
		dLTargetList_ = new ArrayList();

		setup(element);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(java.io.File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(file);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(uri);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(java.net.URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(url);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(java.io.InputStream in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(in);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(org.xml.sax.InputSource in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(in);
	}

	/**
	 * Constructor
	 *
	 */
	public RlxRipSimDLSpec(java.io.Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		dLTargetList_ = new ArrayList();

		setup(reader);
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(RlxRipSimDLSpec data) {

		// Clearing first makes setup replace existing content rather than append to it; the new
		// list holds the objects returned by each entry's clone, not the source's entries.
		dLTargetList_.clear();
		{
			int size = data.dLTargetList_.size();
			for (int loop=0; loop < size; loop++) {
				addDLTargetList((RlxDLTargetList)data.getDLTargetList(loop).clone());
			}
		}
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(org.w3c.dom.Document document) {
		setup(document.getDocumentElement());
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(org.w3c.dom.Element element) {
		init(element);
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(RStack stack) {
		// Pops this element so that a caller iterating over a stack moves past it.
		org.w3c.dom.Element element = stack.popElement();

		init(element);
	}

	/**
	 * init
	 *
	 */
	private void
	init(org.w3c.dom.Element element_) {
		// The loop below can move forward only if each RlxDLTargetList(stack) call removes the
		// entry it reads; the first entry that does not match ends parsing, and it and anything
		// after it are left out.
		RStack stack  = new RStack(element_);

		dLTargetList_.clear();
		while (RlxDLTargetList.isMatch(stack)) {
			addDLTargetList(new RlxDLTargetList(stack));
		}
	}

	/**
	 * clone
	 *
	 */
	public Object
	clone() {
		// Copies through the copy constructor, which gives a new list of cloned entries.
		return((Object)(new RlxRipSimDLSpec(this)));
	}

	/**
	 * makeElement
	 *
	 */
	public void
	makeElement(org.w3c.dom.Node node) {
		org.w3c.dom.Document document;
		// A Document is its own target; other nodes supply their owning document, and the new
		// element is appended to node as its last child.
		if (node instanceof org.w3c.dom.Document) {
			document = (org.w3c.dom.Document)node;
		} else {
			document = node.getOwnerDocument();
		}

		org.w3c.dom.Element element = document.createElement("RipSimDLSpec");

		{
			// Entries build their elements inside the new element, in list order, before it is
			// attached.
			int size = dLTargetList_.size();
			for (int loop=0; loop < size; loop++) {
				((RlxDLTargetList)dLTargetList_.get(loop)).makeElement(element);
			}
		}

		node.appendChild(element);
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(java.io.File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Files are converted to a URL and go through the URL path.
		java.net.URL url = (file.toURL());
		setup(url);
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Parses the source into a DOM document and continues with its root element.
		setup(UJAXP.getDocument(uri, 0));
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(java.net.URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(java.io.InputStream in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(org.xml.sax.InputSource in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	/**
	 * setup
	 *
	 */
	public void
	setup(java.io.Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	/**
	 * makeDocument
	 *
	 */
	public org.w3c.dom.Document
	makeDocument()
			throws javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document document = UJAXP.makeDocument();

		makeElement(document);

		return(document);
	}


	/**
	 * getDLTargetList
	 *
	 */
	public
	final RlxDLTargetList[] getDLTargetList() {
		// An exactly sized array makes toArray fill and return it with the right runtime type; the
		// array is new, but it holds the same entry objects as the list.
		RlxDLTargetList[] dLTargetLists = new RlxDLTargetList [dLTargetList_.size()];

		return((RlxDLTargetList[])(dLTargetList_.toArray((Object[])dLTargetLists)));
	}

	/**
	 * setDLTargetList
	 *
	 */
	public final void setDLTargetList(RlxDLTargetList[] _dLTargetList) {
		// Clears first, so a null array throws only after the old content is gone.
		dLTargetList_.clear();
		for (int loop=0; loop < _dLTargetList.length; loop++) {
			addDLTargetList(_dLTargetList[loop]);
		}
	}

	/**
	 * setDLTargetList
	 *
	 */
	public final void setDLTargetList(RlxDLTargetList _dLTargetList) {
		// Leaves the list with exactly this one entry.
		dLTargetList_.clear();
		addDLTargetList(_dLTargetList);
	}

	/**
	 * addDLTargetList
	 *
	 */
	public final void addDLTargetList(RlxDLTargetList _dLTargetList) {
		dLTargetList_.add(_dLTargetList);
	}

	/**
	 * addDLTargetList
	 *
	 */
	public final void addDLTargetList(RlxDLTargetList[] _dLTargetList) {
		for (int loop=0; loop < _dLTargetList.length; loop++) {
			addDLTargetList(_dLTargetList[loop]);
		}
	}

	/**
	 * sizeDLTargetList
	 *
	 */
	public final int sizeDLTargetList() {
		return(dLTargetList_.size());
	}

	/**
	 * getDLTargetList
	 *
	 */
	public final RlxDLTargetList getDLTargetList(int index) {
		// A bad index raises IndexOutOfBoundsException from ArrayList; add by index also accepts
		// the size, which appends.
		return((RlxDLTargetList)dLTargetList_.get(index));
	}

	/**
	 * setDLTargetList
	 *
	 */
	public final void setDLTargetList(int index, RlxDLTargetList _dLTargetList) {
		dLTargetList_.set(index, _dLTargetList);
	}

	/**
	 * addDLTargetList
	 *
	 */
	public final void addDLTargetList(int index, RlxDLTargetList _dLTargetList) {
		dLTargetList_.add(index, _dLTargetList);
	}

	/**
	 * removeDLTargetList
	 *
	 */
	public final void removeDLTargetList(int index) {
		dLTargetList_.remove(index);
	}

	/**
	 * removeDLTargetList
	 *
	 */
	public final void removeDLTargetList(RlxDLTargetList _dLTargetList) {
		// Removes only the first equal entry; nothing happens if no entry is equal.
		dLTargetList_.remove(_dLTargetList);
	}

	/**
	 * clearDLTargetList
	 *
	 */
	public final void clearDLTargetList() {
		dLTargetList_.clear();
	}

	/**
	 * makeTextDocument
	 *
	 */
	public String
	makeTextDocument() {
		StringBuffer buffer = new StringBuffer();

		makeTextElement(buffer);

		return(new String(buffer));
	}

	/**
	 * makeTextElement
	 *
	 */
	public void
	makeTextElement(StringBuffer buffer) {
		// There are no attributes, so the start tag is closed at once; then each entry writes its
		// own element, and the end tag follows even when the list is empty.
		buffer.append("<RipSimDLSpec");

		buffer.append(">");

		{
			int size = dLTargetList_.size();
			for (int loop=0; loop < size; loop++) {
				((RlxDLTargetList)dLTargetList_.get(loop)).makeTextElement(buffer);
			}
		}

		buffer.append("</RipSimDLSpec>");
	}

	/**
	 * makeTextElement
	 *
	 */
	public void
			makeTextElement(java.io.Writer writer)
			throws java.io.IOException {
		// Writes the same markup as the StringBuffer form; an IOException from the writer passes
		// to the caller.
		writer.write("<RipSimDLSpec");

		writer.write(">");

		{
			int size = dLTargetList_.size();
			for (int loop=0; loop < size; loop++) {
				((RlxDLTargetList)dLTargetList_.get(loop)).makeTextElement(writer);
			}
		}

		writer.write("</RipSimDLSpec>");
	}

	/**
	 * makeTextElement
	 *
	 */
	public void
			makeTextElement(java.io.PrintWriter writer) {
		// Same markup again; PrintWriter errors are not thrown here.
		writer.print("<RipSimDLSpec");

		writer.print(">");

		{
			int size = dLTargetList_.size();
			for (int loop=0; loop < size; loop++) {
				((RlxDLTargetList)dLTargetList_.get(loop)).makeTextElement(writer);
			}
		}

		writer.print("</RipSimDLSpec>");
	}

	/**
	 * makeTextAttribute
	 *
	 */
	public void
	makeTextAttribute(StringBuffer buffer) {
	}

	/**
	 * makeTextAttribute
	 *
	 */
	public void
			makeTextAttribute(java.io.Writer writer)
			throws java.io.IOException {
	}

	/**
	 * makeTextAttribute
	 *
	 */
	public void
			makeTextAttribute(java.io.PrintWriter writer) {
	}

	/**
	 * toString
	 *
	 */
	public String
		toString() {
		try {
			// On any exception the text form gives way to Object's default string.
			return(makeTextDocument());
		}
		catch (Exception ex) {
			return(super.toString());
		}
	}

	/**
	 * isMatch
	 *
	 */
	static public
			boolean isMatch(org.w3c.dom.Element element_) {
		// A wrong tag name rejects at once, before the contents are looked at.
		if (URelaxer.isTargetElement(element_, "RipSimDLSpec") == false) {
			return(false);
		}

		RStack stack  = new RStack(element_);
		// The loop has an empty body: each call pops one fully matching DLTargetList, and the loop
		// stops at the first entry that fails or when none remain. The spec then matches only if
		// isEmptyElement finds nothing left. For example, DLTargetList, DLTargetList matches, but
		// DLTargetList, Folder does not.
		while (RlxDLTargetList.isMatchHungry(stack)) {
		}

		if (stack.isEmptyElement() == false) {
			return(false);
		}

		return(true);
	}

	/**
	 * isMatch
	 *
	 */
	static public
			boolean isMatch(RStack stack) {
		// Looks without popping; an empty stack gives false.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return(false);
		}

		return(isMatch(element));
	}

	/**
	 * isMatchHungry
	 *
	 */
	static public
	boolean isMatchHungry(RStack stack) {
		// Pops only when the element matches, so a failed check leaves the stack unchanged for the
		// next matcher.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return(false);
		}

		if (isMatch(element)) {
			stack.popElement();
			return(true);
		} else {
			return(false);
		}
	}

}
