/*
 * Holds the Class, ID and Status attributes of a macro expansion parameter element. setAttribute
 * reads them one at a time, and makeTextDocument writes them back as an element with no children.
 * The fields start as null, so only attributes that were read or set appear in the output.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * This class is Entity Class on this system.<br>
 * These contents are conversion between internal data and The
 * scr:MacroExpansionParams-XML node. 
 *
 */
public class MacroExpansionParams extends XMLEntity {
	
	//------------------------------------------- Constant declaration part
	public static final String NODE_MACROEXPANSIONPARAMS = "scr:MacroExpansionParams";
	public static final String ATT_CLASS = "Class";
	public static final String ATT_ID = "ID";
	public static final String ATT_STATUS = "Status";

	//------------------------------------------- Private member valuable part
	private String mClass = null;
	private String mID = null;
	private String mStatus = null;
	
	/**
	 * @see XMLEntity
	 */
	public MacroExpansionParams(){
		super(NODE_MACROEXPANSIONPARAMS, "");
	}

	/**
	 * @see XMLEntity
	 */
	public void clear(){
		// After clear, the output is just the bare opening and closing tags.
		mClass = null;
		mID = null;
		mStatus = null;
	}
	
	//------------------------------ Access
	public String getAttClass(){
		return mClass;
	}
	public String getAttID(){
		return mID;
	}
	public String getAttStatus(){
		return mStatus;
	}
			
	//------------------------------ Modify
	public void setAttClass(String attClass){
		mClass = attClass;
	}
	public void setAttID(String id){
		mID = id;
	}
	public void setAttStatus(String status){
		mStatus = status;
	}
	
	//------------------------------ Overriding of XMLEntity
	/** Attribute analysis
	 */
    public void setAttribute(String attrname, String value) {
    	// Names must match exactly, and unknown attributes are ignored. Values are kept as given,
    	// with no toNormalString conversion.
    	if (attrname.equals(ATT_CLASS)) setAttClass(value);
    	else if (attrname.equals(ATT_ID)) setAttID(value);
    	else if (attrname.equals(ATT_STATUS)) setAttStatus(value);
    }
    /** Child node analysis
	 */
    public boolean setChildNode(Element elem) throws ToImpJDFException {
        // Claims no child element at all.
        return false;
    }
    /** Document output
	 */
	public String makeTextDocument() throws ToImpJDFException{
		StringBuffer buff = new StringBuffer();
		//  OpenElement
		buff.append("<" + NODE_MACROEXPANSIONPARAMS);
		// Values are written verbatim, with no toXMLString conversion. For example, ID set to r1
		// with the other two null gives <scr:MacroExpansionParams ID="r1">, a newline, then the
		// closing tag.
		if (mClass != null) 	buff.append(" " + ATT_CLASS + "=\"" + mClass + "\"");
		if (mID != null) 		buff.append(" " + ATT_ID + "=\"" + mID + "\"");
		if (mStatus != null) 	buff.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		buff.append(">\n");
		//	CloseElement
		buff.append("</" + NODE_MACROEXPANSIONPARAMS + ">\n");
		return buff.toString();
	}
}
