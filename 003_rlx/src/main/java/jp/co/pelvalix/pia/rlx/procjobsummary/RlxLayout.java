/*
 * Holds the FileName and Type attributes of a Layout XML element and converts them to and from
 * XML. File, URL, system-id, stream and reader inputs are parsed by UJAXP.getDocument into a
 * Document, and its root element is handed to init. An RStack input has its top element popped
 * instead. Output is a DOM element from makeElement or makeDocument, or text from the
 * makeTextElement overloads. The static isMatch methods let callers test an element or stack top
 * before building from it.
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
 * レイアウトファイル。
 */
public class RlxLayout implements Serializable,Cloneable
{

    /**
     * Both are optional. The setters accept null, and a null value drops the attribute from every
     * output form.
     */
    private String fileName_; // アトリビュート。
    private String type_; // アトリビュート。

    /**
     * Only fileName_ is preset. type_ stays null, so a fresh instance writes FileName but no Type
     * attribute.
     */
    public RlxLayout()
    {
        fileName_ = "";
    }

    /**
     * コピーコンストラクタ。
     */
    public RlxLayout(RlxLayout clxLayout)
    {
        // Copies through the getters and setters. The String values are shared, which is harmless
        // because String is immutable.
        setup(clxLayout);
    }

    public RlxLayout(RStack rStack) { 
        setup(rStack);
    }

    public RlxLayout(Document document) { 
        setup(document.getDocumentElement());
    }

    public RlxLayout(Element element) { 
        setup(element);
    }

    public RlxLayout(File file) throws IOException,SAXException,ParserConfigurationException { 
        setup(file);
    }

    public RlxLayout(String systemId) throws IOException,SAXException,ParserConfigurationException { 
        setup(systemId);
    }

    public RlxLayout(URL url) throws IOException,SAXException,ParserConfigurationException { 
        setup(url);
    }

    public RlxLayout(InputStream is) throws IOException,SAXException,ParserConfigurationException { 
        setup(is);
    }

    public RlxLayout(InputSource is) throws IOException,SAXException,ParserConfigurationException { 
        setup(is);
    }

    public RlxLayout(Reader reader) throws IOException,SAXException,ParserConfigurationException { 
        setup(reader);
    }

    /**
     * 他のインスタンスの値をコピーします。
     */
    public void setup(RlxLayout clxLayout)
    {
        setFileName(clxLayout.getFileName());
        setType(clxLayout.getType());
    }

    public void setup(Document document) {
        setup(document.getDocumentElement());
    }

    public void setup(Element element) {
        init(element);
    }

    public void setup(RStack rStack) { 
        // Pops the top element without checking it, so callers test with isMatch or isMatchHungry
        // first.
        init(rStack.popElement()); }

    private void init(Element element)
    {
        RStack rStack = new RStack(element);

        // Only the two attributes are read. Child nodes are ignored, which fits isMatch requiring
        // an empty element.
        fileName_ = URelaxer.getAttributePropertyAsString(element,"FileName");
        type_ = URelaxer.getAttributePropertyAsString(element,"Type");
    }

    public Object clone() { 
        // Built through the copy constructor, so no CloneNotSupportedException can arise.
        return new RlxLayout(this);
    }

    public void makeElement(Node node)
    {
        Document document;
        // getOwnerDocument returns null for a Document node, so a Document passed in creates the
        // element itself.
        if (node instanceof Document) { 
            document = (Document)node;
        } else { 
            document = node.getOwnerDocument();
        }
        Element element = document.createElement("Layout");

        // A null value drops the attribute, while an empty string is still written as an empty
        // attribute.
        if (fileName_ != null) { 
            URelaxer.setAttributePropertyByString(element,
                "FileName",fileName_);
        }
        if (type_ != null) { 
            URelaxer.setAttributePropertyByString(element,
                "Type",type_);
        }
        // On a Document this becomes the root element, which DOM allows only once. makeDocument
        // therefore starts from a new document.
        node.appendChild(element);
    }

    public void setup(File file) throws IOException,SAXException,ParserConfigurationException  { 
        setup(file.toURL()); }

    public void setup(String systemId) throws IOException,SAXException,ParserConfigurationException
    {
        // The root element of the parsed document is read directly, without isMatch, so it must
        // itself be the Layout element.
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
     * レイアウトファイル名。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final String getFileName() { 
        return fileName_;
    }

    /**
     * <GROUP>
     * 
     * レイアウトファイル名。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final void setFileName(String fileName)
    {
        fileName_ = fileName;
    }

    /**
     * <GROUP>
     * 
     * レイアウトファイルのタイプ。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final String getType() { 
        return type_;
    }

    /**
     * <GROUP>
     * 
     * レイアウトファイルのタイプ。
     *
     * 任意属性。
     * 
     * </GROUP>
     */
    public final void setType(String type)
    {
        type_ = type;
    }

    public String makeTextDocument() {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return new String(sb);
    }

    public void makeTextElement(StringBuffer sb)
    {
        // All three overloads write the same text: the opening tag with the present attributes,
        // then the closing tag with no content between. Each value passes through
        // URelaxer.escapeAttrQuot before going between double quotes.
        sb.append("<Layout");
        if (fileName_ != null) { 
            sb.append(" FileName=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getFileName())));
            sb.append("\"");
        }
        if (type_ != null) { 
            sb.append(" Type=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            sb.append("\"");
        }
        sb.append(">");

        sb.append("</Layout>");
    }
    /**
     * An IOException can stop this overload partway through, leaving part of the element already
     * written.
     */
    public void makeTextElement(Writer writer) throws IOException
    {
        writer.write("<Layout");
        if (fileName_ != null) { 
            writer.write(" FileName=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getFileName())));
            writer.write("\"");
        }
        if (type_ != null) { 
            writer.write(" Type=\"");
            writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            writer.write("\"");
        }
        writer.write(">");

        writer.write("</Layout>");
    }
    /**
     * PrintWriter does not throw IOException, so write failures show only through its checkError
     * method.
     */
    public void makeTextElement(PrintWriter writer)
    {
        writer.print("<Layout");
        if (fileName_ != null) { 
            writer.print(" FileName=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getFileName())));
            writer.print("\"");
        }
        if (type_ != null) { 
            writer.print(" Type=\"");
            writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getType())));
            writer.print("\"");
        }
        writer.print(">");

        writer.print("</Layout>");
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

    public String getFileNameAsString() { 
        return URelaxer.getString(getFileName());
    }

    public String getTypeAsString() { 
        return URelaxer.getString(getType());
    }

    public void setFileNameByString(String string) { 
        setFileName(string);
    }

    public void setTypeByString(String string) { 
        setType(string);
    }

    /**
     * Falls back to Object's default form if building the text throws for any reason.
     */
    public String toString() {
        try { 
            return makeTextDocument();
        } catch (Exception e) { 
        }
        return super.toString();
    }

    public static boolean isMatch(Element element)
    {
        // After the name test, the element is also rejected if its RStack is not empty.
        if (! URelaxer.isTargetElement(element,"Layout"))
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
        // A null top, when peekElement finds no element, counts as no match.
        Element element = rStack.peekElement();
        if (element == null)
            return false;
        // The stack is popped only on a match, so a failed test leaves the same element on top for
        // testing against another type.
        if (isMatch(element)) { 
            rStack.popElement();
            return true;
        }
        return false;
    }

}
