/*
 * Holds a ColorantOrder element with no state: attributes are ignored, no children are kept and
 * clear does nothing. makeTextDocument therefore always returns the same empty start and end tag
 * pair, each on its own line.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * JDFノードの１つであるColorantOrderノードを表現します。
 * 
 * PrepressJDFの<ColorantOrder>要素に該当するクラス。
 * 
 */
public class ColorantOrder extends XMLEntity{
	/** <ColorantOrder>ノード */
	public static final String NODE_COLORANTORDER = "ColorantOrder";

	/** コンストラクタ */
	public ColorantOrder() {
		super(NODE_COLORANTORDER, "");
	}

	public void clear() {
	}

	//-----------------------------------------------
	// public method
	//-----------------------------------------------

	@Override
	public void setAttribute(String name, String val) {
	}

	@Override
	public boolean setChildNode(Element el) throws ToImpJDFException {
		return false;
	}

	@Override
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_COLORANTORDER);
		sb.append(">" + "\n");

		sb.append("</"+ NODE_COLORANTORDER + ">" + "\n");

		return sb.toString();
	}

}
