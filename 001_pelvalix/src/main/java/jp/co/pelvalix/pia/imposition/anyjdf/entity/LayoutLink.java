/*
 * Represents a LayoutLink node as a ResourceLink with a fixed node name. Attribute parsing and
 * clearing are left to the parent class. It accepts no child elements. Serialization places the
 * parent's text inside the opening tag and then writes an empty closing tag.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.w3c.dom.Element;

/**
 * LayoutLinkÉÇÉfÉã
 *
 *
 */
public class LayoutLink extends ResourceLink {

	/**
	 * LayoutLinkÉmÅ[Éh
	 */
	public static final String NODE_LAYOUTLINK = "LayoutLink";

	/**
	 * ÉRÉìÉXÉgÉâÉNÉ^Åé
	 */
	public LayoutLink() {
		super(NODE_LAYOUTLINK);
	}

	/**
	 * ÉÅÉìÉoÇÃèâä˙âª
	 *
	 */
	public void clear() {
		super.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean setChildNode(Element node) throws ToImpJDFException {
		// Every child element is rejected, so nothing below a LayoutLink is stored.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String makeTextDocument() throws ToImpJDFException {
		String tag = "";
		StringBuffer doc = new StringBuffer();

		// open tag ...
		tag = "<" + NODE_LAYOUTLINK;
		// attributes...
		// Read from parent...
		tag += super.makeTextDocument();
		tag += ">";

		doc.append(tag);
		doc.append("\n");

		// Children... none.

		// close tag
		tag = "</" + NODE_LAYOUTLINK + ">";
		// The closing tag is always written separately, giving "<LayoutLink ...>\n</LayoutLink>\n"
		// even though the element has no children.
		doc.append(tag);
		doc.append("\n");

		return doc.toString();
	}
}
