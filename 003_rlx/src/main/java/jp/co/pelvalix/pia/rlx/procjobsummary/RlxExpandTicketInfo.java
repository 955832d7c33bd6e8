/*
 * Holds the three attributes of an ExpandTicketInfo XML element (a transfer mode string, an event
 * URL string and a completion flag) and converts them to and from XML. File, URL, system-id,
 * stream and reader inputs are parsed by UJAXP.getDocument into a Document, reduced to its root
 * element and read by init. An RStack input instead has its top element popped. Output goes into a
 * DOM tree through makeElement or makeDocument, or out as text through the makeTextElement
 * overloads. The static isMatch methods test an element without changing any field, so callers can
 * check an element before building from it.
 */
package jp.co.pelvalix.pia.rlx.procjobsummary;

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
 * 展開チケット情報。
 */
public class RlxExpandTicketInfo implements Serializable,Cloneable
{
    /**
     * ファイル転送モード値：Auto
     */
    static final public String FILETRANSFERMODE_AUTO = "Auto";
    /**
     * ファイル転送モード値：Direct
     */
    static final public String FILETRANSFERMODE_DIRECT = "Direct";
    /**
     * ファイル転送モード値：Copy
     */
    static final public String FILETRANSFERMODE_COPY = "Copy";
    /**
     * ファイル転送モード値：Move
     */
    static final public String FILETRANSFERMODE_MOVE = "Move";

    /**
     * The setters accept null, and a null string is left out of every output form. Nothing in this
     * class checks this field against the mode constants above, so any string is kept.
     */
    private String fileTransferMode_; // アトリビュート。
    private String sendEventURL_; // アトリビュート。
    /**
     * Primitive, so it starts as false and is written on every output, unlike the two optional
     * strings.
     */
    private boolean expandCompleted_; // アトリビュート。

    /**
     * Only this constructor presets the strings, to empty rather than null, so a fresh instance
     * still writes both string attributes, with empty values.
     */
    public RlxExpandTicketInfo()
    {
        fileTransferMode_ = "";
        sendEventURL_ = "";
    }

    /**
     * コピーコンストラクタ。
     */
    public RlxExpandTicketInfo(RlxExpandTicketInfo clxExpandTicketInfo)
    {
        // Copies through the public getters and setters. The String objects are shared, which is
        // harmless because String is immutable, and later setter calls on either instance leave
        // the other unchanged.
        setup(clxExpandTicketInfo);
    }

    public RlxExpandTicketInfo(RStack rStack) { 
        setup(rStack);
    }

    public RlxExpandTicketInfo(Document document) { 
        setup(document.getDocumentElement());
    }

    public RlxExpandTicketInfo(Element element) { 
        setup(element);
    }

    public RlxExpandTicketInfo(File file) throws IOException,SAXException,ParserConfigurationException { 
        setup(file);
    }

    public RlxExpandTicketInfo(String systemId) throws IOException,SAXException,ParserConfigurationException { 
        setup(systemId);
    }

    public RlxExpandTicketInfo(URL url) throws IOException,SAXException,ParserConfigurationException { 
        setup(url);
    }

    public RlxExpandTicketInfo(InputStream is) throws IOException,SAXException,ParserConfigurationException { 
        setup(is);
    }

    public RlxExpandTicketInfo(InputSource is) throws IOException,SAXException,ParserConfigurationException { 
        setup(is);
    }

    public RlxExpandTicketInfo(Reader reader) throws IOException,SAXException,ParserConfigurationException { 
        setup(reader);
    }

    /**
     * 他のインスタンスの値をコピーします。
     */
    public void setup(RlxExpandTicketInfo clxExpandTicketInfo)
    {
        setFileTransferMode(clxExpandTicketInfo.getFileTransferMode());
        setSendEventURL(clxExpandTicketInfo.getSendEventURL());
        setExpandCompleted(clxExpandTicketInfo.getExpandCompleted());
    }

    public void setup(Document document) {
        setup(document.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack rStack) { 
        // Pops the top element whether or not it is an ExpandTicketInfo, so callers test with
        // isMatch or isMatchHungry before calling this.
        init(rStack.popElement()); }

    private void init(Element element)
    {
        RStack rStack = new RStack(element);

        // Values come only from the element's attributes. No child nodes are read, which fits
        // isMatch rejecting any element whose RStack is not empty.
        fileTransferMode_ = URelaxer.getAttributePropertyAsString(element,"FileTransferMode");
        sendEventURL_ = URelaxer.getAttributePropertyAsString(element,"SendEventURL");
        expandCompleted_ = URelaxer.getAttributePropertyAsBoolean(element,"ExpandCompleted");
    }

    public Object clone() { 
        // Built through the copy constructor rather than Object.clone, so no
        // CloneNotSupportedException can arise.
        return new RlxExpandTicketInfo(this);
    }

    public void makeElement(Node node)
    {
        Document document;
        // getOwnerDocument returns null for a Document node, so a Document passed in acts as its
        // own element factory.
        if (node instanceof Document) { 
            document = (Document)node;
        } else { 
            document = node.getOwnerDocument();
        }
        Element element = document.createElement("ExpandTicketInfo");

        // A null string drops the attribute, while an empty string is still written as an empty
        // attribute.
        if (fileTransferMode_ != null) { 
            URelaxer.setAttributePropertyByString(element,
                "FileTransferMode",fileTransferMode_);
        }
        if (sendEventURL_ != null) { 
            URelaxer.setAttributePropertyByString(element,
                "SendEventURL",sendEventURL_);
        }
        URelaxer.setAttributePropertyByBoolean(element,
            "ExpandCompleted",expandCompleted_);
        // Appending to a Document makes this the root element, which DOM allows only once per
        // document. makeDocument meets this by starting from a new document.
        node.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException  { 
        setup(file.toURL()); }

    public void setup(String systemId) throws IOException,SAXException,ParserConfigurationException
    {
        // Each parsed input yields a whole Document of which only the root element is read, so
        // that root must itself be the ExpandTicketInfo element. This path does not call isMatch.
        setup(UJAXP.getDocument(systemId,0));
    }

    public void setup(URL url) throws IOException,SAXException,ParserConfigurationException
    {
        setup(UJAXP.getDocument(url,0));
    }

    public void setup(InputStream is) throws IOException,SAXException,ParserConfigurationException
    {
        setup(UJAXP.getDocument(is,0));
    }

    public void setup(InputSource inputSource) throws IOException,SAXException,ParserConfigurationException
    {
        setup(UJAXP.getDocument(inputSource,0));
    }

    public void setup(Reader reader) throws IOException,SAXException,ParserConfigurationException
    {
        setup(UJAXP.getDocument(reader,0));
    }

    public Document makeDocument() throws ParserConfigurationException
    {
        Document document = UJAXP.makeDocument();
        makeElement(document);
        return document;
    }

    /**
     * <GROUP>
     * 
     * ファイル転送モード。
     *
     * 任意属性。
     * 
     * Auto/Direct/Copy/Move。
     * </GROUP>
     */
    public final String getFileTransferMode() { 
        return fileTransferMode_;
    }

    /**
     * <GROUP>
     * 
     * ファイル転送モード。
     *
     * 任意属性。
     * 
     * Auto/Direct/Copy/Move。
     * </GROUP>
     */
    public final void setFileTransferMode(String fileTransferMode)
    {
        fileTransferMode_ = fileTransferMode;
    }

    /**
     * <GROUP>
     * 
     * イベント送信先のURL。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final String getSendEventURL() { 
        return sendEventURL_;
    }

    /**
     * <GROUP>
     * 
     * イベント送信先のURL。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final void setSendEventURL(String sendEventURL)
    {
        sendEventURL_ = sendEventURL;
    }

    /**
     * <GROUP>
     * 
     * 展開完了状態。
     *
     * 必須属性。
     * 
     * </GROUP>
     */
    public final boolean getExpandCompleted() { 
        return expandCompleted_;
    }

    /**
     * <GROUP>
     * 
     * 展開完了状態。
     *
     * 必須属性。
     * 
     * </GROUP>
     */
    public final void setExpandCompleted(boolean expandCompleted)
    {
        expandCompleted_ = expandCompleted;
    }

    public String makeTextDocument() {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return new String(sb);
    }

    public void makeTextElement(StringBuffer sb)
    {
        // All three overloads write the same text: an opening tag carrying the attributes, then
        // the closing tag, with nothing in between.
        sb.append("<ExpandTicketInfo");
        if (fileTransferMode_ != null) { 
            sb.append(" FileTransferMode=\"");
            // String values pass through URelaxer.escapeAttrQuot before going between the double
            // quotes. The boolean below is written without that call.
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getFileTransferMode())));
            sb.append("\"");
        }
        if (sendEventURL_ != null) { 
            sb.append(" SendEventURL=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getSendEventURL())));
            sb.append("\"");
        }
        sb.append(" ExpandCompleted=\"");
        sb.append(URelaxer.getString(getExpandCompleted()));
        sb.append("\"");
        sb.append(">");

        sb.append("</ExpandTicketInfo>");
    }
    /**
     * An IOException can stop this overload partway through, leaving part of the element already
     * written.
     */
    public void makeTextElement(Writer writer) throws IOException
    {
        writer.write("<ExpandTicketInfo");
        if (fileTransferMode_ != null) { 
            writer.write(" FileTransferMode=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getFileTransferMode())));
            writer.write("\"");
        }
        if (sendEventURL_ != null) { 
            writer.write(" SendEventURL=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getSendEventURL())));
            writer.write("\"");
        }
        writer.write(" ExpandCompleted=\"");
        writer.write(URelaxer.getString(getExpandCompleted()));
        writer.write("\"");
        writer.write(">");

        writer.write("</ExpandTicketInfo>");
    }
    /**
     * PrintWriter does not throw IOException, so write failures show only through its checkError
     * method.
     */
    public void makeTextElement(PrintWriter writer)
    {
        writer.print("<ExpandTicketInfo");
        if (fileTransferMode_ != null) { 
            writer.print(" FileTransferMode=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getFileTransferMode())));
            writer.print("\"");
        }
        if (sendEventURL_ != null) { 
            writer.print(" SendEventURL=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getSendEventURL())));
            writer.print("\"");
        }
        writer.print(" ExpandCompleted=\"");
        writer.print(URelaxer.getString(getExpandCompleted()));
        writer.print("\"");
        writer.print(">");

        writer.print("</ExpandTicketInfo>");
    }

    public void makeTextAttribute(StringBuffer sb)
    {
    }
    public void makeTextAttribute(Writer writer) throws IOException
    {
    }
    public void makeTextAttribute(PrintWriter writer)
    {
    }

    public String getFileTransferModeAsString() { 
        return URelaxer.getString(getFileTransferMode());
    }

    public String getSendEventURLAsString() { 
        return URelaxer.getString(getSendEventURL());
    }

    public String getExpandCompletedAsString() { 
        return URelaxer.getString(getExpandCompleted());
    }

    public void setFileTransferModeByString(String string) { 
        setFileTransferMode(string);
    }

    public void setSendEventURLByString(String string) { 
        setSendEventURL(string);
    }

    /**
     * Boolean(String) is true only for "true" in any letter case. For example "TRUE" gives true,
     * while "yes", "1" or null give false.
     */
    public void setExpandCompletedByString(String string) { 
        setExpandCompleted(new Boolean(string));
    }

    public String toString() {
        try { 
            // If building the text throws for any reason, the result falls back to Object's
            // default form.
            return makeTextDocument();
        } catch (Exception e) { 
        }
        return super.toString();
    }

    public static boolean isMatch(Element element)
    {
        // The name test runs first, and the element is then rejected if it has any content its
        // RStack counts.
        if (! URelaxer.isTargetElement(element,"ExpandTicketInfo"))
            return false;
        RStack rStack = new RStack(element);

        if (! rStack.isEmptyElement()) 
            return false;
        return true;
    }
    public static boolean isMatch(RStack rStack)
    {
        Element element = rStack.peekElement();
        if (element == null)
            return false;
        return isMatch(element);
    }
    public static boolean isMatchHungry(RStack rStack)
    {
        Element element = rStack.peekElement();
        if (element == null)
            return false;
        // The stack is popped only on a match, so after a failed test the same element is still on
        // top for testing against another type.
        if (isMatch(element)) { 
            rStack.popElement();
            return true;
        }
        return false;
    }

}
