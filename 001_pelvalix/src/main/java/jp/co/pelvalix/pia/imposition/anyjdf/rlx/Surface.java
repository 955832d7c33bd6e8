/*
 * Maps one XML Surface element in the main namespace to a Java object and back. Every input form,
 * whether file, URI, URL, stream, reader, DOM document or RStack, is reduced to a single Element.
 * init then reads six string attributes, two of them from an extension namespace, and lets an
 * RInterleave match the child elements in any order into typed child objects. Output goes the
 * other way: makeElement builds DOM nodes, and the three makeTextElement overloads write markup
 * text, each emitting attributes only when non-null and children in one fixed order. Every setter
 * that stores a child points the child's parent link back at this object, so the tree can be
 * walked in both directions.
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

public class Surface implements Serializable, Cloneable,
                                                 IRNSContainer, IRNode{

	/**
	 * Holds the namespace prefixes used when reading and writing. init declares the parsed
	 * element's namespaces into it, and makeElement and the makeTextElement overloads ask it for
	 * prefixes and mappings. It is created per instance, so a copy made by setup(Surface) or clone
	 * keeps its own fresh context rather than the source's.
	 */
	private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
	// field member
	private String side_;
	/**
	 * Attribute values are kept as raw strings with no parsing. A null field means the attribute
	 * is absent, and serialization skips it.
	 */
	private String surfaceContentsBox_;
	/**
	 * This and scrFinishedBox_ are read from and written to the extension namespace, not the main
	 * one. Their local names are BleedBox and FinishedBox, without the scr prefix.
	 */
	private String scrBleedBox_;
	private String scrFinishedBox_;
	private String ID_;
	private String status_;
	/**
	 * Raw list that may only hold SurfaceChoice entries, because every reader casts each entry to
	 * SurfaceChoice. It is initialized eagerly, so it is empty rather than null when no children
	 * were parsed.
	 */
	private List surfaceChoice_ = new ArrayList();
	/**
	 * The single-valued children hold null when absent. Each setter that stores a non-null child
	 * also sets that child's parent link to this object.
	 */
	private ScrGangJobInformation scrGangJobInformation_;
	/**
	 * Raw list of ScrGutterInformation. Unlike the other Scr children it may repeat, which matches
	 * the "*" slot that init registers for it.
	 */
	private List scrGutterInformation_ = new ArrayList();
	private ScrFinishedInfo scrFinishedInfo_;
	private ScrPlateFrame scrPlateFrame_;
	private ScrPlateInfo scrPlateInfo_;
	private ScrPaperFrame scrPaperFrame_;
	private ScrPaperInfo scrPaperInfo_;
	private ScrFinishedFrame scrFinishedFrame_;
	/**
	 * Back link set by whichever container stores this object through one of its own setters. It
	 * stays null for a top-level Surface.
	 */
	private IRNode parentRNode_;

	// child classes, resolved lazily by name for the interleave slots
	static Class surfaceChoiceClass;
	/**
	 * Shared across all instances and filled on first use by the null-check-then-loadClass pattern
	 * in init and isMatch. If two threads race here, both store the same Class object, because
	 * Class.forName returns the already-loaded class.
	 */
	static Class scrGangJobInformationClass;
	static Class scrGutterInformationClass;
	static Class scrFinishedInfoClass;
	static Class scrPlateFrameClass;
	static Class scrPlateInfoClass;
	static Class scrPaperFrameClass;
	static Class scrPaperInfoClass;
	static Class scrFinishedFrameClass;

	// constructor
	public Surface(){
	}

	/**
	 * Deep copy: the attributes are copied, and every child is cloned through setup(Surface), so
	 * the new object and src share no child objects.
	 */
	public Surface(Surface src){
		this.setup(src);
	}
	/**
	 * Consumes the element at the top of rStack; see setup(RStack).
	 */
	public Surface(RStack rStack){
		this.setup(rStack);
	}
	/**
	 * Only the root element of doc is read; any other top-level content of the document is
	 * ignored.
	 */
	public Surface(Document doc){
		this.setup(doc.getDocumentElement());
	}
	public Surface(Element el){
		this.setup(el);
	}
	/**
	 * The parsing constructors propagate the I/O, SAX and parser-configuration exceptions from
	 * UJAXP without handling them.
	 */
	public Surface(File file)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(file);
	}
	public Surface(String uri)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(uri);
	}
	public Surface(URL url)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(url);
	}
	public Surface(InputStream ins)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(ins);
	}
	public Surface(InputSource is)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(is);
	}
	public Surface(Reader reader)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(reader);
	}

	// set-up methods
	public void setup(Surface src){
		// The attribute strings are copied by reference, which is enough because strings are
		// immutable.
		this.setSide(src.getSide());
		this.setSurfaceContentsBox(src.getSurfaceContentsBox());
		this.setScrBleedBox(src.getScrBleedBox());
		this.setScrFinishedBox(src.getScrFinishedBox());
		this.setID(src.getID());
		this.setStatus(src.getStatus());
		// The list is cleared first, so calling setup(src) on an object that already has children
		// replaces them instead of appending to them.
		this.surfaceChoice_.clear();
		for(int _i = 0, _len = src.surfaceChoice_.size(); _i < _len; _i ++){
			// Each child is cloned before it is added, and addSurfaceChoice then makes this object
			// the clone's parent. The source's children keep src as their parent.
			this.addSurfaceChoice((SurfaceChoice)(src.getSurfaceChoice(_i).clone()));
		}
		// Single-valued children are overwritten only when src has one. When src's field is null,
		// any value already on this object stays as it was.
		if(src.scrGangJobInformation_ != null){
			this.setScrGangJobInformation((ScrGangJobInformation)(src.getScrGangJobInformation().clone()));
		}
		this.scrGutterInformation_.clear();
		for(int _i = 0, _len = src.scrGutterInformation_.size(); _i < _len; _i ++){
			this.addScrGutterInformation((ScrGutterInformation)(src.getScrGutterInformation(_i).clone()));
		}
		if(src.scrFinishedInfo_ != null){
			this.setScrFinishedInfo((ScrFinishedInfo)(src.getScrFinishedInfo().clone()));
		}
		if(src.scrPlateFrame_ != null){
			this.setScrPlateFrame((ScrPlateFrame)(src.getScrPlateFrame().clone()));
		}
		if(src.scrPlateInfo_ != null){
			this.setScrPlateInfo((ScrPlateInfo)(src.getScrPlateInfo().clone()));
		}
		if(src.scrPaperFrame_ != null){
			this.setScrPaperFrame((ScrPaperFrame)(src.getScrPaperFrame().clone()));
		}
		if(src.scrPaperInfo_ != null){
			this.setScrPaperInfo((ScrPaperInfo)(src.getScrPaperInfo().clone()));
		}
		if(src.scrFinishedFrame_ != null){
			this.setScrFinishedFrame((ScrFinishedFrame)(src.getScrFinishedFrame().clone()));
		}
	}
	public void setup(Document doc){
		this.setup(doc.getDocumentElement());
	}
	/**
	 * A DOM Element is parsed directly by init, with no RStack consumption on the caller's side.
	 */
	public void setup(Element el){
		this.init(el);
	}
	public void setup(RStack rStack){
		// Popping the element advances the caller's stack past this Surface, so a parent parser
		// can continue with the next sibling. The popped element itself is then parsed into a
		// fresh RStack inside init.
		Element el = rStack.popElement();
		this.init(el);
	}

	/**
	 * Parses attributes and then child elements. If the interleave does not match, no child setter
	 * runs, and the lists and single children keep whatever they held before.
	 */
	private void init(Element el){
		// declare as parent of the namespace
		RStack rStack = new RStack(el);
		// Namespaces are declared before any attribute is read, so that prefixes used on this
		// element are known to the context when the object is written out later.
		this.rNSContext_.declareNamespace(el);

		// initialize attributes
		this.side_ = URelaxer.getAttributePropertyAsString(el, "Side");
		this.surfaceContentsBox_ = URelaxer.getAttributePropertyAsString(el, "SurfaceContentsBox");
		// These two read qualified attributes in the extension namespace. An attribute with the
		// same local name but without that namespace is not picked up here.
		this.scrBleedBox_ = URelaxer2.getAttributePropertyAsString(el, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BleedBox");
		this.scrFinishedBox_ = URelaxer2.getAttributePropertyAsString(el, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "FinishedBox");
		this.ID_ = URelaxer.getAttributePropertyAsString(el, "ID");
		this.status_ = URelaxer.getAttributePropertyAsString(el, "Status");

		// initialize elements
		RInterleave rInterleave = new RInterleave(rStack);
		// The hedge slot takes zero or more SurfaceChoice matches ("*"). The slots after it use
		// "?" for at most one child, except ScrGutterInformation, which also uses "*".
		rInterleave.addHedgeSlot(((surfaceChoiceClass == null) ? (surfaceChoiceClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SurfaceChoice")) : surfaceChoiceClass), "*");
		rInterleave.addElementSlot(((scrGangJobInformationClass == null) ? (scrGangJobInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGangJobInformation")) : scrGangJobInformationClass), "?");
		rInterleave.addElementSlot(((scrGutterInformationClass == null) ? (scrGutterInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGutterInformation")) : scrGutterInformationClass), "*");
		rInterleave.addElementSlot(((scrFinishedInfoClass == null) ? (scrFinishedInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedInfo")) : scrFinishedInfoClass), "?");
		rInterleave.addElementSlot(((scrPlateFrameClass == null) ? (scrPlateFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateFrame")) : scrPlateFrameClass), "?");
		rInterleave.addElementSlot(((scrPlateInfoClass == null) ? (scrPlateInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateInfo")) : scrPlateInfoClass), "?");
		rInterleave.addElementSlot(((scrPaperFrameClass == null) ? (scrPaperFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperFrame")) : scrPaperFrameClass), "?");
		rInterleave.addElementSlot(((scrPaperInfoClass == null) ? (scrPaperInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperInfo")) : scrPaperInfoClass), "?");
		rInterleave.addElementSlot(((scrFinishedFrameClass == null) ? (scrFinishedFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedFrame")) : scrFinishedFrameClass), "?");
		// Children are assigned only when every slot's cardinality is satisfied. For example, two
		// ScrPaperInfo children violate that slot's "?", so no child fields are set at all.
		if(rInterleave.isMatch()){
		// The array setters replace the lists wholesale and link each new child's parent to this
		// object.
		this.setSurfaceChoice((SurfaceChoice[])rInterleave.getPropertyList(((surfaceChoiceClass == null) ? (surfaceChoiceClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SurfaceChoice")) : surfaceChoiceClass)));
		this.setScrGangJobInformation((ScrGangJobInformation)rInterleave.getProperty(((scrGangJobInformationClass == null) ? (scrGangJobInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGangJobInformation")) : scrGangJobInformationClass)));
		this.setScrGutterInformation((ScrGutterInformation[])rInterleave.getPropertyList(((scrGutterInformationClass == null) ? (scrGutterInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGutterInformation")) : scrGutterInformationClass)));
		this.setScrFinishedInfo((ScrFinishedInfo)rInterleave.getProperty(((scrFinishedInfoClass == null) ? (scrFinishedInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedInfo")) : scrFinishedInfoClass)));
		this.setScrPlateFrame((ScrPlateFrame)rInterleave.getProperty(((scrPlateFrameClass == null) ? (scrPlateFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateFrame")) : scrPlateFrameClass)));
		this.setScrPlateInfo((ScrPlateInfo)rInterleave.getProperty(((scrPlateInfoClass == null) ? (scrPlateInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateInfo")) : scrPlateInfoClass)));
		this.setScrPaperFrame((ScrPaperFrame)rInterleave.getProperty(((scrPaperFrameClass == null) ? (scrPaperFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperFrame")) : scrPaperFrameClass)));
		this.setScrPaperInfo((ScrPaperInfo)rInterleave.getProperty(((scrPaperInfoClass == null) ? (scrPaperInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperInfo")) : scrPaperInfoClass)));
		this.setScrFinishedFrame((ScrFinishedFrame)rInterleave.getProperty(((scrFinishedFrameClass == null) ? (scrFinishedFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedFrame")) : scrFinishedFrameClass)));
		}
	}


	// clone method

	public Object clone(){
		// Cloning goes through the copy constructor, so it is a deep copy of the children with a
		// fresh namespace context; see setup(Surface).
		return new Surface(this);
	}

	// DOM generator

	public void makeElement(Node target){
		// target may be a Document, which has no owner document, or any node inside one. Either
		// way the new element is created by the document it will live in.
		Document doc = (target instanceof Document) ? (Document) target : target.getOwnerDocument();
		Element el = doc.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "Surface");
		// Namespace declarations are placed on the element before any attribute is set, so the
		// extension-namespace attributes below can resolve their prefix through rNSContext_.
		this.rNSContext_.setupNamespace(el);
		if(this.side_ != null){
			URelaxer.setAttributePropertyByString(el, "Side", this.side_);
		}
		if(this.surfaceContentsBox_ != null){
			URelaxer.setAttributePropertyByString(el, "SurfaceContentsBox", this.surfaceContentsBox_);
		}
		if(this.scrBleedBox_ != null){
			// Extension attributes receive the namespace context so a matching prefix can be used
			// or declared. The unprefixed ones above need no context.
			URelaxer2.setAttributePropertyByString(el, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BleedBox", this.scrBleedBox_, this.rNSContext_);
		}
		if(this.scrFinishedBox_ != null){
			URelaxer2.setAttributePropertyByString(el, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "FinishedBox", this.scrFinishedBox_, this.rNSContext_);
		}
		if(this.ID_ != null){
			URelaxer.setAttributePropertyByString(el, "ID", this.ID_);
		}
		if(this.status_ != null){
			URelaxer.setAttributePropertyByString(el, "Status", this.status_);
		}
		// Children are appended in a fixed order: SurfaceChoice entries, gang job information,
		// gutter entries, then the remaining single children. This is the same order used by the
		// text writers and rGetRNodes, so the output order does not depend on the input order.
		for(int i0 = 0, len = this.surfaceChoice_.size(); i0 < len; i0 ++){
			((SurfaceChoice)(this.surfaceChoice_.get(i0))).makeElement(el);
		}
		if(this.scrGangJobInformation_ != null){
			this.scrGangJobInformation_.makeElement(el);
		}
		for(int i0 = 0, len = this.scrGutterInformation_.size(); i0 < len; i0 ++){
			((ScrGutterInformation)(this.scrGutterInformation_.get(i0))).makeElement(el);
		}
		if(this.scrFinishedInfo_ != null){
			this.scrFinishedInfo_.makeElement(el);
		}
		if(this.scrPlateFrame_ != null){
			this.scrPlateFrame_.makeElement(el);
		}
		if(this.scrPlateInfo_ != null){
			this.scrPlateInfo_.makeElement(el);
		}
		if(this.scrPaperFrame_ != null){
			this.scrPaperFrame_.makeElement(el);
		}
		if(this.scrPaperInfo_ != null){
			this.scrPaperInfo_.makeElement(el);
		}
		if(this.scrFinishedFrame_ != null){
			this.scrFinishedFrame_.makeElement(el);
		}
		// The element is attached only after it is fully built, so target never holds a
		// half-filled Surface.
		target.appendChild(el);
	}

	// setup from parsed documents

	public void setup(File file)
			throws IOException, SAXException, ParserConfigurationException{
		// A file is handled by turning it into a URL and delegating to setup(URL).
		this.setup(file.toURL());
	}
	public void setup(String uri)
			throws IOException, SAXException, ParserConfigurationException{
		// Each stream-like source is parsed into a Document by UJAXP and then handled by
		// setup(Document), which reads only the root element.
		this.setup(UJAXP.getDocument(uri, 2));
	}
	public void setup(URL url)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(UJAXP.getDocument(url, 2));
	}
	public void setup(InputStream ins)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(UJAXP.getDocument(ins, 2));
	}
	public void setup(InputSource is)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(UJAXP.getDocument(is, 2));
	}
	public void setup(Reader reader)
			throws IOException, SAXException, ParserConfigurationException{
		this.setup(UJAXP.getDocument(reader, 2));
	}

	public Document makeDocument() throws ParserConfigurationException{
		// Builds a new, empty document and lets makeElement attach this Surface to it as the root
		// element.
		Document doc = UJAXP.makeDocument();
		this.makeElement(doc);
		return doc;
	}
	public final RNSContext rGetRNSContext(){
		return this.rNSContext_;
	}
	public final void rSetRNSContext(RNSContext rNSContext){
		// Replacing the context changes which prefixes later output uses. Children keep their own
		// contexts.
		this.rNSContext_ = rNSContext;
	}
	public final String getSide(){
		return this.side_;
	}
	public final void setSide(String side){
		this.side_ = side;
	}
	public final String getSurfaceContentsBox(){
		return this.surfaceContentsBox_;
	}
	public final void setSurfaceContentsBox(String surfaceContentsBox){
		this.surfaceContentsBox_ = surfaceContentsBox;
	}
	public final String getScrBleedBox(){
		return this.scrBleedBox_;
	}
	public final void setScrBleedBox(String scrBleedBox){
		this.scrBleedBox_ = scrBleedBox;
	}
	public final String getScrFinishedBox(){
		return this.scrFinishedBox_;
	}
	public final void setScrFinishedBox(String scrFinishedBox){
		this.scrFinishedBox_ = scrFinishedBox;
	}
	public final String getID(){
		return this.ID_;
	}
	public final void setID(String ID){
		this.ID_ = ID;
	}
	public final String getStatus(){
		return this.status_;
	}
	public final void setStatus(String status){
		this.status_ = status;
	}
	/**
	 * Returns a new array each time, built from the list. Reordering or replacing entries in the
	 * array does not change this object, but the child objects themselves are shared.
	 */
	public final SurfaceChoice[] getSurfaceChoice(){
		SurfaceChoice[] array = new SurfaceChoice[this.surfaceChoice_.size()];
		return (SurfaceChoice[]) this.surfaceChoice_.toArray(array);
	}
	/**
	 * Replaces the whole list, keeping the array's order. Each element gets this object as its
	 * parent, first through addSurfaceChoice and again in the second loop.
	 */
	public final void setSurfaceChoice(SurfaceChoice[] array){
		this.surfaceChoice_.clear();
		for(int i = 0; i < array.length; i ++){
			this.addSurfaceChoice(array[i]);
		}
		for(int i = 0; i < array.length; i ++){
			array[i].rSetParentRNode(this);
		}
	}
	/**
	 * Leaves the list with exactly one entry. A null target is stored as that entry, and only a
	 * non-null one gets its parent set.
	 */
	public final void setSurfaceChoice(SurfaceChoice target){
		this.surfaceChoice_.clear();
		this.addSurfaceChoice(target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	public final void addSurfaceChoice(SurfaceChoice target){
		// Appends at the end. Duplicates are allowed, because the list does no identity check.
		this.surfaceChoice_.add(target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	/**
	 * Appends the array's entries after the existing ones, in array order, unlike the array
	 * setter, which clears first.
	 */
	public final void addSurfaceChoice(SurfaceChoice[] target){
		for(int _i = 0; _i < target.length; _i ++){
			addSurfaceChoice(target[_i]);
		}
		for(int _i = 0; _i < target.length; _i ++){
			target[_i].rSetParentRNode(this);
		}
	}
	public final int sizeSurfaceChoice(){
		return this.surfaceChoice_.size();
	}
	public final SurfaceChoice getSurfaceChoice(int target){
		// Delegates to List.get, so an index outside 0 to size minus 1 throws
		// IndexOutOfBoundsException.
		return (SurfaceChoice)this.surfaceChoice_.get(target);
	}
	public final void setSurfaceChoice(int index, SurfaceChoice target){
		// Replaces the entry at index, which must already exist. The replaced child keeps its
		// parent link to this object.
		this.surfaceChoice_.set(index, target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	public final void addSurfaceChoice(int index, SurfaceChoice target){
		// Inserts before the entry at index, shifting later entries up by one. An index equal to
		// the current size appends.
		this.surfaceChoice_.add(index, target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	/**
	 * The int overload removes by position and the object overload removes the first equal entry.
	 * A removed child's parent link is not cleared.
	 */
	public final void removeSurfaceChoice(int target){
		this.surfaceChoice_.remove(target);
	}
	public final void removeSurfaceChoice(SurfaceChoice target){
		this.surfaceChoice_.remove(target);
	}
	public final void clearSurfaceChoice(){
		this.surfaceChoice_.clear();
	}
	public final ScrGangJobInformation getScrGangJobInformation(){
		return this.scrGangJobInformation_;
	}
	/**
	 * Storing null removes the child from output, because makeElement and the text writers skip
	 * null single children.
	 */
	public final void setScrGangJobInformation(ScrGangJobInformation scrGangJobInformation){
		this.scrGangJobInformation_ = scrGangJobInformation;
		if(scrGangJobInformation != null){
			scrGangJobInformation.rSetParentRNode(this);
		}
	}
	public final ScrGutterInformation[] getScrGutterInformation(){
		ScrGutterInformation[] array = new ScrGutterInformation[this.scrGutterInformation_.size()];
		return (ScrGutterInformation[]) this.scrGutterInformation_.toArray(array);
	}
	/**
	 * Same replace-then-link behavior as setSurfaceChoice(SurfaceChoice[]), applied to the gutter
	 * list.
	 */
	public final void setScrGutterInformation(ScrGutterInformation[] array){
		this.scrGutterInformation_.clear();
		for(int i = 0; i < array.length; i ++){
			this.addScrGutterInformation(array[i]);
		}
		for(int i = 0; i < array.length; i ++){
			array[i].rSetParentRNode(this);
		}
	}
	/**
	 * Leaves exactly one gutter entry, which may be null.
	 */
	public final void setScrGutterInformation(ScrGutterInformation target){
		this.scrGutterInformation_.clear();
		this.addScrGutterInformation(target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	public final void addScrGutterInformation(ScrGutterInformation target){
		this.scrGutterInformation_.add(target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	/**
	 * Appends after the existing entries, keeping the array's order.
	 */
	public final void addScrGutterInformation(ScrGutterInformation[] target){
		for(int _i = 0; _i < target.length; _i ++){
			addScrGutterInformation(target[_i]);
		}
		for(int _i = 0; _i < target.length; _i ++){
			target[_i].rSetParentRNode(this);
		}
	}
	public final int sizeScrGutterInformation(){
		return this.scrGutterInformation_.size();
	}
	public final ScrGutterInformation getScrGutterInformation(int target){
		return (ScrGutterInformation)this.scrGutterInformation_.get(target);
	}
	/**
	 * Index rules follow List.set: the slot must already exist.
	 */
	public final void setScrGutterInformation(int index, ScrGutterInformation target){
		this.scrGutterInformation_.set(index, target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	/**
	 * Index rules follow List.add(int, Object): index may equal the size, which appends.
	 */
	public final void addScrGutterInformation(int index, ScrGutterInformation target){
		this.scrGutterInformation_.add(index, target);
		if(target != null){
			target.rSetParentRNode(this);
		}
	}
	/**
	 * Neither remove overload resets the removed child's parent link.
	 */
	public final void removeScrGutterInformation(int target){
		this.scrGutterInformation_.remove(target);
	}
	public final void removeScrGutterInformation(ScrGutterInformation target){
		this.scrGutterInformation_.remove(target);
	}
	public final void clearScrGutterInformation(){
		this.scrGutterInformation_.clear();
	}
	public final ScrFinishedInfo getScrFinishedInfo(){
		return this.scrFinishedInfo_;
	}
	public final void setScrFinishedInfo(ScrFinishedInfo scrFinishedInfo){
		this.scrFinishedInfo_ = scrFinishedInfo;
		if(scrFinishedInfo != null){
			scrFinishedInfo.rSetParentRNode(this);
		}
	}
	public final ScrPlateFrame getScrPlateFrame(){
		return this.scrPlateFrame_;
	}
	public final void setScrPlateFrame(ScrPlateFrame scrPlateFrame){
		this.scrPlateFrame_ = scrPlateFrame;
		if(scrPlateFrame != null){
			scrPlateFrame.rSetParentRNode(this);
		}
	}
	public final ScrPlateInfo getScrPlateInfo(){
		return this.scrPlateInfo_;
	}
	public final void setScrPlateInfo(ScrPlateInfo scrPlateInfo){
		this.scrPlateInfo_ = scrPlateInfo;
		if(scrPlateInfo != null){
			scrPlateInfo.rSetParentRNode(this);
		}
	}
	public final ScrPaperFrame getScrPaperFrame(){
		return this.scrPaperFrame_;
	}
	public final void setScrPaperFrame(ScrPaperFrame scrPaperFrame){
		this.scrPaperFrame_ = scrPaperFrame;
		if(scrPaperFrame != null){
			scrPaperFrame.rSetParentRNode(this);
		}
	}
	public final ScrPaperInfo getScrPaperInfo(){
		return this.scrPaperInfo_;
	}
	public final void setScrPaperInfo(ScrPaperInfo scrPaperInfo){
		this.scrPaperInfo_ = scrPaperInfo;
		if(scrPaperInfo != null){
			scrPaperInfo.rSetParentRNode(this);
		}
	}
	public final ScrFinishedFrame getScrFinishedFrame(){
		return this.scrFinishedFrame_;
	}
	public final void setScrFinishedFrame(ScrFinishedFrame scrFinishedFrame){
		this.scrFinishedFrame_ = scrFinishedFrame;
		if(scrFinishedFrame != null){
			scrFinishedFrame.rSetParentRNode(this);
		}
	}

	// regenerate XML text

	public String makeTextDocument(){
		// Serializes into a fresh buffer with no XML declaration, so the result is just the
		// element text.
		StringBuffer buf = new StringBuffer();
		this.makeTextElement(buf);
		return new String(buf);
	}

	public void makeTextElement(StringBuffer buf){
		// The prefix is looked up once and reused for the closing tag, so the start and end tags
		// always carry the same qualified name.
		String prefix = this.rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		buf.append("<");
		URelaxer.makeQName(prefix, "Surface", buf);
		// Namespace declarations are written right after the tag name, before the ordinary
		// attributes.
		this.rNSContext_.makeNSMappings(buf);
		if(this.side_ != null){
			buf.append(" ");
			// An empty namespace URI yields an unprefixed attribute name. For example, side_ set
			// to "Front" appends  Side="Front" to the buffer.
			this.rNSContext_.makeQName("", "Side", buf);
			buf.append("=\"");
			// The value is escaped for double quotes, because the attribute is always written
			// inside double quotes.
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
			buf.append("\"");
		}
		if(this.surfaceContentsBox_ != null){
			buf.append(" ");
			this.rNSContext_.makeQName("", "SurfaceContentsBox", buf);
			buf.append("=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSurfaceContentsBox())));
			buf.append("\"");
		}
		if(this.scrBleedBox_ != null){
			buf.append(" ");
			// Extension attributes are qualified through the context, so they come out with
			// whatever prefix rNSContext_ maps to that namespace URI.
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BleedBox", buf);
			buf.append("=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrBleedBox())));
			buf.append("\"");
		}
		if(this.scrFinishedBox_ != null){
			buf.append(" ");
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "FinishedBox", buf);
			buf.append("=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrFinishedBox())));
			buf.append("\"");
		}
		if(this.ID_ != null){
			buf.append(" ");
			this.rNSContext_.makeQName("", "ID", buf);
			buf.append("=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
			buf.append("\"");
		}
		if(this.status_ != null){
			buf.append(" ");
			this.rNSContext_.makeQName("", "Status", buf);
			buf.append("=\"");
			buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
			buf.append("\"");
		}
		// The start tag is always closed with a separate end tag, so a Surface with no children is
		// written as an empty pair of tags, not as a self-closing element.
		buf.append(">");
		// Children are written in the same fixed order as in makeElement.
		for(int i0 = 0, len = this.surfaceChoice_.size(); i0 < len; i0 ++){
			((SurfaceChoice)(this.surfaceChoice_.get(i0))).makeTextElement(buf);
		}
		if(this.scrGangJobInformation_ != null){
			this.scrGangJobInformation_.makeTextElement(buf);
		}
		for(int i0 = 0, len = this.scrGutterInformation_.size(); i0 < len; i0 ++){
			((ScrGutterInformation)(this.scrGutterInformation_.get(i0))).makeTextElement(buf);
		}
		if(this.scrFinishedInfo_ != null){
			this.scrFinishedInfo_.makeTextElement(buf);
		}
		if(this.scrPlateFrame_ != null){
			this.scrPlateFrame_.makeTextElement(buf);
		}
		if(this.scrPlateInfo_ != null){
			this.scrPlateInfo_.makeTextElement(buf);
		}
		if(this.scrPaperFrame_ != null){
			this.scrPaperFrame_.makeTextElement(buf);
		}
		if(this.scrPaperInfo_ != null){
			this.scrPaperInfo_.makeTextElement(buf);
		}
		if(this.scrFinishedFrame_ != null){
			this.scrFinishedFrame_.makeTextElement(buf);
		}
		buf.append("</");
		URelaxer.makeQName(prefix, "Surface", buf);
		buf.append(">");
	}

	/**
	 * Same output as the StringBuffer overload, but streamed to a Writer, so IOException from the
	 * writer propagates. The three overloads must be kept in step when the format changes.
	 */
	public void makeTextElement(Writer writer) throws IOException{
		String prefix = this.rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.write("<");
		URelaxer.makeQName(prefix, "Surface", writer);
		this.rNSContext_.makeNSMappings(writer);
		if(this.side_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("", "Side", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
			writer.write("\"");
		}
		if(this.surfaceContentsBox_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("", "SurfaceContentsBox", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSurfaceContentsBox())));
			writer.write("\"");
		}
		if(this.scrBleedBox_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BleedBox", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrBleedBox())));
			writer.write("\"");
		}
		if(this.scrFinishedBox_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "FinishedBox", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrFinishedBox())));
			writer.write("\"");
		}
		if(this.ID_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("", "ID", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
			writer.write("\"");
		}
		if(this.status_ != null){
			writer.write(" ");
			this.rNSContext_.makeQName("", "Status", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
			writer.write("\"");
		}
		writer.write(">");
		for(int i0 = 0, len = this.surfaceChoice_.size(); i0 < len; i0 ++){
			((SurfaceChoice)(this.surfaceChoice_.get(i0))).makeTextElement(writer);
		}
		if(this.scrGangJobInformation_ != null){
			this.scrGangJobInformation_.makeTextElement(writer);
		}
		for(int i0 = 0, len = this.scrGutterInformation_.size(); i0 < len; i0 ++){
			((ScrGutterInformation)(this.scrGutterInformation_.get(i0))).makeTextElement(writer);
		}
		if(this.scrFinishedInfo_ != null){
			this.scrFinishedInfo_.makeTextElement(writer);
		}
		if(this.scrPlateFrame_ != null){
			this.scrPlateFrame_.makeTextElement(writer);
		}
		if(this.scrPlateInfo_ != null){
			this.scrPlateInfo_.makeTextElement(writer);
		}
		if(this.scrPaperFrame_ != null){
			this.scrPaperFrame_.makeTextElement(writer);
		}
		if(this.scrPaperInfo_ != null){
			this.scrPaperInfo_.makeTextElement(writer);
		}
		if(this.scrFinishedFrame_ != null){
			this.scrFinishedFrame_.makeTextElement(writer);
		}
		writer.write("</");
		URelaxer.makeQName(prefix, "Surface", writer);
		writer.write(">");
	}

	/**
	 * PrintWriter variant of the same output. PrintWriter does not throw IOException, so write
	 * errors are only visible through the writer's own error flag.
	 */
	public void makeTextElement(PrintWriter writer){
		String prefix = this.rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.print("<");
		URelaxer.makeQName(prefix, "Surface", writer);
		this.rNSContext_.makeNSMappings(writer);
		if(this.side_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("", "Side", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
			writer.print("\"");
		}
		if(this.surfaceContentsBox_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("", "SurfaceContentsBox", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSurfaceContentsBox())));
			writer.print("\"");
		}
		if(this.scrBleedBox_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BleedBox", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrBleedBox())));
			writer.print("\"");
		}
		if(this.scrFinishedBox_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "FinishedBox", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getScrFinishedBox())));
			writer.print("\"");
		}
		if(this.ID_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("", "ID", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
			writer.print("\"");
		}
		if(this.status_ != null){
			writer.print(" ");
			this.rNSContext_.makeQName("", "Status", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
			writer.print("\"");
		}
		writer.print(">");
		for(int i0 = 0, len = this.surfaceChoice_.size(); i0 < len; i0 ++){
			((SurfaceChoice)(this.surfaceChoice_.get(i0))).makeTextElement(writer);
		}
		if(this.scrGangJobInformation_ != null){
			this.scrGangJobInformation_.makeTextElement(writer);
		}
		for(int i0 = 0, len = this.scrGutterInformation_.size(); i0 < len; i0 ++){
			((ScrGutterInformation)(this.scrGutterInformation_.get(i0))).makeTextElement(writer);
		}
		if(this.scrFinishedInfo_ != null){
			this.scrFinishedInfo_.makeTextElement(writer);
		}
		if(this.scrPlateFrame_ != null){
			this.scrPlateFrame_.makeTextElement(writer);
		}
		if(this.scrPlateInfo_ != null){
			this.scrPlateInfo_.makeTextElement(writer);
		}
		if(this.scrPaperFrame_ != null){
			this.scrPaperFrame_.makeTextElement(writer);
		}
		if(this.scrPaperInfo_ != null){
			this.scrPaperInfo_.makeTextElement(writer);
		}
		if(this.scrFinishedFrame_ != null){
			this.scrFinishedFrame_.makeTextElement(writer);
		}
		writer.print("</");
		URelaxer.makeQName(prefix, "Surface", writer);
		writer.print(">");
	}

	/**
	 * Surface writes its attributes inside makeTextElement, so these three hooks add nothing to
	 * the output.
	 */
	public void makeTextAttribute(StringBuffer buf){
	}

	public void makeTextAttribute(Writer writer) throws IOException{
	}

	public void makeTextAttribute(PrintWriter writer){
	}

	// string getter

	public String getSideAsString(){
		// These string getters return each attribute passed through URelaxer.getString.
		return URelaxer.getString(this.getSide());
	}
	public String getSurfaceContentsBoxAsString(){
		return URelaxer.getString(this.getSurfaceContentsBox());
	}
	public String getScrBleedBoxAsString(){
		return URelaxer.getString(this.getScrBleedBox());
	}
	public String getScrFinishedBoxAsString(){
		return URelaxer.getString(this.getScrFinishedBox());
	}
	public String getIDAsString(){
		return URelaxer.getString(this.getID());
	}
	public String getStatusAsString(){
		return URelaxer.getString(this.getStatus());
	}

	// string setter

	public void setSideByString(String str){
		// Attributes are already stored as strings, so the ByString setters only delegate to the
		// plain setters, with no parsing or validation.
		this.setSide(str);
	}
	public void setSurfaceContentsBoxByString(String str){
		this.setSurfaceContentsBox(str);
	}
	public void setScrBleedBoxByString(String str){
		this.setScrBleedBox(str);
	}
	public void setScrFinishedBoxByString(String str){
		this.setScrFinishedBox(str);
	}
	public void setIDByString(String str){
		this.setID(str);
	}
	public void setStatusByString(String str){
		this.setStatus(str);
	}

	public String toString(){
		try{
			// toString returns the full markup of this element and its children.
			return this.makeTextDocument();
		}catch(Exception e){
			// Any exception during serialization, for example a runtime exception from a child,
			// falls back to the default Object text instead of propagating out of toString.
			return super.toString();
		}
	}

	public final IRNode rGetParentRNode(){
		return this.parentRNode_;
	}

	public final void rSetParentRNode(IRNode parentNode){
		this.parentRNode_ = parentNode;
	}

	public IRNode[] rGetRNodes(){
		// Collects the direct children in the same order as makeElement, skipping null single
		// children. The array is newly built each call, so changing it does not change this
		// object.
		List list = new ArrayList();
		list.addAll(this.surfaceChoice_);
		if(this.scrGangJobInformation_ != null){
			list.add(this.scrGangJobInformation_);
		}
		list.addAll(this.scrGutterInformation_);
		if(this.scrFinishedInfo_ != null){
			list.add(this.scrFinishedInfo_);
		}
		if(this.scrPlateFrame_ != null){
			list.add(this.scrPlateFrame_);
		}
		if(this.scrPlateInfo_ != null){
			list.add(this.scrPlateInfo_);
		}
		if(this.scrPaperFrame_ != null){
			list.add(this.scrPaperFrame_);
		}
		if(this.scrPaperInfo_ != null){
			list.add(this.scrPaperInfo_);
		}
		if(this.scrFinishedFrame_ != null){
			list.add(this.scrFinishedFrame_);
		}
		IRNode[] array = new IRNode[list.size()];
		return (IRNode[]) list.toArray(array); 
	}

	public static boolean isMatch(Element element){
		// tag name check
		if(!URelaxer2.isTargetElement(element, "http://www.CIP4.org/JDFSchema_1_1", "Surface")){
			return false;
		}
		// Matching runs on a fresh stack over the element's children, with the same slots and
		// cardinalities as init, so a true result here means init would accept the element's child
		// layout.
		RStack rStack = new RStack(element);
		int indexStack = 0;
		RInterleave rInterleave = new RInterleave(rStack);
		rInterleave.addHedgeSlot(((surfaceChoiceClass == null) ? (surfaceChoiceClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SurfaceChoice")) : surfaceChoiceClass), "*");
		rInterleave.addElementSlot(((scrGangJobInformationClass == null) ? (scrGangJobInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGangJobInformation")) : scrGangJobInformationClass), "?");
		rInterleave.addElementSlot(((scrGutterInformationClass == null) ? (scrGutterInformationClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrGutterInformation")) : scrGutterInformationClass), "*");
		rInterleave.addElementSlot(((scrFinishedInfoClass == null) ? (scrFinishedInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedInfo")) : scrFinishedInfoClass), "?");
		rInterleave.addElementSlot(((scrPlateFrameClass == null) ? (scrPlateFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateFrame")) : scrPlateFrameClass), "?");
		rInterleave.addElementSlot(((scrPlateInfoClass == null) ? (scrPlateInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPlateInfo")) : scrPlateInfoClass), "?");
		rInterleave.addElementSlot(((scrPaperFrameClass == null) ? (scrPaperFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperFrame")) : scrPaperFrameClass), "?");
		rInterleave.addElementSlot(((scrPaperInfoClass == null) ? (scrPaperInfoClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrPaperInfo")) : scrPaperInfoClass), "?");
		rInterleave.addElementSlot(((scrFinishedFrameClass == null) ? (scrFinishedFrameClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrFinishedFrame")) : scrFinishedFrameClass), "?");
		boolean isMatch = false;
		if(rInterleave.isMatch()){
		isMatch = true;
		}
		// all child elements must have been consumed
		if(!rStack.isEmptyElement()){
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack rStack){
		// Peeks without consuming, so a caller can test several candidate types against the same
		// element.
		Element element = rStack.peekElement();
		if(element == null){
			return false;
		}
		return isMatch(element);
	}

	/**
	 * Consumes the element only when it matches. A failed test leaves the stack unchanged, so
	 * another type can be tried next.
	 */
	public static boolean isMatchHungry(RStack rStack){
		Element element = rStack.peekElement();
		if(element == null){
			return false;
		}
		if(isMatch(element)){
			rStack.popElement();
			return true;
		}
		return false;
	}

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is an Error. This
	 * lets the inline lazy loading in init and isMatch work without throws clauses, and a missing
	 * class fails hard instead of being treated as a non-match.
	 */
	static Class loadClass(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
