/*
 * Represents a ColorantControl element of the JDF schema namespace as a Java object tree, and
 * converts between that tree and XML in both directions. Input can be a file, URL, system ID,
 * stream, reader, DOM document or element. The stream forms are first parsed into a DOM document,
 * and every parsing path ends in init. Init reads seven string attributes and hands the child
 * elements to an RInterleave, which fills the three single-child fields and the list of nested
 * ColorantControl objects. Output goes through makeElement for DOM or the makeTextElement
 * overloads for text, and each writes attributes, then single children, then the nested list in
 * order.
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
 * Instances are mutable. The nested colorantControl_ list makes the type recursive, so one object
 * may hold a whole subtree of ColorantControl elements.
 */
public class ColorantControl implements Serializable, Cloneable, IRNSContainer, IRNode {
    /**
     * Namespace context for this element, created with this object and the JDF schema URI. Init
     * declares namespaces from the parsed element into it, and the writers use it for prefixes and
     * mappings. The copy path in setup does not transfer it, so a copy starts with a fresh one.
     */
    private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
    private String ID_;
    private String attClass_;
    private String status_;
    private String partIDKeys_;
    private String signatureName_;
    private String sheetName_;
    private String side_;
    private ColorantParams colorantParams_;
    private ColorantOrder colorantOrder_;
    private ColorPoolRef colorPoolRef_;
    /**
     * Nested ColorantControl children in document order, held in a raw List, so every read casts.
     * Entries may be null when added through addColorantControl or the indexed setters, since
     * those only skip the parent link for null.
     */
    private List colorantControl_ = new ArrayList();
    /**
     * Back reference to the enclosing node, set by a parent's setters. It is null for a root
     * object and is not used by the serializers.
     */
    private IRNode parentRNode_;

    public ColorantControl() {
    }

    /**
     * Copy constructor that delegates to setup(ColorantControl), which clones the child objects
     * rather than sharing them.
     */
    public ColorantControl(final ColorantControl org) {
        this.setup(org);
    }

    public ColorantControl(final RStack stack) {
        this.setup(stack);
    }

    public ColorantControl(final Document doc) {
        this.setup(doc.getDocumentElement());
    }

    public ColorantControl(final Element el) {
        this.setup(el);
    }

    /**
     * The parsing constructors pass on the I/O, SAX and parser configuration exceptions unchanged;
     * none of them catches anything.
     */
    public ColorantControl(final File f) throws IOException, SAXException, ParserConfigurationException {
        this.setup(f);
    }

    public ColorantControl(final String systemId) throws IOException, SAXException, ParserConfigurationException {
        this.setup(systemId);
    }

    public ColorantControl(final URL url) throws IOException, SAXException, ParserConfigurationException {
        this.setup(url);
    }

    public ColorantControl(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        this.setup(in);
    }

    public ColorantControl(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        this.setup(is);
    }

    public ColorantControl(final Reader r) throws IOException, SAXException, ParserConfigurationException {
        this.setup(r);
    }

    /**
     * Copies org into this object. String attributes are shared, and each single child is cloned
     * only when org's field is non-null. When org's field is null, this object's own field is left
     * untouched rather than cleared. The nested list is cleared and refilled with clones, so
     * calling setup on a populated object replaces the list but not necessarily the single
     * children.
     */
    public void setup(final ColorantControl org) {
        this.setID(org.getID());
        this.setAttClass(org.getAttClass());
        this.setStatus(org.getStatus());
        this.setPartIDKeys(org.getPartIDKeys());
        this.setSignatureName(org.getSignatureName());
        this.setSheetName(org.getSheetName());
        this.setSide(org.getSide());
        if (org.colorantParams_ != null)
            this.setColorantParams((ColorantParams) org.getColorantParams().clone());
        if (org.colorantOrder_ != null)
            this.setColorantOrder((ColorantOrder) org.getColorantOrder().clone());
        if (org.colorPoolRef_ != null)
            this.setColorPoolRef((ColorPoolRef) org.getColorPoolRef().clone());
        this.colorantControl_.clear();
        final int len = org.colorantControl_.size();
        // Clones go through addColorantControl, so each clone gets this object as its parent. A
        // null entry in org's list makes the clone call throw NullPointerException.
        for (int i = 0; i < len; i++)
            this.addColorantControl((ColorantControl) org.getColorantControl(i).clone());
    }

    public void setup(final Document doc) {
        this.setup(doc.getDocumentElement());
    }

    /**
     * Reads from the given element directly; unlike setup(RStack), it consumes nothing from a
     * stack.
     */
    public void setup(final Element el) {
        this.init(el);
    }

    /**
     * Takes the next element off the caller's stack before reading it, so the caller's stack
     * position advances by one element.
     */
    public void setup(final RStack stack) {
        final Element el = stack.popElement();
        this.init(el);
    }

    /**
     * Fills this object from el. Attributes are read first. Then a fresh RStack over el is offered
     * to an RInterleave with four slots, so child elements may appear in any order. The stack is
     * created before the attribute reads but is used only by the interleave.
     */
    private void init(final Element el) {
        final RStack stack = new RStack(el);
        // Records the namespace declarations on el so the writers can later reproduce the same
        // prefixes.
        rNSContext_.declareNamespace(el);
        // Each attribute is assigned straight to its field, so a repeated read overwrites all
        // seven attribute fields whatever el contains.
        this.ID_ = URelaxer.getAttributePropertyAsString(el, "ID");
        this.attClass_ = URelaxer.getAttributePropertyAsString(el, "Class");
        this.status_ = URelaxer.getAttributePropertyAsString(el, "Status");
        this.partIDKeys_ = URelaxer.getAttributePropertyAsString(el, "PartIDKeys");
        this.signatureName_ = URelaxer.getAttributePropertyAsString(el, "SignatureName");
        this.sheetName_ = URelaxer.getAttributePropertyAsString(el, "SheetName");
        this.side_ = URelaxer.getAttributePropertyAsString(el, "Side");
        // The slot for the ColorantControl class itself is what lets nested elements be parsed
        // recursively into the list.
        RInterleave il = new RInterleave(stack);
        // Each Class reference is cached in a static field; the ternary loads it by name only
        // while that field is still null. The three single-child slots are read back with
        // getProperty, which gives one object or null.
        il.addElementSlot(ColorantControl.colorantParamsClass == null ? (ColorantControl.colorantParamsClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantParams")) : ColorantControl.colorantParamsClass, "?");
        il.addElementSlot(ColorantControl.colorantOrderClass == null ? (ColorantControl.colorantOrderClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantOrder")) : ColorantControl.colorantOrderClass, "?");
        il.addElementSlot(ColorantControl.colorPoolRefClass == null ? (ColorantControl.colorPoolRefClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolRef")) : ColorantControl.colorPoolRefClass, "?");
        // This slot is read back with getPropertyList, and the result is cast to a ColorantControl
        // array, so it can yield several nested elements.
        il.addElementSlot(ColorantControl.colorantControlClass == null ? (ColorantControl.colorantControlClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ColorantControl.colorantControlClass, "*");
        // The child fields are replaced only when the interleave reports a match. Otherwise they
        // keep their earlier values, while the attributes read above still stand.
        if (il.isMatch()) {
            this.setColorantParams((ColorantParams) il.getProperty(ColorantControl.colorantParamsClass == null ? (ColorantControl.colorantParamsClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantParams")) : ColorantControl.colorantParamsClass));
            this.setColorantOrder((ColorantOrder) il.getProperty(ColorantControl.colorantOrderClass == null ? (ColorantControl.colorantOrderClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantOrder")) : ColorantControl.colorantOrderClass));
            this.setColorPoolRef((ColorPoolRef) il.getProperty(ColorantControl.colorPoolRefClass == null ? (ColorantControl.colorPoolRefClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolRef")) : ColorantControl.colorPoolRefClass));
            // setColorantControl(array) clears the list before adding, so nested children from an
            // earlier read are dropped.
            this.setColorantControl((ColorantControl[]) il.getPropertyList(ColorantControl.colorantControlClass == null ? (ColorantControl.colorantControlClass = ColorantControl.classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ColorantControl.colorantControlClass));
        }
    }

    /**
     * Deep copy through the copy constructor. The result has cloned children and no parent link of
     * its own.
     */
    public Object clone() {
        return new ColorantControl(this);
    }

    /**
     * Builds a DOM element for this object and appends it as the last child of pNode. pNode may be
     * a Document, in which case the element becomes its root, or any node owned by a document.
     */
    public void makeElement(final Node pNode) {
        Document doc;
        // A Document has no owner document, so it must itself serve as the factory for the new
        // element.
        if (pNode instanceof Document)
            doc = (Document) pNode;
        else
            doc = pNode.getOwnerDocument();
        // The element is created in the JDF schema namespace with an unprefixed name;
        // setupNamespace then applies the stored namespace context to it.
        final Element el = doc.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "ColorantControl");
        rNSContext_.setupNamespace(el);
        // Attributes are written only for non-null fields, so an unset attribute is left out
        // rather than written empty.
        if (this.ID_ != null)
            URelaxer.setAttributePropertyByString(el, "ID", this.ID_);
        if (this.attClass_ != null)
            URelaxer.setAttributePropertyByString(el, "Class", this.attClass_);
        if (this.status_ != null)
            URelaxer.setAttributePropertyByString(el, "Status", this.status_);
        if (this.partIDKeys_ != null)
            URelaxer.setAttributePropertyByString(el, "PartIDKeys", this.partIDKeys_);
        if (this.signatureName_ != null)
            URelaxer.setAttributePropertyByString(el, "SignatureName", this.signatureName_);
        if (this.sheetName_ != null)
            URelaxer.setAttributePropertyByString(el, "SheetName", this.sheetName_);
        if (this.side_ != null)
            URelaxer.setAttributePropertyByString(el, "Side", this.side_);
        // Children are written in a fixed order: parameters, order, pool reference, then nested
        // controls. This holds regardless of the order they had in the parsed input.
        if (this.colorantParams_ != null)
            this.colorantParams_.makeElement(el);
        if (this.colorantOrder_ != null)
            this.colorantOrder_.makeElement(el);
        if (this.colorPoolRef_ != null)
            this.colorPoolRef_.makeElement(el);
        // Each nested child appends its own element under el by recursing through this same
        // method.
        final int len = this.colorantControl_.size();
        for (int i = 0; i < len; i++)
            ((ColorantControl) this.colorantControl_.get(i)).makeElement(el);
        // el is attached only after it is complete, so if a child's makeElement throws, pNode is
        // left without the new element.
        pNode.appendChild(el);
    }

    /**
     * Converts the file to a URL and parses it through setup(URL).
     */
    public void setup(final File f) throws IOException, SAXException, ParserConfigurationException {
        this.setup(f.toURL());
    }

    /**
     * These overloads parse their input into a DOM document with UJAXP, then read its root element
     * through setup(Document).
     */
    public void setup(final String systemId) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(systemId, 2));
    }

    public void setup(final URL url) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(url, 2));
    }

    public void setup(final InputStream in) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(in, 2));
    }

    public void setup(final InputSource is) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(is, 2));
    }

    public void setup(final Reader r) throws IOException, SAXException, ParserConfigurationException {
        this.setup(UJAXP.getDocument(r, 2));
    }

    /**
     * Creates an empty document and lets makeElement attach this object as its root element.
     */
    public Document makeDocument() throws ParserConfigurationException {
        final Document doc = UJAXP.makeDocument();
        this.makeElement(doc);
        return doc;
    }

    public final RNSContext rGetRNSContext() {
        return this.rNSContext_;
    }

    /**
     * Replaces the namespace context as a whole, so prefixes and mappings in later writes come
     * from the new one.
     */
    public final void rSetRNSContext(final RNSContext rNSContext) {
        this.rNSContext_ = rNSContext;
    }

    public final String getID() {
        return this.ID_;
    }

    public final void setID(final String ID) {
        this.ID_ = ID;
    }

    public final String getAttClass() {
        return this.attClass_;
    }

    public final void setAttClass(final String attClass) {
        this.attClass_ = attClass;
    }

    public final String getStatus() {
        return this.status_;
    }

    public final void setStatus(final String status) {
        this.status_ = status;
    }

    public final String getPartIDKeys() {
        return this.partIDKeys_;
    }

    public final void setPartIDKeys(final String partIDKeys) {
        this.partIDKeys_ = partIDKeys;
    }

    public final String getSignatureName() {
        return this.signatureName_;
    }

    public final void setSignatureName(final String signatureName) {
        this.signatureName_ = signatureName;
    }

    public final String getSheetName() {
        return this.sheetName_;
    }

    public final void setSheetName(final String sheetName) {
        this.sheetName_ = sheetName;
    }

    public final String getSide() {
        return this.side_;
    }

    public final void setSide(final String side) {
        this.side_ = side;
    }

    public final ColorantParams getColorantParams() {
        return this.colorantParams_;
    }

    /**
     * Setting a child also makes this object its parent. Passing null clears the field, and the
     * previous child keeps its old parent reference.
     */
    public final void setColorantParams(final ColorantParams colorantParams) {
        this.colorantParams_ = colorantParams;
        if (colorantParams != null)
            colorantParams.rSetParentRNode(this);
    }

    public final ColorantOrder getColorantOrder() {
        return this.colorantOrder_;
    }

    public final void setColorantOrder(final ColorantOrder colorantOrder) {
        this.colorantOrder_ = colorantOrder;
        if (colorantOrder != null)
            colorantOrder.rSetParentRNode(this);
    }

    public final ColorPoolRef getColorPoolRef() {
        return this.colorPoolRef_;
    }

    public final void setColorPoolRef(final ColorPoolRef colorPoolRef) {
        this.colorPoolRef_ = colorPoolRef;
        if (colorPoolRef != null)
            colorPoolRef.rSetParentRNode(this);
    }

    /**
     * Returns a new array holding the list's current entries. Changing the array does not change
     * the list, but the elements are the same objects.
     */
    public final ColorantControl[] getColorantControl() {
        ColorantControl[] ret = new ColorantControl[this.colorantControl_.size()];
        ret = (ColorantControl[]) this.colorantControl_.toArray(ret);
        return ret;
    }

    /**
     * Replaces the whole list with the array's entries in order. A null array throws
     * NullPointerException at the length check. A null element is stored by the first loop; the
     * second loop then throws NullPointerException on reaching it, after the list already holds
     * every entry.
     */
    public final void setColorantControl(final ColorantControl[] colorantControl) {
        this.colorantControl_.clear();
        for (int i = 0; i < colorantControl.length; i++)
            this.addColorantControl(colorantControl[i]);
        for (int i = 0; i < colorantControl.length; i++)
            colorantControl[i].rSetParentRNode(this);
    }

    /**
     * Replaces the list with exactly one entry. Passing null leaves the list holding a single null
     * entry rather than being empty.
     */
    public final void setColorantControl(final ColorantControl colorantControl) {
        this.colorantControl_.clear();
        this.addColorantControl(colorantControl);
        if (colorantControl != null)
            colorantControl.rSetParentRNode(this);
    }

    /**
     * Appends to the end of the list and allows null and duplicates. A reference added twice
     * appears twice and is written twice by the serializers.
     */
    public final void addColorantControl(final ColorantControl colorantControl) {
        this.colorantControl_.add(colorantControl);
        if (colorantControl != null)
            colorantControl.rSetParentRNode(this);
    }

    /**
     * Appends the array's entries after the existing ones, with the same null handling as the
     * array setter.
     */
    public final void addColorantControl(final ColorantControl[] colorantControl) {
        for (int i = 0; i < colorantControl.length; i++)
            this.addColorantControl(colorantControl[i]);
        for (int i = 0; i < colorantControl.length; i++)
            colorantControl[i].rSetParentRNode(this);
    }

    public final int sizeColorantControl() {
        return this.colorantControl_.size();
    }

    /**
     * Index lookup follows ArrayList rules: an index outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public final ColorantControl getColorantControl(final int index) {
        return (ColorantControl) this.colorantControl_.get(index);
    }

    /**
     * Replaces the entry at index, which must lie within 0 to size minus one. The replaced child
     * keeps its parent reference.
     */
    public final void setColorantControl(final int index, final ColorantControl colorantControl) {
        this.colorantControl_.set(index, colorantControl);
        if (colorantControl != null)
            colorantControl.rSetParentRNode(this);
    }

    /**
     * Inserts at index, which may equal size to append; later entries shift one place toward the
     * end.
     */
    public final void addColorantControl(final int index, final ColorantControl colorantControl) {
        this.colorantControl_.add(index, colorantControl);
        if (colorantControl != null)
            colorantControl.rSetParentRNode(this);
    }

    /**
     * Removes by position and shifts later entries down. The removed child's parent reference
     * stays set.
     */
    public final void removeColorantControl(final int index) {
        this.colorantControl_.remove(index);
    }

    /**
     * Removes the first equal entry. ColorantControl does not override equals, so this matches by
     * reference, and it does nothing if the object is absent.
     */
    public final void removeColorantControl(final ColorantControl colorantControl) {
        this.colorantControl_.remove(colorantControl);
    }

    public final void clearColorantControl() {
        this.colorantControl_.clear();
    }

    /**
     * Serializes this object into a StringBuffer through makeTextElement and returns the text;
     * toString relies on it.
     */
    public String makeTextDocument() {
        final StringBuffer buf = new StringBuffer();
        this.makeTextElement(buf);
        return new String(buf);
    }

    /**
     * Writes XML text: the start tag with prefix, mappings and escaped attributes, then the
     * children in makeElement's order, then the end tag. For example, with only ID set to c1 and
     * no children, the buffer gets the open bracket, the qualified name, the mappings, ID="c1", a
     * closing bracket, and the end tag. A childless element still gets a separate end tag.
     */
    public void makeTextElement(final StringBuffer buf) {
        // The prefix is looked up once and reused for both the start and end tags, so the two
        // names match.
        final String qn = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        buf.append("<");
        URelaxer.makeQName(qn, "ColorantControl", buf);
        rNSContext_.makeNSMappings(buf);
        if (this.ID_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "ID", buf);
            buf.append("=\"");
            // Each value is run through getString and then escapeAttrQuot because it is written
            // between double quotes.
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
            buf.append("\"");
        }
        if (this.attClass_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "Class", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getAttClass())));
            buf.append("\"");
        }
        if (this.status_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "Status", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
            buf.append("\"");
        }
        if (this.partIDKeys_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "PartIDKeys", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getPartIDKeys())));
            buf.append("\"");
        }
        if (this.signatureName_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "SignatureName", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSignatureName())));
            buf.append("\"");
        }
        if (this.sheetName_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "SheetName", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSheetName())));
            buf.append("\"");
        }
        if (this.side_ != null) {
            buf.append(" ");
            rNSContext_.makeQName("", "Side", buf);
            buf.append("=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
            buf.append("\"");
        }
        // The start tag is closed before any child is written, so children nest inside it.
        buf.append(">");
        if (this.colorantParams_ != null)
            this.colorantParams_.makeTextElement(buf);
        if (this.colorantOrder_ != null)
            this.colorantOrder_.makeTextElement(buf);
        if (this.colorPoolRef_ != null)
            this.colorPoolRef_.makeTextElement(buf);
        final int len = this.colorantControl_.size();
        for (int i = 0; i < len; i++)
            ((ColorantControl) this.colorantControl_.get(i)).makeTextElement(buf);
        buf.append("</");
        URelaxer.makeQName(qn, "ColorantControl", buf);
        buf.append(">");
    }

    /**
     * Gives the same output as the StringBuffer version, streamed to a Writer. An IOException from
     * the writer stops output partway and propagates, leaving a truncated element in out.
     */
    public void makeTextElement(final Writer out) throws IOException {
        final String qn = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        out.write("<");
        URelaxer.makeQName(qn, "ColorantControl", out);
        rNSContext_.makeNSMappings(out);
        if (this.ID_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "ID", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
            out.write("\"");
        }
        if (this.attClass_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "Class", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getAttClass())));
            out.write("\"");
        }
        if (this.status_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "Status", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
            out.write("\"");
        }
        if (this.partIDKeys_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "PartIDKeys", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getPartIDKeys())));
            out.write("\"");
        }
        if (this.signatureName_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "SignatureName", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSignatureName())));
            out.write("\"");
        }
        if (this.sheetName_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "SheetName", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSheetName())));
            out.write("\"");
        }
        if (this.side_ != null) {
            out.write(" ");
            rNSContext_.makeQName("", "Side", out);
            out.write("=\"");
            out.write(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
            out.write("\"");
        }
        out.write(">");
        if (this.colorantParams_ != null)
            this.colorantParams_.makeTextElement(out);
        if (this.colorantOrder_ != null)
            this.colorantOrder_.makeTextElement(out);
        if (this.colorPoolRef_ != null)
            this.colorPoolRef_.makeTextElement(out);
        final int len = this.colorantControl_.size();
        for (int i = 0; i < len; i++)
            ((ColorantControl) this.colorantControl_.get(i)).makeTextElement(out);
        out.write("</");
        URelaxer.makeQName(qn, "ColorantControl", out);
        out.write(">");
    }

    /**
     * Gives the same output for a PrintWriter, which throws no IOException, so write errors must
     * be checked on the PrintWriter itself.
     */
    public void makeTextElement(final PrintWriter out) {
        final String qn = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        out.print("<");
        URelaxer.makeQName(qn, "ColorantControl", out);
        rNSContext_.makeNSMappings(out);
        if (this.ID_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "ID", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getID())));
            out.print("\"");
        }
        if (this.attClass_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "Class", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getAttClass())));
            out.print("\"");
        }
        if (this.status_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "Status", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getStatus())));
            out.print("\"");
        }
        if (this.partIDKeys_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "PartIDKeys", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getPartIDKeys())));
            out.print("\"");
        }
        if (this.signatureName_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "SignatureName", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSignatureName())));
            out.print("\"");
        }
        if (this.sheetName_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "SheetName", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSheetName())));
            out.print("\"");
        }
        if (this.side_ != null) {
            out.print(" ");
            rNSContext_.makeQName("", "Side", out);
            out.print("=\"");
            out.print(URelaxer.escapeAttrQuot(URelaxer.getString(this.getSide())));
            out.print("\"");
        }
        out.print(">");
        if (this.colorantParams_ != null)
            this.colorantParams_.makeTextElement(out);
        if (this.colorantOrder_ != null)
            this.colorantOrder_.makeTextElement(out);
        if (this.colorPoolRef_ != null)
            this.colorPoolRef_.makeTextElement(out);
        final int len = this.colorantControl_.size();
        for (int i = 0; i < len; i++)
            ((ColorantControl) this.colorantControl_.get(i)).makeTextElement(out);
        out.print("</");
        URelaxer.makeQName(qn, "ColorantControl", out);
        out.print(">");
    }

    public void makeTextAttribute(final StringBuffer attrbuf) {
    }

    public void makeTextAttribute(final Writer out) throws IOException {
    }

    public void makeTextAttribute(final PrintWriter out) {
    }

    /**
     * The AsString getters pass each field through URelaxer.getString, the same conversion the
     * text writers apply before escaping.
     */
    public String getIDAsString() {
        return URelaxer.getString(this.getID());
    }

    public String getAttClassAsString() {
        return URelaxer.getString(this.getAttClass());
    }

    public String getStatusAsString() {
        return URelaxer.getString(this.getStatus());
    }

    public String getPartIDKeysAsString() {
        return URelaxer.getString(this.getPartIDKeys());
    }

    public String getSignatureNameAsString() {
        return URelaxer.getString(this.getSignatureName());
    }

    public String getSheetNameAsString() {
        return URelaxer.getString(this.getSheetName());
    }

    public String getSideAsString() {
        return URelaxer.getString(this.getSide());
    }

    /**
     * The ByString setters store the string as given, with no parsing or validation, since every
     * attribute here is already a string.
     */
    public void setIDByString(final String s) {
        this.setID(s);
    }

    public void setAttClassByString(final String s) {
        this.setAttClass(s);
    }

    public void setStatusByString(final String s) {
        this.setStatus(s);
    }

    public void setPartIDKeysByString(final String s) {
        this.setPartIDKeys(s);
    }

    public void setSignatureNameByString(final String s) {
        this.setSignatureName(s);
    }

    public void setSheetNameByString(final String s) {
        this.setSheetName(s);
    }

    public void setSideByString(final String s) {
        this.setSide(s);
    }

    /**
     * Returns the XML text form. If serialization throws any exception, it falls back to Object's
     * class-name-and-hash form, so toString itself does not throw.
     */
    public String toString() {
        String ret;
        try {
            ret = this.makeTextDocument();
        } catch (Exception e) {
            ret = super.toString();
        }
        return ret;
    }

    public final IRNode rGetParentRNode() {
        return this.parentRNode_;
    }

    public final void rSetParentRNode(final IRNode parentRNode) {
        this.parentRNode_ = parentRNode;
    }

    /**
     * Lists the direct children for tree walking: the non-null single children first, then every
     * nested entry in list order. Null entries in the nested list are copied as they are. With
     * parameters and two nested controls set, the array has length three.
     */
    public IRNode[] rGetRNodes() {
        final List ret = new ArrayList();
        if (this.colorantParams_ != null)
            ret.add(this.colorantParams_);
        if (this.colorantOrder_ != null)
            ret.add(this.colorantOrder_);
        if (this.colorPoolRef_ != null)
            ret.add(this.colorPoolRef_);
        ret.addAll(this.colorantControl_);
        return (IRNode[]) ret.toArray(new IRNode[ret.size()]);
    }

    /**
     * Checks whether el is a ColorantControl in the JDF namespace whose children are all taken by
     * the four slots. The interleave consumes matching children from the stack, and the answer
     * depends on whether anything remains afterwards, so an unknown child element gives false.
     * Attributes are not checked.
     */
    public static boolean isMatch(final Element el) {
        if (!URelaxer2.isTargetElement(el, "http://www.CIP4.org/JDFSchema_1_1", "ColorantControl"))
            return false;
        final RStack stack = new RStack(el);
        int i = 0;
        final RInterleave il = new RInterleave(stack);
        il.addElementSlot(ColorantControl.colorantParamsClass == null ? (ColorantControl.colorantParamsClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantParams")) : ColorantControl.colorantParamsClass, "?");
        il.addElementSlot(ColorantControl.colorantOrderClass == null ? (ColorantControl.colorantOrderClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantOrder")) : ColorantControl.colorantOrderClass, "?");
        il.addElementSlot(ColorantControl.colorPoolRefClass == null ? (ColorantControl.colorPoolRefClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorPoolRef")) : ColorantControl.colorPoolRefClass, "?");
        il.addElementSlot(ColorantControl.colorantControlClass == null ? (ColorantControl.colorantControlClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ColorantControl")) : ColorantControl.colorantControlClass, "*");
        if (il.isMatch()) {
        }
        if (!stack.isEmptyElement())
            return false;
        return true;
    }

    /**
     * Looks at the next element without consuming it; an exhausted stack gives false.
     */
    public static boolean isMatch(final RStack stack) {
        final Element el = stack.peekElement();
        if (el == null)
            return false;
        return isMatch(el);
    }

    /**
     * Like isMatch(RStack), but pops the element on success, so the caller's stack advances only
     * when the element matches.
     */
    public static boolean isMatchHungry(final RStack stack) {
        final Element el = stack.peekElement();
        if (el == null)
            return false;
        if (isMatch(el)) {
            stack.popElement();
            return true;
        }
        return false;
    }

    /**
     * Class caches shared by all instances and the static isMatch, filled on first use by the
     * ternaries in init and isMatch.
     */
    static Class colorantParamsClass;
    static Class colorantOrderClass;
    static Class colorPoolRefClass;
    static Class colorantControlClass;

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into a
     * NoClassDefFoundError with the same message, so callers need no throws clause.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
