package jp.co.pelvalix.pia.rlx.searchresultlist;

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
 * SearchResult のクラス定義
 *
 */
public class RlxSearchResult implements Serializable, Cloneable {
  // elements
    private List resultProperty_ = new ArrayList();

    /**
     * コンストラクタ
     */
    public RlxSearchResult() {
  }

    /**
     * コンストラクタ
     * @param obj RlxSearchResult
     */
    public RlxSearchResult(RlxSearchResult obj) {
    setup(obj);
  }

    /**
     * コンストラクタ
     * @param rstack RStack
     */
    public RlxSearchResult(RStack rstack) {
    setup(rstack);
  }

    /**
     * コンストラクタ
     * @param doc Document
     */
    public RlxSearchResult(Document doc){
    setup(doc);
  }

    /**
     * コンストラクタ
     * @param elem Element
     */
    public RlxSearchResult(Element elem) {
    setup(elem);
  }

    /**
     * コンストラクタ
     * @param file File
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(File file) throws IOException, SAXException, ParserConfigurationException {
    setup(file);
  }

    /**
     * コンストラクタ
     * @param filename String
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(String filename) throws IOException, SAXException, ParserConfigurationException {
    setup(filename);
  }

    /**
     * コンストラクタ
     * @param url URL
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(URL url) throws IOException, SAXException, ParserConfigurationException {
    setup(url);
  }

    /**
     * コンストラクタ
     * @param in InputStream
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(InputStream in) throws IOException, SAXException, ParserConfigurationException {
    setup(in);
  }

    /**
     * コンストラクタ
     * @param is InputSource
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(InputSource is) throws IOException, SAXException, ParserConfigurationException {
    setup(is);
  }

    /**
     * コンストラクタ
     * @param r Reader
     * @exception IOException
     * @exception SAXException
     * @exception ParserConfigurationException
     */
    public RlxSearchResult(Reader r) throws IOException, SAXException, ParserConfigurationException {
    setup(r);
  }

    /**
     * Setup
     * @param obj RlxSearchResult
     */
    public void setup(RlxSearchResult obj) {
    // Cleared first so that setup replaces the existing entries rather than adding to them.
    resultProperty_.clear();
    int size = obj.resultProperty_.size();
    for (int i = 0; i < size; i++) {
      // Each entry is cloned, so the copy owns its own RlxResultProperty objects. Editing an entry
      // in one result leaves the other result unchanged.
      RlxResultProperty elem = (RlxResultProperty) obj.getResultProperty(i).clone();
      addResultProperty(elem);
    }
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
    // Pops the SearchResult element from the caller's stack. Its children are then read through a
    // separate stack in init.
    init(rstack.popElement());
  }

    /**
     * Init
     * @param elem Element
     */
    private void init(Element elem) {
    RStack rstack = new RStack(elem);
    resultProperty_.clear();
    // RlxResultProperty(rstack) pops the matched child, so each pass advances. The loop ends at
    // the first child that is not a matching ResultProperty, and children after it are not read.
    // With no matching children the list stays empty.
    while (RlxResultProperty.isMatch(rstack)) {
      RlxResultProperty obj = new RlxResultProperty(rstack);
      addResultProperty(obj);
    }
  }

    /**
     * clone
     * @return Object
     * @see java.lang.Object#clone()
     */
    public Object clone() {
    return new RlxSearchResult(this);
  }

    /**
     * make Element
     * @param parent Node
     */
    public void makeElement(Node parent) {
    Document doc = null;
    if (parent instanceof Document) {
      doc = (Document) parent;
    } else {
      doc = parent.getOwnerDocument();
    }
    Element elem = doc.createElement("SearchResult");

    // Children are built in list order inside the new element, which is attached to the parent
    // only after all of them.
    int size = resultProperty_.size();
    for (int i = 0; i < size; i++) {
      RlxResultProperty obj = (RlxResultProperty) resultProperty_.get(i);
      obj.makeElement(elem);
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
    Document doc = UJAXP.makeDocument();
    makeElement(doc);
    return doc;
  }

    /**
     * 要素 : ResultProperty の値を取得する。
     * @return RlxResultProperty[]
     */
    public final RlxResultProperty[] getResultProperty() {
    // A new array is returned on every call, but its entries are the stored objects themselves, so
    // changing an entry changes this result. Because the array is sized exactly, toArray fills and
    // returns this same array.
    RlxResultProperty[] ary = new RlxResultProperty[resultProperty_.size()];
    return (RlxResultProperty[]) resultProperty_.toArray(ary);
  }

    /**
     * 要素 : ResultProperty の値を設定する。
     * @param value RlxResultProperty[]
     */
    public final void setResultProperty(RlxResultProperty[] value) {
    // Stores the given references without cloning. Entries must be non-null for makeElement and
    // the text writers, which call methods on each entry.
    resultProperty_.clear();
    for (int i = 0; i < value.length; i++) {
      RlxResultProperty obj = value[i];
      addResultProperty(obj);
    }
  }

    /**
     * 要素 : ResultProperty の値を設定する。
     * @param value RlxResultProperty
     */
    public final void setResultProperty(RlxResultProperty value) {
    // Replaces the whole list with this single entry.
    resultProperty_.clear();
    addResultProperty(value);
  }

    /**
     * 要素 : ResultProperty の値を追加する。
     * @param value RlxResultProperty[]
     */
    public final void addResultProperty(RlxResultProperty[] value) {
    for (int i = 0; i < value.length; i++) {
      RlxResultProperty obj = value[i];
      addResultProperty(obj);
    }
  }

    /**
     * 要素 : ResultProperty の値を追加する。
     * @param value RlxResultProperty
     */
    public final void addResultProperty(RlxResultProperty value) {
    resultProperty_.add(value);
  }

    /**
     * 要素 : ResultProperty の要素数を取得する。
     * @return int
     */
    public final int sizeResultProperty() {
    return resultProperty_.size();
  }

    /**
     * 要素 : ResultProperty の値を取得する。
     * @param index int
     * @return RlxResultProperty
     */
    public final RlxResultProperty getResultProperty(int index) {
    return (RlxResultProperty) resultProperty_.get(index);
  }

    /**
     * 要素 : ResultProperty の値を設定する。
     * @param index int
     * @param value RlxResultProperty
     */
    public final void setResultProperty(int index, RlxResultProperty value) {
    // index must be in 0..size-1, otherwise List.set throws IndexOutOfBoundsException.
    resultProperty_.set(index, value);
  }

    /**
     * 要素 : ResultProperty の値を追加する。
     * @param index int
     * @param value RlxResultProperty
     */
    public final void addResultProperty(int index, RlxResultProperty value) {
    // index may range from 0 to size. Passing size appends at the end.
    resultProperty_.add(index, value);
  }

    /**
     * 要素 : ResultProperty の値を削除する。
     * @param index int
     */
    public final void removeResultProperty(int index) {
    resultProperty_.remove(index);
  }

    /**
     * 要素 : ResultProperty の値を削除する。
     * @param value RlxResultProperty
     */
    public final void removeResultProperty(RlxResultProperty value) {
    // RlxResultProperty does not override equals, so this removes by identity and only the first
    // occurrence. A clone of an entry removes nothing.
    resultProperty_.remove(value);
  }

    /**
     * 要素 : ResultProperty の値をすべて削除する。
     */
    public final void clearResultProperty() {
    resultProperty_.clear();
  }

    /**
     * make Element : text
     * @return String
     */
    public String makeTextDocument() {
    StringBuffer buf = new StringBuffer();
    makeTextElement(buf);
    return new String(buf);
  }

    /**
     * make Element : text
     * @param buf StringBuffer
     */
    public void makeTextElement(StringBuffer buf) {
    // An empty list still writes <SearchResult></SearchResult>. The three makeTextElement
    // overloads must stay identical.
    buf.append("<");
    buf.append("SearchResult");
    buf.append(">");

    int size = resultProperty_.size();
    for (int i = 0; i < size; i++) {
      RlxResultProperty obj = (RlxResultProperty) resultProperty_.get(i);
      obj.makeTextElement(buf);
    }
    buf.append("</");
    buf.append( "SearchResult");
    buf.append(">");
  }

    /**
     * make Element : text
     * @param writer Writer
     * @exception IOException
     */
    public void makeTextElement(Writer writer) throws IOException {
    writer.write("<");
    writer.write("SearchResult");
    writer.write(">");

    int size = resultProperty_.size();
    for (int i = 0; i < size; i++) {
      RlxResultProperty obj = (RlxResultProperty) resultProperty_.get(i);
      obj.makeTextElement(writer);
    }
    writer.write("</");
    writer.write( "SearchResult");
    writer.write(">");
  }

    /**
     * make Element : text
     * @param pw PrintWriter
     */
    public void makeTextElement(PrintWriter pw) {
    pw.print("<");
    pw.print("SearchResult");
    pw.print(">");

    int size = resultProperty_.size();
    for (int i = 0; i < size; i++) {
      RlxResultProperty obj = (RlxResultProperty) resultProperty_.get(i);
      obj.makeTextElement(pw);
    }
    pw.print("</");
    pw.print( "SearchResult");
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
     * デバッグ用文字列の取得
     * @return String
     */
    public String toString() {
    // Falls back to Object.toString() if building the text throws.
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
    if (!URelaxer.isTargetElement(elem, "SearchResult")) {
      return false;
    }
    RStack rstack = new RStack(elem);

    int count = 0;
    // Consumes leading ResultProperty children greedily. Zero of them is allowed.
    while (RlxResultProperty.isMatchHungry(rstack)) {
      ++count;
    }

    // Anything left after those children makes the whole SearchResult fail to match. That includes
    // another element type or a ResultProperty that fails its own match.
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
    // Peeks without consuming. A null top means no element is left.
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
      // Pops only on a match, so a failed check leaves the caller's stack unchanged.
      rstack.popElement();
      return true;
    }
    return false;
  }
}
