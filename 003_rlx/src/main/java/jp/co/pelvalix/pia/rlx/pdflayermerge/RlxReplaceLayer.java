/*
 * Maps a ReplaceLayer XML element, which carries a single ReplaceName attribute and no children,
 * to an object and back. Each input form (file, URL, stream, reader, string, Document or RStack)
 * is reduced to an Element, and init copies the attribute from it. Output is produced as a DOM
 * element through makeElement or as text through the makeTextElement overloads. The static isMatch
 * methods accept only a ReplaceLayer element with no child content.
 */
package jp.co.pelvalix.pia.rlx.pdflayermerge;

import java.io.Serializable;

public class RlxReplaceLayer implements Serializable, Cloneable {

    private String replaceName_;

    /**
     * A new object starts with a non-null name, so its DOM and text output include a ReplaceName
     * attribute even if no name was ever set.
     */
    public RlxReplaceLayer() {
        replaceName_ = "";
    }


    public RlxReplaceLayer(RlxReplaceLayer source) {
        setup(source);
    }

    public RlxReplaceLayer(RStack st) {
        setup(st);
    }

    public RlxReplaceLayer(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public RlxReplaceLayer(org.w3c.dom.Element el) {
        setup(el);
    }
    
    public RlxReplaceLayer(java.io.File file) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    
    public RlxReplaceLayer(String xmlDocumentFilename) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(xmlDocumentFilename);
    }

    public RlxReplaceLayer(java.net.URL url) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public RlxReplaceLayer(java.io.InputStream is) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    
    public RlxReplaceLayer(org.xml.sax.InputSource source) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(source);
    }

    
    public RlxReplaceLayer(java.io.Reader reader) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }
    
    
    /**
     * Copies only the name string; there are no child objects to clone.
     */
    public void setup(RlxReplaceLayer source) {
        setReplaceName(source.getReplaceName());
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
     * The name comes straight from the element's ReplaceName attribute and replaces any value set
     * before, including the default from the no-argument constructor.
     */
    private void init(org.w3c.dom.Element element) {
        RStack st = new RStack(element);


        replaceName_ = URelaxer.getAttributePropertyAsString(element, "ReplaceName");

    }
    
    
    public Object clone() {
        return new RlxReplaceLayer(this);
    }

    /**
     * Resolves the Document that owns target so it can create the new element, then appends the
     * result as target's last child.
     */
    public void makeElement(org.w3c.dom.Node target) {
        org.w3c.dom.Document doc = null;
        if (target instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)target;
        }
        else {
            doc = target.getOwnerDocument();
        }
        org.w3c.dom.Element ret = doc.createElement("ReplaceLayer");


        // A null name drops the attribute entirely, which differs from a set but empty name that
        // still writes it.
        if (replaceName_ != null) {
            URelaxer.setAttributePropertyByString(ret, "ReplaceName", replaceName_);
        }

        target.appendChild(ret);
    }

    
    public void setup(java.io.File file) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(file.toURL());
    }
    
    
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
    
    
    
    public org.w3c.dom.Document makeDocument() 
        throws javax.xml.parsers.ParserConfigurationException {
        org.w3c.dom.Document ret = UJAXP.makeDocument();
        makeElement(ret);
        return ret;
    }

    
    public final String getReplaceName(){
        return replaceName_;
    }

    public final void setReplaceName(String replaceName) {
        this.replaceName_ = replaceName;
    }

    
    
    public String makeTextDocument()  {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return new String(sb);
    }

    /**
     * The element never has children, so the output is the open tag with its optional attribute
     * followed straight by the close tag.
     */
    public void makeTextElement(StringBuffer sb) {
        sb.append("<");
        sb.append("ReplaceLayer");
        
        // The value is passed through URelaxer.escapeAttrQuot before being placed between double
        // quotes.
        if (replaceName_ != null){
            sb.append(" ReplaceName=\"");
            sb.append(URelaxer.escapeAttrQuot(URelaxer.getString(getReplaceName())));
            sb.append("\"");
        }

        
        sb.append(">");

        
        sb.append("</ReplaceLayer>");
    }

    /**
     * Produces the same characters as the StringBuffer overload; change all three text writers
     * together.
     */
    public void makeTextElement(java.io.Writer ps) 
        throws java.io.IOException {
        ps.write("<");
        ps.write("ReplaceLayer");
        
        if (replaceName_ != null){
            ps.write(" ReplaceName=\"");
            ps.write(URelaxer.escapeAttrQuot(URelaxer.getString(getReplaceName())));
            ps.write("\"");
            
        }

        ps.write(">");

        
        ps.write("</ReplaceLayer>");
    }
    
    
    public void makeTextElement(java.io.PrintWriter ps)  {
        ps.print("<");
        ps.print("ReplaceLayer");
        
        if (replaceName_ != null){
            ps.print(" ReplaceName=\"");
            ps.print(URelaxer.escapeAttrQuot(URelaxer.getString(getReplaceName())));
            ps.print("\"");
            
        }

        ps.print(">");

        
        ps.print("</ReplaceLayer>");
    }
    
    

    /**
     * Write nothing; ReplaceName is written inside makeTextElement.
     */
    public void makeTextAttribute(StringBuffer sb) {

    }



    public void makeTextAttribute(java.io.Writer ps)  
        throws java.io.IOException {

    }
    


    public void makeTextAttribute(java.io.PrintWriter ps)  {

    }

    
    /**
     * Goes through URelaxer.getString rather than returning the field directly.
     */
    public String getReplaceNameAsString(){
        return URelaxer.getString(getReplaceName());
    }

    
    public void setReplaceNameByString(String str) {
        setReplaceName(str);
    }


    public String toString() {
        try {
            return makeTextDocument();
        }
        catch (Exception ex) {
            return super.toString();
        }
    }


    /**
     * The element must be named ReplaceLayer and leave nothing on the RStack built from it, so any
     * child element rejects it; attributes are not checked here.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {

        if (! URelaxer.isTargetElement(element, "ReplaceLayer")) {
            return false;
        }

        RStack st = new RStack(element);

        int cnt = 0;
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
     * On a match the element is popped so the caller's stack advances; otherwise it stays for the
     * caller's next check.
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
