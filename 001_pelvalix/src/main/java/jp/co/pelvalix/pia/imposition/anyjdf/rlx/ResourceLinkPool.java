/*
 * Represents a ResourceLinkPool element in the JDF 1.1 namespace as a tree node. It holds an
 * ordered list of layout links, an ordered list of run-list links, and up to five optional single
 * links. An instance is filled from a DOM element, reached directly, through a Document or RStack,
 * or by parsing a file, URL, stream or reader with UJAXP. That element's children are then matched
 * by an RInterleave in init and handed to the setters. It is written back out either as DOM nodes
 * (makeElement) or as markup text to a StringBuffer, Writer or PrintWriter. Every setter and adder
 * points a non-null child's parent at this pool, so rGetParentRNode can walk upward while
 * rGetRNodes lists children in the same order the writers emit them. The Class objects used to
 * register child slots are looked up once and cached in static fields shared by init and the
 * static isMatch.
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
 * As an IRNode it takes part in a parent/child tree, and as an IRNSContainer it carries a
 * namespace context used when writing prefixes. clone produces a deep copy through the copy
 * constructor.
 */
public class ResourceLinkPool implements Serializable, Cloneable, IRNSContainer, IRNode {
    /**
     * Namespace context bound to this pool. init fills it from the parsed element's declarations,
     * and the writers use it to pick the prefix and namespace mappings.
     */
    private RNSContext rNSContext_;
    /**
     * Raw List whose entries are LayoutLink objects. It can hold null, because addLayoutLink(null)
     * adds the null rather than skipping it.
     */
    private List layoutLink_;
    /**
     * Raw List of RunListLink objects with the same rules as layoutLink_. Its entries are always
     * written after all layout links.
     */
    private List runListLink_;
    /**
     * This and the four optional link fields below hold at most one child each. null means absent,
     * and absent links are skipped by the writers and by rGetRNodes.
     */
    private ColorPoolLink colorPoolLink_;
    private ColorantControlLink colorantControlLink_;
    private ScrProcessParamPoolLink scrProcessParamPoolLink_;
    private ScrMacroExpansionParamsLink scrMacroExpansionParamsLink_;
    private ScrRipInformationLink scrRipInformationLink_;
    /**
     * Node this pool belongs to, set by whoever adds the pool as a child. It is only read back
     * through rGetParentRNode.
     */
    private IRNode parentRNode_;
    
    /**
     * Each constructor first creates a fresh namespace context and two empty lists. This must
     * happen before any setup call, because setup adds into these lists and would fail on null
     * fields.
     */
    public ResourceLinkPool() {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
    }
    
    /**
     * Copy constructor used by clone. The new object gets its own namespace context and is not
     * connected to the source's context, while its children are clones of the source's children.
     */
    public ResourceLinkPool(ResourceLinkPool resourceLinkPool) {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(resourceLinkPool);
    }
    
    /**
     * Builds from the element on top of the given stack; setup(RStack) pops it, so the caller's
     * stack advances by one element.
     */
    public ResourceLinkPool(RStack rStack) {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(rStack);
    }
    
    /**
     * Only the document's root element is used; it is read the same way as in the Element
     * constructor.
     */
    public ResourceLinkPool(Document document) {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        Element element = document.getDocumentElement();
        setup(element);
    }
    
    public ResourceLinkPool(Element element) {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(element);
    }
    
    /**
     * The File, String, URL, InputStream, InputSource and Reader constructors parse the input
     * first. Parse and I/O failures propagate as the declared exceptions and leave no object.
     */
    public ResourceLinkPool(File file) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(file);
    }
    
    public ResourceLinkPool(String filename) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(filename);
    }
    
    public ResourceLinkPool(URL url) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(url);
    }
    
    public ResourceLinkPool(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(inputStream);
    }
    
    public ResourceLinkPool(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(inputSource);
    }
    
    public ResourceLinkPool(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
        layoutLink_ = new ArrayList();
        runListLink_ = new ArrayList();
        setup(reader);
    }
    
    /**
     * Deep-copies the source's children into this pool. Both lists are cleared and refilled with
     * clones in the source's order. Each optional link is copied only when the source has one; if
     * the source's slot is null, this pool's current value is left unchanged rather than cleared.
     */
    public void setup(ResourceLinkPool resourceLinkPool) {
        layoutLink_.clear();
        int i = 0, n = resourceLinkPool.layoutLink_.size();
        for ( ; i < n; i++)
            addLayoutLink((LayoutLink)(resourceLinkPool.getLayoutLink(i).clone()));
        
        runListLink_.clear();
        i = 0;
        n = resourceLinkPool.runListLink_.size();
        for ( ; i < n; i++)
            addRunListLink((RunListLink)(resourceLinkPool.getRunListLink(i).clone()));
        
        if (resourceLinkPool.colorPoolLink_ != null)
            setColorPoolLink((ColorPoolLink)(resourceLinkPool.getColorPoolLink().clone()));
        
        if (resourceLinkPool.colorantControlLink_ != null)
            setColorantControlLink((ColorantControlLink)(resourceLinkPool.getColorantControlLink().clone()));
        
        if (resourceLinkPool.scrProcessParamPoolLink_ != null)
            setScrProcessParamPoolLink((ScrProcessParamPoolLink)(resourceLinkPool.getScrProcessParamPoolLink().clone()));
        
        if (resourceLinkPool.scrMacroExpansionParamsLink_ != null)
            setScrMacroExpansionParamsLink((ScrMacroExpansionParamsLink)(resourceLinkPool.getScrMacroExpansionParamsLink().clone()));
        
        if (resourceLinkPool.scrRipInformationLink_ != null)
            setScrRipInformationLink((ScrRipInformationLink)(resourceLinkPool.getScrRipInformationLink().clone()));
    }
    
    public void setup(Document document) {
        Element element = document.getDocumentElement();
        setup(element);
    }
    
    /**
     * No check is made that the element is actually named ResourceLinkPool; use isMatch first if
     * that matters.
     */
    public void setup(Element element) {
        init(element);
    }
    
    /**
     * Consumes the caller's stack: the top element is popped and then parsed, so a following match
     * starts at the next sibling.
     */
    public void setup(RStack rStack) {
        Element element = rStack.popElement();
        init(element);
    }
    
    /**
     * Parses the element's children into this pool. A new RStack over the element supplies the
     * children to the interleave. Layout and run-list links are registered with "*", meaning any
     * number in any order, and the five single links with "?", meaning at most one. The fields are
     * assigned only when the interleave reports a match. On a failed match nothing is assigned,
     * and the pool keeps whatever it held before.
     */
    private void init(Element element) {
        RStack rStack = new RStack(element);
        // Namespace declarations on the element are copied into this pool's context so that output
        // later reuses the same prefixes.
        rNSContext_.declareNamespace(element);
        RInterleave interleave = new RInterleave(rStack);
        interleave.addElementSlot(layoutLinkClass == null ? (layoutLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.LayoutLink")) : layoutLinkClass, "*");
        interleave.addElementSlot(runListLinkClass == null ? (runListLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunListLink")) : runListLinkClass, "*");
        interleave.addElementSlot(colorPoolLinkClass == null ? (colorPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolLink")) : colorPoolLinkClass, "?");
        interleave.addElementSlot(colorantControlLinkClass == null ? (colorantControlLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControlLink")) : colorantControlLinkClass, "?");
        interleave.addElementSlot(scrProcessParamPoolLinkClass == null ? (scrProcessParamPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPoolLink")) : scrProcessParamPoolLinkClass, "?");
        interleave.addElementSlot(scrMacroExpansionParamsLinkClass == null ? (scrMacroExpansionParamsLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParamsLink")) : scrMacroExpansionParamsLinkClass, "?");
        interleave.addElementSlot(scrRipInformationLinkClass == null ? (scrRipInformationLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformationLink")) : scrRipInformationLinkClass, "?");
        if (interleave.isMatch()) {
            // The property lists come back as arrays and replace the current list contents in
            // full. The single properties are null for absent children, which clears those slots.
            setLayoutLink((LayoutLink[])(interleave.getPropertyList(layoutLinkClass == null ? (layoutLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.LayoutLink")) : layoutLinkClass)));
            setRunListLink((RunListLink[])(interleave.getPropertyList(runListLinkClass == null ? (runListLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunListLink")) : runListLinkClass)));
            setColorPoolLink((ColorPoolLink)(interleave.getProperty(colorPoolLinkClass == null ? (colorPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolLink")) : colorPoolLinkClass)));
            setColorantControlLink((ColorantControlLink)(interleave.getProperty(colorantControlLinkClass == null ? (colorantControlLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControlLink")) : colorantControlLinkClass)));
            setScrProcessParamPoolLink((ScrProcessParamPoolLink)(interleave.getProperty(scrProcessParamPoolLinkClass == null ? (scrProcessParamPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPoolLink")) : scrProcessParamPoolLinkClass)));
            setScrMacroExpansionParamsLink((ScrMacroExpansionParamsLink)(interleave.getProperty(scrMacroExpansionParamsLinkClass == null ? (scrMacroExpansionParamsLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParamsLink")) : scrMacroExpansionParamsLinkClass)));
            setScrRipInformationLink((ScrRipInformationLink)(interleave.getProperty(scrRipInformationLinkClass == null ? (scrRipInformationLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformationLink")) : scrRipInformationLinkClass)));
        }
    }
    
    /**
     * Deep copy: equivalent to new ResourceLinkPool(this), so children are cloned and not shared.
     */
    public Object clone() {
        return new ResourceLinkPool(this);
    }
    
    /**
     * Appends a new ResourceLinkPool element, with its children, to parentNode. The parent may be
     * a Document, in which case the element becomes the root, or any node owned by a document.
     */
    public void makeElement(Node parentNode) {
        Document document;
        if (parentNode instanceof Document)
            document = (Document)parentNode;
        else
            document = parentNode.getOwnerDocument();
        
        // Created in the JDF namespace regardless of the prefix, and its namespace attributes are
        // applied from the context before any children are added.
        Element element = document.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "ResourceLinkPool");
        rNSContext_.setupNamespace(element);
        // Children are emitted in a fixed order: all layout links, then all run-list links, then
        // the five optional links in field order. The text writers and rGetRNodes use the same
        // order.
        for (int i = 0, size = layoutLink_.size(); i < size; i++)
            ((LayoutLink)layoutLink_.get(i)).makeElement(element);
        
        for (int i = 0, size = runListLink_.size(); i < size; i++)
            ((RunListLink)runListLink_.get(i)).makeElement(element);
        
        if (colorPoolLink_ != null)
            colorPoolLink_.makeElement(element);
        
        if (colorantControlLink_ != null)
            colorantControlLink_.makeElement(element);
        
        if (scrProcessParamPoolLink_ != null)
            scrProcessParamPoolLink_.makeElement(element);
        
        if (scrMacroExpansionParamsLink_ != null)
            scrMacroExpansionParamsLink_.makeElement(element);
        
        if (scrRipInformationLink_ != null)
            scrRipInformationLink_.makeElement(element);
        
        // The element is attached only after it is complete, so a partly built element never
        // appears under the parent.
        parentNode.appendChild(element);
    }
    
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // Converts the file to a URL and parses through the URL path.
        setup(file.toURL());
    }
    
    public void setup(String filename) throws IOException, SAXException, ParserConfigurationException {
        // The second argument, 2, is passed unchanged to UJAXP. The String, URL, InputStream,
        // InputSource and Reader overloads all pass the same value.
        Document document = UJAXP.getDocument(filename, 2);
        setup(document);
    }
    
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(url, 2);
        setup(document);
    }
    
    public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(inputStream, 2);
        setup(document);
    }
    
    public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(inputSource, 2);
        setup(document);
    }
    
    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        Document document = UJAXP.getDocument(reader, 2);
        setup(document);
    }
    
    /**
     * Creates an empty document with UJAXP; this pool becomes its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }
    
    /**
     * Returns the live context, not a copy, so changes to it affect later output.
     */
    public final RNSContext rGetRNSContext() {
        return rNSContext_;
    }
    
    public final void rSetRNSContext(RNSContext rNSContext) {
        rNSContext_ = rNSContext;
    }
    
    /**
     * Copies the list into a new array of exactly the list's size. Rearranging the returned array
     * does not change the pool, but the LayoutLink objects inside it are shared.
     */
    public final LayoutLink[] getLayoutLink() {
        LayoutLink[] layoutLink = new LayoutLink[layoutLink_.size()];
        return (LayoutLink[])layoutLink_.toArray(layoutLink);
    }
    
    /**
     * Replaces the whole list with the array's contents, in order; an empty array leaves the list
     * empty. Each element's parent is set to this pool.
     */
    public final void setLayoutLink(LayoutLink[] layoutLink) {
        layoutLink_.clear();
        int i = 0;
        int n = layoutLink.length;
        for ( ; i < n; i++)
            addLayoutLink(layoutLink[i]);
        
        i = 0;
        n = layoutLink.length;
        for ( ; i < n; i++)
            layoutLink[i].rSetParentRNode(this);
    }
    
    /**
     * Replaces the list with exactly one entry. Passing null leaves a list of size 1 holding null,
     * not an empty list.
     */
    public final void setLayoutLink(LayoutLink layoutLink) {
        layoutLink_.clear();
        addLayoutLink(layoutLink);
        if (layoutLink != null)
            layoutLink.rSetParentRNode(this);
    }
    
    /**
     * Appends to the end. A null argument is stored, while the parent link is set only for a
     * non-null one.
     */
    public final void addLayoutLink(LayoutLink layoutLink) {
        layoutLink_.add(layoutLink);
        if (layoutLink != null)
            layoutLink.rSetParentRNode(this);
    }
    
    /**
     * Appends every array element in order after the existing entries; for example, 2 existing
     * links plus an array of 3 give a size of 5.
     */
    public final void addLayoutLink(LayoutLink[] layoutLink) {
        int i = 0;
        int n = layoutLink.length;
        for ( ; i < n; i++)
            addLayoutLink(layoutLink[i]);
        
        i = 0;
        n = layoutLink.length;
        for ( ; i < n; i++)
            layoutLink[i].rSetParentRNode(this);
    }
    
    public final int sizeLayoutLink() {
        return layoutLink_.size();
    }
    
    /**
     * Index must be in 0..size-1, otherwise the List throws IndexOutOfBoundsException.
     */
    public final LayoutLink getLayoutLink(int i) {
        return (LayoutLink)layoutLink_.get(i);
    }
    
    /**
     * Overwrites the entry at i, which must be in 0..size-1. The replaced link keeps its old
     * parent reference.
     */
    public final void setLayoutLink(int i, LayoutLink layoutLink) {
        layoutLink_.set(i, layoutLink);
        if (layoutLink != null)
            layoutLink.rSetParentRNode(this);
    }
    
    /**
     * Inserts at i, shifting later entries up by one. The index may equal size, which appends at
     * the end.
     */
    public final void addLayoutLink(int i, LayoutLink layoutLink) {
        layoutLink_.add(i, layoutLink);
        if (layoutLink != null)
            layoutLink.rSetParentRNode(this);
    }
    
    /**
     * Removing by index does not reset the removed link's parent reference.
     */
    public final void removeLayoutLink(int i) {
        layoutLink_.remove(i);
    }
    
    /**
     * Removes only the first entry equal to the argument under equals; a link that is not present
     * leaves the list unchanged.
     */
    public final void removeLayoutLink(LayoutLink layoutLink) {
        layoutLink_.remove(layoutLink);
    }
    
    /**
     * Empties the list without touching the removed links' parent references.
     */
    public final void clearLayoutLink() {
        layoutLink_.clear();
    }
    
    /**
     * Same copying behaviour as getLayoutLink(): a new array, with the links themselves shared.
     */
    public final RunListLink[] getRunListLink() {
        RunListLink[] runListLink = new RunListLink[runListLink_.size()];
        return (RunListLink[])runListLink_.toArray(runListLink);
    }
    
    /**
     * Replaces all run-list links with the array's contents, in order, and sets each one's parent
     * to this pool.
     */
    public final void setRunListLink(RunListLink[] runListLink) {
        runListLink_.clear();
        int i = 0;
        int n = runListLink.length;
        for ( ; i < n; i++)
            addRunListLink(runListLink[i]);
        
        i = 0;
        n = runListLink.length;
        for ( ; i < n; i++)
            runListLink[i].rSetParentRNode(this);
    }
    
    /**
     * As with the single-link setLayoutLink, null leaves a one-entry list holding null.
     */
    public final void setRunListLink(RunListLink runListLink) {
        runListLink_.clear();
        addRunListLink(runListLink);
        if (runListLink != null)
            runListLink.rSetParentRNode(this);
    }
    
    /**
     * Appends to the end; the parent link is set only for a non-null argument.
     */
    public final void addRunListLink(RunListLink runListLink) {
        runListLink_.add(runListLink);
        if (runListLink != null)
            runListLink.rSetParentRNode(this);
    }
    
    /**
     * Appends every element of the array after the existing run-list links, in array order.
     */
    public final void addRunListLink(RunListLink[] runListLink) {
        int i = 0;
        int n = runListLink.length;
        for ( ; i < n; i++)
            addRunListLink(runListLink[i]);
        
        i = 0;
        n = runListLink.length;
        for ( ; i < n; i++)
            runListLink[i].rSetParentRNode(this);
    }
    
    public final int sizeRunListLink() {
        return runListLink_.size();
    }
    
    public final RunListLink getRunListLink(int i) {
        return (RunListLink)runListLink_.get(i);
    }
    
    /**
     * Overwrites the entry at i, which must be in 0..size-1.
     */
    public final void setRunListLink(int i, RunListLink runListLink) {
        runListLink_.set(i, runListLink);
        if (runListLink != null)
            runListLink.rSetParentRNode(this);
    }
    
    /**
     * Inserts at i, which may be anything from 0 to size inclusive; later entries shift up by one.
     */
    public final void addRunListLink(int i, RunListLink runListLink) {
        runListLink_.add(i, runListLink);
        if (runListLink != null)
            runListLink.rSetParentRNode(this);
    }
    
    public final void removeRunListLink(int i) {
        runListLink_.remove(i);
    }
    
    /**
     * Removes the first entry equal to the argument, if there is one.
     */
    public final void removeRunListLink(RunListLink runListLink) {
        runListLink_.remove(runListLink);
    }
    
    public final void clearRunListLink() {
        runListLink_.clear();
    }
    
    public final ColorPoolLink getColorPoolLink() {
        return colorPoolLink_;
    }
    
    /**
     * Passing null clears the slot, so the color pool link is then left out of output and child
     * lists. The five optional setters below behave the same way.
     */
    public final void setColorPoolLink(ColorPoolLink colorPoolLink) {
        colorPoolLink_ = colorPoolLink;
        if (colorPoolLink != null)
            colorPoolLink.rSetParentRNode(this);
    }
    
    public final ColorantControlLink getColorantControlLink() {
        return colorantControlLink_;
    }
    
    public final void setColorantControlLink(ColorantControlLink colorantControlLink) {
        colorantControlLink_ = colorantControlLink;
        if (colorantControlLink != null)
            colorantControlLink.rSetParentRNode(this);
    }
    
    public final ScrProcessParamPoolLink getScrProcessParamPoolLink() {
        return scrProcessParamPoolLink_;
    }
    
    public final void setScrProcessParamPoolLink(ScrProcessParamPoolLink scrProcessParamPoolLink) {
        scrProcessParamPoolLink_ = scrProcessParamPoolLink;
        if (scrProcessParamPoolLink != null)
            scrProcessParamPoolLink.rSetParentRNode(this);
    }
    
    public final ScrMacroExpansionParamsLink getScrMacroExpansionParamsLink() {
        return scrMacroExpansionParamsLink_;
    }
    
    public final void setScrMacroExpansionParamsLink(ScrMacroExpansionParamsLink scrMacroExpansionParamsLink) {
        scrMacroExpansionParamsLink_ = scrMacroExpansionParamsLink;
        if (scrMacroExpansionParamsLink != null)
            scrMacroExpansionParamsLink.rSetParentRNode(this);
    }
    
    public final ScrRipInformationLink getScrRipInformationLink() {
        return scrRipInformationLink_;
    }
    
    public final void setScrRipInformationLink(ScrRipInformationLink scrRipInformationLink) {
        scrRipInformationLink_ = scrRipInformationLink;
        if (scrRipInformationLink != null)
            scrRipInformationLink.rSetParentRNode(this);
    }
    
    /**
     * Builds the whole element as markup text in memory. No XML declaration is added, only the
     * element itself.
     */
    public String makeTextDocument() {
        StringBuffer buf = new StringBuffer();
        makeTextElement(buf);
        return new String(buf);
    }
    
    /**
     * Looks up the prefix bound to the JDF namespace and uses the same qualified name for both the
     * open and close tag. Namespace mappings are written inside the open tag before ">". Children
     * follow in the same order as makeElement.
     */
    public void makeTextElement(StringBuffer buf) {
        String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        buf.append("<");
        URelaxer.makeQName(prefix, "ResourceLinkPool", buf);
        rNSContext_.makeNSMappings(buf);
        buf.append(">");
        for (int i = 0, size = layoutLink_.size(); i < size; i++)
            ((LayoutLink)layoutLink_.get(i)).makeTextElement(buf);
        
        for (int i = 0, size = runListLink_.size(); i < size; i++)
            ((RunListLink)runListLink_.get(i)).makeTextElement(buf);
        
        if (colorPoolLink_ != null)
            colorPoolLink_.makeTextElement(buf);
        
        if (colorantControlLink_ != null)
            colorantControlLink_.makeTextElement(buf);
        
        if (scrProcessParamPoolLink_ != null)
            scrProcessParamPoolLink_.makeTextElement(buf);
        
        if (scrMacroExpansionParamsLink_ != null)
            scrMacroExpansionParamsLink_.makeTextElement(buf);
        
        if (scrRipInformationLink_ != null)
            scrRipInformationLink_.makeTextElement(buf);
        
        buf.append("</");
        URelaxer.makeQName(prefix, "ResourceLinkPool", buf);
        buf.append(">");
    }
    
    /**
     * Same output as the StringBuffer version, but written to the Writer; an IOException from the
     * writer stops output part way and propagates.
     */
    public void makeTextElement(Writer writer) throws IOException {
        String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        writer.write("<");
        URelaxer.makeQName(prefix, "ResourceLinkPool", writer);
        rNSContext_.makeNSMappings(writer);
        writer.write(">");
        for (int i = 0, size = layoutLink_.size(); i < size; i++)
            ((LayoutLink)layoutLink_.get(i)).makeTextElement(writer);
        
        for (int i = 0, size = runListLink_.size(); i < size; i++)
            ((RunListLink)runListLink_.get(i)).makeTextElement(writer);
        
        if (colorPoolLink_ != null)
            colorPoolLink_.makeTextElement(writer);
        
        if (colorantControlLink_ != null)
            colorantControlLink_.makeTextElement(writer);
        
        if (scrProcessParamPoolLink_ != null)
            scrProcessParamPoolLink_.makeTextElement(writer);
        
        if (scrMacroExpansionParamsLink_ != null)
            scrMacroExpansionParamsLink_.makeTextElement(writer);
        
        if (scrRipInformationLink_ != null)
            scrRipInformationLink_.makeTextElement(writer);
        
        writer.write("</");
        URelaxer.makeQName(prefix, "ResourceLinkPool", writer);
        writer.write(">");
    }
    
    /**
     * PrintWriter variant; PrintWriter records write errors instead of throwing them, so this
     * method declares no IOException.
     */
    public void makeTextElement(PrintWriter writer) {
        String prefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        writer.print("<");
        URelaxer.makeQName(prefix, "ResourceLinkPool", writer);
        rNSContext_.makeNSMappings(writer);
        writer.print(">");
        for (int i = 0, size = layoutLink_.size(); i < size; i++)
            ((LayoutLink)layoutLink_.get(i)).makeTextElement(writer);
        
        for (int i = 0, size = runListLink_.size(); i < size; i++)
            ((RunListLink)runListLink_.get(i)).makeTextElement(writer);
        
        if (colorPoolLink_ != null)
            colorPoolLink_.makeTextElement(writer);
        
        if (colorantControlLink_ != null)
            colorantControlLink_.makeTextElement(writer);
        
        if (scrProcessParamPoolLink_ != null)
            scrProcessParamPoolLink_.makeTextElement(writer);
        
        if (scrMacroExpansionParamsLink_ != null)
            scrMacroExpansionParamsLink_.makeTextElement(writer);
        
        if (scrRipInformationLink_ != null)
            scrRipInformationLink_.makeTextElement(writer);
        
        writer.print("</");
        URelaxer.makeQName(prefix, "ResourceLinkPool", writer);
        writer.print(">");
    }
    
    /**
     * The pool has no attribute fields, so all three makeTextAttribute overloads write nothing.
     */
    public void makeTextAttribute(StringBuffer buf) {
    }
    
    public void makeTextAttribute(Writer writer) throws IOException {
    }
    
    public void makeTextAttribute(PrintWriter writer) {
    }
    
    /**
     * Returns the markup text. If building it throws any exception, the exception is discarded and
     * Object's default string is returned instead.
     */
    public String toString() {
        try {
            return makeTextDocument();
        } catch (Exception ex) {
        }
        
        return super.toString();
    }
    
    public final IRNode rGetParentRNode() {
        return parentRNode_;
    }
    
    public final void rSetParentRNode(IRNode parentRNode) {
        parentRNode_ = parentRNode;
    }
    
    /**
     * Lists the direct children in output order. List entries are copied as they are, including
     * any nulls, while empty optional slots are left out. For example, 2 layout links, no run
     * lists and only a color pool link give an array of 3.
     */
    public IRNode[] rGetRNodes() {
        List l = new ArrayList();
        l.addAll(layoutLink_);
        l.addAll(runListLink_);
        if (colorPoolLink_ != null)
            l.add(colorPoolLink_);
        
        if (colorantControlLink_ != null)
            l.add(colorantControlLink_);
        
        if (scrProcessParamPoolLink_ != null)
            l.add(scrProcessParamPoolLink_);
        
        if (scrMacroExpansionParamsLink_ != null)
            l.add(scrMacroExpansionParamsLink_);
        
        if (scrRipInformationLink_ != null)
            l.add(scrRipInformationLink_);
        
        return (IRNode[])l.toArray(new IRNode[l.size()]);
    }
    
    /**
     * Tests whether e is a ResourceLinkPool element whose children all fit the content model. The
     * name and namespace are checked first. The same slots as init are then run against a separate
     * stack. The element matches only if nothing is left on that stack afterwards, so an
     * unexpected child makes it fail. The element is not read into an object here.
     */
    public static boolean isMatch(Element e) {
        if (!(URelaxer2.isTargetElement(e, "http://www.CIP4.org/JDFSchema_1_1", "ResourceLinkPool")))
            return false;
        
        RStack rStack = new RStack(e);
        boolean resourceLinkPool = true;
        RInterleave interleave = new RInterleave(rStack);
        interleave.addElementSlot(layoutLinkClass == null ? (layoutLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.LayoutLink")) : layoutLinkClass, "*");
        interleave.addElementSlot(runListLinkClass == null ? (runListLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.RunListLink")) : runListLinkClass, "*");
        interleave.addElementSlot(colorPoolLinkClass == null ? (colorPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolLink")) : colorPoolLinkClass, "?");
        interleave.addElementSlot(colorantControlLinkClass == null ? (colorantControlLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControlLink")) : colorantControlLinkClass, "?");
        interleave.addElementSlot(scrProcessParamPoolLinkClass == null ? (scrProcessParamPoolLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrProcessParamPoolLink")) : scrProcessParamPoolLinkClass, "?");
        interleave.addElementSlot(scrMacroExpansionParamsLinkClass == null ? (scrMacroExpansionParamsLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrMacroExpansionParamsLink")) : scrMacroExpansionParamsLinkClass, "?");
        interleave.addElementSlot(scrRipInformationLinkClass == null ? (scrRipInformationLinkClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrRipInformationLink")) : scrRipInformationLinkClass, "?");
        // matching consumes the child elements; the result itself is not needed here
        if (interleave.isMatch())
            ;
        
        // Anything still left after the interleave is a child that no slot accepted, so the
        // element is rejected.
        if (!(rStack.isEmptyElement()))
            return false;
        
        return true;
    }
    
    /**
     * Checks the top of the stack without removing it; an empty stack gives false.
     */
    public static boolean isMatch(RStack rStack) {
        Element e = rStack.peekElement();
        if (e == null)
            return false;
        
        return isMatch(e);
    }
    
    /**
     * Like isMatch(RStack), but on success it pops the element so the caller moves past it. On
     * failure the stack is left unchanged.
     */
    public static boolean isMatchHungry(RStack rStack) {
        Element e = rStack.peekElement();
        if (e == null)
            return false;
        
        if (isMatch(e)) {
            rStack.popElement();
            return true;
        }
        
        return false;
    }
    
    /**
     * Lazily filled cache of child Class objects, shared by init and isMatch. Each field is set on
     * its first use and then reused.
     */
    static Class layoutLinkClass;
    static Class runListLinkClass;
    static Class colorPoolLinkClass;
    static Class colorantControlLinkClass;
    static Class scrProcessParamPoolLinkClass;
    static Class scrMacroExpansionParamsLinkClass;
    static Class scrRipInformationLinkClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside expressions without a throws clause. The error keeps the original message.
     */
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException ex) {
    		throw new NoClassDefFoundError(ex.getMessage());
    	}
    }
}
