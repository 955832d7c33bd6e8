/*
 * Holds one margin element: a binding direction, four edge values and a resource-usage tag, filled
 * from a parsed DOM element and written back out as XML text. Attribute values arrive as strings
 * through setAttribute, which routes each known name to a typed setter, and the numeric edges are
 * parsed to double there. makeTextDocument turns the current fields back into an element with no
 * children, and setChildNode accepts no child elements.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * LCPMargin
 *
 */
public class LCPMargin extends XMLEntity
{
	//--- Nodes ---

	public static final String NODE_LCPMARGIN = "scr:LCPMargin";//$NON-NLS-1$

	//--- Attributes ---

	/** "scr:BindingDirection" */
	public static final String ATT_BINDINGDIRECTION = "scr:BindingDirection";//$NON-NLS-1$
	/** "scr:Bottom" */
	public static final String ATT_BOTTOM = "scr:Bottom";//$NON-NLS-1$
	/** "scr:Left" */
	public static final String ATT_LEFT = "scr:Left";//$NON-NLS-1$
	/** "scr:Right" */
	public static final String ATT_RIGHT = "scr:Right";//$NON-NLS-1$
	/** "scr:Top" */
	public static final String ATT_TOP = "scr:Top";//$NON-NLS-1$
	/** "scr:ResourceUsage" */
	public static final String ATT_RESOURCEUSAGE = "scr:ResourceUsage";//$NON-NLS-1$

	//--- Member variables and tags ---
	private String mBindingDirection = "";//$NON-NLS-1$
	/**
	 * Edges default to 0.0, so an element lacking one of these attributes still writes it back as
	 * "0.0".
	 */
	private double mBottom = 0d;
	private double mLeft = 0d;
	private double mRight = 0d;
	private double mTop = 0d;
	private String mResourceUsage = "";//$NON-NLS-1$

	/**
	 * Constructor
	 *
	 */
	public LCPMargin()
	{
		super(NODE_LCPMARGIN,"");//$NON-NLS-1$
	}

	//--------------------------------------------
	// clear
	//--------------------------------------------
	public void clear()
	{
		// Only the two string fields are reset; nulling them makes makeTextDocument omit both
		// attributes, while the four edges keep their values and are still written.
		mBindingDirection = null;

		mResourceUsage = null;
	}

	//--------------------------------------------
	// getter methods
	//--------------------------------------------

	public String getAttBindingDirection()
	{
		return mBindingDirection;
	}

	public double getAttBottom( )
	{
		return mBottom;
	}

	public double getAttLeft( )
	{
		return mLeft;
	}

	public double getAttRight( )
	{
		return mRight;
	}

	public double getAttTop( )
	{
		return mTop;
	}

	public String getAttResourceUsage()
	{
		return mResourceUsage;
	}

	//--------------------------------------------
	// setter methods
	//--------------------------------------------

	public void setAttBindingDirection( String value )
	{
		mBindingDirection = value;
	}

	public void setAttBottom( double value )
	{
		mBottom = value;
	}

	/**
	 * Null or empty input returns with no change, so a missing attribute keeps the previous edge
	 * value; any other text must parse as a Java double or the Double constructor throws
	 * NumberFormatException. For example "3" is stored as 3.0 and written back as
	 * scr:Bottom="3.0". The left, right and top overloads below follow the same rule.
	 */
	public void setAttBottom( String strValue )
	{
		if ( strValue == null || strValue.length() == 0 )return;
		double value = (new Double( strValue )).doubleValue();
		setAttBottom( value );
	}

	public void setAttLeft( double value )
	{
		mLeft = value;
	}

	public void setAttLeft( String strValue )
	{
		if ( strValue == null || strValue.length() == 0 )return;
		double value = (new Double( strValue )).doubleValue();
		setAttLeft( value );
	}

	public void setAttRight( double value )
	{
		mRight = value;
	}

	public void setAttRight( String strValue )
	{
		if ( strValue == null || strValue.length() == 0 )return;
		double value = (new Double( strValue )).doubleValue();
		setAttRight( value );
	}

	public void setAttTop( double value )
	{
		mTop = value;
	}

	public void setAttTop( String strValue )
	{
		if ( strValue == null || strValue.length() == 0 )return;
		double value = (new Double( strValue )).doubleValue();
		setAttTop( value );
	}

	public void setAttResourceUsage( String value )
	{
		mResourceUsage = value;
	}

	/**
	 * setAttribute
	 *
	 * @param name String
	 * @param value String
	 */
	public void setAttribute( String name, String value )
	{
		// Names are matched exactly, prefix included, and unknown names fall through and are
		// ignored. The two string attributes pass through toNormalString, while the edges go to
		// the string overloads that parse them.
		if ( name.equals(ATT_BINDINGDIRECTION) ){
			setAttBindingDirection( toNormalString( value ) );
		}
		else if ( name.equals(ATT_BOTTOM) ){
			setAttBottom( value );
		}
		else if ( name.equals(ATT_LEFT) ){
			setAttLeft( value );
		}
		else if ( name.equals(ATT_RIGHT) ){
			setAttRight( value );
		}
		else if ( name.equals(ATT_TOP) ){
			setAttTop( value );
		}
		else if ( name.equals(ATT_RESOURCEUSAGE) ){
			setAttResourceUsage( toNormalString( value ) );
		}
	}

	/**
	 * setChildNode
	 *
	 * @param node Element
	 * @return boolean
	 * @throws ToImpJDFException
	 */
	@Override
	public boolean setChildNode( Element node ) throws ToImpJDFException
	{
		// Returning false reports every child element as not handled by this class.
		return false;
	}

	/**
	 * makeTextDocument
	 *
	 * @return String
	 */
	@Override
	public String makeTextDocument() throws ToImpJDFException
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "<" +  NODE_LCPMARGIN );
		// A string attribute is skipped only when null, which happens after clear; the default
		// empty string still produces the attribute.
		if ( mBindingDirection != null ){
			sb.append( " " +  ATT_BINDINGDIRECTION  + "=\"" + toXMLString(mBindingDirection) + "\"" );
		}
		// The four edges are written unconditionally, in Java's double-to-string form.
		sb.append( " " +  ATT_BOTTOM  + "=\"" + mBottom + "\"" );
		sb.append( " " +  ATT_LEFT  + "=\"" + mLeft + "\"" );
		sb.append( " " +  ATT_RIGHT  + "=\"" + mRight + "\"" );
		sb.append( " " +  ATT_TOP  + "=\"" + mTop + "\"" );
		if ( mResourceUsage != null ){
			sb.append( " " +  ATT_RESOURCEUSAGE  + "=\"" + toXMLString(mResourceUsage) + "\"" );
		}
		// The element is closed straight away, so the output is an open and close tag pair with no
		// content.
		sb.append( ">\n" );

		sb.append( "</" +  NODE_LCPMARGIN + ">\n" );
		return sb.toString();
	}
}
