package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

/**
 * Holds SheetName and Side. isValid always returns true, so parse never fails and build always
 * appends a Part element with whatever values are set.
 */
public class Part
extends PartElement
{
	private static final String ELEMENT_NAME = "Part";
	private static final String ATTIBUTE_SHEETNAME = "SheetName";
	private static final String ATTRIBUTE_SIDE = "Side";

	private String mSheetName;
	private String mSide;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	/**
	 * get Sheet Name
	 * @return sheet name
	 */
	public String getSheetName() {
		return mSheetName;
	}

	/**
	 * set Sheet Name
	 * @param sheetName sheet name.
	 */
	public void setSheetName(String sheetName) {
		this.mSheetName = sheetName;
	}

	/**
	 * get Side
	 * @return side
	 */
	public String getSide() {
		return mSide;
	}

	/**
	 * set Side
	 * @param side side
	 */
	public void setSide(String side) {
		this.mSide = side;
	}

	@Override
	public boolean parse(KElement e)
	{
		mSheetName = e.GetAttribute(ATTIBUTE_SHEETNAME);
		mSide = e.GetAttribute(ATTRIBUTE_SIDE);
		return isValid();
	}

	@Override
	public boolean build(KElement e)
	{
		if(!isValid()) {
			return false;
		}

		KElement p = e.AppendElement(ELEMENT_NAME);
		p.AppendAttribute(ATTIBUTE_SHEETNAME, mSheetName);
		p.AppendAttribute(ATTRIBUTE_SIDE, mSide);

		return true;
	}

	@Override
	public boolean isValid()
	{
		// No validity rule: always valid
		return true;
	}
}
