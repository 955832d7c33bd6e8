package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.ResourceLink;

import org.w3c.dom.Element;

/**
 * This class is Entity Class on this system.<br>
 * These contents are conversion between internal data and The
 * scr:MacroExpansionParamsLink-XML node. 
 *
 */
public class MacroExpansionParamsLink extends ResourceLink {
	
	//------------------------------------------- Constant declaration part
	public static final String NODE_MACROEXPANSIONPARAMSLINK = "scr:MacroExpansionParamsLink";

	/**
	 * @see XMLEntity
	 */
	public MacroExpansionParamsLink(){
		// The node name goes to ResourceLink, which handles the link's own attributes.
		super(NODE_MACROEXPANSIONPARAMSLINK);
	}

	/**
	 * @see XMLEntity
	 */
	public void clear(){
	}
	
	//------------------------------ Overriding of XMLEntity
	/** Attribute analysis
	 */
    public void setAttribute(String attrname, String value) {
    }
    /** Child node analysis
	 */
    public boolean setChildNode(Element elem) throws ToImpJDFException {
        // Link elements carry no children here. Every child element is reported as unconsumed.
        return false;
    }
    /** Document output
	 */
	public String makeTextDocument() throws ToImpJDFException{
		StringBuffer buff = new StringBuffer();
		//  OpenElement
		buff.append("<" + NODE_MACROEXPANSIONPARAMSLINK);
			// ResourceLink's output is placed inside the opening tag before '>', so it must
			// consist of attribute text only.
			buff.append(super.makeTextDocument());
		buff.append(">\n");
		//	CloseElement
		buff.append("</" + NODE_MACROEXPANSIONPARAMSLINK + ">\n");
		return buff.toString();
	}
}
