/*
 * Represents a RunListLink element: attribute parsing, clearing and the attribute text come from
 * ResourceLink, no child element is accepted, and the element is written as an open and close tag
 * pair around the inherited attribute string.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.w3c.dom.Element;

/**
 * Entity class of RunListLink node
 *
 */
public class RunListLink extends ResourceLink {

	// Const - fields
	public static final String NODE_RUNLISTLINK = "RunListLink";

	public static final String VAL_INPUT = "Input";
	public static final String VAL_OUTPUT = "Output";
	public static final String VAL_DOCUMENT = "Document";
	public static final String VAL_MARKS = "Marks";

	public RunListLink() {
		super(NODE_RUNLISTLINK);
	}

	public void clear() {
		super.clear();
	}

	public void setAttribute(String name, String value) {
		super.setAttribute(name, value);
	}

	public boolean setChildNode(Element srcEle) throws ToImpJDFException {
		return false;
	}

	public String makeTextDocument() throws ToImpJDFException {

		StringBuffer strBuf = new StringBuffer();

		strBuf.append("<" + NODE_RUNLISTLINK);
		// The inherited text is placed right after the tag name, so any space before the
		// attributes must come from it.
		strBuf.append(super.makeTextDocument());
		strBuf.append(">\n");

		strBuf.append("</" + NODE_RUNLISTLINK + ">\n");

		return strBuf.toString();

	}

}
