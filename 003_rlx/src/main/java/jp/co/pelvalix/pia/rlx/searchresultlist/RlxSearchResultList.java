/*
 * Holds a search result list (a target, a status, a last-update time and an ordered list of
 * RlxSearchResult entries) and converts it to and from a SearchResultList XML element. Every input
 * form (file, name, URL, stream, source, reader, Document) ends in setup(Element) and then init.
 * init reads the three attributes and builds entries from an RStack over the element while
 * RlxSearchResult.isMatch accepts the next child. Output goes the other way: makeElement builds
 * DOM nodes, and the three makeTextElement overloads write the same markup as text, with each
 * entry rendering itself inside the list element.
 */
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

public
class RlxSearchResultList implements Serializable, Cloneable
{
	
/**
 * Suggested values for the Target attribute; setTarget and init store any string, so nothing
 * restricts target_ to these.
 */
public		static final String TARGET_HOTFOLDER = "HotFolder";
public		static final String TARGET_IMPOSITION = "Imposition";
/**
 * Suggested Status values; setStatus and init do not check against them either.
 */
public		static final String STATUS_RUNNING = "Running";
public		static final String STATUS_COMPLETED = "Completed";
public		static final String STATUS_CANCELED = "Canceled";

private		String target_;
private		String status_;
private		long lastUpdated_;
private		List searchResult_ = new ArrayList();

/**
 * Target and Status start as empty strings rather than null, so output writes both attributes with
 * empty values; lastUpdated_ keeps the Java default 0 and the list starts empty.
 */
public RlxSearchResultList(){
	target_ = "";
	status_ = "";
}

public RlxSearchResultList(RlxSearchResultList o){
	setup(o);
}

public RlxSearchResultList(RStack st){
	setup(st);
}

public RlxSearchResultList(Document doc){
	setup(doc);
}

public RlxSearchResultList(Element element){
	setup(element);
}

public RlxSearchResultList(File file) throws IOException, SAXException, ParserConfigurationException {
	setup(file);
}

public RlxSearchResultList(String filename) throws IOException, SAXException, ParserConfigurationException {
	setup(filename);
}

public RlxSearchResultList(URL url) throws IOException, SAXException, ParserConfigurationException {
	setup(url);
}

public RlxSearchResultList(InputStream in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
}

public RlxSearchResultList(InputSource src) throws IOException, SAXException, ParserConfigurationException {
	setup(src);
}

public RlxSearchResultList(Reader in) throws IOException, SAXException, ParserConfigurationException {
	setup(in);
}

/**
 * Copies the scalar fields, then replaces this list with the clone() of each of o's entries in
 * order, instead of adding o's references directly.
 */
public void setup(RlxSearchResultList o){
	setTarget(o.getTarget());
	setStatus(o.getStatus());
	setLastUpdated(o.getLastUpdated());
	searchResult_.clear();
	int length = o.searchResult_.size();
	for(int index=0; index<length; index++){
		addSearchResult((RlxSearchResult)o.getSearchResult(index).clone());
	}
}

public void setup(Document doc){
	setup(doc.getDocumentElement());
}

public void setup(Element element){
	init(element);
}

/**
 * Pops the element off the caller's stack, so the caller's stack moves past this list.
 */
public void setup(RStack st){
	init(st.popElement());
}

private void init(Element element){
	RStack st = new RStack(element);
	target_ = URelaxer.getAttributePropertyAsString(element, "Target");
	status_ = URelaxer.getAttributePropertyAsString(element, "Status");
	lastUpdated_ = URelaxer.getAttributePropertyAsLong(element, "LastUpdated");
	// Clearing first means that running setup again on a used object replaces the entries instead
	// of appending to them.
	searchResult_.clear();
	// The loop moves forward only because building an RlxSearchResult from the stack consumes the
	// peeked child, as this class's own RStack constructor does through popElement; reading stops
	// at the first child that does not match.
	while( RlxSearchResult.isMatch(st) ){
		addSearchResult(new RlxSearchResult(st));
	}
}

/**
 * Goes through the copy constructor, so the list entries are cloned as well and not shared with
 * this object.
 */
public Object clone(){
	return new RlxSearchResultList(this);
}

public void makeElement(Node parent){
	Document doc;
	// A Document has no owner document (getOwnerDocument returns null for it), so it has to serve
	// as the factory itself; appending to it then makes the new element the document element.
	if( parent instanceof Document ){
		doc = (Document)parent;
	}else{
		doc = parent.getOwnerDocument();
	}
	Element element = doc.createElement("SearchResultList");
	// A null target or status leaves out that attribute, while LastUpdated is always written.
	if( target_!=null ){
		URelaxer.setAttributePropertyByString(element, "Target", target_);
	}
	if( status_!=null ){
		URelaxer.setAttributePropertyByString(element, "Status", status_);
	}
	URelaxer.setAttributePropertyByLong(element, "LastUpdated", lastUpdated_);
	int length = searchResult_.size();
	for(int index=0; index<length; index++){
		((RlxSearchResult)(searchResult_.get(index))).makeElement(element);
	}
	// Appended only after all children are built, so the parent receives the complete subtree in
	// one step.
	parent.appendChild(element);
}

/**
 * A file is turned into a URL and then follows the URL parsing path.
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

public final String getTarget() {
	return target_;
}

public final void setTarget(String value) {
	target_ = value;
}

public final String getStatus() {
	return status_;
}

public final void setStatus(String value) {
	status_ = value;
}

public final long getLastUpdated() {
	return lastUpdated_;
}

public final void setLastUpdated(long value) {
	lastUpdated_ = value;
}

/**
 * Passing an array of exactly the list's size makes toArray fill and return that array, so each
 * call yields a new array. Changing its slots leaves the list unchanged, but the entries
 * themselves are shared.
 */
public final RlxSearchResult[] getSearchResult() {
	RlxSearchResult[] value = new RlxSearchResult[searchResult_.size()];
	value = (RlxSearchResult[])(searchResult_.toArray(value));
	return value;
}

/**
 * Clears first, so a null array throws NullPointerException after the list has already been
 * emptied.
 */
public final void setSearchResult(RlxSearchResult[] value) {
	searchResult_.clear();
	for(int i=0; i<value.length; i++){
		addSearchResult(value[i]);
	}
}

/**
 * Leaves exactly one entry afterwards, even when value is null.
 */
public final void setSearchResult(RlxSearchResult value) {
	searchResult_.clear();
	addSearchResult(value);
}

public final void addSearchResult(RlxSearchResult value){
	searchResult_.add(value);
}

public final void addSearchResult(RlxSearchResult[] value){
	for(int i=0; i<value.length; i++){
		addSearchResult(value[i]);
	}
}

public final int sizeSearchResult(){
	return searchResult_.size();
}

public final RlxSearchResult getSearchResult(int index) {
	return (RlxSearchResult)(searchResult_.get(index));
}

/**
 * Index-based edits follow the List contract: an index outside 0..size-1 (0..size for insertion)
 * throws IndexOutOfBoundsException.
 */
public final void setSearchResult(int index, RlxSearchResult value) {
	searchResult_.set(index, value);
}

public final void addSearchResult(int index, RlxSearchResult value) {
	searchResult_.add(index, value);
}

public final void removeSearchResult(int index) {
	searchResult_.remove(index);
}

/**
 * Removes only the first entry equal to value by equals; if none matches, the list is unchanged.
 */
public final void removeSearchResult(RlxSearchResult value) {
	searchResult_.remove(value);
}

public final void clearSearchResult() {
	searchResult_.clear();
}

// =========================================================================================================

public String makeTextDocument(){
	StringBuffer buf = new StringBuffer();
	makeTextElement(buf);
	return new String(buf);
}

/**
 * Must stay in step with makeElement and with the Writer and PrintWriter overloads: same attribute
 * order, same null rules, same child order.
 */
public void makeTextElement(StringBuffer buf){
	buf.append("<SearchResultList");
	if( target_!=null ){
		buf.append(" Target=\"");
		// The value sits inside double quotes, so quotes are escaped; LastUpdated is numeric and
		// is written unescaped.
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getTarget())));
		buf.append("\"");
	}
	if( status_!=null ){
		buf.append(" Status=\"");
		buf.append(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
		buf.append("\"");
	}
	buf.append(" LastUpdated=\"");
	buf.append(URelaxer.getString(getLastUpdated()));
	buf.append("\"");
	buf.append(">");
	int length = searchResult_.size();
	for(int index=0; index<length; index++){
		((RlxSearchResult)(searchResult_.get(index))).makeTextElement(buf);
	}
	buf.append("</SearchResultList>");
}

public void makeTextElement(Writer wt) throws IOException {
	wt.write("<SearchResultList");
	if( target_!=null ){
		wt.write(" Target=\"");
		wt.write(URelaxer.escapeAttrQuot(URelaxer.getString(getTarget())));
		wt.write("\"");
	}
	if( status_!=null ){
		wt.write(" Status=\"");
		wt.write(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
		wt.write("\"");
	}
	wt.write(" LastUpdated=\"");
	wt.write(URelaxer.getString(getLastUpdated()));
	wt.write("\"");
	wt.write(">");
	int length = searchResult_.size();
	for(int index=0; index<length; index++){
		((RlxSearchResult)(searchResult_.get(index))).makeTextElement(wt);
	}
	wt.write("</SearchResultList>");
}

public void makeTextElement(PrintWriter wt){
	wt.print("<SearchResultList");
	if( target_!=null ){
		wt.print(" Target=\"");
		wt.print(URelaxer.escapeAttrQuot(URelaxer.getString(getTarget())));
		wt.print("\"");
	}
	if( status_!=null ){
		wt.print(" Status=\"");
		wt.print(URelaxer.escapeAttrQuot(URelaxer.getString(getStatus())));
		wt.print("\"");
	}
	wt.print(" LastUpdated=\"");
	wt.print(URelaxer.getString(getLastUpdated()));
	wt.print("\"");
	wt.print(">");
	int length = searchResult_.size();
	for(int index=0; index<length; index++){
		((RlxSearchResult)(searchResult_.get(index))).makeTextElement(wt);
	}
	wt.print("</SearchResultList>");
}


public void makeTextAttribute(StringBuffer buf){
}

public void makeTextAttribute(Writer wt) throws IOException {
}

public void makeTextAttribute(PrintWriter wt){
}

// =========================================================================================================

public String getTargetAsString() {
	return URelaxer.getString(getTarget());
}

public String getStatusAsString() {
	return URelaxer.getString(getStatus());
}

public String getLastUpdatedAsString() {
	return URelaxer.getString(getLastUpdated());
}

public void setTargetByString(String value) {
	setTarget(value);
}

public void setStatusByString(String value) {
	setStatus(value);
}

/**
 * "1024" sets 1024, while null, "" or "12a" throw NumberFormatException and leave the old value in
 * place.
 */
public void setLastUpdatedByString(String value) {
	setLastUpdated(Long.parseLong(value));
}

// =========================================================================================================

public String toString(){
	// If building the text throws (for example a null entry added through addSearchResult makes
	// makeTextElement throw NullPointerException), falls back to Object's class-and-hash form.
	try{
		return makeTextDocument();
	}catch(Exception ex){
		return super.toString();
	}
}

/**
 * Accepts only a SearchResultList element whose children are zero or more SearchResult matches and
 * nothing else. Two SearchResult children pass; a SearchResult followed by any other element
 * leaves the stack non-empty and fails.
 */
public static boolean isMatch(Element element){
	if( URelaxer.isTargetElement(element, "SearchResultList")==false ){
		return false;
	}
	RStack st = new RStack(element);
	boolean hungry;
	hungry=false;
	// Each successful hungry match pops one child, so the loop ends at the first child that is not
	// a SearchResult, or when none are left.
	while( RlxSearchResult.isMatchHungry(st) ){
		hungry=true;
	}
	if( st.isEmptyElement()==false ){
		return false;
	}
	return true;
}

/**
 * Only peeks, so a caller can test and then construct from the same stack position.
 */
public static boolean isMatch(RStack st){
	Element element = st.peekElement();
	if( element==null ){
		return false;
	}
	return isMatch(element);
}

/**
 * Unlike isMatch, consumes the element on success so an enclosing matcher can move past it; on
 * failure the stack is left as it was.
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
