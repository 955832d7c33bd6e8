/*
 * Wraps an scr:CollationLocation element, mapping its page location, side, edge and offset
 * attributes to typed getters and setters. The numeric arrays go through JdfLibUtil helpers. Side
 * and edge are plain strings, where null means the attribute is absent.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.CollationLocation;

/**
 * JDFのCollationLocationリソースクラス
 *
 */
public class JdfCollationLocation extends JdfResource implements CollationLocation {

	/**
	 * コンストラクタ（使用禁止）
	 * @param element リソースが指す節点
	 */
	public JdfCollationLocation(KElement element) {
		super(element);
	}

	/**
	 * ファクトリーメソッド
	 * @return CollationLocationリソースクラス
	 */
	public static CollationLocation create() {
		// As in the other create methods, the element lives in a new JDFDoc(0) that is made just
		// for this resource.
		return new JdfCollationLocation(new JDFDoc(0).CreateElement("scr:CollationLocation"));
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#getPageLocation()
	 */
	@Override
	public int[] getPageLocation() {
		// Converting the attribute to an int array is left entirely to JdfLibUtil.getInt2, and the
		// setter below uses setInt2 for the same attribute.
		return JdfLibUtil.getInt2("scr:PageLocation", jdfElement);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#setPageLocation(int[])
	 */
	@Override
	public void setPageLocation(int[] pageLocation) {
		JdfLibUtil.setInt2("scr:PageLocation", jdfElement, pageLocation);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#getSide()
	 */
	@Override
	public String getSide() {
		// Returns null when the attribute is missing instead of reading it, so a caller can tell
		// an unset side from a set one.
		return jdfElement.HasAttribute("scr:Side") ? jdfElement.GetAttribute("scr:Side") : null;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#setSide(java.lang.String)
	 */
	@Override
	public void setSide(String side) {
		// There are three cases: null removes scr:Side, an absent attribute is appended, and an
		// existing one is replaced through SetAttribute.
		if (side == null) {
			jdfElement.RemoveAttribute("scr:Side");
		} else if (!jdfElement.HasAttribute("scr:Side")) {
			jdfElement.AppendAttribute("scr:Side", side);
		} else {
			jdfElement.SetAttribute("scr:Side", side);
		}
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#getEdge()
	 */
	@Override
	public String getEdge() {
		return jdfElement.HasAttribute("scr:Edge") ? jdfElement.GetAttribute("scr:Edge") : null;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#setEdge(java.lang.String)
	 */
	@Override
	public void setEdge(String edge) {
		// Applies the same three-way handling as setSide, this time to scr:Edge.
		if (edge == null) {
			jdfElement.RemoveAttribute("scr:Edge");
		} else if (!jdfElement.HasAttribute("scr:Edge")) {
			jdfElement.AppendAttribute("scr:Edge", edge);
		} else {
			jdfElement.SetAttribute("scr:Edge", edge);
		}
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#getOffset()
	 */
	@Override
	public double[] getOffset() {
		return JdfLibUtil.getDouble2("scr:Offset", jdfElement);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.CollationLocation#setOffset(double[])
	 */
	@Override
	public void setOffset(double[] offset) {
		// Uses setDouble2, not the setDouble2_withFmt variant that JdfBottlingInfo.setCenter
		// calls.
		JdfLibUtil.setDouble2("scr:Offset", jdfElement, offset);
	}
}
