/*
 * Maps one Layout XML element to a Java object and back again. Every input source (File, String,
 * URL, InputStream, InputSource, Reader) is parsed into a DOM Document. That Document goes to
 * setup(Element) and then to init, which copies four plain attributes, four Scr attributes from a
 * second namespace, a list of Signature children and up to one of each curve pool. Output goes
 * either to a DOM node through makeElement or to markup text through the makeTextElement
 * overloads, and both use the shared rNSContext_ for namespace prefixes. The setters link each
 * attached non-null child back to this Layout as its parent node, and rGetRNodes returns those
 * children.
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
 * Holds one element's state. Attribute fields are null when absent, and a null field is skipped on
 * output, so an absent attribute stays absent on a round trip.
 */
public class Layout implements Serializable, Cloneable, IRNSContainer, IRNode {

  /**
   * Each instance starts with its own context bound to the default namespace URI. init adds the
   * source element's declarations to it, and every writer takes prefixes from it.
   */
  private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");

  /**
   * Attribute values are kept exactly as read or set, with no parsing or validation; the *AsString
   * and *ByString methods below go through the same fields.
   */
  private String ID_;
  private String attClass_;
  private String status_;
  private String name_;
  /**
   * The four Scr fields are read and written under the second namespace URI, not the default one
   * used for ID, Class, Status and Name.
   */
  private String scrBindingDirection_;
  private String scrBookPageNum_;
  private String scrDefaultPageSize_;
  private String scrImpSchemeType_;

  /**
   * Signature children in list order; every writer emits them in this order, ahead of both pools,
   * whatever order they had in the source element.
   */
  private List signature_ = new ArrayList();

  /**
   * At most one of each pool is held; null means the child element is absent and is not written.
   */
  private ScrScrTransferCurvePool scrScrTransferCurvePool_;
  private TransferCurvePool transferCurvePool_;

  /**
   * Set only from outside through rSetParentRNode (usually by a parent's setter); setup and clone
   * leave it unset on the new object.
   */
  private IRNode parentRNode_;

  /**
   * Leaves all attributes null, the Signature list empty and both pools null.
   */
  public Layout() {

  }

  /**
   * Deep copy: each Signature and pool of copyFrom is cloned rather than shared.
   */
  public Layout(Layout copyFrom) {
    setup(copyFrom);
  }

  /**
   * Consumes the next element from the caller's stack, as setup(RStack) does.
   */
  public Layout(RStack elementStack) {
    setup(elementStack);
  }

  /**
   * Only the document's root element is read; it is expected to be the Layout element itself.
   */
  public Layout(Document domTree) {
    Element elm = domTree.getDocumentElement();
    setup(elm);
  }

  public Layout(Element elm) {
    setup(elm);
  }

  /**
   * The file is read through its URL form, so parse and I/O errors surface as the declared
   * exceptions.
   */
  public Layout(File f) throws IOException, SAXException, ParserConfigurationException {
    setup(f);
  }

  public Layout(String xmlString)
    throws IOException, SAXException, ParserConfigurationException {
    setup(xmlString);
  }

  public Layout(URL url)
    throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

  public Layout(InputStream is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public Layout(InputSource is)
    throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

  public Layout(Reader r)
    throws IOException, SAXException, ParserConfigurationException {
    setup(r);
  }

  /**
   * Attribute strings are copied by reference, which is harmless because String is immutable.
   * Children are cloned and attached with this object as parent. The namespace context and the
   * parent link are not copied, so this object keeps its own.
   */
  public void setup(Layout copyFrom) {

    this.setID(copyFrom.getID());
    this.setAttClass(copyFrom.getAttClass());
    this.setStatus(copyFrom.getStatus());
    this.setName(copyFrom.getName());
    this.setScrBindingDirection(copyFrom.getScrBindingDirection());
    this.setScrBookPageNum(copyFrom.getScrBookPageNum());
    this.setScrDefaultPageSize(copyFrom.getScrDefaultPageSize());
    this.setScrImpSchemeType(copyFrom.getScrImpSchemeType());
    // Clearing first makes a repeat setup on a filled instance replace the Signature list instead
    // of appending to it.
    this.signature_.clear();
    int sz = copyFrom.signature_.size();
    for (int i = 0; i < sz; i++) {
      // addSignature sets the clone's parent to this copy, not to copyFrom.
      Signature val = (Signature)copyFrom.getSignature(i).clone();
      this.addSignature(val);
    }
    // A pool is cloned and set only when copyFrom has one; when copyFrom's pool is null, this
    // object's current pool is left as it was.
    if (copyFrom.scrScrTransferCurvePool_ != null) {
      this.setScrScrTransferCurvePool((ScrScrTransferCurvePool)copyFrom.getScrScrTransferCurvePool().clone());
    }
    if (copyFrom.transferCurvePool_ != null) {
      this.setTransferCurvePool((TransferCurvePool)copyFrom.getTransferCurvePool().clone());
    }
  }

  /**
   * Same path as the Document constructor: the root element goes to init.
   */
  public void setup(Document domTree) {
    Element elm = domTree.getDocumentElement();
    setup(elm);
  }

  public void setup(Element elm) {
    init(elm);
  }

  /**
   * popElement removes the element from the caller's stack, so a parent parsing its children moves
   * past this one.
   */
  public void setup(RStack elementStack) {
    Element elm = elementStack.popElement();
    init(elm);
  }

  /**
   * Class objects for the three child types, loaded lazily by classForName on first use in init or
   * isMatch and then shared by all instances; the null check before each use fills them in.
   */
  static Class signatureClass;

  static Class scrScrTransferCurvePoolClass;

  static Class transferCurvePoolClass;

  /**
   * Attributes are read first and the children afterwards. The children are assigned only when the
   * interleave matches, so on a mismatch the child fields keep their earlier values: an empty list
   * and null pools on a fresh object.
   */
  private void init(Element elm) {
    // The new stack wraps elm and is passed to the RInterleave below, which draws the child
    // elements from it.
    RStack elementStack = new RStack(elm);
    // Namespace declarations of the source element are recorded before anything is read, so the
    // writers can later reuse its prefixes.
    rNSContext_.declareNamespace(elm);
    // Plain attributes are looked up by local name only; the Scr ones below also pass the second
    // namespace URI.
    this.ID_ = URelaxer.getAttributePropertyAsString(elm, "ID");
    this.attClass_ = URelaxer.getAttributePropertyAsString(elm, "Class");
    this.status_ = URelaxer.getAttributePropertyAsString(elm, "Status");
    this.name_ = URelaxer.getAttributePropertyAsString(elm, "Name");
    this.scrBindingDirection_ = URelaxer2.getAttributePropertyAsString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BindingDirection");
    this.scrBookPageNum_ = URelaxer2.getAttributePropertyAsString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BookPageNum");
    this.scrDefaultPageSize_ = URelaxer2.getAttributePropertyAsString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "DefaultPageSize");
    this.scrImpSchemeType_ = URelaxer2.getAttributePropertyAsString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "ImpSchemeType");

    // Signature is registered with "*" and each pool with "?", the same markers isMatch uses. The
    // ternaries load each Class object once and reuse it after that.
    RInterleave seq = new RInterleave(elementStack);
    seq.addElementSlot(signatureClass != null?signatureClass:(signatureClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Signature")), "*");
    seq.addElementSlot(scrScrTransferCurvePoolClass != null?scrScrTransferCurvePoolClass:(scrScrTransferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrTransferCurvePool")), "?");
    seq.addElementSlot(transferCurvePoolClass != null?transferCurvePoolClass:(transferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.TransferCurvePool")), "?");
    // Children are assigned only on a match; setSignature(Signature[]) replaces the whole list and
    // sets each parent link.
    if (seq.isMatch()) {
      setSignature((Signature[])seq.getPropertyList((signatureClass != null?signatureClass:(signatureClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Signature")))));
                       // getProperty may give null when the optional pool is absent, and the
                       // setter then stores null without linking a parent.
                       setScrScrTransferCurvePool((ScrScrTransferCurvePool)seq.getProperty((scrScrTransferCurvePoolClass != null?scrScrTransferCurvePoolClass:(scrScrTransferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrTransferCurvePool")))));
                       setTransferCurvePool((TransferCurvePool)seq.getProperty((transferCurvePoolClass != null?transferCurvePoolClass:(transferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.TransferCurvePool")))));
                      }

  }

  /**
   * Uses the copy constructor, so the result is a deep copy with a fresh namespace context and no
   * parent, and Object.clone is never called.
   */
  public Object clone() {
    return new Layout(this);
  }

  /**
   * Accepts a Document or any other node. The element is created in that node's owner document and
   * appended as the node's last child. Attributes are written only when non-null, and children go
   * out in a fixed order: all Signatures, then the Scr pool, then the transfer pool.
   */
  public void makeElement(Node domTree) {
    Document doc;
    // A Document has no owner document of its own, so the factory is taken from the node itself in
    // that case.
    if (domTree instanceof Document) {
      doc = (Document)domTree;
    }
    else {
      doc = domTree.getOwnerDocument();
    }
    // The element is always qualified with the default namespace URI, whatever prefix the context
    // maps it to.
    Element elm = doc.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "Layout");
    // Namespace setup comes before the attributes; the Scr attributes below also receive
    // rNSContext_ when they are set.
    rNSContext_.setupNamespace(elm);

    if (this.ID_ != null) {
      URelaxer.setAttributePropertyByString(elm, "ID", this.ID_);
    }
    if (this.attClass_ != null) {
      URelaxer.setAttributePropertyByString(elm, "Class", this.attClass_);
    }
    if (this.status_ != null) {
      URelaxer.setAttributePropertyByString(elm, "Status", this.status_);
    }
    if (this.name_ != null) {
      URelaxer.setAttributePropertyByString(elm, "Name", this.name_);
    }
    if (this.scrBindingDirection_ != null) {
      URelaxer2.setAttributePropertyByString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BindingDirection", this.scrBindingDirection_, rNSContext_);
    }
    if (this.scrBookPageNum_ != null) {
      URelaxer2.setAttributePropertyByString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BookPageNum", this.scrBookPageNum_, rNSContext_);
    }
    if (this.scrDefaultPageSize_ != null) {
      URelaxer2.setAttributePropertyByString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "DefaultPageSize", this.scrDefaultPageSize_, rNSContext_);
    }
    if (this.scrImpSchemeType_ != null) {
      URelaxer2.setAttributePropertyByString(elm, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "ImpSchemeType", this.scrImpSchemeType_, rNSContext_);
    }

    // Each Signature appends its own element under elm, so the list order becomes document order.
    int sz = signature_.size();
    for (int i = 0; i < sz; i++){
      ((Signature)signature_.get(i)).makeElement(elm);
    }
    if (this.scrScrTransferCurvePool_ != null) {
      this.scrScrTransferCurvePool_.makeElement(elm);
    }
    if (this.transferCurvePool_ != null) {
      this.transferCurvePool_.makeElement(elm);
    }

    // Attached only after the whole subtree is built, so domTree never holds a partial Layout.
    domTree.appendChild(elm);
  }

  /**
   * Converts the file to a URL and takes the URL overload, so both share one parse path.
   */
  public void setup(File f) throws IOException, SAXException, ParserConfigurationException {
    setup(f.toURL());
  }

  /**
   * The string goes to UJAXP.getDocument, and the root of the resulting Document is then read
   * through setup(Document).
   */
  public void setup(String xmlString) throws IOException, SAXException, ParserConfigurationException {
    Document doc = UJAXP.getDocument(xmlString, 2);
    setup(doc);
  }

  public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
    Document doc = UJAXP.getDocument(url, 2);
    setup(doc);
  }

  public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    Document doc = UJAXP.getDocument(in, 2);
    setup(doc);
  }

  public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    Document doc = UJAXP.getDocument(is, 2);
    setup(doc);
  }

  public void setup(Reader r) throws IOException, SAXException, ParserConfigurationException {
    Document doc = UJAXP.getDocument(r, 2);
    setup(doc);
  }

  /**
   * Creates a fresh Document whose only top-level element is this Layout.
   */
  public Document makeDocument() throws ParserConfigurationException {
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

  /**
   * Returns the live context rather than a copy, so changes to it affect later output.
   */
  public final RNSContext rGetRNSContext() {
    return rNSContext_;
  }

  /**
   * Only output produced after the call uses the new context; values already read are not
   * affected.
   */
  public final void rSetRNSContext(RNSContext rNSContext) {
    this.rNSContext_ = rNSContext;
  }

  public final String getID() {
    return this.ID_;
  }

  public final void setID(String ID) {
    this.ID_ = ID;
  }

  public final String getAttClass() {
    return this.attClass_;
  }

  public final void setAttClass(String attClass) {
    this.attClass_ = attClass;
  }

  public final String getStatus() {
    return this.status_;
  }

  public final void setStatus(String status) {
    this.status_ = status;
  }

  public final String getName() {
    return this.name_;
  }

  public final void setName(String name) {
    this.name_ = name;
  }

  public final String getScrBindingDirection() {
    return this.scrBindingDirection_;
  }

  public final void setScrBindingDirection(String scrBindingDirection) {
    this.scrBindingDirection_ = scrBindingDirection;
  }

  public final String getScrBookPageNum() {
    return this.scrBookPageNum_;
  }

  public final void setScrBookPageNum(String scrBookPageNum) {
    this.scrBookPageNum_ = scrBookPageNum;
  }

  public final String getScrDefaultPageSize() {
    return this.scrDefaultPageSize_;
  }

  public final void setScrDefaultPageSize(String scrDefaultPageSize) {
    this.scrDefaultPageSize_ = scrDefaultPageSize;
  }

  public final String getScrImpSchemeType() {
    return this.scrImpSchemeType_;
  }

  public final void setScrImpSchemeType(String scrImpSchemeType) {
    this.scrImpSchemeType_ = scrImpSchemeType;
  }
  /**
   * Returns a new array on each call, so resizing or reassigning it leaves the list unchanged, but
   * the Signature objects in it are the same instances.
   */
  public final Signature[] getSignature() {
    Signature[] array = new Signature[signature_.size()];
    array = (Signature[])signature_.toArray(array);
    return array;
  }

  /**
   * Replaces the whole list; an empty array clears it, and a null array throws
   * NullPointerException at its length.
   */
  public final void setSignature(Signature[] newSignature) {
    signature_.clear();
    for (int i = 0; i < newSignature.length; i++) {
      addSignature(newSignature[i]);
    }
    for (int i = 0; i < newSignature.length; i++) {
      newSignature[i].rSetParentRNode(this);
    }
  }

  /**
   * The list ends up with exactly one entry, and that entry is null when the argument is null.
   */
  public final void setSignature(Signature newSignature) {
    signature_.clear();
    addSignature(newSignature);
    if (newSignature != null) {
      newSignature.rSetParentRNode(this);
    }
  }

  /**
   * Appends at the end; only a non-null Signature gets this object as its parent.
   */
  public final void addSignature(Signature newSignature) {
    signature_.add(newSignature);
    if (newSignature != null) {
      newSignature.rSetParentRNode(this);
    }
  }

  /**
   * Appends in array order after any existing entries, keeping them.
   */
  public final void addSignature(Signature[] newSignature) {
    for (int i = 0; i < newSignature.length; i++) {
      addSignature(newSignature[i]);
    }
    for (int i = 0; i < newSignature.length; i++) {
      newSignature[i].rSetParentRNode(this);
    }
  }

  public final int sizeSignature() {
    return signature_.size();
  }

  /**
   * Indexes follow list order; an out-of-range index throws IndexOutOfBoundsException from
   * List.get.
   */
  public final Signature getSignature(int index) {
    return (Signature)signature_.get(index);
  }

  /**
   * <B>適合性保証のないメソッド</B><BR>
   * このメソッドを使用すると、@DTDや@Schemaに表現された制約を破壊する可能性があります。
   * 利用する場合は、十分に注意してください。
   */
  public final void setSignature(int index, Signature newElement) {
    // The Signature that was replaced keeps its parent link to this object.
    signature_.set(index, newElement);
    if (newElement != null) {
      newElement.rSetParentRNode(this);
    }
  }

  /**
   * <B>適合性保証のないメソッド</B><BR>
   * このメソッドを使用すると、@DTDや@Schemaに表現された制約を破壊する可能性があります。
   * 利用する場合は、十分に注意してください。
   */
  public final void addSignature(int index, Signature newSignature) {
    signature_.add(index, newSignature);
    if (newSignature != null) {
      newSignature.rSetParentRNode(this);
    }
  }

  /**
   * <B>適合性保証のないメソッド</B><BR>
   * このメソッドを使用すると、@DTDや@Schemaに表現された制約を破壊する可能性があります。
   * 利用する場合は、十分に注意してください。
   */
  public final void removeSignature(int index) {
    // The removed Signature is not unlinked; its parent link still points here.
    signature_.remove(index);
  }

  /**
   * <B>適合性保証のないメソッド</B><BR>
   * このメソッドを使用すると、@DTDや@Schemaに表現された制約を破壊する可能性があります。
   * 利用する場合は、十分に注意してください。
   */
  public final void removeSignature(Signature deleteSignature) {
    // List.remove(Object) drops only the first entry equal to the argument, and does nothing when
    // none is found.
    signature_.remove(deleteSignature);
  }

  /**
   * Empties the list without resetting the removed children's parent links.
   */
  public final void clearSignature() {
    signature_.clear();
  }

  public final ScrScrTransferCurvePool getScrScrTransferCurvePool() {
    return this.scrScrTransferCurvePool_;
  }

  /**
   * A new non-null pool is linked to this object; the pool it replaces keeps its old parent link.
   */
  public final void setScrScrTransferCurvePool(ScrScrTransferCurvePool val) {
    this.scrScrTransferCurvePool_ = val;
    if (val != null) {
      val.rSetParentRNode(this);
    }
  }

  public final TransferCurvePool getTransferCurvePool() {
    return this.transferCurvePool_;
  }

  public final void setTransferCurvePool(TransferCurvePool val) {
    this.transferCurvePool_ = val;
    if (val != null) {
      val.rSetParentRNode(this);
    }
  }

  /**
   * Builds the entire markup in memory through makeTextElement(StringBuffer).
   */
  public String makeTextDocument() {
    StringBuffer buff = new StringBuffer();
    makeTextElement(buff);
    return new String(buff);
  }

  /**
   * Writes a start tag, namespace mappings, then each non-null attribute with its value escaped by
   * escapeAttrQuot inside double quotes, then the children, then an end tag. A separate end tag is
   * written even when there are no children.
   */
  public void makeTextElement(StringBuffer buff) {
    String tmpQName;

    // The prefix is looked up once and used for both the start and end tags, so the two always
    // match.
    String prefix_uri_http___www_CIP4_org_JDFSchema_1_1 = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
    buff.append("<");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", buff);
    // Namespace mappings are written right after the element name, before any attribute that may
    // rely on them.
    rNSContext_.makeNSMappings(buff);
    if (this.ID_ != null) {
      buff.append(" ");
      // An empty URI gives the plain attribute name for the four unprefixed attributes.
      rNSContext_.makeQName("", "ID", buff);
      buff.append("=\"");
      // getString turns the stored value into text; for example a Name of a"b comes out escaped,
      // so the attribute's double quotes still close correctly.
      tmpQName = URelaxer.getString(getID());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.attClass_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("", "Class", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getAttClass());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.status_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("", "Status", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getStatus());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.name_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("", "Name", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getName());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.scrBindingDirection_ != null) {
      buff.append(" ");
      // The Scr attributes take whatever prefix the context maps to the second URI.
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BindingDirection", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getScrBindingDirection());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.scrBookPageNum_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BookPageNum", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getScrBookPageNum());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.scrDefaultPageSize_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "DefaultPageSize", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getScrDefaultPageSize());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    if (this.scrImpSchemeType_ != null) {
      buff.append(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "ImpSchemeType", buff);
      buff.append("=\"");
      tmpQName = URelaxer.getString(getScrImpSchemeType());
      buff.append(URelaxer.escapeAttrQuot(tmpQName));
      buff.append("\"");
    }
    // The start tag is closed here, before any children are written.
    buff.append(">");
    int sz = signature_.size();
    for (int i = 0; i < sz; i++){
      ((Signature)signature_.get(i)).makeTextElement(buff);
    }
    if (this.scrScrTransferCurvePool_ != null) {
      this.scrScrTransferCurvePool_.makeTextElement(buff);
    }
    if (this.transferCurvePool_ != null) {
      this.transferCurvePool_.makeTextElement(buff);
    }
    // Children go out in the same fixed order as in makeElement.
    buff.append("</");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", buff);
    buff.append(">");
  }

  /**
   * Same output as the StringBuffer version, but written straight to the Writer. An IOException
   * stops it midway and leaves partial markup written.
   */
  public void makeTextElement(Writer writer) throws IOException {
    String tmpQName;

    String prefix_uri_http___www_CIP4_org_JDFSchema_1_1 = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
    writer.write("<");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", writer);
    rNSContext_.makeNSMappings(writer);
    if (this.ID_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("", "ID", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getID());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.attClass_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("", "Class", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getAttClass());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.status_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("", "Status", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getStatus());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.name_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("", "Name", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getName());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.scrBindingDirection_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BindingDirection", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getScrBindingDirection());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.scrBookPageNum_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BookPageNum", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getScrBookPageNum());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.scrDefaultPageSize_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "DefaultPageSize", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getScrDefaultPageSize());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    if (this.scrImpSchemeType_ != null) {
      writer.write(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "ImpSchemeType", writer);
      writer.write("=\"");
      tmpQName = URelaxer.getString(getScrImpSchemeType());
      writer.write(URelaxer.escapeAttrQuot(tmpQName));
      writer.write("\"");
    }
    writer.write(">");
    int sz = signature_.size();
    for (int i = 0; i < sz; i++){
      ((Signature)signature_.get(i)).makeTextElement(writer);
    }
    if (this.scrScrTransferCurvePool_ != null) {
      this.scrScrTransferCurvePool_.makeTextElement(writer);
    }
    if (this.transferCurvePool_ != null) {
      this.transferCurvePool_.makeTextElement(writer);
    }
    writer.write("</");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", writer);
    writer.write(">");
  }

  /**
   * Same output again; PrintWriter methods throw no IOException, so write errors show only through
   * the writer's checkError.
   */
  public void makeTextElement(PrintWriter writer) {
    String tmpQName;

    String prefix_uri_http___www_CIP4_org_JDFSchema_1_1 = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
    writer.print("<");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", writer);
    rNSContext_.makeNSMappings(writer);
    if (this.ID_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("", "ID", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getID());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.attClass_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("", "Class", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getAttClass());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.status_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("", "Status", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getStatus());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.name_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("", "Name", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getName());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.scrBindingDirection_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BindingDirection", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getScrBindingDirection());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.scrBookPageNum_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "BookPageNum", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getScrBookPageNum());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.scrDefaultPageSize_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "DefaultPageSize", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getScrDefaultPageSize());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    if (this.scrImpSchemeType_ != null) {
      writer.print(" ");
      rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "ImpSchemeType", writer);
      writer.print("=\"");
      tmpQName = URelaxer.getString(getScrImpSchemeType());
      writer.print(URelaxer.escapeAttrQuot(tmpQName));
      writer.print("\"");
    }
    writer.print(">");
    int sz = signature_.size();
    for (int i = 0; i < sz; i++){
      ((Signature)signature_.get(i)).makeTextElement(writer);
    }
    if (this.scrScrTransferCurvePool_ != null) {
      this.scrScrTransferCurvePool_.makeTextElement(writer);
    }
    if (this.transferCurvePool_ != null) {
      this.transferCurvePool_.makeTextElement(writer);
    }
    writer.print("</");
    URelaxer.makeQName(prefix_uri_http___www_CIP4_org_JDFSchema_1_1, "Layout", writer);
    writer.print(">");
  }

  /**
   * These three overloads write nothing, because the attributes are written inside
   * makeTextElement.
   */
  public void makeTextAttribute(StringBuffer buff) {
  }

  public void makeTextAttribute(Writer writer) throws IOException {
  }

  public void makeTextAttribute(PrintWriter writer) {
  }

  /**
   * The AsString getters pass the stored value through URelaxer.getString, and the ByString
   * setters store the argument unchanged.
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

  public String getNameAsString() {
    return URelaxer.getString(this.getName());
  }

  public String getScrBindingDirectionAsString() {
    return URelaxer.getString(this.getScrBindingDirection());
  }

  public String getScrBookPageNumAsString() {
    return URelaxer.getString(this.getScrBookPageNum());
  }

  public String getScrDefaultPageSizeAsString() {
    return URelaxer.getString(this.getScrDefaultPageSize());
  }

  public String getScrImpSchemeTypeAsString() {
    return URelaxer.getString(this.getScrImpSchemeType());
  }

  /**
   * The ByString setters give the same result as the plain setters, since the fields are already
   * strings.
   */
  public void setIDByString(String ID) {
    setID(ID);
  }

  public void setAttClassByString(String attClass) {
    setAttClass(attClass);
  }

  public void setStatusByString(String status) {
    setStatus(status);
  }

  public void setNameByString(String name) {
    setName(name);
  }

  public void setScrBindingDirectionByString(String scrBindingDirection) {
    setScrBindingDirection(scrBindingDirection);
  }

  public void setScrBookPageNumByString(String scrBookPageNum) {
    setScrBookPageNum(scrBookPageNum);
  }

  public void setScrDefaultPageSizeByString(String scrDefaultPageSize) {
    setScrDefaultPageSize(scrDefaultPageSize);
  }

  public void setScrImpSchemeTypeByString(String scrImpSchemeType) {
    setScrImpSchemeType(scrImpSchemeType);
  }

  /**
   * Returns the markup text; if generating it throws, the exception is discarded and Object's
   * default form is returned.
   */
  public String toString() {
    try {
      return makeTextDocument();
    } catch (Exception e) {
    }
    return super.toString();
  }

  /**
   * Null unless a parent set it; setup, init and clone never assign it.
   */
  public final IRNode rGetParentRNode() {
    return parentRNode_;
  }

  public final void rSetParentRNode(IRNode parentRNode) {
    parentRNode_ = parentRNode;
  }

  /**
   * Returns the children in output order: each Signature list entry, then whichever pools are
   * present. A new array is built on each call.
   */
  public IRNode[] rGetRNodes() {
    List result = new ArrayList();
    result.addAll(signature_);
    if (scrScrTransferCurvePool_ != null) {
      result.add(scrScrTransferCurvePool_);
    }
    if (transferCurvePool_ != null) {
      result.add(transferCurvePool_);
    }
    return (IRNode[])result.toArray(new IRNode[result.size()]);
  }

  /**
   * Checks that elm is a Layout in the default namespace, then runs the same three child slots as
   * init against a fresh stack over elm. No attribute is checked.
   */
  public static boolean isMatch(org.w3c.dom.Element elm) {
    // A wrong name or namespace fails right away, before any children are examined.
    if (!URelaxer2.isTargetElement(elm, "http://www.CIP4.org/JDFSchema_1_1", "Layout")) {
      return false;
    }
    RStack elementStack = new RStack(elm);
    boolean _isMatch = false;
    RInterleave seq = new RInterleave(elementStack);
    seq.addElementSlot(signatureClass != null?signatureClass:(signatureClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Signature")), "*");
    seq.addElementSlot(scrScrTransferCurvePoolClass != null?scrScrTransferCurvePoolClass:(scrScrTransferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrTransferCurvePool")), "?");
    seq.addElementSlot(transferCurvePoolClass != null?transferCurvePoolClass:(transferCurvePoolClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.TransferCurvePool")), "?");
    if (seq.isMatch()) {
      _isMatch = true;
    }
    // The answer rests on whether the stack is empty after the interleave ran: true when it is,
    // false when it is not.
    if (!elementStack.isEmptyElement()) {
      return false;
    }
    return true;
  }

  /**
   * peekElement does not consume, so the caller's stack is unchanged whatever the result.
   */
  public static boolean isMatch(RStack elementStack) {
    Element elm = elementStack.peekElement();
    if (elm == null) { return false; }
    return isMatch(elm);
  }

  /**
   * Like isMatch(RStack), but on success it also pops the element so the caller's stack moves past
   * it; on failure the stack is left as it was.
   */
  public static boolean isMatchHungry(RStack elementStack) {
    Element elm = elementStack.peekElement();
    if (elm == null) { return false; }
    if (isMatch(elm)) {
      elementStack.popElement();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so init and
   * isMatch can load child classes lazily without a throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
