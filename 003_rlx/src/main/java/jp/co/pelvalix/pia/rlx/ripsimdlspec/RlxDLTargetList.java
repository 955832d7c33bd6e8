package jp.co.pelvalix.pia.rlx.ripsimdlspec;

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
 * Holds a DLTargetList element: an OS attribute and an ordered list of entries, each an
 * RlxDLTarget or an RlxFolder. This class is not itself an IRlxPathContentChoice.
 */
public class RlxDLTargetList implements Serializable, java.lang.Cloneable {

    /**
    *     Windows type
    */
    public static final java.lang.String OS_WIN = "Win";

    /**
    *     Mac type
    */
    public static final java.lang.String OS_MAC = "Mac";

    /**
    *    <b>Attribute</b>: OS
    */
    private java.lang.String OS_;

    /**
    *    Child elements: DLTarget and Folder entries.
    */
    private List pathContent_ = new ArrayList();

    /**
    *    Creates an empty data set. Data set may be used after
    * it was properly initialized.
    */
    public RlxDLTargetList() {
    }

    /**
    *    Create this from b's object. Data is copied.
    */
    public RlxDLTargetList(RlxDLTargetList b) {
        // pathContent_ is created at its declaration, before this body runs, so setup can clear it
        // and add to it.
        setup(b);
    }

    /**
    *    Create this from the received element stack. The top element
    * is popped; putting it back is the user's responsibility.
    */
    public RlxDLTargetList(RStack stack) {
        // Consumes the top element of the caller's stack.
        setup(stack);
    }

    public RlxDLTargetList(Document document) {
        // Reads the document's root element whatever its tag.
        setup(document.getDocumentElement());
    }

    public RlxDLTargetList(Element element) {
        setup(element);
    }

    public RlxDLTargetList(File file) throws IOException, SAXException, ParserConfigurationException {
        setup(file);
    }

    public RlxDLTargetList(java.lang.String fileName) throws IOException, SAXException, ParserConfigurationException {
        setup(fileName);
    }

    public RlxDLTargetList(URL url) throws IOException, SAXException, ParserConfigurationException {
        setup(url);
    }

    public RlxDLTargetList(InputStream is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public RlxDLTargetList(InputSource is) throws IOException, SAXException, ParserConfigurationException {
        setup(is);
    }

    public RlxDLTargetList(Reader reader) throws IOException, SAXException, ParserConfigurationException {
        setup(reader);
    }

    /**
    *    Create this from b's object. Data is copied.
    */
    public void setup(RlxDLTargetList b) {
        // b must not be this object, because the clear below would empty the source and the copy
        // would end with no entries.
        setOS(b.getOS());
        // Clearing first makes setup replace the entries rather than append to them.
        pathContent_.clear();
        final int end = b.pathContent_.size();
        for (int i = 0; i < end; ++i) {
            // Each entry is replaced by the result of its own clone(), and the cast is needed
            // because clone returns Object.
            addPathContent((IRlxPathContentChoice) b.getPathContent(i).clone());
        }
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
        init(stack.popElement());
    }

    private void init(Element element) {
        // Entries are read from a stack built on this element. The RlxDLTarget constructor pops
        // the element it reads.
        RStack remconStack = new RStack(element);
        OS_ = URelaxer.getAttributePropertyAsString(element, "OS");
        // Cleared before reading, so reloading an existing object keeps none of its old entries.
        pathContent_.clear();
        for (;;) {
            // DLTarget is tried before Folder, and reading stops at the first child that matches
            // neither, with no error. Each matching branch must consume an element, or the loop
            // never ends.
            if (RlxDLTarget.isMatch(remconStack)) {
                addPathContent(new RlxDLTarget(remconStack));
            } else if (RlxFolder.isMatch(remconStack)) {
                addPathContent(new RlxFolder(remconStack));
            } else {
                break;
            }
        }
    }

    /**
    *    All members are made clones.
    */
    public java.lang.Object clone() {
        // Copies through the copy constructor, so the entries are cloned rather than shared.
        return new RlxDLTargetList(this);
    }

    /**
    *    Make an Element as a child of the indicated Node.
    *    @param parentNode Node specified as a super node in a document tree
    */
    public void makeElement(Node parentNode) {
        Document document;
        if (parentNode instanceof Document) {
            document = (Document) parentNode;
        } else {
            document = parentNode.getOwnerDocument();
        }
        Element element = document.createElement("DLTargetList");
        // OS_ has no default value, so a list built with no arguments writes no OS attribute.
        if (OS_ != null) {
            URelaxer.setAttributePropertyByString(element, "OS", OS_);
        }
        // Children are written in list order, which is the order in which they were read or added.
        final int end = pathContent_.size();
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeElement(element);
        }
        // Appended last, once all children are in place.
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
    public final java.lang.String getOS() {
        return OS_;
    }

    /**
    *    The input value is stored as member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public final void setOS(java.lang.String argument) {
        OS_ = argument;
    }

    /**
    *    The value of the member data is referenced, and all objects
    * are collected in an array.
    */
    public final IRlxPathContentChoice[] getPathContent() {
        // Returns a new array, so changing the array leaves the list unchanged. The entries in it
        // are the same objects the list holds.
        final IRlxPathContentChoice[] array = new IRlxPathContentChoice[pathContent_.size()];
        return (IRlxPathContentChoice[]) pathContent_.toArray(array);
    }

    /**
    *    The member data is cleared, and the input values are added
    * to the member data.
    */
    public final void setPathContent(IRlxPathContentChoice[] argument) {
        // The list is cleared before the array is read, so a null array throws only after all
        // existing entries are gone.
        pathContent_.clear();
        final int end = argument.length;
        for (int i = 0; i < end; ++ i) {
            addPathContent(argument[i]);
        }
    }

    /**
    *    The member data is cleared, and this one IRlxPathContentChoice
    * is stored as member data.
    */
    public final void setPathContent(IRlxPathContentChoice argument) {
        pathContent_.clear();
        // A null argument is stored as an entry; nothing rejects it.
        addPathContent(argument);
    }

    /**
    *    The input value is added to the member data.
    */
    public final void addPathContent(IRlxPathContentChoice argument) {
        // Nothing checks for null or duplicates, so the same object can be added twice and is then
        // written twice.
        pathContent_.add(argument);
    }

    /**
    *    The input values are added to the member data.
    */
    public final void addPathContent(IRlxPathContentChoice[] argument) {
        final int end = argument.length;
        for (int i = 0; i < end; ++ i) {
            addPathContent(argument[i]);
        }
    }

    /**
    *    Returns the number of values stored in the member data.
    */
    public final int sizePathContent() {
        return pathContent_.size();
    }

    /**
    *    The value of the member data is referenced by specifying
    * the position of the input value.
    */
    public final IRlxPathContentChoice getPathContent(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return (IRlxPathContentChoice) pathContent_.get(index);
    }

    /**
    *    IRlxPathContentChoice for the input value is stored at the position
    * specified by the input value of the member data.
    */
    public final void setPathContent(int index, IRlxPathContentChoice argument) {
        pathContent_.set(index, argument);
    }

    /**
    *    IRlxPathContentChoice of an input value is inserted to the position
    * specified by the input value of the member data.
    */
    public final void addPathContent(int index, IRlxPathContentChoice argument) {
        // The index may equal the size, which appends the entry at the end.
        pathContent_.add(index, argument);
    }

    /**
    *    The IRlxPathContentChoice of the position specified by the input
    * value is deleted from the member data.
    */
    public final void removePathContent(int index) {
        pathContent_.remove(index);
    }

    /**
    *    The input IRlxPathContentChoice is deleted from the member data.
    */
    public final void removePathContent(IRlxPathContentChoice argument) {
        // Removes only the first entry equal by equals. RlxDLTarget does not override equals, so
        // for it this means the same object.
        pathContent_.remove(argument);
    }

    /**
    *    All the member data is deleted.
    */
    public final void clearPathContent() {
        pathContent_.clear();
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
        // Example: with OS "Win" and one default RlxDLTarget, the output is <DLTargetList
        // OS="Win"><DLTarget Type="" CheckedCondition=""
        // RelativeURL=""></DLTarget></DLTargetList>.
        buf.append("<DLTargetList");
        if (OS_ != null) {
            buf.append(" OS=\"");
            buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getOS())));
            buf.append("\"");
        }
        final int end = pathContent_.size();
        for (int i = 0; i < end; ++i) {
            // Entry attributes belong in the start tag, so they are gathered in this first pass,
            // before ">" is written.
            getPathContent(i).makeTextAttribute(buf);
        }
        buf.append(">");
        // The second pass writes the entry elements in list order.
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeTextElement(buf);
        }
        buf.append("</DLTargetList>");
    }

    /**
     * Writes the same text as the StringBuffer form. Errors propagate as IOException.
     */
    public void makeTextElement(Writer writer) throws IOException {
        writer.write("<DLTargetList");
        if (OS_ != null) {
            writer.write(" OS=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getOS())));
            writer.write("\"");
        }
        final int end = pathContent_.size();
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeTextAttribute(writer);
        }
        writer.write(">");
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeTextElement(writer);
        }
        writer.write("</DLTargetList>");
    }

    /**
     * PrintWriter does not throw on write errors; callers must use checkError to detect them.
     */
    public void makeTextElement(PrintWriter writer) {
        writer.print("<DLTargetList");
        if (OS_ != null) {
            writer.print(" OS=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getOS())));
            writer.print("\"");
        }
        final int end = pathContent_.size();
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeTextAttribute(writer);
        }
        writer.print(">");
        for (int i = 0; i < end; ++i) {
            getPathContent(i).makeTextElement(writer);
        }
        writer.print("</DLTargetList>");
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
    public java.lang.String getOSAsString() {
        return URelaxer.getString(getOS());
    }

    /**
    *    The input string is stored in the member data.
    * This processing does not check the range or check the string where
    * characters unsuitable for an XML string are escaped.
    */
    public void setOSByString(java.lang.String argument) {
        setOS(argument);
    }

    /**
    * makeTextDocument's containing exceptions are caught,
    * an abnormal response is changed to Object.toString.
    */
    public java.lang.String toString() {
        // Any Exception thrown while building the text falls back to Object.toString.
        try {
            return makeTextDocument();
        } catch (Exception e) {
            return super.toString();
        }
    }

    public static boolean isMatch(Element element) {
        // The tag name is checked first, so other elements are rejected before any stack is built.
        if (!URelaxer.isTargetElement(element, "DLTargetList")) {
            return false;
        }
        RStack remconStack = new RStack(element);
        int loopexit = 0;
        // consume matching children until neither kind matches
        for (;;) {
            // Each hungry check pops what it matches, so every pass shortens the stack. DLTarget
            // is tried before Folder.
            if (RlxDLTarget.isMatchHungry(remconStack)) {
            } else if (RlxFolder.isMatchHungry(remconStack)) {
            } else {
                break;
            }
        }
        // A leftover child of neither kind makes the whole list a non-match, whereas init simply
        // stops reading at that point.
        if (!remconStack.isEmptyElement()) {
            return false;
        }
        return true;
    }

    public static boolean isMatch(RStack remconStack) {
        // Peeks without popping, so the stack is unchanged whatever the result.
        Element element = remconStack.peekElement();
        if (element == null) {
            return false;
        }
        return isMatch(element);
    }

    /**
     * Pops the element only when it matches, so callers can loop over siblings.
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
