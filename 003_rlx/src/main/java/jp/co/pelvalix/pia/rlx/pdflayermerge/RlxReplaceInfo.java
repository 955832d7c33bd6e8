/*
 * Maps a ReplaceInfo XML element to an object holding at most one ReplaceLayer child, and back.
 * Every input form (file, URL, stream, reader, string, Document or RStack) ends in init, which
 * builds its own RStack over the element's children and reads the optional ReplaceLayer from it.
 * Output goes either to DOM through makeElement or to text through the makeTextElement overloads.
 * The static isMatch methods check an element's shape without building anything, and isMatchHungry
 * also consumes the element on success.
 */
package jp.co.pelvalix.pia.rlx.pdflayermerge;

import java.io.Serializable;

public class RlxReplaceInfo implements Serializable, Cloneable {

    /**
     * Null when the element had no matching ReplaceLayer child; every writer skips it in that
     * case.
     */
    private RlxReplaceLayer replaceLayer_;

    public RlxReplaceInfo() {}


    public RlxReplaceInfo(RlxReplaceInfo source) {
        setup(source);
    }

    public RlxReplaceInfo(RStack st) {
        setup(st);
    }

    public RlxReplaceInfo(org.w3c.dom.Document doc) {
        setup(doc.getDocumentElement());
    }
    
    public RlxReplaceInfo(org.w3c.dom.Element el) {
        setup(el);
    }
    
    public RlxReplaceInfo(java.io.File file) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(file);
    }
    
    public RlxReplaceInfo(String xmlDocumentFilename) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(xmlDocumentFilename);
    }

    public RlxReplaceInfo(java.net.URL url) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(url);
    }

    public RlxReplaceInfo(java.io.InputStream is) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(is);
    }

    
    public RlxReplaceInfo(org.xml.sax.InputSource source) 
	throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
	setup(source);
    }

    
    public RlxReplaceInfo(java.io.Reader reader) 
        throws java.io.IOException, org.xml.sax.SAXException, javax.xml.parsers.ParserConfigurationException {
        setup(reader);
    }
    
    
    /**
     * Clones the child so the copy and source do not share one ReplaceLayer. A null child in
     * source leaves this object's current child in place.
     */
    public void setup(RlxReplaceInfo source) {
        if (source.replaceLayer_ != null) {
            setReplaceLayer((RlxReplaceLayer)source.getReplaceLayer().clone());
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
     * The child is read only when the first element on the stack is a ReplaceLayer; otherwise
     * replaceLayer_ keeps its previous value, which is null for a new object.
     */
    private void init(org.w3c.dom.Element element) {
        RStack st = new RStack(element);


        if (RlxReplaceLayer.isMatch(st)) {
            setReplaceLayer(new RlxReplaceLayer(st));
        }

    }
    
    
    public Object clone() {
        return new RlxReplaceInfo(this);
    }

    /**
     * Resolves the owning Document whether target is a Document or a node inside one, since only
     * the Document can create the element.
     */
    public void makeElement(org.w3c.dom.Node target) {
        org.w3c.dom.Document doc = null;
        if (target instanceof org.w3c.dom.Document) {
            doc = (org.w3c.dom.Document)target;
        }
        else {
            doc = target.getOwnerDocument();
        }
        org.w3c.dom.Element ret = doc.createElement("ReplaceInfo");



        // Omitted when null, so an empty ReplaceInfo element is appended.
        if (replaceLayer_ != null) {
            replaceLayer_.makeElement(ret);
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
    
    
    
    /**
     * Creates a fresh Document whose root is this ReplaceInfo element.
     */
    public org.w3c.dom.Document makeDocument() 
        throws javax.xml.parsers.ParserConfigurationException {
        org.w3c.dom.Document ret = UJAXP.makeDocument();
        makeElement(ret);
        return ret;
    }


    public final RlxReplaceLayer getReplaceLayer() {
        return replaceLayer_;
    }

    public final void setReplaceLayer(RlxReplaceLayer replaceLayer) {
        this.replaceLayer_ = replaceLayer;
    }

    
    
    public String makeTextDocument()  {
        StringBuffer sb = new StringBuffer();
        makeTextElement(sb);
        return new String(sb);
    }

    /**
     * Always writes an open and close pair; with no child the result is exactly
     * <ReplaceInfo></ReplaceInfo>.
     */
    public void makeTextElement(StringBuffer sb) {
        sb.append("<");
        sb.append("ReplaceInfo");
        
        sb.append(">");

        
        if (replaceLayer_ != null) {
            replaceLayer_.makeTextElement(sb);
        }
        
        sb.append("</ReplaceInfo>");
    }

    /**
     * Must produce the same characters as the StringBuffer overload; keep the three text writers
     * in step.
     */
    public void makeTextElement(java.io.Writer ps) 
        throws java.io.IOException {
        ps.write("<");
        ps.write("ReplaceInfo");
        
        ps.write(">");

        
        if (replaceLayer_ != null) {
            replaceLayer_.makeTextElement(ps);
        }
        
        ps.write("</ReplaceInfo>");
    }
    
    
    public void makeTextElement(java.io.PrintWriter ps)  {
        ps.print("<");
        ps.print("ReplaceInfo");
        
        ps.print(">");

        
        if (replaceLayer_ != null) {
            replaceLayer_.makeTextElement(ps);
        }
        
        ps.print("</ReplaceInfo>");
    }
    
    

    /**
     * Write nothing, since ReplaceInfo has no attributes of its own.
     */
    public void makeTextAttribute(StringBuffer sb) {

    }



    public void makeTextAttribute(java.io.Writer ps)  
        throws java.io.IOException {

    }
    


    public void makeTextAttribute(java.io.PrintWriter ps)  {

    }


    /**
     * Falls back to Object.toString if text generation throws.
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
     * Matches a ReplaceInfo element with zero or one ReplaceLayer child and nothing else. For
     * example, one ReplaceLayer is consumed and the stack is empty, so it matches; with two, the
     * second is left over and the check fails.
     */
    public static boolean isMatch(org.w3c.dom.Element element) {

        if (! URelaxer.isTargetElement(element, "ReplaceInfo")) {
            return false;
        }

        RStack st = new RStack(element);

        int cnt = 0;
        // Optional child: the result is not needed, but a match pops it so the emptiness check
        // below sees only what follows.
        if (RlxReplaceLayer.isMatchHungry(st)){
            //Nothing to do
        }
        cnt++;

        // Any leftover child, including a ReplaceLayer that failed to match, rejects the element.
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
     * Pops the peeked element only when it matches, so a failed check leaves the stack as it was
     * for the next candidate.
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
