package jp.co.pelvalix.pia.rlx.recspminfo;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to the HalftoneAngle element: a list of Angle children, one per ink.
 */
public class HalftoneAngle {

	private final List<Angle> angle_;

	/**
	 * The list stops at the first child that is not an Angle without child elements.
	 */
	HalftoneAngle(Element element) {
		angle_ = URelaxer.readList(element, Angle::new, "Angle");
	}

	/**
	 * A new array on each call; the Angle objects in it are shared.
	 */
	public final Angle[] getAngle() {
		return angle_.toArray(new Angle[angle_.size()]);
	}
}
