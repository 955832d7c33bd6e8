/*
 * Maps a PDFLayerMerge XML element to a Java object and back: an optional MergeResult attribute, a
 * required base file, an optional merge file list and a required output file. Any input source
 * (file, URL, stream, reader, string, DOM node or RStack) is parsed into a DOM Document and
 * funnelled into init, which reads the children from one shared RStack in document order. The same
 * tree can be written back as DOM nodes via makeElement, or as text via the makeTextElement
 * overloads. The static isMatch family checks an element's shape without building an object.
 */
package jp.co.pelvalix.pia.rlx.pdflayermerge;

import java.io.Serializable;

public class RlxPDFLayerMerge implements Serializable, Cloneable {
    /**
     * Values the MergeResult attribute can carry; setMergeResult stores any string it is given and
     * does not check it against these.
     */
    public static final String MERGERESULT_SUCCESS = "Success";
    public static final String MERGERESULT_PARTIALMERGED = "PartialMerged";
    public static final String MERGERESULT_NOTMERGED = "NotMerged";

    /**
     * Stays null when set by nothing; while null, no MergeResult attribute is written in DOM or
     * text output.
     */
    private String mergeResult_;

    private RlxBaseFile baseFile_;

    /**
     * The only optional child; init sets it only when the next element on the stack matches, so it
     * may remain null.
     */
    private RlxMergeFileList mergeFileList_;

    private RlxOutputFile outputFile_;

    public RlxPDFLayerMerge() {}


    public RlxPDFLayerMerge(RlxPDFLayerMerge source) {
        setup(source);
    }

    public RlxPDFLayerMerge(RStack st) {
        setup(st);
    }

    public RlxPDFLayerMerge(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public RlxPDFLayerMerge(org.w3c.dom.Element el) {
        setup(el);
    }
    
    public RlxPDFLayerMerge(java.io.File file) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    
    public RlxPDFLayerMerge(String xmlDocumentFilename) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(xmlDocumentFilename);
    }

    public RlxPDFLayerMerge(java.net.URL url) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public RlxPDFLayerMerge(java.io.InputStream is) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    
    public RlxPDFLayerMerge(org.xml.sax.InputSource source) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(source);
    }

    
    public RlxPDFLayerMerge(java.io.Reader reader) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }
    
    
    /**
     * Copies the attribute string and clones each non-null child. A child that is null in source
     * is not cleared here, so calling setup on an already filled object keeps that child's old
     * value.
     */
    public void setup(RlxPDFLayerMerge source) {
        setMergeResult(source.getMergeResult());
        if (source.baseFile_ != null) {
            setBaseFile((RlxBaseFile)source.getBaseFile().clone());
        }
        if (source.mergeFileList_ != null) {
            setMergeFileList((RlxMergeFileList)source.getMergeFileList().clone());
        }
        if (source.outputFile_ != null) {
            setOutputFile((RlxOutputFile)source.getOutputFile().clone());
        }
    }

    
    public void setup(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }

    
    public void setup(org.w3c.dom.Element el) {
        init(el);
    }


    
    public void setup(RStack st) {
        init(st.popElement());
    }
    
    
    /**
     * The three child readers take elements from the same RStack st in turn, so the order base
     * file, optional merge list, output file must match the document order.
     */
    private void init(org.w3c.dom.Element element) {
        RStack st = new RStack(element);

        mergeResult_ = URelaxer.getAttributePropertyAsString(element, "MergeResult");

        // Built without an isMatch check, so the base file is read from whatever element comes
        // first on the stack.
        setBaseFile(new RlxBaseFile(st));

        if (RlxMergeFileList.isMatch(st)) {
            setMergeFileList(new RlxMergeFileList(st));
        }

        // Also read without a check; when no merge list is present it takes the element that
        // directly follows the base file.
        setOutputFile(new RlxOutputFile(st));

    }
    
    
    public Object clone() {
        return new RlxPDFLayerMerge(this);
    }

    /**
     * Accepts either a Document or any node inside one, because the new element must be created by
     * the owning Document before it can be appended.
     */
    public void makeElement(org.w3c.dom.Node target) {
        org.w3c.dom.Document doc = null;
        if (target instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)target;
        }
        else {
            doc = target.getOwnerDocument();
        }
        org.w3c.dom.Element ret = doc.createElement("PDFLayerMerge");

        if (mergeResult_ != null) {
            URelaxer.setAttributePropertyByString(ret, "MergeResult", mergeResult_);
        }

        // baseFile_ and outputFile_ are written with no null check, so both must be set before
        // calling this or makeText*.
        baseFile_.makeElement(ret);

        if (mergeFileList_ != null) {
            mergeFileList_.makeElement(ret);
        }

        outputFile_.makeElement(ret);

        // The element is attached to target only after all its children are built, so a failure
        // part way leaves target untouched.
        target.appendChild(ret);
    }

    
    /**
     * The file is turned into a URL and read through the URL overload, so all sources share one
     * parsing path.
     */
    public void setup(java.io.File file) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(file.toURL());
    }
    
    
    /**
     * The string is handed to UJAXP.getDocument and the resulting Document is read from its root
     * element.
     */
    public void setup(String str) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(UJAXP.getDocument(str, 0));
    }

    
    public void setup(java.net.URL url) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(url, 0));
    }

    
    public void setup(java.io.InputStream is) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(is, 0));
    }

    
    public void setup(org.xml.sax.InputSource source) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(source, 0));
    }

    
    public void setup(java.io.Reader rd) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(UJAXP.getDocument(rd, 0));
    }
    
    
    
    /**
     * Builds a new empty Document with PDFLayerMerge as its root element.
     */
    public org.w3c.dom.Document makeDocument() 
        throws javax.xml.parsers.ParserConfigurationException {
        org.w3c.dom.Document ret = UJAXP.makeDocument();
        makeElement(ret);
        return ret;
    }

    
    public final String getMergeResult(){
        return mergeResult_;
    }

    public final void setMergeResult(String mergeResult) {
        this.mergeResult_ = mergeResult;
    }


    public final RlxBaseFile getBaseFile() {
        return baseFile_;
    }

    public final void setBaseFile(RlxBaseFile baseFile) {
        this.baseFile_ = baseFile;
    }


    public final RlxMergeFileList getMergeFileList() {
        return mergeFileList_;
    }

    public final void setMergeFileList(RlxMergeFileList mergeFileList) {
        this.mergeFileList_ = mergeFileList;
    }


    public final RlxOutputFile getOutputFile() {
        return outputFile_;
    }

    public final void setOutputFile(RlxOutputFile outputFile) {
        this.outputFile_ = outputFile;
    }

    
    
    public String makeTextDocument()  {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return new String(sb);
    }

    /**
     * Writes the open tag, attribute, children and close tag in the same order as makeElement. An
     * empty element is still written as an open and close pair, never as a self-closing tag.
     */
    public void makeTextElement(StringBuffer sb) {
        sb.append("<");
        sb.append("PDFLayerMerge");
        
        if (mergeResult_ != null){
            sb.append(" MergeResult=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getMergeResult())));
            sb.append("\"");
        }

        
        sb.append(">");

        baseFile_.makeTextElement(sb);
        
        if (mergeFileList_ != null){
            mergeFileList_.makeTextElement(sb);
        }
        
        outputFile_.makeTextElement(sb);
        
        sb.append("</PDFLayerMerge>");
    }

    /**
     * Same output as the StringBuffer overload, character for character; the three text overloads
     * must be changed together.
     */
    public void makeTextElement(java.io.Writer ps) 
        throws java.io.IOException {
        ps.write("<");
        ps.write("PDFLayerMerge");
        
        if (mergeResult_ != null){
            ps.write(" MergeResult=\"");
            ps.write(URelaxer.escapeAttrQuot(URelaxer.getString(getMergeResult())));
            ps.write("\"");
            
        }

        ps.write(">");

        baseFile_.makeTextElement(ps);
        
        if (mergeFileList_ != null){
            mergeFileList_.makeTextElement(ps);
        }
        
        outputFile_.makeTextElement(ps);
        
        ps.write("</PDFLayerMerge>");
    }
    
    
    public void makeTextElement(java.io.PrintWriter ps)  {
        ps.print("<");
        ps.print("PDFLayerMerge");
        
        if (mergeResult_ != null){
            ps.print(" MergeResult=\"");
            ps.print(URelaxer.escapeAttrQuot(URelaxer.getString(getMergeResult())));
            ps.print("\"");
            
        }

        ps.print(">");

        baseFile_.makeTextElement(ps);
        
        if (mergeFileList_ != null){
            mergeFileList_.makeTextElement(ps);
        }
        
        outputFile_.makeTextElement(ps);
        
        ps.print("</PDFLayerMerge>");
    }
    
    

    /**
     * The three makeTextAttribute overloads write nothing; MergeResult is emitted inside
     * makeTextElement instead.
     */
    public void makeTextAttribute(StringBuffer sb) {

    }



    public void makeTextAttribute(java.io.Writer ps)  
        throws java.io.IOException {

    }
    


    public void makeTextAttribute(java.io.PrintWriter ps)  {

    }

    
    public String getMergeResultAsString(){
        return URelaxer.getString(getMergeResult());
    }

    
    public void setMergeResultByString(String str) {
        setMergeResult(str);
    }


    /**
     * Returns the XML text, or falls back to Object.toString if building it throws, for example
     * when a required child is null.
     */
    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception ex) {
            return super.toString();
        }
    }


    /**
     * Checks structure only: the name must be PDFLayerMerge and the children must be base file,
     * optional merge list, output file, and nothing more. For example, BaseFile then OutputFile
     * matches, while BaseFile, OutputFile and one more child fails the final empty-stack test.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {

        if (! URelaxer.isTargetElement(element, "PDFLayerMerge")) {
            return false;
        }

        RStack st = new RStack(element);

        int cnt = 0;
        if (! RlxBaseFile.isMatchHungry(st)){
            return false;
        }
        cnt++;
        // The result is ignored because the merge list is optional; on a match, the hungry call
        // has already consumed it.
        if (RlxMergeFileList.isMatchHungry(st)){
            //Nothing to do
        }
        cnt++;
        if (! RlxOutputFile.isMatchHungry(st)){
            return false;
        }
        cnt++;

        // Rejects elements with anything left after the output file.
        if (! st.isEmptyElement()) {
            return false;
        }
        

        return true;
    }

    
    public static boolean isMatch(RStack st) {
        org.w3c.dom.Element el = st.peekElement();
        if (el == null) {
            return false;
        }
        return isMatch(el);
    }


    /**
     * Like isMatch(RStack), but pops the element on success so the caller's stack moves past it;
     * on failure the stack is left unchanged.
     */
    public static boolean isMatchHungry(RStack st) {
        org.w3c.dom.Element el = st.peekElement();
        if (el == null) {
            return false;
        }
        if (isMatch(el)){
            st.popElement();
            return true;
        }
        return false;
    }


}
