/*
 * Models a LayoutElement XML node with an optional ElementType attribute and optional FileSpec and
 * CPC:PageInfo children. When a node is parsed, setAttribute and setChildNode build and store the
 * children, and makeTextDocument later writes them back out as text. toImpJDF and toJDFTemplate
 * set mode flags beforehand. In ImpJDF mode the output comes from makeImpJDFDocument, which leaves
 * out CPC:PageInfo. The FileSpec child receives each mode switch too.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.Path;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * LayoutElementÉÇÉfÉã
 *
 *
 */
public class LayoutElement extends XMLEntity {

	/**
	 * LayoutElementÉmÅ[Éh
	 */
	public static final String NODE_LAYOUTELEMENT = "LayoutElement";
	/**
	 * FileSpecÉmÅ[Éh
	 */
	public static final String NODE_FILESPEC = "FileSpec";
	/**
	 * CPC:PageInfoÉmÅ[Éh
	 */
	public static final String NODE_CPCPAGEINFO = "CPC:PageInfo";

	/**
	 * ElementTypeë∞
	 */
	public static final String ATT_ELEMENTTYPE = "ElementType";

	/**
	 * Reservationë∞
	 */
	public static final String VAL_RESERVATION = "Reservation";

	// Children
	private FileSpec fileSpec = null;
	/**
	 * Written only by makeTextDocument outside ImpJDF mode; makeImpJDFDocument never emits it.
	 */
	private CPCPageInfo pageInfo = null;

	// Attributes
	private String elementType = null;

	// work members
	private boolean impJdfMode = false;
	/**
	 * toImpJDF and toJDFTemplate set these two flags as opposites. Only impJdfMode is read here,
	 * to choose which serializer makeTextDocument uses.
	 */
	private boolean jdfTemplateMode = false;

	/**
	 * ÉRÉìÉXÉgÉâÉNÉ^Åé
	 */
	public LayoutElement() {
		super(NODE_LAYOUTELEMENT, "");
	}

	/**
	 * ÉÅÉìÉoÇÃèâä˙âª
	 *
	 */
	public void clear() {
		elementType = null;
		// Children are cleared before their references are dropped, so any state they hold is
		// reset as well.
		if (fileSpec != null) {
			fileSpec.clear();
			fileSpec = null;
		}
		if (pageInfo != null) {
			pageInfo.clear();
			pageInfo = null;
		}
	}

	/**
	 * ElementTypeÇÃéÊìæÅB
	 *
	 * @return ElementType
	 */
	public String getAttElementType() {
		return elementType;
	}

	/**
	 * FileSpecÇÃéÊìæÅB
	 *
	 * @return FileSpec
	 */
	public FileSpec getNodeFileSpec() {
		return fileSpec;
	}

	/**
	 * ElementTypeÇÃê›íËÅB
	 *
	 * @param elementType
	 */
	public void setAttElementType(String elementType) {
		this.elementType = elementType;
	}

	/**
	 * FileSpecÇÃê›íËÅB
	 *
	 * @param fileSpec
	 */
	public void setNodeFileSpec(FileSpec fileSpec) {
		this.fileSpec = fileSpec;
	}

	/**
	 * CPC:PageInfoÇÃê›íËÅB
	 *
	 * @param pageInfo
	 */
	public void setNodeCPCPageInfo(CPCPageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAttribute(String name, String value) {
		// ElementType is the only attribute recognized; any other name is ignored and nothing is
		// stored.
		if (name.equals(ATT_ELEMENTTYPE)) {
			setAttElementType(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean setChildNode(Element node) throws ToImpJDFException {
		boolean bRet = false;

		String nodeName = node.getNodeName();
		// Returns true only for FileSpec or CPC:PageInfo; for any other element name it returns
		// false and stores nothing. A repeated child replaces the earlier one.
		if (nodeName.equals(NODE_FILESPEC)) {
			// FileSpec
			FileSpec fileSpec = new FileSpec();
			// The path must be set before init; it is built from this element's path, whereas
			// PageInfo is given no path.
			fileSpec.setPath(new Path(getPath()));
			fileSpec.init(node);
			setNodeFileSpec(fileSpec);
			bRet = true;
		} else if (nodeName.equals(NODE_CPCPAGEINFO)) {
			// CPC:PageInfo
			CPCPageInfo pageInfo = new CPCPageInfo();
			pageInfo.init(node);
			setNodeCPCPageInfo(pageInfo);
			bRet = true;
		}

		return bRet;
	}

	/**
	 * {@inheritDoc}
	 */
	public String makeTextDocument() throws ToImpJDFException {
		// In ImpJDF mode output is delegated entirely, so PageInfo is dropped.
		if (impJdfMode) {
			return makeImpJDFDocument();
		}

		String tag = "";
		StringBuffer doc = new StringBuffer();

		// open tag ...
		tag = "<" + NODE_LAYOUTELEMENT;
		// attributes...
		if (elementType != null) {
			// For example, elementType "Reservation" produces <LayoutElement
			// ElementType="Reservation">; a null value omits the attribute.
			tag += " " + ATT_ELEMENTTYPE + "=\"" + elementType + "\"";
		}
		tag += ">";

		doc.append(tag);
		doc.append("\n");

		// Children...

		if (fileSpec != null) {
			doc.append(fileSpec.makeTextDocument());
		}
		if (pageInfo != null) {
			doc.append(pageInfo.makeTextDocument());
		}

		// close tag
		tag = "</" + NODE_LAYOUTELEMENT + ">";
		doc.append(tag);
		doc.append("\n");

		return doc.toString();
	}

	/**
	 * Same output as makeTextDocument except that CPC:PageInfo is never written, whatever its
	 * state.
	 */
	public String makeImpJDFDocument() throws ToImpJDFException {
		String tag = "";
		StringBuffer doc = new StringBuffer();

		// open tag ...
		tag = "<" + NODE_LAYOUTELEMENT;
		// attributes...
		if (elementType != null) {
			tag += " " + ATT_ELEMENTTYPE + "=\"" + elementType + "\"";
		}
		tag += ">";

		doc.append(tag);
		doc.append("\n");

		// Children... (CPC:PageInfo is not written)

		if (fileSpec != null) {
			doc.append(fileSpec.makeTextDocument());
		}

		// close tag
		tag = "</" + NODE_LAYOUTELEMENT + ">";
		doc.append(tag);
		doc.append("\n");

		return doc.toString();
	}

	public void toImpJDF() {
		jdfTemplateMode = false;
		impJdfMode = true;
		// Only FileSpec is switched, because pageInfo has no mode of its own here.
		if (fileSpec != null) fileSpec.toImpJDF();
	}

	public void toJDFTemplate() {
		jdfTemplateMode = true;
		impJdfMode = false;
		if (fileSpec != null) fileSpec.toJDFTemplate();
	}

	/**
	 * get reservation mode.
	 *
	 * @return true if ElementType is Reservation.
	 */
	public boolean isReservation() {
		// Putting the constant first means a null elementType yields false instead of throwing.
		if (VAL_RESERVATION.equals(elementType)) {
			return true;
		} else {
			return false;
		}
	}
}
