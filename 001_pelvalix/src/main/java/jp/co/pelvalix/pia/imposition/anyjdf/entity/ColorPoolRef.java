/*
 * Holds the single rRef attribute of a ColorPoolRef element and writes it back as an empty XML
 * element. It takes no children and ignores every other attribute.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * JDFノードの１つであるColorPoolRefノードを表現します。
 * 
 * PrepressJDFの<ColorPoolRef>要素に該当するクラス。
 * 
 */
public class ColorPoolRef extends XMLEntity{
	/** <ColorPoolRef>ノード */
	public static final String NODE_COLORPOOLREF = "ColorPoolRef";

	// <ColorPoolRef>ノードの属性
	// ・rRef 値(IDREF)＝参照先：<ColorPool>ノードのID

	public static final String ATT_RREF 	 = "rRef";

	// <ColorPoolRef>ノードの属性
	private String mRRef   = null;

	/** コンストラクタ */
	public ColorPoolRef() {
		super(NODE_COLORPOOLREF, "");
	}

	public void clear() {
		mRRef = null;
	}

	
	
	//-----------------------------------------------
	// public method accessor
	//-----------------------------------------------
	public String getAttrRef() {
		return mRRef;
	}

	public void setAttrRef(String attribute) {
		mRRef = attribute;
	}

	//-----------------------------------------------
	// public method
	//-----------------------------------------------

	@Override
	public void setAttribute(String name, String val) {
		// Matching is exact and case-sensitive; other attribute names are dropped.
		if ( name.equals(ATT_RREF) ) {
			setAttrRef(val);
		} 
	}

	@Override
	public boolean setChildNode(Element el) throws ToImpJDFException {
		return false;
	}

	@Override
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_COLORPOOLREF);
		// rRef is written only when set. E.g. "CP1" gives <ColorPoolRef rRef="CP1"> and then
		// </ColorPoolRef>, each ending in a newline.
		if ( mRRef != null )        sb.append(" " + ATT_RREF    + "=\"" + mRRef    + "\"");
		sb.append(">" + "\n");

		sb.append("</"+ NODE_COLORPOOLREF + ">" + "\n");

		return sb.toString();
	}
	
}
