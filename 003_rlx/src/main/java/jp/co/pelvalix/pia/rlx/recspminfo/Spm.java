package jp.co.pelvalix.pia.rlx.recspminfo;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to an Spm element, one resolution of a recorder: a Dpi attribute and one ShapeB child per
 * dot shape.
 */
public class Spm {

	/** An Spm holds ShapeB children only, each as ShapeB.NAMES checks it. */
	static final String[] NAMES = {"Spm", "ShapeB", "Lines"};

	private final String dpi_;
	private final List<ShapeB> shapeB_;

	Spm(Element element) {
		dpi_ = URelaxer.getAttributePropertyAsString(element, "Dpi");
		shapeB_ = URelaxer.readList(element, ShapeB::new, ShapeB.NAMES);
	}

	public final String getDpi() {
		return dpi_;
	}

	/**
	 * A new array on each call; the ShapeB objects in it are shared.
	 */
	public final ShapeB[] getShapeB() {
		return shapeB_.toArray(new ShapeB[shapeB_.size()]);
	}
}
