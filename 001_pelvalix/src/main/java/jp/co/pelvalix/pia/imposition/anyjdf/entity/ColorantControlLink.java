/*
 * Writes a ColorantControlLink element from the state held in ResourceLink. Here setAttribute
 * ignores every attribute and setChildNode keeps no children. clear only delegates to the
 * superclass.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.w3c.dom.Element;

/**
 * JDFノード（該当するJDFノードなし）の１つであるColorantControlLinkノードを表現します。
 * 
 * PrepressJDFの<ColorantControlLink>要素に該当するクラス。
 * 
 */
public class ColorantControlLink extends ResourceLink{
	
	/** <ColorantControlLink> ノード */
	public static final String NODE_COLORANTCONTROLLINK = "ColorantControlLink";

	/** コンストラクタ */
	public ColorantControlLink() {
		super(NODE_COLORANTCONTROLLINK);
	}

	public void clear() {
		super.clear();
	}

	//-----------------------------------------------
	// public method
	//-----------------------------------------------


	@Override
	public void setAttribute(String n, String v) {
	}

	@Override
	public boolean setChildNode(Element el) throws ToImpJDFException {
		return false;
	}

	@Override
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_COLORANTCONTROLLINK);
			// The superclass text sits between the element name and >, so it is the only source of
			// attributes in this output.
			sb.append(super.makeTextDocument());
		sb.append(">"+ "\n");

		sb.append("</"+ NODE_COLORANTCONTROLLINK + ">"+ "\n");

		return sb.toString();
	}

}
