/*
 * Holds a sheet reference made of an amount and an rRef id, read from an element's attributes and
 * written back as an empty XML element. It takes no child elements.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * LCPSheetRef
 */
public class LCPSheetRef extends XMLEntity
{
	//--- Nodes ---

	public static final String NODE_LCPSHEETREF = "scr:LCPSheetRef";//$NON-NLS-1$

	//--- Attributes ---

	/** "scr:Amount" */
	public static final String ATT_AMOUNT = "scr:Amount";//$NON-NLS-1$
	/** "rRef" */
	public static final String ATT_RREF = "rRef";//$NON-NLS-1$

	//--- Member variables and tags ---

	// Attributes
	private int mAmount = -1;
	/**
	 * Amount starts at -1, so an element without scr:Amount is written back as scr:Amount="-1".
	 * rRef starts null and is then omitted from the output.
	 */
	private String mRRef = null;

	/**
	 * Constructor
	 */
	public LCPSheetRef()
	{
		super( NODE_LCPSHEETREF,"" );
	}

	//--------------------------------------------
	// clear
	//--------------------------------------------
	public void clear()
	{
		// Only the reference is reset; the amount keeps its value and is still written.
		mRRef = null;
	}

	//--------------------------------------------
	// getter methods
	//--------------------------------------------
	public int getAttAmount()
	{
		return mAmount;
	}
	public String getAttrRef()
	{
		return mRRef;
	}

	//--------------------------------------------
	// setter methods
	//--------------------------------------------
	public void setAttAmount( int value )
	{
		mAmount = value;
	}

	public void setAttAmount( String strValue )
	{
		// Null or empty text leaves the amount unchanged; other text must parse as an int, or
		// NumberFormatException is thrown.
		if ( strValue == null || strValue.length() == 0 )return;
		int value = (new Integer( strValue )).intValue();
		setAttAmount( value );
	}

	public void setAttrRef( String value )
	{
		mRRef = value;
	}

	/**
	 * setAttribute
	 *
	 * @param name String
	 * @param value String
	 */
	public void setAttribute( String name, String value )
	{
		// Names are matched exactly. The rRef attribute name carries no scr: prefix, so a prefixed
		// form is ignored like any unknown name.
		if ( name.equals(ATT_AMOUNT) ){
			setAttAmount( value );
		}
		else if ( name.equals(ATT_RREF) ){
			setAttrRef( value );
		}
	 }

	/**
	 * setChildNode
	 *
	 * @param node Element
	 * @return boolean
	 * @throws ToImpJDFException
	 */
	public boolean setChildNode( Element node ) throws ToImpJDFException
	{
		return false;
	}

	/**
	 * makeTextDocument
	 *
	 * @return String
	 */
	public String makeTextDocument() throws ToImpJDFException
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "<" +  NODE_LCPSHEETREF );
		// Amount is written unconditionally, and rRef only when it is non-null.
		sb.append( " " +  ATT_AMOUNT  + "=\"" + mAmount + "\"" );
		if ( mRRef != null ){
			sb.append( " " +  ATT_RREF  + "=\"" + toXMLString( mRRef ) + "\"" );
		}
		sb.append( ">\n" );

		sb.append( "</" +  NODE_LCPSHEETREF + ">\n" );
		return sb.toString();
	}
}
