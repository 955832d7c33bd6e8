package jp.co.pelvalix.pia.rlx.recspminfo;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a ShapeB element, a dot shape: Key and Name attributes and one Lines child per line
 * count.
 */
public class ShapeB {

	/** A ShapeB holds Lines children only, each without child elements. */
	static final String[] NAMES = {"ShapeB", "Lines"};

	private final String key_;
	private final String name_;
	private final List<Lines> lines_;

	ShapeB(Element element) {
		key_ = URelaxer.getAttributePropertyAsString(element, "Key");
		name_ = URelaxer.getAttributePropertyAsString(element, "Name");
		lines_ = URelaxer.readList(element, Lines::new, "Lines");
	}

	public final String getKey() {
		return key_;
	}

	public final String getName() {
		return name_;
	}

	/**
	 * A new array on each call; the Lines objects in it are shared.
	 */
	public final Lines[] getLines() {
		return lines_.toArray(new Lines[lines_.size()]);
	}
}
