/*
 * Holds a process rule (a category, a condition and an ordered list of RlxProcessInfo entries) and
 * converts it to and from a Process XML element. Every input form is parsed into a Document and
 * passes through setup(Element) to init. init reads Category and Condition and builds entries from
 * an RStack over the element while RlxProcessInfo.isMatch accepts the next child. makeElement and
 * the three makeTextElement overloads produce the same markup as a DOM tree or as text, with each
 * entry rendering itself inside Process. The static isMatch methods check shape and, unlike init,
 * require at least one ProcessInfo child.
 */
package jp.co.pelvalix.pia.rlx.simprocrule;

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

public
class RlxProcess implements Serializable, Cloneable
{
	
private		String category_;
private		String condition_;
private		List processInfo_ = new ArrayList();

/**
 * Category and Condition start empty rather than null, so output carries both attributes with
 * empty values until they are set.
 */
public RlxProcess(){
	category_ = "";
	condition_ = "";
}

public RlxProcess(RlxProcess o){
	setup(o);
}

public RlxProcess(RStack st){
	setup(st);
}

public RlxProcess(Document doc){
	setup(doc);
}

public RlxProcess(Element element){
	setup(element);
}

public RlxProcess(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file);
}

public RlxProcess(String filename) throws IOException, SAXException, ParserConfigurationException {
	setup(filename);
}

public RlxProcess(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(url);
}

public RlxProcess(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
}

public RlxProcess(InputSource src) throws IOException, SAXException, ParserConfigurationException {
	setup(src);
}

public RlxProcess(Reader in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
}

/**
 * Drops the current entries, then adds the clone() of each of o's entries in order instead of o's
 * own references.
 */
public void setup(RlxProcess o){
	setCategory(o.getCategory());
	setCondition(o.getCondition());
	processInfo_.clear();
	int length = o.processInfo_.size();
	for(int index=0; index<length; index++){
		addProcessInfo((RlxProcessInfo)o.getProcessInfo(index).clone());
	}
}

public void setup(Document doc){
	setup(doc.getDocumentElement());
}

public void setup(Element element){
	init(element);
}

/**
 * Pops one element from the caller's stack, moving the caller past it.
 */
public void setup(RStack st){
	init(st.popElement());
}

private void init(Element element){
	RStack st = new RStack(element);
	category_ = URelaxer.getAttributePropertyAsString(element, "Category");
	condition_ = URelaxer.getAttributePropertyAsString(element, "Condition");
	// Clearing before reading makes a repeated setup replace the entries rather than add to them.
	processInfo_.clear();
	// Moves forward only because building an RlxProcessInfo from the stack consumes the peeked
	// child, as this class's RStack constructor does by popping. init demands no match, so a
	// Process without ProcessInfo children still loads, with an empty list.
	while( RlxProcessInfo.isMatch(st) ){
		addProcessInfo(new RlxProcessInfo(st));
	}
}

/**
 * Built through the copy constructor, so entries are cloned too.
 */
public Object clone(){
	return new RlxProcess(this);
}

public void makeElement(Node parent){
	Document doc;
	// A Document has no owner document, so it is used as the factory itself; appending to it makes
	// Process the root.
	if( parent instanceof Document ){
		doc = (Document)parent;
	}else{
		doc = parent.getOwnerDocument();
	}
	Element element = doc.createElement("Process");
	// A null category or condition leaves out that attribute entirely.
	if( category_!=null ){
		URelaxer.setAttributePropertyByString(element, "Category", category_);
	}
	if( condition_!=null ){
		URelaxer.setAttributePropertyByString(element, "Condition", condition_);
	}
	int length = processInfo_.size();
	for(int index=0; index<length; index++){
		((RlxProcessInfo)(processInfo_.get(index))).makeElement(element);
	}
	// Attached only after the children are added, so the parent gets the finished subtree.
	parent.appendChild(element);
}

/**
 * A file is handled by converting it to a URL and reusing the URL path.
 */
public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file.toURL());
}

public void setup(String filename) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(filename, 0));
}

public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(url, 0));
}

public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(in, 0));
}

public void setup(InputSource src) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(src, 0));
}

public void setup(Reader in) throws IOException, SAXException, ParserConfigurationException {
	setup(UJAXP.getDocument(in, 0));
}

// 戻り値 : 新しく作成されたDocument
public Document makeDocument() throws ParserConfigurationException {
	Document doc = UJAXP.makeDocument();
	makeElement(doc);
	return doc;
}

// =========================================================================================================

public final String getCategory() {
	return category_;
}

public final void setCategory(String value) {
	category_ = value;
}

public final String getCondition() {
	return condition_;
}

public final void setCondition(String value) {
	condition_ = value;
}

/**
 * Returns a newly filled array each call; the array is separate from the list, but the entries are
 * the same objects.
 */
public final RlxProcessInfo[] getProcessInfo() {
	RlxProcessInfo[] value = new RlxProcessInfo[processInfo_.size()];
	value = (RlxProcessInfo[])(processInfo_.toArray(value));
	return value;
}

public final void setProcessInfo(RlxProcessInfo[] value) {
	processInfo_.clear();
	for(int i=0; i<value.length; i++){
		addProcessInfo(value[i]);
	}
}

/**
 * Afterwards the list holds exactly this one entry, even if it is null.
 */
public final void setProcessInfo(RlxProcessInfo value) {
	processInfo_.clear();
	addProcessInfo(value);
}

public final void addProcessInfo(RlxProcessInfo value){
	processInfo_.add(value);
}

public final void addProcessInfo(RlxProcessInfo[] value){
	for(int i=0; i<value.length; i++){
		addProcessInfo(value[i]);
	}
}

public final int sizeProcessInfo(){
	return processInfo_.size();
}

public final RlxProcessInfo getProcessInfo(int index) {
	return (RlxProcessInfo)(processInfo_.get(index));
}

/**
 * An index outside 0..size-1 (0..size for insertion) throws IndexOutOfBoundsException under the
 * List contract.
 */
public final void setProcessInfo(int index, RlxProcessInfo value) {
	processInfo_.set(index, value);
}

public final void addProcessInfo(int index, RlxProcessInfo value) {
	processInfo_.add(index, value);
}

public final void removeProcessInfo(int index) {
	processInfo_.remove(index);
}

/**
 * Removes the first entry equal to value by equals, or does nothing if there is none.
 */
public final void removeProcessInfo(RlxProcessInfo value) {
	processInfo_.remove(value);
}

public final void clearProcessInfo() {
	processInfo_.clear();
}

// =========================================================================================================

public String makeTextDocument(){
	StringBuffer buf = new StringBuffer();
	makeTextElement(buf);
	return new String(buf);
}

/**
 * Keep in step with makeElement and the other two overloads: Category, then Condition, then the
 * children. Unlike the search result list, no timestamp attribute is written.
 */
public void makeTextElement(StringBuffer buf){
	buf.append("<Process");
	if( category_!=null ){
		buf.append(" Category=\"");
		// Quotes are escaped because the value is wrapped in double quotes.
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory())));
		buf.append("\"");
	}
	if( condition_!=null ){
		buf.append(" Condition=\"");
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getCondition())));
		buf.append("\"");
	}
	buf.append(">");
	int length = processInfo_.size();
	for(int index=0; index<length; index++){
		((RlxProcessInfo)(processInfo_.get(index))).makeTextElement(buf);
	}
	buf.append("</Process>");
}

public void makeTextElement(Writer wt) throws IOException {
	wt.write("<Process");
	if( category_!=null ){
		wt.write(" Category=\"");
		wt.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory())));
		wt.write("\"");
	}
	if( condition_!=null ){
		wt.write(" Condition=\"");
		wt.write(URelaxer.escapeAttrQuot(URelaxer.getString(getCondition())));
		wt.write("\"");
	}
	wt.write(">");
	int length = processInfo_.size();
	for(int index=0; index<length; index++){
		((RlxProcessInfo)(processInfo_.get(index))).makeTextElement(wt);
	}
	wt.write("</Process>");
}

public void makeTextElement(PrintWriter wt){
	wt.print("<Process");
	if( category_!=null ){
		wt.print(" Category=\"");
		wt.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCategory())));
		wt.print("\"");
	}
	if( condition_!=null ){
		wt.print(" Condition=\"");
		wt.print(URelaxer.escapeAttrQuot(URelaxer.getString(getCondition())));
		wt.print("\"");
	}
	wt.print(">");
	int length = processInfo_.size();
	for(int index=0; index<length; index++){
		((RlxProcessInfo)(processInfo_.get(index))).makeTextElement(wt);
	}
	wt.print("</Process>");
}


public void makeTextAttribute(StringBuffer buf){
}

public void makeTextAttribute(Writer wt) throws IOException {
}

public void makeTextAttribute(PrintWriter wt){
}

// =========================================================================================================

public String getCategoryAsString() {
	return URelaxer.getString(getCategory());
}

public String getConditionAsString() {
	return URelaxer.getString(getCondition());
}

public void setCategoryByString(String value) {
	setCategory(value);
}

public void setConditionByString(String value) {
	setCondition(value);
}

// =========================================================================================================

public String toString(){
	// If text building throws, for instance on a null entry, falls back to Object's default
	// string.
	try{
		return makeTextDocument();
	}catch(Exception ex){
		return super.toString();
	}
}

/**
 * Requires a Process element whose children are one or more ProcessInfo matches and nothing else.
 * Two ProcessInfo children pass; an empty Process fails at the first child check; a ProcessInfo
 * followed by another element fails the emptiness check.
 */
public static boolean isMatch(Element element){
	if( URelaxer.isTargetElement(element, "Process")==false ){
		return false;
	}
	RStack st = new RStack(element);
	boolean hungry;
	hungry=false;
	// The first ProcessInfo is mandatory; a successful match pops it before the optional repeats
	// below.
	if( RlxProcessInfo.isMatchHungry(st)==false ){
		return false;
	}
	hungry=true;
	while( RlxProcessInfo.isMatchHungry(st) ){
		hungry=true;
	}
	if( st.isEmptyElement()==false ){
		return false;
	}
	return true;
}

/**
 * Peeks without consuming, so testing and then constructing use the same stack position.
 */
public static boolean isMatch(RStack st){
	Element element = st.peekElement();
	if( element==null ){
		return false;
	}
	return isMatch(element);
}

/**
 * Consumes the element only when it matches; otherwise the stack is left where it was.
 */
public static boolean isMatchHungry(RStack st){
	Element element = st.peekElement();
	if( element==null ){
		return false;
	}
	if( isMatch(element) ){
		st.popElement();
		return true;
	}else{
		return false;
	}
}


};
