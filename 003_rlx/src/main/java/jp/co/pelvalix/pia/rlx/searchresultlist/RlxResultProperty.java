package jp.co.pelvalix.pia.rlx.searchresultlist;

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
 * ResultProperty のクラス定義
 *
 */
public class RlxResultProperty implements Serializable, Cloneable {
  // attributes
    private String key_;
    private String value_;

    /**
     * コンストラクタ
     */
    public RlxResultProperty() {
    // Empty strings, not null, so a new instance still writes both attributes. A null field makes
    // makeElement and the makeTextElement overloads leave that attribute out.
    key_ = "";
    value_ = "";
  }

    /**
     * コンストラクタ
     * @param obj RlxResultProperty
     */
    public RlxResultProperty(RlxResultProperty obj) {
    // Copies the two field references. Strings are immutable, so a later setKey or setValue on
    // either object does not affect the other.
    setup(obj);
  }

    /**
     * コンストラクタ
     * @param rstack RStack
     */
    public RlxResultProperty(RStack rstack) {
    setup(rstack);
  }

    /**
     * コンストラクタ
     * @param doc Document
     */
    public RlxResultProperty(Document doc){
    setup(doc);
  }

    /**
     * コンストラクタ
     * @param elem Element
     */
    public RlxResultProperty(Element elem) {
    setup(elem);
  }

    /**
     * コンストラクタ
     * @param file File
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

    /**
     * コンストラクタ
     * @param filename String
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(String filename) throws IOException, SAXException, ParserConfigurationException {
    setup(filename);
  }

    /**
     * コンストラクタ
     * @param url URL
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

    /**
     * コンストラクタ
     * @param in InputStream
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

    /**
     * コンストラクタ
     * @param is InputSource
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

    /**
     * コンストラクタ
     * @param r Reader
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxResultProperty(Reader r) throws IOException, SAXException, ParserConfigurationException {
    setup(r);
  }

    /**
     * Setup
     * @param obj RlxResultProperty
     */
    public void setup(RlxResultProperty obj) {
    setKey(obj.getKey());
    setValue(obj.getValue());
  }

    /**
     * Setup
     * @param doc Document
     */
  public void setup(Document doc) {
    setup(doc.getDocumentElement());
  }

    /**
     * Setup
     * @param elem Element
     */
  public void setup(Element elem) {
    init(elem);
  }

    /**
     * Setup
     * @param rstack RStack
     */
  public void setup(RStack rstack) {
    // Pops the element, so the caller's stack moves past this ResultProperty. setup(Element)
    // touches no caller stack.
    init(rstack.popElement());
  }

    /**
     * Init
     * @param elem Element
     */
    private void init(Element elem) {
    RStack rstack = new RStack(elem);
    // Key and Value are read as attributes of elem, not as child elements.
    key_ = URelaxer.getAttributePropertyAsString(elem, "Key");
    value_ = URelaxer.getAttributePropertyAsString(elem, "Value");
  }

    /**
     * clone
     * @return Object
     * @see java.lang.Object#clone()
     */
    public Object clone() {
    // Built through the copy constructor rather than super.clone(), so no
    // CloneNotSupportedException can arise and a new instance is always returned.
    return new RlxResultProperty(this);
  }

    /**
     * make Element
     * @param parent Node
     */
    public void makeElement(Node parent) {
    Document doc = null;
    // A Document's getOwnerDocument() returns null, so when the parent is the document itself it
    // must serve as the element factory directly.
    if (parent instanceof Document) {
      doc = (Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element elem = doc.createElement("ResultProperty");

    // Null means the attribute is absent, while an empty string still writes Key="".
    if (key_ != null) {
      URelaxer.setAttributePropertyByString(elem, "Key", key_);
    }
    if (value_ != null) {
      URelaxer.setAttributePropertyByString(elem, "Value", value_);
    }
    parent.appendChild(elem);
  }

    /**
     * Setup
     * @param file File
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file.toURL());
  }

    /**
     * Setup
     * @param filename String
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public void setup(String filename) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(filename, 0));
  }

    /**
     * Setup
     * @param url URL
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(url, 0));
  }

    /**
     * Setup
     * @param in InputStream
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(in, 0));
  }

    /**
     * Setup
     * @param is InputSource
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(is, 0));
  }

  /**
   * Setup
   * @param r Reader
   * @exception IOException
   * @exception SAXException
   * @exception ParserConfigurationException
   */
  public void setup(Reader r) throws IOException, SAXException, ParserConfigurationException {
    setup(UJAXP.getDocument(r, 0));
  }

    /**
     * Document
     * @return Document
     * @throws ParserConfigurationException
     */
    public Document makeDocument() throws ParserConfigurationException {
    // The element becomes the document element of a fresh document, so setup(Document) can read
    // the result back.
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

    /**
     * 要素名 : Key の値を取得する。
     * @return String
     */
    public final String getKey() {
    return key_;
  }

    /**
     * 要素名 : Key の値を設定する。
     * @param value String
     */
    public final void setKey(String value) {
    key_ = value;
  }

    /**
     * 要素名 : Value の値を取得する。
     * @return String
     */
    public final String getValue() {
    return value_;
  }

    /**
     * 要素名 : Value の値を設定する。
     * @param value String
     */
    public final void setValue(String value) {
    value_ = value;
  }

    /**
     * make Element : text
     * @return String
     */
    public String makeTextDocument() {
    // Holds only the element markup, with no XML declaration before it.
    StringBuffer buf = new StringBuffer();
    makeTextElement(buf);
    return new String(buf);
  }

    /**
     * make Element : text
     * @param buf StringBuffer
     */
    public void makeTextElement(StringBuffer buf) {
    // The StringBuffer, Writer and PrintWriter overloads write identical markup and must be
    // changed together. The element is always a start and end tag pair, never self-closing, e.g.
    // <ResultProperty Key="a" Value="b"></ResultProperty>.
    buf.append("<");
    buf.append("ResultProperty");
    if (key_ != null) {
      buf.append(" Key");
      buf.append("=");
      buf.append("\"");
      // The value sits inside double quotes, so it goes through escapeAttrQuot before being
      // written.
      buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
      buf.append("\"");
    }
    if (value_ != null) {
      buf.append(" Value");
      buf.append("=");
      buf.append("\"");
      buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getValue())));
      buf.append("\"");
    }
    buf.append(">");
    buf.append("</");
    buf.append( "ResultProperty");
    buf.append(">");
  }

    /**
     * make Element : text
     * @param writer Writer
     * @exception IOException
     */
    public void makeTextElement(Writer writer) throws IOException {
    writer.write("<");
    writer.write("ResultProperty");
    if (key_ != null) {
      writer.write(" Key");
      writer.write("=");
      writer.write("\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
      writer.write("\"");
    }
    if (value_ != null) {
      writer.write(" Value");
      writer.write("=");
      writer.write("\"");
      writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getValue())));
      writer.write("\"");
    }
    writer.write(">");
    writer.write("</");
    writer.write( "ResultProperty");
    writer.write(">");
  }

    /**
     * make Element : text
     * @param pw PrintWriter
     */
    public void makeTextElement(PrintWriter pw) {
    pw.print("<");
    pw.print("ResultProperty");
    if (key_ != null) {
      pw.print(" Key");
      pw.print("=");
      pw.print("\"");
      pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getKey())));
      pw.print("\"");
    }
    if (value_ != null) {
      pw.print(" Value");
      pw.print("=");
      pw.print("\"");
      pw.print(URelaxer.escapeAttrQuot(URelaxer.getString(getValue())));
      pw.print("\"");
    }
    pw.print(">");
    pw.print("</");
    pw.print( "ResultProperty");
    pw.print(">");
  }

    /**
     * make Attribute : text
     * @param buf StringBuffer
     */
    public void makeTextAttribute(StringBuffer buf) {
  }

    /**
     * make Attribute : text
     * @param writer Writer
     * @exception IOException
     */
    public void makeTextAttribute(Writer writer) throws IOException {
  }

    /**
     * make Attribute : text
     * @param pw PrintWriter
     */
    public void makeTextAttribute(PrintWriter pw) {
  }

    /**
     * 要素名 : Key の値を取得する。
     * @return String
     */
    public String getKeyAsString() {
    return URelaxer.getString(getKey());
  }

    /**
     * 要素名 : Value の値を取得する。
     * @return String
     */
    public String getValueAsString() {
    return URelaxer.getString(getValue());
  }

    /**
     * 要素名 : Key の値を設定する。
     * @param value String
     */
    public void setKeyByString(String value) {
    setKey(value);
  }

    /**
     * 要素名 : Value の値を設定する。
     * @param value String
     */
    public void setValueByString(String value) {
    setValue(value);
  }

    /**
     * デバッグ用文字列の取得
     * @return String
     */
    public String toString() {
    // Falls back to Object.toString() if building the text throws, so toString does not pass the
    // exception on.
    try {
      return makeTextDocument();
    } catch (Exception ex) {
      return super.toString();
    }
  }

    /**
     * Element のマッチング
     * @param elem Element
     * @return boolean
     */
    public static boolean isMatch(Element elem) {
    // Only the element name is tested here. Key and Value are not examined by this method.
    if (!URelaxer.isTargetElement(elem, "ResultProperty")) {
      return false;
    }
    RStack rstack = new RStack(elem);

    // This type defines no child content, so nothing is consumed before this check. An element
    // whose fresh stack is not empty is rejected.
    if (!rstack.isEmptyElement()) {
      return false;
    }
    return true;
  }

    /**
     * Element のマッチング
     * @param rstack RStack
     * @return boolean
     */
    public static boolean isMatch(RStack rstack) {
    // Peeks without consuming. A null top means no element is left, which never matches.
    Element elem = rstack.peekElement();
    if (elem == null) {
      return false;
    }
    return isMatch(elem);
  }

    /**
     * Element のマッチング（貪欲）
     * @param rstack RStack
     * @return boolean
     */
    public static boolean isMatchHungry(RStack rstack) {
    Element elem = rstack.peekElement();
    if (elem == null) {
      return false;
    }
    if (isMatch(elem)) {
      // Pops only after a successful match, so a failed check leaves the stack as it was for the
      // caller's next test.
      rstack.popElement();
      return true;
    }
    return false;
  }
}
