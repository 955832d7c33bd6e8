/*
 * Holds one LayoutElement XML element as a Java object: nine string attributes, optional FileSpec,
 * ScrScrFileSpec and ScrSourcePageInfo children, and a list of SeparationSpec children. Input can
 * come from a file, URI, URL, stream, reader, SAX input source, DOM document, DOM element or
 * RStack, and every parsing route ends in init. init reads the attributes with URelaxer helpers
 * and collects the children through an RInterleave. Output is either a DOM element from
 * makeElement or text from the makeTextElement overloads, which all emit attributes and then
 * children in one fixed order. The setters make this object the parent node of each child they
 * store, and the shared RNSContext supplies namespace declarations and prefixes when reading and
 * writing.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * レイアウトエレメント情報クラス。<br>
 */
public class LayoutElement implements java.io.Serializable
  ,Cloneable
  ,IRNSContainer
  ,IRNode
{
////////////////////////////////////////////////////////////////
// public constructor

    /**
     * デフォルトコンストラクタ
     */
    public LayoutElement(){}

    public LayoutElement(LayoutElement obj)
    {
        // Copies the attribute values and a clone of each child from obj through
        // setup(LayoutElement), so the new object does not share child nodes with obj.
        setup(obj);
    }

    public LayoutElement(RStack rStack)
    {
        // setup(RStack) pops the element on top of rStack, so after construction the caller's
        // stack has moved past this element.
        setup(rStack);
    }

    public LayoutElement(org.w3c.dom.Document doc)
    {
        // Reads only the document's root element; anything outside it is ignored.
        setup(doc.getDocumentElement());
    }

    public LayoutElement(org.w3c.dom.Element elem)
    {
        // Reads elem directly through init, with no parsing step.
        setup(elem);
    }

    public LayoutElement(File file)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        // This constructor and the other source-based constructors below parse XML first and let
        // I/O, SAX and parser-configuration exceptions pass straight through to the caller.
        setup(file);
    }

    public LayoutElement(String uri)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(uri);
    }

    public LayoutElement(java.net.URL url)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(url);
    }

    public LayoutElement(InputStream istream)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(istream);
    }

    public LayoutElement(org.xml.sax.InputSource is)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(is);
    }

    public LayoutElement(java.io.Reader reader)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(reader);
    }

////////////////////////////////////////////////////////////////
// DOM 1.0 Interface

    public void setup(LayoutElement obj)
    {
        // Every attribute is overwritten, including with null when obj lacks it, so the attributes
        // end up mirroring obj rather than being merged into this object.
        setAttClass(obj.getAttClass());
        setStatus(obj.getStatus());
        setElementType(obj.getElementType());
        setIsBlank(obj.getIsBlank());
        setHasBleeds(obj.getHasBleeds());
        setSourceBleedBox(obj.getSourceBleedBox());
        setSourceClipBox(obj.getSourceClipBox());
        setSourceTrimBox(obj.getSourceTrimBox());
        setScrMarkType(obj.getScrMarkType());
        // A single child is replaced by a clone only when obj has one; when obj's child is null,
        // the child already held here stays as it was.
        if(obj.fileSpec_ != null)
            setFileSpec((FileSpec)obj.getFileSpec().clone());
        if(obj.scrScrFileSpec_ != null)
            setScrScrFileSpec((ScrScrFileSpec)obj.getScrScrFileSpec().clone());
        // The list is cleared first so that repeated setup calls do not pile up SeparationSpec
        // entries; each clone goes through addSeparationSpec, which gives it this object as its
        // parent.
        this.separationSpec_.clear();
        for(int i=0,imax=obj.separationSpec_.size();i<imax;i++)
            addSeparationSpec((SeparationSpec)obj.getSeparationSpec(i).clone());
        if(obj.scrSourcePageInfo_ != null)
            setScrSourcePageInfo((ScrSourcePageInfo)obj.getScrSourcePageInfo().clone());
    }

    public void setup(org.w3c.dom.Document doc)
    {
        // Continues from the root element, so doc must already contain one.
        setup(doc.getDocumentElement());
    }

    public void setup(org.w3c.dom.Element elem)
    {
        // All element input funnels into init; the DOM element itself is not kept.
        init(elem);
    }

    public void setup(RStack rStack)
    {
        // popElement removes the element from rStack, unlike isMatch(RStack), which only peeks at
        // it.
        init(rStack.popElement());
    }

    private void init(org.w3c.dom.Element elem)
    {
        // A fresh RStack over elem feeds the interleave below, and namespace declarations found on
        // elem are recorded in rNSContext_ before any attribute is read.
        RStack stack = new RStack(elem);
        rNSContext_.declareNamespace(elem);

        // attribute properties

        attClass_ = URelaxer.getAttributePropertyAsString(elem, "Class");
        status_ = URelaxer.getAttributePropertyAsString(elem, "Status");
        elementType_ = URelaxer.getAttributePropertyAsString(elem, "ElementType");
        isBlank_ = URelaxer.getAttributePropertyAsString(elem, "IsBlank");
        hasBleeds_ = URelaxer.getAttributePropertyAsString(elem, "HasBleeds");
        sourceBleedBox_ = URelaxer.getAttributePropertyAsString(elem, "SourceBleedBox");
        sourceClipBox_ = URelaxer.getAttributePropertyAsString(elem, "SourceClipBox");
        sourceTrimBox_ = URelaxer.getAttributePropertyAsString(elem, "SourceTrimBox");
        // MarkType is the only attribute looked up by namespace URI plus local name, through
        // URelaxer2; the other eight are looked up by plain name through URelaxer.
        scrMarkType_ = URelaxer2.getAttributePropertyAsString(elem, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "MarkType");

        // element properties

        RInterleave interleave = new RInterleave(stack);
        // Slots carry occurrence markers: '?' for the three single children and '*' for
        // SeparationSpec, matching how they are read back below with getProperty for one object
        // and getPropertyList for an array. Each Class is looked up once through classForName and
        // then cached in its static field.
        interleave.addElementSlot(fileSpecClass == null ? (fileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.FileSpec")) : fileSpecClass, "?");
        interleave.addElementSlot(scrScrFileSpecClass == null ? (scrScrFileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrFileSpec")) : scrScrFileSpecClass, "?");
        interleave.addElementSlot(separationSpecClass == null ? (separationSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SeparationSpec")) : separationSpecClass, "*");
        interleave.addElementSlot(scrSourcePageInfoClass == null ? (scrSourcePageInfoClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrSourcePageInfo")) : scrSourcePageInfoClass, "?");
        // The four children are assigned only on a match; if the interleave does not match, the
        // children this object already held are kept unchanged while the attributes above have
        // still been replaced.
        if(interleave.isMatch()){
            setFileSpec((FileSpec)interleave.getProperty(fileSpecClass == null ? (fileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.FileSpec")) : fileSpecClass));
            setScrScrFileSpec((ScrScrFileSpec)interleave.getProperty(scrScrFileSpecClass == null ? (scrScrFileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrFileSpec")) : scrScrFileSpecClass));
            // The array setter replaces the whole SeparationSpec list and links each entry to this
            // object as its parent.
            setSeparationSpec((SeparationSpec[])interleave.getPropertyList(separationSpecClass == null ? (separationSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SeparationSpec")) : separationSpecClass));
            setScrSourcePageInfo((ScrSourcePageInfo)interleave.getProperty(scrSourcePageInfoClass == null ? (scrSourcePageInfoClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrSourcePageInfo")) : scrSourcePageInfoClass));
        }
    }

////////////////////////////////////////////////////////////////
// no DOM 1.0 Interface

    /**
     * @return 複製されたオブジェクト。
     */
    public Object clone()
    {
        // Copying goes through setup(LayoutElement), so children are cloned rather than shared;
        // the parent link and the RNSContext are not copied, and the copy starts with its own
        // fresh context and no parent.
        return new LayoutElement(this);
    }

    public void makeElement(org.w3c.dom.Node parent)
    {
        // In DOM a Document has no owner document, so a Document parent is used directly, while
        // any other parent supplies the document that must create the new element.
        org.w3c.dom.Document doc;
        if(parent instanceof org.w3c.dom.Document)
            doc = (org.w3c.dom.Document)parent;
        else
            doc = parent.getOwnerDocument();
        // The element is created in the namespace this class's RNSContext was built with, and
        // rNSContext_ writes its namespace declarations onto it before any attribute is added.
        org.w3c.dom.Element elem = doc.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "LayoutElement");
        rNSContext_.setupNamespace(elem);
        // Null attributes are left out, so an object from the default constructor produces a bare
        // element with no attributes.
        if(attClass_ != null)
            URelaxer.setAttributePropertyByString(elem, "Class", attClass_);
        if(status_ != null)
            URelaxer.setAttributePropertyByString(elem, "Status", status_);
        if(elementType_ != null)
            URelaxer.setAttributePropertyByString(elem, "ElementType", elementType_);
        if(isBlank_ != null)
            URelaxer.setAttributePropertyByString(elem, "IsBlank", isBlank_);
        if(hasBleeds_ != null)
            URelaxer.setAttributePropertyByString(elem, "HasBleeds", hasBleeds_);
        if(sourceBleedBox_ != null)
            URelaxer.setAttributePropertyByString(elem, "SourceBleedBox", sourceBleedBox_);
        if(sourceClipBox_ != null)
            URelaxer.setAttributePropertyByString(elem, "SourceClipBox", sourceClipBox_);
        if(sourceTrimBox_ != null)
            URelaxer.setAttributePropertyByString(elem, "SourceTrimBox", sourceTrimBox_);
        // MarkType is written with its namespace URI and rNSContext_, so the context decides which
        // prefix qualifies it.
        if(scrMarkType_ != null)
            URelaxer2.setAttributePropertyByString(elem, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "MarkType", scrMarkType_, rNSContext_);
        // Children are appended in a fixed order: FileSpec, ScrScrFileSpec, each SeparationSpec in
        // list order, then ScrSourcePageInfo, whatever order they had in the parsed input. Each
        // child builds itself under elem through its own makeElement.
        if(fileSpec_ != null)
            fileSpec_.makeElement(elem);
        if(scrScrFileSpec_ != null)
            scrScrFileSpec_.makeElement(elem);
        for(int i=0,imax=separationSpec_.size();i<imax;i++)
            ((SeparationSpec)separationSpec_.get(i)).makeElement(elem);
        if(scrSourcePageInfo_ != null)
            scrSourcePageInfo_.makeElement(elem);

        // The finished element is attached only after all its attributes and children are in
        // place; when parent is a Document that already has a root element, DOM rejects this
        // append.
        parent.appendChild(elem);
    }

    public void setup(File file)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        // Turns the path into a URL and follows the URL route.
        setup((file.toURL()));
    }

    public void setup(String uri)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        // UJAXP.getDocument parses the source into a DOM Document, and setup(Document) continues
        // from its root element; the URL, stream, input-source and reader overloads below follow
        // the same route.
        setup(UJAXP.getDocument(uri, 2));
    }

    public void setup(java.net.URL url)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(UJAXP.getDocument(url, 2));
    }

    public void setup(InputStream istream)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(UJAXP.getDocument(istream, 2));
    }

    public void setup(org.xml.sax.InputSource is)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(UJAXP.getDocument(is, 2));
    }

    public void setup(java.io.Reader reader)
      throws IOException
        ,SAXException
        ,ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader, 2));
    }

    public org.w3c.dom.Document makeDocument()
      throws ParserConfigurationException
    {
        // A new empty document receives this element as its root through the Document branch of
        // makeElement, so the returned document has exactly this element as its document element.
        org.w3c.dom.Document doc = UJAXP.makeDocument();
        makeElement(doc);
        return doc;
    }

////////////////////////////////////////////////////////////////
// IRNSContainer Interface

    private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");

    public final RNSContext rGetRNSContext()
    {
        // Returns the live context object, so changes made through it affect later output from
        // makeElement and makeTextElement.
        return rNSContext_;
    }

    public final void rSetRNSContext(RNSContext rNSContext)
    {
        // Replacing the context changes which namespace declarations and prefixes later output
        // uses; setup(LayoutElement) and clone do not carry it over.
        rNSContext_ = rNSContext;
    }

////////////////////////////////////////////////////////////////
// properties

    /**
     * Classを表す。
     */
    private String attClass_;

    /**
     * Classを取得。<br>
     * @return Classを返す。
     * @category Property accessor
     */
    public final String getAttClass() { return attClass_; }

    /**
     * Classを設定。<br>
     * @param prm1 Classを設定。
     * @category Property accessor
     */
    public final void setAttClass(final String prm1) { attClass_ = prm1; }

    /**
     * Statusを表す。
     */
    private String status_;

    /**
     * Statusを取得。<br>
     * @return Statusを返す。
     * @category Property accessor
     */
    public final String getStatus() { return status_; }

    /**
     * Statusを設定。<br>
     * @param prm1 Statusを設定。
     * @category Property accessor
     */
    public final void setStatus(final String prm1) { status_ = prm1; }

    /**
     * ElementTypeを表す。
     */
    private String elementType_;

    /**
     * ElementTypeを取得。<br>
     * @return ElementTypeを返す。
     * @category Property accessor
     */
    public final String getElementType() { return elementType_; }

    /**
     * ElementTypeを設定。<br>
     * @param prm1 ElementTypeを設定。
     * @category Property accessor
     */
    public final void setElementType(final String prm1) { elementType_ = prm1; }

    /**
     * IsBlankを表す。
     */
    private String isBlank_;

    /**
     * IsBlankを取得。<br>
     * @return IsBlankを返す。
     * @category Property accessor
     */
    public final String getIsBlank() { return isBlank_; }

    /**
     * IsBlankを設定。<br>
     * @param prm1 IsBlankを設定。
     * @category Property accessor
     */
    public final void setIsBlank(final String prm1) { isBlank_ = prm1; }

    /**
     * HasBleedsを表す。
     */
    private String hasBleeds_;

    /**
     * HasBleedsを取得。<br>
     * @return HasBleedsを返す。
     * @category Property accessor
     */
    public final String getHasBleeds() { return hasBleeds_; }

    /**
     * HasBleedsを設定。<br>
     * @param prm1 HasBleedsを設定。
     * @category Property accessor
     */
    public final void setHasBleeds(final String prm1) { hasBleeds_ = prm1; }

    /**
     * SourceBleedBoxを表す。
     */
    private String sourceBleedBox_;

    /**
     * SourceBleedBoxを取得。<br>
     * @return SourceBleedBoxを返す。
     * @category Property accessor
     */
    public final String getSourceBleedBox() { return sourceBleedBox_; }

    /**
     * SourceBleedBoxを設定。<br>
     * @param prm1 SourceBleedBoxを設定。
     * @category Property accessor
     */
    public final void setSourceBleedBox(final String prm1) { sourceBleedBox_ = prm1; }

    /**
     * SourceClipBoxを表す。
     */
    private String sourceClipBox_;

    /**
     * SourceClipBoxを取得。<br>
     * @return SourceClipBoxを返す。
     * @category Property accessor
     */
    public final String getSourceClipBox() { return sourceClipBox_; }

    /**
     * SourceClipBoxを設定。<br>
     * @param prm1 SourceClipBoxを設定。
     * @category Property accessor
     */
    public final void setSourceClipBox(final String prm1) { sourceClipBox_ = prm1; }

    /**
     * SourceTrimBoxを表す。
     */
    private String sourceTrimBox_;

    /**
     * SourceTrimBoxを取得。<br>
     * @return SourceTrimBoxを返す。
     * @category Property accessor
     */
    public final String getSourceTrimBox() { return sourceTrimBox_; }

    /**
     * SourceTrimBoxを設定。<br>
     * @param prm1 SourceTrimBoxを設定。
     * @category Property accessor
     */
    public final void setSourceTrimBox(final String prm1) { sourceTrimBox_ = prm1; }

    /**
     * scrMarkTypeを表す。
     */
    private String scrMarkType_;

    /**
     * scrMarkTypeを取得。<br>
     * @return scrMarkTypeを返す。
     * @category Property accessor
     */
    public final String getScrMarkType() { return scrMarkType_; }

    /**
     * scrMarkTypeを設定。<br>
     * @param prm1 scrMarkTypeを設定。
     * @category Property accessor
     */
    public final void setScrMarkType(final String prm1) { scrMarkType_ = prm1; }

    /**
     * FileSpecに関するプロパティ
     */
    private FileSpec fileSpec_;

    /**
     * FileSpecを取得。<br>
     * @return FileSpecを返す。
     * @category Property accessor
     */
    public final FileSpec getFileSpec() { return fileSpec_; }

    /**
     * FileSpecを設定。<br>
     * @param prm1 FileSpecを設定。
     * @category Property accessor
     */
    public final void setFileSpec(final FileSpec prm1)
    {
        // The child is told that this object is its parent, which keeps rGetParentRNode on the
        // child in step with rGetRNodes here; a child that was replaced keeps its old parent link.
        fileSpec_ = prm1;
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

    /**
     * ScrScrFileSpecに関するプロパティ
     */
    private ScrScrFileSpec scrScrFileSpec_;

    /**
     * ScrScrFileSpecを取得。<br>
     * @return ScrScrFileSpecを返す。
     * @category Property accessor
     */
    public final ScrScrFileSpec getScrScrFileSpec() { return scrScrFileSpec_; }

    /**
     * ScrScrFileSpecを設定。<br>
     * @param prm1 ScrScrFileSpecを設定。
     * @category Property accessor
     */
    public final void setScrScrFileSpec(final ScrScrFileSpec prm1)
    {
        // Same parent linking as setFileSpec; null clears the child without linking anything.
        scrScrFileSpec_ = prm1;
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

    /**
     * SeparationSpecに関するプロパティ
     */
    private List separationSpec_ = new ArrayList();

    /**
     * SeparationSpecを取得。<br>
     * @return SeparationSpecを返す。
     * @category Property array accessor
     */
    public final SeparationSpec[] getSeparationSpec()
    {
        // Builds a new array sized to the list, so changing the array does not change the list,
        // although its entries are the same objects the list holds.
        SeparationSpec[] o = new SeparationSpec[separationSpec_.size()];
	    return (SeparationSpec[])separationSpec_.toArray(o);
    }

    /**
     * SeparationSpecを設定。<br>
     * @param prm1 SeparationSpecを設定。
     * @category Property array accessor
     */
    public final void setSeparationSpec(final SeparationSpec[] prm1)
    {
        // The old entries are cleared before the array is read, so a null array throws
        // NullPointerException after the list has already been emptied.
        separationSpec_.clear();
        for(int i=0; i<prm1.length; i++)
            addSeparationSpec(prm1[i]);
        for(int i=0; i<prm1.length; i++)
            prm1[i].rSetParentRNode(this);
    }

    /**
     * SeparationSpecを設定。<br>
     * @param prm1 SeparationSpecを設定。
     * @category Property array accessor
     */
    public final void setSeparationSpec(final SeparationSpec prm1)
    {
        // The list ends up with exactly one entry, which is prm1 even when prm1 is null.
        separationSpec_.clear();
        addSeparationSpec(prm1);
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

    /**
     * SeparationSpecを追加。
     * @param prm1 SeparationSpecを追加。
     * @category Property array accessor
     */
    public final void addSeparationSpec(final SeparationSpec prm1)
    {
        // Null is accepted and stored in the list; only a non-null entry receives a parent link.
        separationSpec_.add(prm1);
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

    /**
     * SeparationSpecを追加。<br>
     * @param prm1 SeparationSpecを追加。
     * @category Property array accessor
     */
    public final void addSeparationSpec(final SeparationSpec[] prm1)
    {
        // Appends after the existing entries; unlike setSeparationSpec(SeparationSpec[]), nothing
        // is cleared first.
        for(int i=0; i<prm1.length; i++)
            addSeparationSpec(prm1[i]);
        for(int i=0; i<prm1.length; i++)
            prm1[i].rSetParentRNode(this);
    }

    /**
     * SeparationSpecのサイズを取得。<br>
     * @return SeparationSpecの配列サイズを返す。
     * @category Property array accessor
     */
    public final int sizeSeparationSpec()
    {
        // Counts stored entries, null ones included, which is also how many SeparationSpec
        // children the serializers visit.
        return separationSpec_.size();
    }

    /**
     * SeparationSpecを取得。<br>
     * @param prm1 SeparationSpecを取得するインデックスを指定する。
     * @return SeparationSpecを返す。
     * @category Property array accessor
     */
    public final SeparationSpec getSeparationSpec(int prm1)
    {
        // The index must lie from 0 to size minus 1; List.get throws IndexOutOfBoundsException
        // otherwise.
        return (SeparationSpec)separationSpec_.get(prm1);
    }

    /**
     * SeparationSpecを設定。<br>
     * @param prm1 SeparationSpecを設定するインデックスを指定する。
     * @param prm2 SeparationSpecを設定。
     * @category Property array accessor
     */
    public final void setSeparationSpec(int prm1, SeparationSpec prm2)
    {
        // Replaces an entry in place, so the index must already exist and this cannot grow the
        // list.
        separationSpec_.set(prm1, prm2);
        if(prm2 != null) prm2.rSetParentRNode(this);
    }

    /**
     * SeparationSpecを追加。<br>
     * @param i SeparationSpecを追加するインデックスを指定する。
     * @param prm1 SeparationSpecを追加。
     * @category Property array accessor
     */
    public final void addSeparationSpec(int i ,SeparationSpec prm1)
    {
        // Inserts at i and shifts later entries right, and i may equal the size to append.
        // Example: with 2 entries, i of 2 appends a third and i of 3 throws
        // IndexOutOfBoundsException.
        separationSpec_.add(i, prm1);
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

    /**
     * SeparationSpecを削除。<br>
     * @param prm1 SeparationSpecを削除するインデックスを指定する。
     * @category Property array accessor
     */
    public final void removeSeparationSpec(int prm1)
    {
        // Later entries shift left by one; the removed entry keeps its parent link.
        separationSpec_.remove(prm1);
    }

    /**
     * SeparationSpecを削除。<br>
     * @param prm1 削除するSeparationSpecを指定する。
     * @category Property array accessor
     */
    public final void removeSeparationSpec(SeparationSpec prm1)
    {
        // List.remove(Object) removes only the first entry equal to prm1 by equals, and does
        // nothing when no entry is equal.
        separationSpec_.remove(prm1);
    }

    /**
     * SeparationSpecをクリア。<br>
     * @category Property array accessor
     */
    public final void clearSeparationSpec()
    {
        // Empties the list without touching the parent links held by the removed entries.
        separationSpec_.clear();
    }

    /**
     * ScrSourcePageInfoに関するプロパティ
     */
    private ScrSourcePageInfo scrSourcePageInfo_;

    /**
     * ScrSourcePageInfoを取得。<br>
     * @return ScrSourcePageInfoを返す。
     * @category Property accessor
     */
    public final ScrSourcePageInfo getScrSourcePageInfo() { return scrSourcePageInfo_; }

    /**
     * ScrSourcePageInfoを設定。<br>
     * @param prm1 ScrSourcePageInfoを設定。
     * @category Property accessor
     */
    public final void setScrSourcePageInfo(final ScrSourcePageInfo prm1)
    {
        // Same parent linking as the other single-child setters.
        scrSourcePageInfo_ = prm1;
        if(prm1 != null) prm1.rSetParentRNode(this);
    }

////////////////////////////////////////////////////////////////
// make serialize text

    public String makeTextDocument()
    {
        // Uses the StringBuffer form of makeTextElement, so the result is the element alone, with
        // no XML declaration in front of it.
        StringBuffer sbuf = new StringBuffer();
        makeTextElement(sbuf);
        return new String(sbuf);
    }

    public void makeTextElement(StringBuffer sbuf)
    {
        // The prefix for this element's namespace is fetched once and used for both the start tag
        // and the end tag so that they match.
        String myPrefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        sbuf.append("<");
        URelaxer.makeQName(myPrefix, "LayoutElement", sbuf);
        // Namespace declarations come right after the element name, before any attribute.
        rNSContext_.makeNSMappings(sbuf);

        // attribute properties

        if(attClass_ != null){
            sbuf.append(" ");
            // Plain attributes are named with an empty namespace string, unlike MarkType further
            // down.
            rNSContext_.makeQName("", "Class", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getAttClass())));
            sbuf.append("\"");
        }
        if(status_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "Status", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
            sbuf.append("\"");
        }
        if(elementType_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "ElementType", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getElementType())));
            sbuf.append("\"");
        }
        if(isBlank_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "IsBlank", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getIsBlank())));
            sbuf.append("\"");
        }
        if(hasBleeds_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "HasBleeds", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getHasBleeds())));
            sbuf.append("\"");
        }
        if(sourceBleedBox_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "SourceBleedBox", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceBleedBox())));
            sbuf.append("\"");
        }
        if(sourceClipBox_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "SourceClipBox", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceClipBox())));
            sbuf.append("\"");
        }
        if(sourceTrimBox_ != null){
            sbuf.append(" ");
            rNSContext_.makeQName("", "SourceTrimBox", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceTrimBox())));
            sbuf.append("\"");
        }
        if(scrMarkType_ != null){
            sbuf.append(" ");
            // MarkType is qualified by its own namespace through rNSContext_, so its name carries
            // whatever prefix the context maps to that namespace.
            rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "MarkType", sbuf);
            sbuf.append("=\"");
            sbuf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getScrMarkType())));
            sbuf.append("\"");
        }
        // The start tag is always closed with a separate end tag, even when there are no children,
        // so an empty object is written as an open-and-close pair rather than a self-closing tag.
        sbuf.append(">");

        // element properties

        if(fileSpec_ != null)
            fileSpec_.makeTextElement(sbuf);
        if(scrScrFileSpec_ != null)
            scrScrFileSpec_.makeTextElement(sbuf);
        for(int i=0,imax=separationSpec_.size();i<imax;i++)
            ((SeparationSpec)separationSpec_.get(i)).makeTextElement(sbuf);
        if(scrSourcePageInfo_ != null)
            scrSourcePageInfo_.makeTextElement(sbuf);
        // The end tag reuses myPrefix from the start, so a change to the context in between cannot
        // make the two tags differ.
        sbuf.append("</");
        URelaxer.makeQName(myPrefix, "LayoutElement", sbuf);
        sbuf.append(">");
    }

    /**
     *
     * @param writer 出力ストリームを指定する。
     * @throws IOException 入出力例外が発生した。
     */
    public void makeTextElement(Writer writer)
      throws IOException
    {
        // Produces the same text as the StringBuffer form but writes it straight to writer; an
        // IOException from the writer stops output partway and propagates, leaving a partial
        // element in the stream.
        String myPrefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        writer.write("<");
        URelaxer.makeQName(myPrefix, "LayoutElement", writer);
        rNSContext_.makeNSMappings(writer);

        // attribute properties

        if(attClass_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "Class", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getAttClass())));
            writer.write("\"");
        }
        if(status_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "Status", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
            writer.write("\"");
        }
        if(elementType_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "ElementType", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getElementType())));
            writer.write("\"");
        }
        if(isBlank_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "IsBlank", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getIsBlank())));
            writer.write("\"");
        }
        if(hasBleeds_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "HasBleeds", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getHasBleeds())));
            writer.write("\"");
        }
        if(sourceBleedBox_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "SourceBleedBox", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceBleedBox())));
            writer.write("\"");
        }
        if(sourceClipBox_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "SourceClipBox", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceClipBox())));
            writer.write("\"");
        }
        if(sourceTrimBox_ != null){
            writer.write(" ");
            rNSContext_.makeQName("", "SourceTrimBox", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceTrimBox())));
            writer.write("\"");
        }
        if(scrMarkType_ != null){
            writer.write(" ");
            rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "MarkType", writer);
            writer.write("=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getScrMarkType())));
            writer.write("\"");
        }
        writer.write(">");

        // element properties

        if(fileSpec_ != null)
            fileSpec_.makeTextElement(writer);
        if(scrScrFileSpec_ != null)
            scrScrFileSpec_.makeTextElement(writer);
        for(int i=0,imax=separationSpec_.size();i<imax;i++)
            ((SeparationSpec)separationSpec_.get(i)).makeTextElement(writer);
        if(scrSourcePageInfo_ != null)
            scrSourcePageInfo_.makeTextElement(writer);
        writer.write("</");
        URelaxer.makeQName(myPrefix, "LayoutElement", writer);
        writer.write(">");
    }

    public void makeTextElement(PrintWriter pw)
    {
        // PrintWriter methods do not throw IOException, so write failures in this form show up
        // only if the caller checks pw.checkError().
        String myPrefix = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
        pw.print("<");
        URelaxer.makeQName(myPrefix, "LayoutElement", pw);
        rNSContext_.makeNSMappings(pw);

        // attribute properties

        if(attClass_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "Class", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getAttClass())));
            pw.print("\"");
        }
        if(status_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "Status", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
            pw.print("\"");
        }
        if(elementType_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "ElementType", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getElementType())));
            pw.print("\"");
        }
        if(isBlank_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "IsBlank", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getIsBlank())));
            pw.print("\"");
        }
        if(hasBleeds_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "HasBleeds", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getHasBleeds())));
            pw.print("\"");
        }
        if(sourceBleedBox_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "SourceBleedBox", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceBleedBox())));
            pw.print("\"");
        }
        if(sourceClipBox_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "SourceClipBox", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceClipBox())));
            pw.print("\"");
        }
        if(sourceTrimBox_ != null){
            pw.print(" ");
            rNSContext_.makeQName("", "SourceTrimBox", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSourceTrimBox())));
            pw.print("\"");
        }
        if(scrMarkType_ != null){
            pw.print(" ");
            rNSContext_.makeQName("http://www.pelvalix.co.jp/JDF/JDFSchema_3_0", "MarkType", pw);
            pw.print("=\"");
            pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getScrMarkType())));
            pw.print("\"");
        }
        pw.print(">");

        // element properties

        if(fileSpec_ != null)
            fileSpec_.makeTextElement(pw);
        if(scrScrFileSpec_ != null)
            scrScrFileSpec_.makeTextElement(pw);
        for(int i=0,imax=separationSpec_.size();i<imax;i++)
            ((SeparationSpec)separationSpec_.get(i)).makeTextElement(pw);
        if(scrSourcePageInfo_ != null)
            scrSourcePageInfo_.makeTextElement(pw);
        pw.print("</");
        URelaxer.makeQName(myPrefix, "LayoutElement", pw);
        pw.print(">");
    }

    /**
     * Appends nothing: this element's attributes are written inside makeTextElement, between the
     * element name and the closing bracket of the start tag.
     */
    public void makeTextAttribute(StringBuffer sbuf)
    {
    }

    /**
     * Writes nothing, for the same reason as the StringBuffer form.
     */
    public void makeTextAttribute(Writer writer)
      throws IOException
    {
    }

    /**
     * Prints nothing, for the same reason as the StringBuffer form.
     */
    public void makeTextAttribute(PrintWriter pw)
    {
    }

////////////////////////////////////////////////////////////////
// getXxxAsString

    /**
     * Classを文字列で取得。<br>
     * @return Classを返す。
     * @category AttGetAsString accessor
     */
    public String getAttClassAsString()
    {
        // The stored value goes through URelaxer.getString, the same conversion the text
        // serializers apply before escaping.
        return URelaxer.getString(getAttClass());
    }

    /**
     * Statusを文字列で取得。<br>
     * @return Statusを返す。
     * @category AttGetAsString accessor
     */
    public String getStatusAsString()
    {
        return URelaxer.getString(getStatus());
    }

    /**
     * ElementTypeを文字列で取得。<br>
     * @return ElementTypeを返す。
     * @category AttGetAsString accessor
     */
    public String getElementTypeAsString()
    {
        return URelaxer.getString(getElementType());
    }

    /**
     * IsBlankを文字列で取得。<br>
     * @return IsBlankを返す。
     * @category AttGetAsString accessor
     */
    public String getIsBlankAsString()
    {
        return URelaxer.getString(getIsBlank());
    }

    /**
     * HasBleedsを文字列で取得。<br>
     * @return HasBleedsを返す。
     * @category AttGetAsString accessor
     */
    public String getHasBleedsAsString()
    {
        return URelaxer.getString(getHasBleeds());
    }

    /**
     * SourceBleedBoxを文字列で取得。<br>
     * @return SourceBleedBoxを返す。
     * @category AttGetAsString accessor
     */
    public String getSourceBleedBoxAsString()
    {
        return URelaxer.getString(getSourceBleedBox());
    }

    /**
     * SourceClipBoxを文字列で取得。<br>
     * @return SourceClipBoxを返す。
     * @category AttGetAsString accessor
     */
    public String getSourceClipBoxAsString()
    {
        return URelaxer.getString(getSourceClipBox());
    }

    /**
     * SourceTrimBoxを文字列で取得。<br>
     * @return SourceTrimBoxを返す。
     * @category AttGetAsString accessor
     */
    public String getSourceTrimBoxAsString()
    {
        return URelaxer.getString(getSourceTrimBox());
    }

    /**
     * scrMarkTypeを文字列で取得。<br>
     * @return scrMarkTypeを返す。
     * @category AttGetAsString accessor
     */
    public String getScrMarkTypeAsString()
    {
        return URelaxer.getString(getScrMarkType());
    }

////////////////////////////////////////////////////////////////
// setXxxByString

    /**
     * Classを文字列で設定。<br>
     * @param prm1 Classを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setAttClassByString(final String prm1)
    {
        // Stores the text as it is, with no parsing or checking, because the property is already a
        // string.
        setAttClass(prm1);
    }

    /**
     * Statusを文字列で設定。<br>
     * @param prm1 Statusを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setStatusByString(final String prm1)
    {
        setStatus(prm1);
    }

    /**
     * ElementTypeを文字列で設定。<br>
     * @param prm1 ElementTypeを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setElementTypeByString(final String prm1)
    {
        setElementType(prm1);
    }

    /**
     * IsBlankを文字列で設定。<br>
     * @param prm1 IsBlankを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setIsBlankByString(final String prm1)
    {
        setIsBlank(prm1);
    }

    /**
     * HasBleedsを文字列で設定。<br>
     * @param prm1 HasBleedsを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setHasBleedsByString(final String prm1)
    {
        setHasBleeds(prm1);
    }

    /**
     * SourceBleedBoxを文字列で設定。<br>
     * @param prm1 SourceBleedBoxを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setSourceBleedBoxByString(final String prm1)
    {
        setSourceBleedBox(prm1);
    }

    /**
     * SourceClipBoxを文字列で設定。<br>
     * @param prm1 SourceClipBoxを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setSourceClipBoxByString(final String prm1)
    {
        setSourceClipBox(prm1);
    }

    /**
     * SourceTrimBoxを文字列で設定。<br>
     * @param prm1 SourceTrimBoxを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setSourceTrimBoxByString(final String prm1)
    {
        setSourceTrimBox(prm1);
    }

    /**
     * scrMarkTypeを文字列で設定。<br>
     * @param prm1 scrMarkTypeを文字列で設定。
     * @category AttSetByString accessor
     */
    public void setScrMarkTypeByString(final String prm1)
    {
        setScrMarkType(prm1);
    }

////////////////////////////////////////////////////////////////

    public String toString()
    {
        // Falls back to Object.toString when building the text throws, so printing an object in a
        // state that cannot be serialized does not raise an exception.
        try{
            return makeTextDocument();
        }catch(Exception e){
            return super.toString();
        }
    }

////////////////////////////////////////////////////////////////
// IRNode interface

    private IRNode parentRNode_;

    public final IRNode rGetParentRNode()
    {
        // Null until a parent's setter, or rSetParentRNode, links this object.
        return this.parentRNode_;
    }

    public final void rSetParentRNode(IRNode parent)
    {
        // Only records the link; the parent's own child fields are not changed here.
        this.parentRNode_ = parent;
    }
    
    public IRNode[] rGetRNodes()
    {
        // Children are listed in the order serialization uses; single children are skipped when
        // null, while SeparationSpec entries are copied with addAll exactly as stored.
        List t = new ArrayList();
        if(fileSpec_ != null)
            t.add(fileSpec_);
        if(scrScrFileSpec_ != null)
            t.add(scrScrFileSpec_);
        t.addAll(separationSpec_);
        if(scrSourcePageInfo_ != null)
            t.add(scrSourcePageInfo_);
        // A new array is returned on each call, so callers can change it without affecting this
        // object.
        return (IRNode[])t.toArray(new IRNode[t.size()]);
    }

////////////////////////////////////////////////////////////////
// Match state table

    public static boolean isMatch(org.w3c.dom.Element elem)
    {
        // Rejects at once any element whose namespace URI and local name do not both match this
        // class's element.
        if(URelaxer2.isTargetElement(elem, "http://www.CIP4.org/JDFSchema_1_1", "LayoutElement") == false)
            return false;
        // A fresh RStack over elem is walked by the same four slots init uses, and the final
        // answer is taken from stack.isEmptyElement() after the slots have been tried.
        RStack stack = new RStack(elem);
        int matchState = 0;
        RInterleave interleave = new RInterleave(stack);
        interleave.addElementSlot(fileSpecClass == null ? (fileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.FileSpec")) : fileSpecClass, "?");
        interleave.addElementSlot(scrScrFileSpecClass == null ? (scrScrFileSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrScrFileSpec")) : scrScrFileSpecClass, "?");
        interleave.addElementSlot(separationSpecClass == null ? (separationSpecClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.SeparationSpec")) : separationSpecClass, "*");
        interleave.addElementSlot(scrSourcePageInfoClass == null ? (scrSourcePageInfoClass = classForName("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ScrSourcePageInfo")) : scrSourcePageInfoClass, "?");
        if(interleave.isMatch()) matchState = 1;
        if(stack.isEmptyElement() == false)
            return false;
        return true;
    }

    public static boolean isMatch(RStack rStack)
    {
        // Only peeks, so the stack is unchanged whatever the answer; a stack with no element on
        // top yields false.
        org.w3c.dom.Element elem = rStack.peekElement();
        if(elem == null)
            return false;
        return isMatch(elem);
    }

    public static boolean isMatchHungry(RStack rStack)
    {
        org.w3c.dom.Element elem = rStack.peekElement();
        if(elem == null)
            return false;
        if(isMatch(elem)){
            // On a match the element is popped so the caller's stack moves past it; on failure the
            // stack is left as it was.
            rStack.popElement();
            return true;
        }else{
            return false;
        }
    }

////////////////////////////////////////////////////////////////
// Use Class instances

    static Class fileSpecClass;
    /**
     * Class objects are cached on first use by the ternaries in init and isMatch. They are set
     * lazily and without locking, so two threads may both call classForName, and Class.forName
     * gives each of them the same Class for the same loader.
     */
    static Class scrScrFileSpecClass;
    static Class separationSpecClass;
    static Class scrSourcePageInfoClass;

////////////////////////////////////////////////////////////////
// Utility

    static Class classForName(String clName)
    {
        try{
            // Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
            // the lazy lookups inside expressions need no throws clause or try block; a missing
            // class surfaces at the first parse or match that needs it.
            return Class.forName(clName);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
