package jp.co.pelvalix.pia.rlx.improp;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to a Summary element of an .improperty file: the layout's NumberUp ("1 1"), Sides,
 * PatternFormat, BindingDirection, PageDistributionScheme, EditableMakeup, EditablePlate,
 * ModifiedMakeupBasePoint, VersionNumber and AccessoryGathering attributes. Each getter gives null
 * when its attribute is absent.
 */
public class Summary extends RBinding {

	Summary(Element element) {
		super(element);
	}

	public String getNumberUp() {
		return getAttribute("NumberUp");
	}

	public String getSides() {
		return getAttribute("Sides");
	}

	public String getPatternFormat() {
		return getAttribute("PatternFormat");
	}

	public String getBindingDirection() {
		return getAttribute("BindingDirection");
	}

	public String getPageDistributionScheme() {
		return getAttribute("PageDistributionScheme");
	}

	public String getEditableMakeup() {
		return getAttribute("EditableMakeup");
	}

	public String getEditablePlate() {
		return getAttribute("EditablePlate");
	}

	public String getModifiedMakeupBasePoint() {
		return getAttribute("ModifiedMakeupBasePoint");
	}

	/**
	 * The VersionNumber attribute as a number.
	 * @throws NumberFormatException when it is absent or not a number
	 */
	public int getVersionNumber() {
		return Integer.parseInt(getAttribute("VersionNumber"));
	}

	public String getAccessoryGathering() {
		return getAttribute("AccessoryGathering");
	}
}
