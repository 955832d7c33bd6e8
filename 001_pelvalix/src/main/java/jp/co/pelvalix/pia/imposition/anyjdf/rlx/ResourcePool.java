/*
 * Binds a JDF ResourcePool XML element to a tree of Java objects and writes it back out.
 * Constructors and setup overloads parse a file, URL, string, stream, input source or reader into
 * a DOM Document through UJAXP. init then matches the child elements through an RInterleave and
 * stores them with setters that point each child's parent link at this pool. makeElement builds
 * DOM nodes, while the makeTextElement overloads write markup to a buffer, Writer or PrintWriter,
 * each in the same fixed child order. The rNSContext_ namespace context is filled while parsing
 * and read while writing, and static fields cache the child Class objects the first time they are
 * needed.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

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
 * Children added through any setter or add method get their parent link set to this pool; the
 * remove and clear methods only drop entries from the lists and leave the removed children's
 * parent links as they were.
 */
public  class ResourcePool
	implements Serializable, Cloneable, IRNSContainer , IRNode {
	/**
	 * Owned by this pool and bound to the JDF 1.1 schema URI; init records the namespaces declared
	 * on the parsed element here, and the output methods look up the element prefix and namespace
	 * declarations from it.
	 */
	private RNSContext
		rNSContext_
		 = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
	/**
	 * A null value in this or any other single-valued slot means the element is absent; output
	 * methods and rGetRNodes skip it.
	 */
	private ColorPool
		colorPool_;
	private ColorantControl
		colorantControl_;
	/**
	 * Layout children in document order; the output methods emit them in this order, after
	 * ColorantControl and before the RunList entries.
	 */
	private List
		layout_ = new ArrayList();
	private List
		runList_ = new ArrayList();
	private ScrProcessParamPool
		scrProcessParamPool_;
	private ScrMacroExpansionParams
		scrMacroExpansionParams_;
	private ScrRipInformation
		scrRipInformation_;
	/**
	 * Enclosing node, set by whoever adds this pool as a child; it stays null for a pool built on
	 * its own.
	 */
	private IRNode
		parentRNode_;

	/**
	 * Leaves every single-valued slot null and both lists empty, so output would be a bare
	 * ResourcePool element.
	 */
	public ResourcePool() {}
	/**
	 * Deep copy: each child of the given pool is cloned rather than shared.
	 */
	public ResourcePool(ResourcePool object) {
		setup(object);
	}
	public ResourcePool(RStack stack) {
		setup(stack);
	}
	/**
	 * Binds from the root element of the document.
	 */
	public ResourcePool(Document document) {
		setup(document.getDocumentElement());
	}
	public ResourcePool(Element element) {
		setup(element);
	}	
	/**
	 * This and the other source-based constructors parse first and then bind; parse and I/O
	 * exceptions reach the caller unchanged.
	 */
	public ResourcePool(File file)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(file);
	}
	public ResourcePool(String text)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(text);
	}
	public ResourcePool(java.net.URL url)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(url);
	}
	public ResourcePool(InputStream in)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(in);
	}
	public ResourcePool(InputSource source)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(source);
	}
	public ResourcePool(Reader reader)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(reader);
	}
	/**
	 * Single-valued slots are copied only when the source has them, so a slot this object already
	 * holds survives if the source's is null; both lists, by contrast, are cleared and refilled,
	 * so copying a source with two Layouts leaves exactly two here.
	 */
	public void setup(ResourcePool object) {
		if (object.colorPool_ != null) {
			setColorPool((ColorPool)object.getColorPool().clone());
		}
		if (object.colorantControl_ != null) {
			setColorantControl((ColorantControl)object.getColorantControl().clone());
		}
		layout_.clear();
		int layoutSize = object.layout_.size();
		for (int i = 0; i < layoutSize; ++i)
			{
				addLayout((Layout)object.getLayout(i).clone());
			}			
		runList_.clear();
		int runListSize = object.runList_.size();
		for (int i = 0; i < runListSize; ++i)
			{
				addRunList((RunList)object.getRunList(i).clone());
			}			
		if (object.scrProcessParamPool_ != null) {
			setScrProcessParamPool((ScrProcessParamPool)object.getScrProcessParamPool().clone());
		}
		if (object.scrMacroExpansionParams_ != null) {
			setScrMacroExpansionParams((ScrMacroExpansionParams)object.getScrMacroExpansionParams().clone());
		}
		if (object.scrRipInformation_ != null) {
			setScrRipInformation((ScrRipInformation)object.getScrRipInformation().clone());
		}		
	}
	public void setup(Document document) {
		setup(document.getDocumentElement());
	}
	public void setup(Element element) {
		init(element);
	}
	/**
	 * Pops the next element, so the caller's stack moves past it whether or not the element
	 * matches.
	 */
	public void setup(RStack stack) {
		init(stack.popElement());
	}
	/**
	 * Registers seven element slots, with "?" for the five single-valued fields and "*" for the
	 * Layout and RunList lists, and reads the results back by class.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		// Declared before the children are read, so the context holds the parsed element's
		// namespace declarations for later output.
		rNSContext_.declareNamespace(element);
		RInterleave relaxerInterleave = new RInterleave(stack);
		relaxerInterleave.addElementSlot(ResourcePool.colorPoolClass == null ? (ResourcePool.colorPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPool")) : ResourcePool.colorPoolClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.colorantControlClass == null ? (ResourcePool.colorantControlClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ResourcePool.colorantControlClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.layoutClass == null ? (ResourcePool.layoutClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Layout")) : ResourcePool.layoutClass, "*");
		relaxerInterleave.addElementSlot(ResourcePool.runListClass == null ? (ResourcePool.runListClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunList")) : ResourcePool.runListClass, "*");
		relaxerInterleave.addElementSlot(ResourcePool.scrProcessParamPoolClass == null ? (ResourcePool.scrProcessParamPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPool")) : ResourcePool.scrProcessParamPoolClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.scrMacroExpansionParamsClass == null ? (ResourcePool.scrMacroExpansionParamsClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParams")) : ResourcePool.scrMacroExpansionParamsClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.scrRipInformationClass == null ? (ResourcePool.scrRipInformationClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformation")) : ResourcePool.scrRipInformationClass, "?");
		// When the interleave does not match, no setter runs and every field keeps the value it
		// had before this call.
		if (relaxerInterleave.isMatch()) {
			// The setters accept null and then leave the slot empty without touching any parent
			// link.
			setColorPool((ColorPool)relaxerInterleave.getProperty((ResourcePool.colorPoolClass == null ? (ResourcePool.colorPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPool")) : ResourcePool.colorPoolClass)));
			setColorantControl((ColorantControl)relaxerInterleave.getProperty((ResourcePool.colorantControlClass == null ? (ResourcePool.colorantControlClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ResourcePool.colorantControlClass)));
			// The array setters clear the list before adding, so a second init call replaces
			// earlier entries instead of appending to them.
			setLayout((Layout[]) relaxerInterleave.getPropertyList((ResourcePool.layoutClass == null ? (ResourcePool.layoutClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Layout")) : ResourcePool.layoutClass)));
			setRunList((RunList[]) relaxerInterleave.getPropertyList((ResourcePool.runListClass == null ? (ResourcePool.runListClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunList")) : ResourcePool.runListClass)));
			setScrProcessParamPool((ScrProcessParamPool)relaxerInterleave.getProperty((ResourcePool.scrProcessParamPoolClass == null ? (ResourcePool.scrProcessParamPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPool")) : ResourcePool.scrProcessParamPoolClass)));
			setScrMacroExpansionParams((ScrMacroExpansionParams)relaxerInterleave.getProperty((ResourcePool.scrMacroExpansionParamsClass == null ? (ResourcePool.scrMacroExpansionParamsClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParams")) : ResourcePool.scrMacroExpansionParamsClass)));
			setScrRipInformation((ScrRipInformation)relaxerInterleave.getProperty((ResourcePool.scrRipInformationClass == null ? (ResourcePool.scrRipInformationClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformation")) : ResourcePool.scrRipInformationClass)));
		}
	}
	/**
	 * Deep copy through the copy constructor; the copy gets its own fresh namespace context from
	 * the field initializer and a null parent link, since setup(ResourcePool) copies neither.
	 */
	public Object clone() {
		return new ResourcePool(this);
	}
	/**
	 * Accepts either a Document or any node inside one, and always creates nodes through the
	 * owning document so they can be appended to the given parent.
	 */
	public void makeElement(Node parentNode) {
		Document document;
		if (parentNode instanceof Document) {
			document = (Document)parentNode;
		} else {
			document = parentNode.getOwnerDocument();
		}
		Element element = document.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "ResourcePool");
		// Applies the context's prefix and namespace declarations to the new element before its
		// children are built beneath it.
		rNSContext_.setupNamespace(element);
		if (colorPool_ != null) {
			colorPool_.makeElement(element);
		}
		if (colorantControl_ != null) {
			colorantControl_.makeElement(element);
		}
		int layoutSize = layout_.size();
		for (int i = 0; i < layoutSize; ++i)
			{
				((Layout)layout_.get(i)).makeElement(element);
			}			
		int runListSize = runList_.size();
		for (int i = 0; i < runListSize; ++i)
			{
				((RunList)runList_.get(i)).makeElement(element);
			}			
		if (scrProcessParamPool_ != null) {
			scrProcessParamPool_.makeElement(element);
		}
		if (scrMacroExpansionParams_ != null) {
			scrMacroExpansionParams_.makeElement(element);
		}
		if (scrRipInformation_ != null) {
			scrRipInformation_.makeElement(element);
		}		
		// Attached to the parent only after all children are built, so the parent gains one
		// complete subtree.
		parentNode.appendChild(element);
	}
	public void setup(File file)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		// Converts the file to a URL and reads it through the URL overload.
		setup(file.toURL());
	}
	public void setup(String text)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		// The string is XML content to parse, not a path or URL.
		setup(UJAXP.getDocument(text, 2));
	}
	public void setup(java.net.URL url)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(UJAXP.getDocument(url, 2));
	}
	public void setup(InputStream in)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(UJAXP.getDocument(in, 2));
	}
	public void setup(InputSource source)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(UJAXP.getDocument(source, 2));
	}
	public void setup(Reader reader)
		throws
			IOException
	,	SAXException
	,	ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 2));
	}
	/**
	 * Builds a new empty document whose root element is this pool.
	 */
	public Document makeDocument()
		throws
			ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}
	/**
	 * Returns the live context, so changes made through it alter the prefixes and declarations
	 * used by later output.
	 */
	public final RNSContext rGetRNSContext() {
		return rNSContext_;
	}
	public final void rSetRNSContext(RNSContext context) {
		rNSContext_ = context;
	}
	public final ColorPool getColorPool() {
		return colorPool_;
	}
	/**
	 * Sets the new child's parent link; a previously held child keeps its old link.
	 */
	public final void setColorPool(ColorPool colorPool) {
		colorPool_ = colorPool;
		if (colorPool != null) {
			colorPool.rSetParentRNode(this);
		}
	}
	public final ColorantControl getColorantControl() {
		return colorantControl_;
	}
	public final void setColorantControl(ColorantControl colorantControl) {
		colorantControl_ = colorantControl;
		if (colorantControl != null) {
			colorantControl.rSetParentRNode(this);
		}
	}
	/**
	 * Returns a new array each call; changing the array leaves the list intact, though the Layout
	 * objects in it are shared.
	 */
	public final Layout[] getLayout() {
		Layout[] array = new Layout[layout_.size()];
		return (Layout[])layout_.toArray(array);
	}
	/**
	 * Replaces the whole list with the array's contents in array order.
	 */
	public final void setLayout(Layout[] children) {
		layout_.clear();
		for (int i = 0; i < children.length; ++i)
			{
				addLayout(children[i]);
			}			
		for (int i = 0; i < children.length; ++i)
			{
				children[i].rSetParentRNode(this);
			}			
	}
	/**
	 * Replaces the list with a one-entry list; a null child is still stored, as a single null
	 * entry.
	 */
	public final void setLayout(Layout child) {
		layout_.clear();
		addLayout(child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void addLayout(Layout child) {
		layout_.add(child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void addLayout(Layout[] children) {
		for (int i = 0; i < children.length; ++i)
			{
				addLayout(children[i]);
			}			
		for (int i = 0; i < children.length; ++i)
			{
				children[i].rSetParentRNode(this);
			}			
	}
	public final int sizeLayout() {
		return layout_.size();
	}
	/**
	 * An index outside 0 to size minus one throws IndexOutOfBoundsException from the list.
	 */
	public final Layout getLayout(int location) {
		return (Layout)layout_.get(location);
	}
	/**
	 * Overwrites an existing entry, so the location must already exist.
	 */
	public final void setLayout(int location, Layout child) {
		layout_.set(location, child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	/**
	 * Inserts before the entry at location and shifts later entries along; a location equal to the
	 * size appends.
	 */
	public final void addLayout(int location, Layout child) {
		layout_.add(location, child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void removeLayout(int location) {
		layout_.remove(location);
	}
	/**
	 * Removes the first entry equal to the child by equals, and does nothing if there is none.
	 */
	public final void removeLayout(Layout child) {
		layout_.remove(child);
	}
	public final void clearLayout() {
		layout_.clear();
	}
	/**
	 * Returns a snapshot array in the same way as getLayout.
	 */
	public final RunList[] getRunList() {
		RunList[] array = new RunList[runList_.size()];
		return (RunList[])runList_.toArray(array);
	}
	/**
	 * Replaces the whole RunList list with the array's contents in array order.
	 */
	public final void setRunList(RunList[] children) {
		runList_.clear();
		for (int i = 0; i < children.length; ++i)
			{
				addRunList(children[i]);
			}			
		for (int i = 0; i < children.length; ++i)
			{
				children[i].rSetParentRNode(this);
			}			
	}
	/**
	 * Leaves a one-entry list, holding a null entry when child is null.
	 */
	public final void setRunList(RunList child) {
		runList_.clear();
		addRunList(child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void addRunList(RunList child) {
		runList_.add(child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void addRunList(RunList[] children) {
		for (int i = 0; i < children.length; ++i)
			{
				addRunList(children[i]);
			}			
		for (int i = 0; i < children.length; ++i)
			{
				children[i].rSetParentRNode(this);
			}			
	}
	public final int sizeRunList() {
		return runList_.size();
	}
	public final RunList getRunList(int location) {
		return (RunList)runList_.get(location);
	}
	public final void setRunList(int location, RunList child) {
		runList_.set(location, child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void addRunList(int location, RunList child) {
		runList_.add(location, child);
		if (child != null) {
			child.rSetParentRNode(this);
		}
	}
	public final void removeRunList(int location) {
		runList_.remove(location);
	}
	public final void removeRunList(RunList child) {
		runList_.remove(child);
	}
	public final void clearRunList() {
		runList_.clear();
	}
	public final ScrProcessParamPool getScrProcessParamPool() {
		return scrProcessParamPool_;
	}
	public final void setScrProcessParamPool(ScrProcessParamPool scrProcessParamPool) {
		scrProcessParamPool_ = scrProcessParamPool;
		if (scrProcessParamPool != null) {
			scrProcessParamPool.rSetParentRNode(this);
		}
	}
	public final ScrMacroExpansionParams getScrMacroExpansionParams() {
		return scrMacroExpansionParams_;
	}
	public final void setScrMacroExpansionParams(ScrMacroExpansionParams scrMacroExpansionParams) {
		scrMacroExpansionParams_ = scrMacroExpansionParams;
		if (scrMacroExpansionParams != null) {
			scrMacroExpansionParams.rSetParentRNode(this);
		}
	}
	public final ScrRipInformation getScrRipInformation() {
		return scrRipInformation_;
	}
	public final void setScrRipInformation(ScrRipInformation scrRipInformation) {
		scrRipInformation_ = scrRipInformation;
		if (scrRipInformation != null) {
			scrRipInformation.rSetParentRNode(this);
		}
	}
	/**
	 * Returns only the ResourcePool element markup, with no XML declaration before it.
	 */
	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}
	/**
	 * Writes the start tag with the context's prefix and namespace mappings, then the children in
	 * slot order, then the end tag with the same prefix; a pool with one ColorPool and two Layouts
	 * yields the start tag, the ColorPool markup, two Layout elements and the end tag.
	 */
	public void makeTextElement(StringBuffer buffer) {
		String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		buffer.append("<");
		URelaxer.makeQName(prefix, "ResourcePool", buffer);
		rNSContext_.makeNSMappings(buffer);
		buffer.append(">");
		if (colorPool_ != null) {
			colorPool_.makeTextElement(buffer);
		}
		if (colorantControl_ != null) {
			colorantControl_.makeTextElement(buffer);
		}
		int layoutSize = layout_.size();
		for (int i = 0; i < layoutSize; ++i)
			{
				((Layout)layout_.get(i)).makeTextElement(buffer);
			}			
		int runListSize = runList_.size();
		for (int i = 0; i < runListSize; ++i)
			{
				((RunList)runList_.get(i)).makeTextElement(buffer);
			}			
		if (scrProcessParamPool_ != null) {
			scrProcessParamPool_.makeTextElement(buffer);
		}
		if (scrMacroExpansionParams_ != null) {
			scrMacroExpansionParams_.makeTextElement(buffer);
		}
		if (scrRipInformation_ != null) {
			scrRipInformation_.makeTextElement(buffer);
		}		
		buffer.append("</");
		URelaxer.makeQName(prefix, "ResourcePool", buffer);
		buffer.append(">");
	}
	/**
	 * Same output as the buffer version; an IOException from the writer stops it partway, leaving
	 * any markup already written in place.
	 */
	public void makeTextElement(Writer writer)
		throws IOException {
		String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.write("<");
		URelaxer.makeQName(prefix, "ResourcePool", writer);
		rNSContext_.makeNSMappings(writer);
		writer.write(">");
		if (colorPool_ != null) {
			colorPool_.makeTextElement(writer);
		}
		if (colorantControl_ != null) {
			colorantControl_.makeTextElement(writer);
		}
		int layoutSize = layout_.size();
		for (int i = 0; i < layoutSize; ++i)
			{
				((Layout)layout_.get(i)).makeTextElement(writer);
			}			
		int runListSize = runList_.size();
		for (int i = 0; i < runListSize; ++i)
			{
				((RunList)runList_.get(i)).makeTextElement(writer);
			}			
		if (scrProcessParamPool_ != null) {
			scrProcessParamPool_.makeTextElement(writer);
		}
		if (scrMacroExpansionParams_ != null) {
			scrMacroExpansionParams_.makeTextElement(writer);
		}
		if (scrRipInformation_ != null) {
			scrRipInformation_.makeTextElement(writer);
		}		
		writer.write("</");
		URelaxer.makeQName(prefix, "ResourcePool", writer);
		writer.write(">");
	}
	/**
	 * Same output again, but PrintWriter reports write errors only through its checkError flag, so
	 * this version never throws for I/O.
	 */
	public void makeTextElement(PrintWriter writer) {
		String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.print("<");
		URelaxer.makeQName(prefix, "ResourcePool", writer);
		rNSContext_.makeNSMappings(writer);
		writer.print(">");
		if (colorPool_ != null) {
			colorPool_.makeTextElement(writer);
		}
		if (colorantControl_ != null) {
			colorantControl_.makeTextElement(writer);
		}
		int layoutSize = layout_.size();
		for (int i = 0; i < layoutSize; ++i)
			{
				((Layout)layout_.get(i)).makeTextElement(writer);
			}			
		int runListSize = runList_.size();
		for (int i = 0; i < runListSize; ++i)
			{
				((RunList)runList_.get(i)).makeTextElement(writer);
			}			
		if (scrProcessParamPool_ != null) {
			scrProcessParamPool_.makeTextElement(writer);
		}
		if (scrMacroExpansionParams_ != null) {
			scrMacroExpansionParams_.makeTextElement(writer);
		}
		if (scrRipInformation_ != null) {
			scrRipInformation_.makeTextElement(writer);
		}		
		writer.print("</");
		URelaxer.makeQName(prefix, "ResourcePool", writer);
		writer.print(">");
	}
	/**
	 * Writes nothing: this element carries no attributes here; the Writer and PrintWriter variants
	 * below are empty in the same way.
	 */
	public void makeTextAttribute(StringBuffer buffer) {
	}
	public void makeTextAttribute(Writer writer)
		throws IOException {
	}
	public void makeTextAttribute(PrintWriter writer) {
	}
	/**
	 * Returns the markup, or Object's default string if building it throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {}
		return super.toString();
	}
	public final IRNode rGetParentRNode() {
		return parentRNode_;
	}
	public final void rSetParentRNode(IRNode parentRNode) {
		parentRNode_ = parentRNode;
	}
	/**
	 * Lists the children in the same order the output methods use, skipping null single-valued
	 * slots; list entries are copied over as they stand.
	 */
	public IRNode[] rGetRNodes() {
		List list = new ArrayList();
		if (colorPool_ != null) list.add(colorPool_);
		if (colorantControl_ != null) list.add(colorantControl_);
		list.addAll(layout_);
		list.addAll(runList_);
		if (scrProcessParamPool_ != null) list.add(scrProcessParamPool_);
		if (scrMacroExpansionParams_ != null) list.add(scrMacroExpansionParams_);
		if (scrRipInformation_ != null) list.add(scrRipInformation_);
		return (IRNode[])list.toArray(new IRNode[list.size()]);
	}
	/**
	 * Checks the element's namespace and local name, then runs the same seven slots over a fresh
	 * stack; the answer depends on the name check and on whether that run leaves the stack empty,
	 * so any unconsumed child element makes it false.
	 */
	public static boolean isMatch(Element element) {
		if (URelaxer2.isTargetElement(element, "http://www.CIP4.org/JDFSchema_1_1", "ResourcePool") == false) {
			return false;
		}
		RStack stack = new RStack(element);
		int count = 0;
		RInterleave relaxerInterleave = new RInterleave(stack);
		relaxerInterleave.addElementSlot(ResourcePool.colorPoolClass == null ? (ResourcePool.colorPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPool")) : ResourcePool.colorPoolClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.colorantControlClass == null ? (ResourcePool.colorantControlClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ResourcePool.colorantControlClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.layoutClass == null ? (ResourcePool.layoutClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Layout")) : ResourcePool.layoutClass, "*");
		relaxerInterleave.addElementSlot(ResourcePool.runListClass == null ? (ResourcePool.runListClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunList")) : ResourcePool.runListClass, "*");
		relaxerInterleave.addElementSlot(ResourcePool.scrProcessParamPoolClass == null ? (ResourcePool.scrProcessParamPoolClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPool")) : ResourcePool.scrProcessParamPoolClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.scrMacroExpansionParamsClass == null ? (ResourcePool.scrMacroExpansionParamsClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParams")) : ResourcePool.scrMacroExpansionParamsClass, "?");
		relaxerInterleave.addElementSlot(ResourcePool.scrRipInformationClass == null ? (ResourcePool.scrRipInformationClass = loadClassByName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformation")) : ResourcePool.scrRipInformationClass, "?");
		if (relaxerInterleave.isMatch()) {
			++count;
		}
		if (stack.isEmptyElement() == false) {
			return false;
		}
		return true;
	}
	/**
	 * Peeks without consuming; an empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		return isMatch(element);
	}
	/**
	 * Consumes the element only when it matches, leaving the stack untouched on false.
	 */
	public static boolean isMatchHungry(RStack stack) {
		Element element = stack.peekElement();
		if (element == null) {
			return false;
		}
		if (isMatch(element) == false) {
			return false;
		}
		stack.popElement();
		return true;
	}
	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an Error, so callers inside
	 * expressions need no throws clause.
	 */
	static Class loadClassByName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Filled on first use by the conditional expressions in init and isMatch, then reused by later
	 * calls of either.
	 */
	static Class colorPoolClass;
	static Class colorantControlClass;
	static Class layoutClass;
	static Class runListClass;
	static Class scrProcessParamPoolClass;
	static Class scrMacroExpansionParamsClass;
	static Class scrRipInformationClass;
}
