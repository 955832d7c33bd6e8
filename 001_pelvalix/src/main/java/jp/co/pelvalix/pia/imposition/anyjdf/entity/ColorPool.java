/*
 * Holds the Class, ID and Status attributes of a ColorPool element and writes them back as XML
 * text. setAttribute sends each known attribute name to its setter and ignores any other name.
 * setChildNode keeps no children, so the output is always an empty start and end tag pair.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * JDFノードの１つであるColorPoolノードを表現します。
 * 
 * PrepressJDFの<ColorPool>要素に該当するクラス。
 * 
 */
public class ColorPool extends XMLEntity{
	/** <ColorPool>ノード */
	public static final String NODE_COLORPOOL = "ColorPool";

	// <ColorPool>ノードの属性
	// ・Class
	// ・ID
	// ・Status
	public static final String ATT_CLASS  = "Class";
	public static final String ATT_ID     = "ID";
	public static final String ATT_STATUS = "Status";

	// <ColorPool>ノードの属性
	private String mClass  = null;
	private String mID     = null;
	private String mStatus = null;

	/** コンストラクタ */
	public ColorPool() {
		super(NODE_COLORPOOL, "");
	}

	/**
	 * Nulled attributes are left out of makeTextDocument's output.
	 */
	public void clear() {
		mClass  = null;
		mID     = null;
		mStatus = null;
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
	// mutator Class
	public void setAttClass(String s) { mClass = s; }
	// mutator ID
	public void setAttID(String s) { mID = s; }
	// mutator Status
	public void setAttStatus(String s) { mStatus = s; }

	//-----------------------------------------------
	// public method
	//-----------------------------------------------

	@Override
	public void setAttribute(String name, String val) {
		if ( name.equals(ATT_CLASS) ) {
			setAttClass(val);
		}
		else if ( name.equals(ATT_ID) ) {
			setAttID(val);
		}
		else if ( name.equals(ATT_STATUS) ) {
			setAttStatus(val);
		}
	}

	@Override
	public boolean setChildNode(Element el) throws ToImpJDFException {
		// Always false; no child element is stored.
		return false;
	}

	@Override
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_COLORPOOL);
		// Attributes appear in this fixed order and only when non-null, with values inserted as
		// given. E.g. with only ID "CP1" set, the result is <ColorPool ID="CP1"> and then
		// </ColorPool>, each ending in a newline.
		if ( mClass != null ) 	 sb.append(" " + ATT_CLASS  + "=\"" + mClass  + "\"");
		if ( mID != null )       sb.append(" " + ATT_ID     + "=\"" + mID     + "\"");
		if ( mStatus != null )   sb.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		sb.append(">" + "\n");

		sb.append("</"+ NODE_COLORPOOL + ">" + "\n");

		return sb.toString();

	}

}
