package jp.co.pelvalix.pia.rlx.ripsimdlspec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one DLTarget element, whose content is only the attributes Type, CheckedCondition and
 * RelativeURL. It may have no child elements, which isMatch requires. The constants below name
 * expected values, but nothing here checks a field against them.
 */
public class RlxDLTarget implements Serializable, java.lang.Cloneable, IRlxPathContentChoice {

    /**
    *    Type value for a folder.
    */
    public static final java.lang.String TYPE_FOLDER = "Folder";

    /**
    *    Type value for a file.
    */
    public static final java.lang.String TYPE_FILE = "File";

    /**
    *    CheckedCondition value "Force".
    */
    public static final java.lang.String CHECKEDCONDITION_FORCE = "Force";

    /**
    *    CheckedCondition value "IsUpdated".
    */
    public static final java.lang.String CHECKEDCONDITION_ISUPDATED = "IsUpdated";

    /**
    *    CheckedCondition value "NewVersion".
    */
    public static final java.lang.String CHECKEDCONDITION_NEWVERSION = "NewVersion";

    /**
    *    <b>Attribute</b>: Type
    */
    private java.lang.String type_;

    /**
    *    <b>Attribute</b>: CheckedCondition
    */
    private java.lang.String checkedCondition_;

    /**
    *    <b>Attribute</b>: RelativeURL
    */
    private java.lang.String relativeURL_;

    /**
    *    Creates an empty data set. Data set may be used after
    * it was properly initialized.
    */
    public RlxDLTarget() {
        // Fields start as empty strings, not null, so a default object still writes all three
        // attributes with empty values. Only an explicit null set through a setter drops an
        // attribute from output.
        type_ = "";
        checkedCondition_ = "";
        relativeURL_ = "";
    }

    /**
    *    Create this from b's object. Data is copied.
    */
    public RlxDLTarget(RlxDLTarget b) {
        // Strings are immutable, so sharing them with b leaves the two objects independent.
        setup(b);
    }

    /**
    *    Create this from the received element stack. The top element
    * is popped; putting it back is the user's responsibility.
    */
    public RlxDLTarget(RStack stack) {
        // Consumes the top element of the caller's stack.
        setup(stack);
    }

    public RlxDLTarget(Document document) {
        // Reads the document's root element whatever its tag; nothing checks that it is a
        // DLTarget.
        setup(document.getDocumentElement());
    }

    public RlxDLTarget(Element element) {
        setup(element);
    }

    public RlxDLTarget(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public RlxDLTarget(java.lang.String fileName) throws IOException, SAXException, ParserConfigurationException {
        setup(fileName);
    }

    public RlxDLTarget(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public RlxDLTarget(InputStream is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public RlxDLTarget(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public RlxDLTarget(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
    *    Create this from b's object. Data is copied.
    */
    public void setup(RlxDLTarget b) {
        // Goes through the setters, so a null field in b stays null here and is then left out of
        // output.
        setType(b.getType());
        setCheckedCondition(b.getCheckedCondition());
        setRelativeURL(b.getRelativeURL());
    }

    public void setup(Document document) {
        setup(document.getDocumentElement());
    }

    /**
    *    Loads content of the element as the object data.
    */
    public void setup(Element element) {
        init(element);
    }

    /**
    *    Fetches variable data from an element at the top of the stack,
    * and stores it in the member data. The target element pops
    * from the top of the stack.
    */
    public void setup(RStack stack) {
        // The element is popped before it is read, so the caller's stack always loses it.
        init(stack.popElement());
    }

    private void init(Element element) {
        new RStack(element);
        // These attribute names must match the ones written by makeElement and makeTextElement, or
        // a round trip loses the value.
        type_ = URelaxer.getAttributePropertyAsString(element, "Type");
        checkedCondition_ = URelaxer.getAttributePropertyAsString(element, "CheckedCondition");
        relativeURL_ = URelaxer.getAttributePropertyAsString(element, "RelativeURL");
    }

    /**
    *    All members are made clones.
    */
    public java.lang.Object clone() {
        // Copies through the copy constructor rather than Object.clone, so setup(RlxDLTarget)
        // decides what is copied.
        return new RlxDLTarget(this);
    }

    /**
    *    Make an Element as a child of the indicated Node.
    *    @param parentNode Node specified as a super node in a document tree
    */
    public void makeElement(Node parentNode) {
        Document document;
        // A Document has no owner document in DOM, so the node itself is used as the factory when
        // it is the document.
        if (parentNode instanceof Document) {
            document = (Document) parentNode;
        } else {
            document = parentNode.getOwnerDocument();
        }
        // The element is filled first and appended last, so parentNode only gains the child once
        // all its attributes are set.
        Element element = document.createElement("DLTarget");
        // A null field is left out, but an empty string still gives an attribute with an empty
        // value.
        if (type_ != null) {
            URelaxer.setAttributePropertyByString(element, "Type", type_);
        }
        if (checkedCondition_ != null) {
            URelaxer.setAttributePropertyByString(element, "CheckedCondition", checkedCondition_);
        }
        if (relativeURL_ != null) {
            URelaxer.setAttributePropertyByString(element, "RelativeURL", relativeURL_);
        }
        // In DOM, appending to a Document that already has a root element throws a DOMException.
        parentNode.appendChild(element);
    }

    /**
    *    Parses the file and stores the value in the member data.
    */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
        // The File is turned into its URL form, so parsing follows the same path as setup(URL).
        setup(file.toURL());
    }

    /**
    *    Parses the file and stores the value in the member data.
    */
    public void setup(java.lang.String fileName) throws IOException, SAXException, ParserConfigurationException {
        // The parsed root element is read through setup(Document), whatever its tag.
        setup(UJAXP.getDocument(fileName, 0));
    }

    /**
    *    Parses the document at the URL and stores the value in the member data.
    */
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    /**
    *    Parses the stream and stores the value in the member data.
    */
    public void setup(InputStream is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /**
    *    Parses the input source and stores the value in the member data.
    */
    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    /**
    *    Parses the reader's content and stores the value in the member data.
    */
    public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(UJAXP.getDocument(reader, 0));
    }

    /**
    *    Create a Document with this as a root Element. This method is used when
    * this class is to be set as the root Element of a document. Specify
    * the value stored in the member data, and generate a Document.
    */
    public Document makeDocument() throws ParserConfigurationException {
        // A fresh document has no root yet, so makeElement makes this element its root.
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /**
    *    The value stored in the member data is referenced.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public final java.lang.String getType() {
        return type_;
    }

    /**
    *    The input value is stored as member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public final void setType(java.lang.String argument) {
        type_ = argument;
    }

    /**
    *    The value stored in the member data is referenced.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public final java.lang.String getCheckedCondition() {
        return checkedCondition_;
    }

    /**
    *    The input value is stored as member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public final void setCheckedCondition(java.lang.String argument) {
        checkedCondition_ = argument;
    }

    /**
    *    The value stored in the member data is referenced.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public final java.lang.String getRelativeURL() {
        return relativeURL_;
    }

    /**
    *    The input value is stored as member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public final void setRelativeURL(java.lang.String argument) {
        relativeURL_ = argument;
    }

    /**
    *
    * Returns the result of makeTextElement as a String.
    *
    */
    public String makeTextDocument() {
        StringBuffer buf = new StringBuffer();
        makeTextElement(buf);
        return new String(buf);
    }

    /**
    *    Writes the element as XML text generated from the member data.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public void makeTextElement(StringBuffer buf) {
        // Example: with Type "File" and the other two fields null, the output is <DLTarget
        // Type="File"></DLTarget>. A default object gives <DLTarget Type="" CheckedCondition=""
        // RelativeURL=""></DLTarget>.
        buf.append("<DLTarget");
        if (type_ != null) {
            buf.append(" Type=\"");
            // Values are wrapped in double quotes, so each one passes through escapeAttrQuot
            // before it is written.
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            buf.append("\"");
        }
        if (checkedCondition_ != null) {
            buf.append(" CheckedCondition=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCheckedCondition())));
            buf.append("\"");
        }
        if (relativeURL_ != null) {
            buf.append(" RelativeURL=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
            buf.append("\"");
        }
        // Always written as a start tag plus an end tag with nothing between them, never as an
        // empty-element tag.
        buf.append(">");
        buf.append("</DLTarget>");
    }

    /**
     * Writes the same text as the StringBuffer form. Errors propagate as IOException, and the
     * writer is neither flushed nor closed.
     */
    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<DLTarget");
        if (type_ != null) {
            writer.write(" Type=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            writer.write("\"");
        }
        if (checkedCondition_ != null) {
            writer.write(" CheckedCondition=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCheckedCondition())));
            writer.write("\"");
        }
        if (relativeURL_ != null) {
            writer.write(" RelativeURL=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
            writer.write("\"");
        }
        writer.write(">");
        writer.write("</DLTarget>");
    }

    /**
     * PrintWriter does not throw on write errors; callers must use checkError to detect them.
     */
    public void makeTextElement(PrintWriter writer) {
        writer.print("<DLTarget");
        if (type_ != null) {
            writer.print(" Type=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            writer.print("\"");
        }
        if (checkedCondition_ != null) {
            writer.print(" CheckedCondition=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCheckedCondition())));
            writer.print("\"");
        }
        if (relativeURL_ != null) {
            writer.print(" RelativeURL=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getRelativeURL())));
            writer.print("\"");
        }
        writer.print(">");
        writer.print("</DLTarget>");
    }

    /**
    *    This element adds no attributes to its parent element.
    */
    public void makeTextAttribute(StringBuffer buf) {
    }

    /**
     * Like the other two forms, this writes nothing.
     */
    public void makeTextAttribute(Writer writer) throws IOException {
    }

    /**
    *    This element adds no attributes to its parent element.
    */
    public void makeTextAttribute(PrintWriter writer) {
    }

    /**
    *    The value stored in the member data is returned as a string.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public java.lang.String getTypeAsString() {
        return URelaxer.getString(getType());
    }

    /**
    *    The value stored in the member data is returned as a string.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public java.lang.String getCheckedConditionAsString() {
        return URelaxer.getString(getCheckedCondition());
    }

    /**
    *    The value stored in the member data is returned as a string.
    * This processing does not check the range or remove characters
    * unsuitable for an XML string.
    */
    public java.lang.String getRelativeURLAsString() {
        return URelaxer.getString(getRelativeURL());
    }

    /**
    *    The input string is stored in the member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public void setTypeByString(java.lang.String argument) {
        setType(argument);
    }

    /**
    *    The input string is stored in the member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public void setCheckedConditionByString(java.lang.String argument) {
        setCheckedCondition(argument);
    }

    /**
    *    The input string is stored in the member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public void setRelativeURLByString(java.lang.String argument) {
        setRelativeURL(argument);
    }

    /**
    * makeTextDocument's containing exceptions are caught,
    * an abnormal response is changed to Object.toString.
    */
    public java.lang.String toString() {
        // Any Exception thrown while building the text falls back to Object.toString, so toString
        // itself never throws one.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // The tag name is checked first, so elements with other tags are rejected before any stack
        // is built.
        if (!URelaxer.isTargetElement(element, "DLTarget")) {
            return false;
        }
        RStack remconStack = new RStack(element);
        int loopexit = 0;
        // No child is consumed here, so a DLTarget matches only when its stack is already empty.
        // Attribute values are not checked.
        if (!remconStack.isEmptyElement()) {
            return false;
        }
        return true;
    }

    public static boolean isMatch(RStack remconStack) {
        // Peeks without popping, because a match test must leave the stack as it found it.
        Element element = remconStack.peekElement();
        // A null top element counts as no match rather than an error.
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * On a match the element is popped, so a caller's loop moves on to the next sibling. On no
     * match the stack is left unchanged.
     */
    public static boolean isMatchHungry(RStack remconStack) {
        Element element = remconStack.peekElement();
        if (element == null) {
            return false;
        }
        if (isMatch(element)) {
            remconStack.popElement();
            return true;
        }
        return false;
    }
}
