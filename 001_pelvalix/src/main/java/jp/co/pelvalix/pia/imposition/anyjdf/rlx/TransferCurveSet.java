/*
 * Binds one TransferCurveSet XML element, in the schema namespace URI given in the code, to two
 * optional string attributes, CTM and Name. Input goes one way: the File, String, URL, stream,
 * InputSource and Reader overloads are parsed by UJAXP into a Document. setup then takes its root
 * element, and init reads both attributes and records namespace declarations in rNSContext_.
 * Output goes the other way: makeElement builds a DOM element, and the makeTextElement overloads
 * write the same element as text. Both use rNSContext_ to get the prefix and mappings. The static
 * isMatch methods test whether an element fits this type before binding it.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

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
 *  Element type TransferCurveSet.
 */
public class TransferCurveSet implements Serializable, Cloneable, IRNSContainer, IRNode {
	/**
	 * namespace informations with prefix and URI.
	 */
	private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");
	
	/**
	 * The CTM attribute.
	 */
	private String			 	CTM_;
	
	/**
	 * The name of the transfer curve set.
	 */
	private String			 	Name_;
	
	
	// constructors
	public				TransferCurveSet() {
	}
	/**
	 * Copies only CTM and Name. The new object keeps its own fresh RNSContext and has no parent
	 * node.
	 */
	public				TransferCurveSet(TransferCurveSet aTransferCurveSet) {
		setup( aTransferCurveSet);
	}
	/**
	 * Binds the element on top of the stack and removes it, so the stack moves on to the next
	 * element.
	 */
	public				TransferCurveSet(RStack aRStack) {
		setup( aRStack);
	}
	public				TransferCurveSet(Document aDocument) {
		setup( aDocument.getDocumentElement());
	}
	public				TransferCurveSet(Element aElement) {
		setup( aElement);
	}
	/**
	 * Parser and I/O failures leave this constructor as the declared exceptions, so no half-built
	 * object is returned.
	 */
	public				TransferCurveSet(File aFile) throws IOException, SAXException, ParserConfigurationException {
		setup( aFile);
	}
	public				TransferCurveSet(String aString) throws IOException, SAXException, ParserConfigurationException {
		setup( aString);
	}
	public				TransferCurveSet(URL aURL) throws IOException, SAXException, ParserConfigurationException {
		setup( aURL);
	}
	public				TransferCurveSet(InputStream aInputStream) throws IOException, SAXException, ParserConfigurationException {
		setup( aInputStream);
	}
	public				TransferCurveSet(InputSource aInputSource) throws IOException, SAXException, ParserConfigurationException {
		setup( aInputSource);
	}
	public				TransferCurveSet(Reader aReader) throws IOException, SAXException, ParserConfigurationException {
		setup( aReader);
	}
	
	// setups
	public void		setup(TransferCurveSet aTransferCurveSet) {
		// Both values are immutable Strings, so sharing the references leaves the two objects
		// independent. The namespace context and parent link are left as they are.
		setCTM( aTransferCurveSet.getCTM());
		setName( aTransferCurveSet.getName());
	}
	public void		setup(Document aDocument) {
		setup( aDocument.getDocumentElement());
	}
	/**
	 * @param aElement a <code>Element</code> of TransferCurveSet
	 *
	 */
	public void		setup(Element aElement) {
		init( aElement);
	}
	public void		setup(RStack aRStack) {
		init( aRStack.popElement());
	}
	private void		init(Element aElement) {
		RStack lRStack = new RStack( aElement);
		// The element's namespace declarations are recorded so that makeTextElement can later look
		// up the prefix and write the mappings.
		rNSContext_.declareNamespace( aElement);
		CTM_ = URelaxer.getAttributePropertyAsString( aElement, "CTM");
		Name_ = URelaxer.getAttributePropertyAsString( aElement, "Name");
	}
	/**
	 * clone() method
	 *
	 * @return a copy of this instance.
	 */
	public Object clone() {
		// Built through the copy constructor instead of super.clone(), so the copy gets a new
		// RNSContext and a null parent.
		return	new TransferCurveSet( this);
	}
	public void makeElement(Node node) {
		// A Document is used directly because DOM getOwnerDocument returns null for a Document
		// node.
		Document lDocument = null;
		if (node instanceof Document) {
			lDocument = (Document) node;
		}
		else {
			lDocument = node.getOwnerDocument();
		}
		// The element is created in the schema namespace; setupNamespace then adds the context's
		// declarations to it.
		Element lElement = lDocument.createElementNS( "http://www.CIP4.org/JDFSchema_1_1", "TransferCurveSet");
		rNSContext_.setupNamespace( lElement);
		// A null attribute is left out of the element entirely, not written as an empty value.
		if (CTM_ != null) URelaxer.setAttributePropertyByString( lElement, "CTM", CTM_);
		if (Name_ != null) URelaxer.setAttributePropertyByString( lElement, "Name", Name_);
		// When node is a Document, the element becomes its root, so that Document must not already
		// have a document element.
		node.appendChild( lElement);
	}
	// setups; convenience for other types
	public void		setup(File aFile) throws IOException, SAXException, ParserConfigurationException {
		setup( aFile.toURL());
	}
	public void		setup(String aString) throws IOException, SAXException, ParserConfigurationException {
		setup( UJAXP.getDocument( aString, 2));
	}
	public void		setup(URL aURL) throws IOException, SAXException, ParserConfigurationException {
		setup( UJAXP.getDocument( aURL, 2));
	}
	public void		setup(InputStream aInputStream) throws IOException, SAXException, ParserConfigurationException {
		setup( UJAXP.getDocument( aInputStream, 2));
	}
	public void		setup(InputSource aInputSource) throws IOException, SAXException, ParserConfigurationException {
		setup( UJAXP.getDocument( aInputSource, 2));
	}
	public void		setup(Reader aReader) throws IOException, SAXException, ParserConfigurationException {
		setup( UJAXP.getDocument( aReader, 2));
	}
	/**
	 * Creates a new empty Document and appends this element as its root.
	 */
	public Document makeDocument() throws ParserConfigurationException {
			Document lDocument = UJAXP.makeDocument();
			makeElement( lDocument);
			return	lDocument;
	}
	public final RNSContext rGetRNSContext() {
		return		rNSContext_;
	}
	public final void rSetRNSContext(RNSContext aRNSContext_) {
		rNSContext_ = aRNSContext_;
	}
	public final String	getCTM() {
		return	CTM_;
	}
	public final void		setCTM(String aCTM_) {
		CTM_ = aCTM_;
	}
	public final String	getName() {
		return	Name_;
	}
	public final void		setName(String aName_) {
		Name_ = aName_;
	}
	
	/**
	 * Returns only the element text, with no XML declaration.
	 */
	public String makeTextDocument() {
		StringBuffer lStringBuffer = new StringBuffer();
		makeTextElement( lStringBuffer);
		return	new String( lStringBuffer);
	}
	/** a subroutine for makeTextDocument() */
	public void makeTextElement(StringBuffer aStringBuffer) {
		// The prefix comes from the namespace context. makeQName joins it to the local name, and
		// the same prefix is used again for the end tag.
		String lPrefix = rNSContext_.getPrefixByUri( "http://www.CIP4.org/JDFSchema_1_1");
		aStringBuffer.append( "<");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aStringBuffer);
		// Namespace mappings are written as attributes right after the element name.
		rNSContext_.makeNSMappings( aStringBuffer);
		if (CTM_ != null) {
			aStringBuffer.append( " ");
			rNSContext_.makeQName( "", "CTM", aStringBuffer);
			aStringBuffer.append( "=\"");
			// getString converts the value to text, and escapeAttrQuot escapes it so it fits
			// inside the double quotes written around it.
			aStringBuffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getCTM())));
			aStringBuffer.append( "\"");
		}
		if (Name_ != null) {
			aStringBuffer.append( " ");
			rNSContext_.makeQName( "", "Name", aStringBuffer);
			aStringBuffer.append( "=\"");
			aStringBuffer.append( URelaxer.escapeAttrQuot( URelaxer.getString( getName())));
			aStringBuffer.append( "\"");
		}
		// The element always gets a start tag and an end tag even with no content, e.g. CTM "a"
		// and Name null give TransferCurveSet CTM="a" in a start tag followed by the matching end
		// tag.
		aStringBuffer.append( ">");
		// no child elements
		// close
		aStringBuffer.append( "</");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aStringBuffer);
		aStringBuffer.append( ">");
	}
	/**
	 * Writes the same text as the StringBuffer form; any IOException from the Writer is passed to
	 * the caller.
	 */
	public void makeTextElement(Writer aWriter) throws  IOException {
		String lPrefix = rNSContext_.getPrefixByUri( "http://www.CIP4.org/JDFSchema_1_1");
		aWriter.write( "<");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aWriter);
		rNSContext_.makeNSMappings( aWriter);
		if (CTM_ != null) {
			aWriter.write( " ");
			rNSContext_.makeQName( "", "CTM", aWriter);
			aWriter.write( "=\"");
			aWriter.write( URelaxer.escapeAttrQuot( URelaxer.getString( getCTM())));
			aWriter.write( "\"");
		}
		if (Name_ != null) {
			aWriter.write( " ");
			rNSContext_.makeQName( "", "Name", aWriter);
			aWriter.write( "=\"");
			aWriter.write( URelaxer.escapeAttrQuot( URelaxer.getString( getName())));
			aWriter.write( "\"");
		}
		aWriter.write( ">");
		// no child elements
		// close
		aWriter.write( "</");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aWriter);
		aWriter.write( ">");
	}
	/**
	 * Same output again; PrintWriter does not throw, so write errors show only through its
	 * checkError.
	 */
	public void makeTextElement(PrintWriter aPrintWriter) {
		String lPrefix = rNSContext_.getPrefixByUri( "http://www.CIP4.org/JDFSchema_1_1");
		aPrintWriter.print( "<");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aPrintWriter);
		rNSContext_.makeNSMappings( aPrintWriter);
		if (CTM_ != null) {
			aPrintWriter.print( " ");
			rNSContext_.makeQName( "", "CTM", aPrintWriter);
			aPrintWriter.print( "=\"");
			aPrintWriter.print( URelaxer.escapeAttrQuot( URelaxer.getString( getCTM())));
			aPrintWriter.print( "\"");
		}
		if (Name_ != null) {
			aPrintWriter.print( " ");
			rNSContext_.makeQName( "", "Name", aPrintWriter);
			aPrintWriter.print( "=\"");
			aPrintWriter.print( URelaxer.escapeAttrQuot( URelaxer.getString( getName())));
			aPrintWriter.print( "\"");
		}
		aPrintWriter.print( ">");
		// no child elements
		// close
		aPrintWriter.print( "</");
		URelaxer.makeQName(lPrefix, "TransferCurveSet", aPrintWriter);
		aPrintWriter.print( ">");
	}
	/**
	 * This type writes no extra attributes through these hooks, so all three overloads do nothing.
	 */
	public void makeTextAttribute(StringBuffer aStringBuffer) {
	}
	public void makeTextAttribute(Writer aWriter) throws  IOException {
	}
	public void makeTextAttribute(PrintWriter aPrintWriter) {
	}
	
	/**
	 * Both AsString getters pass the raw value through URelaxer.getString.
	 */
	public String getCTMAsString() {
		return	URelaxer.getString( getCTM());
	}
	public String getNameAsString() {
		return	URelaxer.getString( getName());
	}
	
	public void setCTMByString(String aString) {
		setCTM( aString);
	}
	public void setNameByString(String aString) {
		setName( aString);
	}
	
	/**
	 * toString() method with makeTextDocument().
	 */
	public String toString() {
		// If text generation throws, the default Object.toString result is returned instead.
		try {
			return	makeTextDocument();
		}
		catch(Exception e) {
			// never mind.
		}
		return	super.toString();
	}
	
	
	// from IRNode
	/** the parent node */
	private IRNode parentRNode_;
	/**
	 * The parent is set only through rSetParentRNode; setup and the constructors never change it.
	 */
	public final IRNode	rGetParentRNode() {
		return		parentRNode_;
	}
	public final void	rSetParentRNode(IRNode aRNode) {
		parentRNode_ = aRNode;
	}
	/**
	 * This element has no child nodes, so the result is always an empty array.
	 */
	public IRNode[] rGetRNodes() {
		List lList = new ArrayList();
		IRNode[] dummyArray = {  };
		return	(IRNode[]) lList.toArray( dummyArray);
	}
	
	/**
	 * Matches only when URelaxer2 accepts the element's namespace and local name and the RStack
	 * reports it as empty; an element with content returns false.
	 */
	public static boolean isMatch(Element aElement) {
		// target elements
		if (! URelaxer2.isTargetElement( aElement, "http://www.CIP4.org/JDFSchema_1_1", "TransferCurveSet")) {
			return	false;
		}
		RStack		lRStack = new RStack( aElement);
		
		// check contents.
		int        lCount         = 0;
		
		if ( lRStack.isEmptyElement()) {
		}
		else {
			return	false;
		}
		return		true;
	}
	/**
	 * Peeks without popping, so the stack is unchanged whatever the result; an exhausted stack
	 * gives false.
	 */
	public static boolean isMatch(RStack aRStack) {
		Element lElement = aRStack.peekElement();
		if (lElement == null) {
			return	false;
		}
		return	isMatch( lElement);
	}
	/**
	 * Pops the element only on a match, which consumes it from the stack; on no match the stack is
	 * left as it is.
	 */
	public static boolean isMatchHungry(RStack aRStack) {
		Element lElement = aRStack.peekElement();
		if (lElement == null) {
			return	false;
		}
		if (isMatch( lElement)) {
			aRStack.popElement();
			return	true;
		}
		return	false;
	}
}
