/*
 * Wraps an scr:MarkLocation element. Its scr:LocatingTarget, scr:PositionX and scr:PositionY
 * attributes map to strings, scr:Offset maps to a two-number array through JdfLibUtil, and its
 * scr:GridArrangeManner child maps to an EccScrGridArrangeManner. String getters return null for
 * an absent attribute; setters overwrite an existing attribute and append a missing one.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.EccScrGridArrangeManner;
import jp.co.pelvalix.pia.ticket.impif.MarkLocation;

/**
 * JDFELM_MarkLocation の JdfLib実装クラスです。
 *
 */
public class JdfMarkLocation extends JdfResource implements MarkLocation {

	/**
	 * コンストラクタ。
	 *
	 * @param jdfLibElem
	 *            MARK_LOCATION の属性と子要素を持つ JdfLib の KElement オブジェクト
	 */
	public JdfMarkLocation(KElement jdfLibElem) {
		super(jdfLibElem);
	}

	/**
	 * 型のデフォルトにより属性値がセットされた "scr:MarkLocation"を生成する。
	 *
	 * @return 属性値がセットされた "scr:MarkLocation"を生成したオブジェクト
	 */
	public static MarkLocation create() {
		return new JdfMarkLocation(((KElement) new JDFDoc(0)
				.CreateElement("scr:MarkLocation")));
	}

	public EccScrGridArrangeManner getScrGridArrangeManner() {

		// Builds a new wrapper on each call, or returns null when the child is absent.
		return jdfElement.HasChildElement("scr:GridArrangeManner") ? new EccScrGridArrangeManner(
				jdfElement.GetElement("scr:GridArrangeManner"))
				: null;
	}

	/**
	 * gridArrange must be non-null. The old child is removed first and gridArrange is dereferenced
	 * afterwards, so null throws NullPointerException after the removal.
	 */
	public void setScrGridArrangeManner(EccScrGridArrangeManner gridArrange) {
		jdfElement.RemoveChild("scr:GridArrangeManner");
		jdfElement.CopyElement(gridArrange.getJdfElement());
	}

	public String getScrLocatingTarget() {

		return jdfElement.HasAttribute("scr:LocatingTarget") ? jdfElement
				.GetAttribute("scr:LocatingTarget") : null;
	}

	public void setScrLocatingTarget(String locatingTarget) {

		if (!jdfElement.HasAttribute("scr:LocatingTarget")) {
			jdfElement.AppendAttribute("scr:LocatingTarget", locatingTarget);
			return;
		}

		jdfElement.SetAttribute("scr:LocatingTarget", locatingTarget);

	}

	/**
	 * Reads "x y" as two doubles, e.g. "10 -5" gives {10.0, -5.0}; an absent attribute gives null.
	 */
	public double[] getScrOffset() {

		return JdfLibUtil.getDouble2("scr:Offset", jdfElement);
	}

	/**
	 * Writes through Double.toString, so {10, -5} is stored as "10.0 -5.0"; null removes the
	 * attribute.
	 */
	public void setScrOffset(double[] offset) {
		JdfLibUtil.setDouble2("scr:Offset", jdfElement, offset);
	}

	public String getScrPositionX() {

		return jdfElement.HasAttribute("scr:PositionX") ? jdfElement
				.GetAttribute("scr:PositionX") : null;
	}

	public void setScrPositionX(String positionX) {

		// null removes the attribute instead of writing an empty value.
		if(positionX == null){
			jdfElement.RemoveAttribute("scr:PositionX");
			return;
		}

		if (!jdfElement.HasAttribute("scr:PositionX")) {
			jdfElement.AppendAttribute("scr:PositionX", positionX);
			return;
		}

		jdfElement.SetAttribute("scr:PositionX", positionX);

	}

	public String getScrPositionY() {

		return jdfElement.HasAttribute("scr:PositionY") ? jdfElement
				.GetAttribute("scr:PositionY") : null;
	}

	public void setScrPositionY(String positionY) {

		if(positionY == null){
			jdfElement.RemoveAttribute("scr:PositionY");
			return;
		}

		if (!jdfElement.HasAttribute("scr:PositionY")) {
			jdfElement.AppendAttribute("scr:PositionY", positionY);
			return;
		}

		jdfElement.SetAttribute("scr:PositionY", positionY);
	}

}
