/*
 * Holds a ColorantControl element: four attributes plus optional ColorPoolRef and ColorantOrder
 * children. setAttribute and setChildNode copy a parsed element into these fields, and
 * makeTextDocument writes them back as XML, nesting each child's own text. clear resets the
 * attributes and also clears and drops both children.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * JDFノードの１つであるColorantControlノードを表現します。
 * 
 * PrepressJDFの<ColorantControl>要素に該当するクラス。
 * 
 */
public class ColorantControl extends XMLEntity{
	/** <ColorantControl>ノード */
	public static final String NODE_COLORANTCONTROL = "ColorantControl";

	// <ColorantControl>ノードの属性
	// ・Class
	// ・ID
	// ・Status
	// ・rRef

	public static final String ATT_CLASS  	 = "Class";
	public static final String ATT_ID     	 = "ID";
	public static final String ATT_STATUS 	 = "Status";
	public static final String ATT_RREF 	 = "rRef";

	// <ColorantControl>ノードの属性
	private String mClass  = null;
	private String mID     = null;
	private String mStatus = null;
	private String mRRef   = null;

	// 子ノード
	private ColorPoolRef mColorPoolRef   = null;
	private ColorantOrder mColorantOrder = null;

	/**
	 * These values equal the children's own NODE_ constants and are the names setChildNode
	 * compares element names against.
	 */
	public static final String NODE_COLORPOOLREF   = "ColorPoolRef";
	public static final String NODE_COLORANTORDER = "ColorantOrder";

	/** コンストラクタ */
	public ColorantControl() {
		super(NODE_COLORANTCONTROL, "");
	}

	public void clear() {
		mClass      = null;
		mID         = null;
		mStatus     = null;
		mRRef		= null;
		// Each child is cleared before the reference is dropped, so it is reset too even if still
		// held elsewhere.
		if ( mColorPoolRef != null )   { mColorPoolRef.clear();   mColorPoolRef = null; }
		if ( mColorantOrder != null ) { mColorantOrder.clear(); mColorantOrder = null; }
	}

	//-----------------------------------------------
	// public method accessor
	//-----------------------------------------------
	// accessor Class
	public String getAttClass() { return mClass; }
	// accessor ID
	public String getAttID() { return mID; }
	// accessor Status
	public String getAttStatus() { return mStatus; }
	// accessor rRef
	public String getAttrRef() { return mRRef; }
	// accessor ColorPoolRef
	public ColorPoolRef getNodeColorPoolRef() { return mColorPoolRef; }
	// accessor ColorantOrder
	public ColorantOrder getNodeColorantOrder() { return mColorantOrder; }
	// mutator Class
	public void setAttClass(String attribute) { mClass = attribute; }
	// mutator ID
	public void setAttID(String attribute) { mID = attribute; }
	// mutator Status
	public void setAttStatus(String attribute) { mStatus = attribute; }
	// mutator rRef
	public void setAttrRef(String attribute) { mRRef = attribute; }
	// mutator ColorPoolRef
	public void setNodeColorPoolRef(ColorPoolRef node) { mColorPoolRef = node; } 
	// mutator ColorantOrder
	public void setNodeColorantOrder(ColorantOrder node) { mColorantOrder = node; } 

	//-----------------------------------------------
	// public method
	//-----------------------------------------------

	@Override
	public void setAttribute(String name, String val) {
		if ( name.equals(ATT_CLASS) ) {
			setAttClass(val);
		} else if ( name.equals(ATT_ID) ) {
			setAttID(val);
		} else if ( name.equals(ATT_STATUS) ) {
			setAttStatus(val);
		} else if ( name.equals(ATT_RREF) ) {
			setAttrRef(val);
		} 
	}

	@Override
	public boolean setChildNode(Element el) throws ToImpJDFException {

		// A recognised child is created, filled by init(el) and stored, replacing any earlier
		// child of the same kind; any other element name returns false and is not kept.
		String name = el.getNodeName();

		if ( name.equals(NODE_COLORPOOLREF) ) {
			ColorPoolRef node = new ColorPoolRef();
			node.init(el);
			setNodeColorPoolRef(node);
			return true;
		}
		else if ( name.equals(NODE_COLORANTORDER) ) {
			ColorantOrder node = new ColorantOrder();
			node.init(el);
			setNodeColorantOrder(node);
			return true;
		}
		return false;
	}

	@Override
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_COLORANTCONTROL);
		// Attributes are written only when non-null, always in the order Class, ID, Status, rRef,
		// with values inserted as given.
		if ( mClass != null ) 	   sb.append(" " + ATT_CLASS  + "=\"" + mClass  + "\"");
		if ( mID != null )         sb.append(" " + ATT_ID     + "=\"" + mID     + "\"");
		if ( mStatus != null )     sb.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		if ( mRRef != null )       sb.append(" " + ATT_RREF    + "=\"" + mRRef    + "\"");
		sb.append(">" + "\n");

		// <ColorPoolRef>ノード
		if ( mColorPoolRef != null )   sb.append(mColorPoolRef.makeTextDocument());
		
		// <ColorantOrder>ノード
		if ( mColorantOrder != null ) sb.append(mColorantOrder.makeTextDocument());

		// Children come before the end tag, ColorPoolRef first and then ColorantOrder, whatever
		// their order in the parsed input.
		sb.append("</"+ NODE_COLORANTCONTROL + ">" + "\n");

		return sb.toString();

	}
	
}
