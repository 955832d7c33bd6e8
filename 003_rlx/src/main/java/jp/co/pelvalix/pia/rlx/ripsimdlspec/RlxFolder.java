/*
 * Maps a Folder XML element to and from a Java object that holds a RelativeURL attribute and an
 * ordered list of child entries, each either an RlxDLTarget or a nested RlxFolder. Every input
 * route (file, URI, URL, stream, reader, DOM document, element or RStack) ends in init, which
 * reads the attribute and then takes matching entries off an RStack until one fails to match.
 * Output goes the other way, either as DOM nodes through makeElement or as markup text through the
 * makeTextElement overloads, with children in list order. The static isMatch methods validate
 * separately from parsing and check the whole subtree.
 */
package jp.co.pelvalix.pia.rlx.ripsimdlspec;

import java.util.ArrayList;
import java.util.List;

/**
 * RlxFolder
 *
 */
public
class	RlxFolder
implements		java.io.Serializable,
				java.lang.Cloneable,
				IRlxPathContentChoice {


	/**
	 * The no-arg constructor makes this non-null, but setters or parsing can make it null, and
	 * then both serializers leave the attribute out.
	 */
	private String		relativeURL_;
	/**
	 * Ordered children; the order read in is the order written back. Every constructor creates
	 * this list before calling setup, because setup and init clear and fill it.
	 */
	private List		pathContent_;


	public RlxFolder() {
		pathContent_ = new ArrayList();

		relativeURL_ = "";
	}

	public RlxFolder(RlxFolder data) {
		pathContent_ = new ArrayList();

		setup(data);
	}

	public
	RlxFolder(RStack stack) {
		pathContent_ = new ArrayList();

		setup(stack);
	}

	public RlxFolder(org.w3c.dom.Document document) {
		pathContent_ = new ArrayList();

		setup(document.getDocumentElement());
	}

	public
	RlxFolder(org.w3c.dom.Element element) {
		pathContent_ = new ArrayList();

		setup(element);
	}

	public RlxFolder(java.io.File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(file);
	}

	public RlxFolder(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(uri);
	}

	public RlxFolder(java.net.URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(url);
	}

	public RlxFolder(java.io.InputStream in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(in);
	}

	public RlxFolder(org.xml.sax.InputSource in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(in);
	}

	public RlxFolder(java.io.Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		pathContent_ = new ArrayList();

		setup(reader);
	}

	public void
	setup(RlxFolder data) {
		this.setRelativeURL(data.getRelativeURL());

		// Clearing first makes setup replace the content rather than append to it when the object
		// already has children.
		pathContent_.clear();
		{
			// Each child is cloned, so editing nested folders or targets in the copy leaves the
			// source untouched; the RelativeURL string itself is shared.
			int size = data.pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				addPathContent((IRlxPathContentChoice)data.getPathContent(loop).clone());
			}
		}
	}

	public void
	setup(org.w3c.dom.Document document) {
		setup(document.getDocumentElement());
	}

	public void
	setup(org.w3c.dom.Element element) {
		init(element);
	}

	public void
	setup(RStack stack) {
		// Pops the element this folder is built from, so a caller looping over a stack, like init
		// below, moves past it; init then works on a new stack made from that element.
		org.w3c.dom.Element element = stack.popElement();

		init(element);
	}

	private void
	init(org.w3c.dom.Element element_) {
		// The loop below consumes this stack; the first entry that is neither a DLTarget nor a
		// Folder ends reading, and it and anything after it are left out without error.
		RStack stack  = new RStack(element_);

		this.setRelativeURL(URelaxer.getAttributePropertyAsString(element_, "RelativeURL"));

		pathContent_.clear();
		while (true) {
			// DLTarget is tried before Folder at each step. Example: for a stack holding Folder,
			// DLTarget, Foo, DLTarget, the loop adds one folder and one target, then stops at Foo,
			// so the last target is not added.
			if        (RlxDLTarget.isMatch(stack)) {
				addPathContent((IRlxPathContentChoice)(new RlxDLTarget(stack)));
			} else if (RlxFolder.isMatch(stack)) {
				// RlxFolder(stack) pops the element it consumes, which is what moves this loop
				// forward.
				addPathContent((IRlxPathContentChoice)(new RlxFolder(stack)));
			} else {
				break;
			}
		}
	}

	public Object
	clone() {
		// Copies through the copy constructor rather than Object.clone, so the child list is not
		// shared with the original.
		return((Object)(new RlxFolder(this)));
	}

	public void
	makeElement(org.w3c.dom.Node node) {
		org.w3c.dom.Document document;
		// A Document has no owner document and is used directly; for any other node the element is
		// created in that node's document and appended as its last child.
		if (node instanceof org.w3c.dom.Document) {
			document = (org.w3c.dom.Document)node;
		} else {
			document = node.getOwnerDocument();
		}

		org.w3c.dom.Element element = document.createElement("Folder");

		if (getRelativeURL() != null) {
			URelaxer.setAttributePropertyByString(element, "RelativeURL", getRelativeURL());
		}

		{
			// Each child appends its own element under the new Folder element before that element
			// is attached to node.
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeElement(element);
			}
		}

		node.appendChild(element);
	}

	public void
	setup(java.io.File file)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// A file is converted to a URL and read through the same path as setup(URL).
		java.net.URL url = (file.toURL());
		setup(url);
	}

	public void
	setup(String uri)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		// Each text-source overload parses into a DOM document and passes it to setup(Document),
		// which uses the document's root element.
		setup(UJAXP.getDocument(uri, 0));
	}

	public void
	setup(java.net.URL url)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void
	setup(java.io.InputStream in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void
	setup(org.xml.sax.InputSource in)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(in, 0));
	}

	public void
	setup(java.io.Reader reader)
			throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public org.w3c.dom.Document
	makeDocument()
			throws javax.xml.parsers.ParserConfigurationException {
		org.w3c.dom.Document document = UJAXP.makeDocument();

		makeElement(document);

		return(document);
	}


	public
	final String getRelativeURL() {
		return(relativeURL_);
	}

	public
	final void setRelativeURL(String _relativeURL) {
		relativeURL_ = _relativeURL;
	}

	public
	final IRlxPathContentChoice[] getPathContent() {
		// An array of exactly the list size makes toArray fill and return that same array, so the
		// cast to IRlxPathContentChoice[] holds; the array is new, so changing it does not change
		// the folder.
		IRlxPathContentChoice[] pathContents = new IRlxPathContentChoice [pathContent_.size()];

		return((IRlxPathContentChoice[])(pathContent_.toArray((Object[])pathContents)));
	}

	/**
	 * The list is cleared first, so a null array throws only after the old content is gone.
	 */
	public final void setPathContent(IRlxPathContentChoice[] _pathContent) {
		pathContent_.clear();
		for (int loop=0; loop < _pathContent.length; loop++) {
			addPathContent(_pathContent[loop]);
		}
	}

	public final void setPathContent(IRlxPathContentChoice _pathContent) {
		pathContent_.clear();
		addPathContent(_pathContent);
	}

	public final void addPathContent(IRlxPathContentChoice _pathContent) {
		pathContent_.add(_pathContent);
	}

	public final void addPathContent(IRlxPathContentChoice[] _pathContent) {
		for (int loop=0; loop < _pathContent.length; loop++) {
			addPathContent(_pathContent[loop]);
		}
	}

	public final int sizePathContent() {
		return(pathContent_.size());
	}

	/**
	 * The index must be in 0 to size-1 or ArrayList throws IndexOutOfBoundsException; the same
	 * holds for set and remove by index, while add by index also accepts size.
	 */
	public final IRlxPathContentChoice getPathContent(int index) {
		return((IRlxPathContentChoice)pathContent_.get(index));
	}

	public final void setPathContent(int index, IRlxPathContentChoice _pathContent) {
		pathContent_.set(index, _pathContent);
	}

	public final void addPathContent(int index, IRlxPathContentChoice _pathContent) {
		pathContent_.add(index, _pathContent);
	}

	public final void removePathContent(int index) {
		pathContent_.remove(index);
	}

	/**
	 * Removes only the first entry equal to the argument, and does nothing if none is.
	 */
	public final void removePathContent(IRlxPathContentChoice _pathContent) {
		pathContent_.remove(_pathContent);
	}

	public final void clearPathContent() {
		pathContent_.clear();
	}

	public String
	makeTextDocument() {
		StringBuffer buffer = new StringBuffer();

		makeTextElement(buffer);

		return(new String(buffer));
	}

	public void
	makeTextElement(StringBuffer buffer) {
		// Order matters: start tag, escaped attribute, attributes from each child, then ">", the
		// children's elements and the end tag. The end tag is always written separately, even when
		// the folder has no children.
		buffer.append("<Folder");


		if (getRelativeURL() != null) {
			buffer.append(" RelativeURL=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
			buffer.append("\"");
		}


		{
			int size = pathContent_.size();
			// Children add attributes here, before ">"; a nested RlxFolder adds none, because its
			// makeTextAttribute is empty.
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextAttribute(buffer);
			}
		}

		buffer.append(">");

		{
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextElement(buffer);
			}
		}

		buffer.append("</Folder>");
	}

	public void
			makeTextElement(java.io.Writer writer)
			throws java.io.IOException {
		// Writes the same markup as the StringBuffer version; write errors reach the caller as
		// IOException.
		writer.write("<Folder");


		if (getRelativeURL() != null) {
			writer.write(" RelativeURL=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
			writer.write("\"");
		}


		{
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextAttribute(writer);
			}
		}

		writer.write(">");

		{
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextElement(writer);
			}
		}

		writer.write("</Folder>");
	}

	public void
			makeTextElement(java.io.PrintWriter writer) {
		// Same markup again; PrintWriter does not throw, so write errors are not reported here.
		writer.print("<Folder");


		if (getRelativeURL() != null) {
			writer.print(" RelativeURL=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
			writer.print("\"");
		}


		{
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextAttribute(writer);
			}
		}

		writer.print(">");

		{
			int size = pathContent_.size();
			for (int loop=0; loop < size; loop++) {
				((IRlxPathContentChoice)pathContent_.get(loop)).makeTextElement(writer);
			}
		}

		writer.print("</Folder>");
	}

	/**
	 * A Folder adds nothing to its parent's start tag; the empty bodies let it sit in a parent's
	 * child list next to entries that may add attributes.
	 */
	public void
	makeTextAttribute(StringBuffer buffer) {
	}

	public void
			makeTextAttribute(java.io.Writer writer)
			throws java.io.IOException {
	}

	public void
			makeTextAttribute(java.io.PrintWriter writer) {
	}

	public String
		getRelativeURLAsString() {
		return(URelaxer.getString(getRelativeURL()));
	}

	public void
		setRelativeURLByString(String src) {
		setRelativeURL(src);
	}

	public String
		toString() {
		try {
			// Any exception while building the text falls back to Object's default string.
			return(makeTextDocument());
		}
		catch (Exception ex) {
			return(super.toString());
		}
	}

	static public
			boolean isMatch(org.w3c.dom.Element element_) {
		// The tag name is checked first; a mismatch rejects without looking at the contents.
		if (URelaxer.isTargetElement(element_, "Folder") == false) {
			return(false);
		}

		// Greedy pass: each step pops one DLTarget or Folder that fully matches on its own, trying
		// DLTarget first, and nested folders are checked recursively through isMatchHungry. One
		// entry that neither accepts stops the loop and leaves an element for isEmptyElement to
		// find, so the result is false.
		RStack stack  = new RStack(element_);
		while (true) {
			if        (RlxDLTarget.isMatchHungry(stack)) {
			} else if (isMatchHungry(stack)) {
			} else {
				break;
			}
		}

		if (stack.isEmptyElement() == false) {
			return(false);
		}

		return(true);
	}

	static public
			boolean isMatch(RStack stack) {
		// Peeks without popping, so the stack is unchanged whatever the result; an empty stack
		// gives false.
		org.w3c.dom.Element element = stack.peekElement();
		if (element == null) {
			return(false);
		}

		return(isMatch(element));
	}

	static public
	boolean isMatchHungry(RStack stack) {
		// Unlike isMatch(RStack), this pops the element, but only on success, so a failed check
		// leaves the stack as it was.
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
