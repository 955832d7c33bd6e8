/*
 * Models one sheet of the layout: its attributes (binding direction, default page size, a max ord
 * count, an N-up grid, template and URL strings) plus three kinds of children, a list of
 * LCPMargin, a list of LCPSurface and at most one PlateStyle. setAttribute routes string
 * attributes to typed setters, and setChildNode builds and initialises a child object for each
 * recognised element. makeTextDocument writes the attributes, then margins, surfaces and the plate
 * style, back out as XML. Lookup helpers pick a margin by resource usage, a surface or plate
 * surface by side, and find which side holds a given tree node; as a Swing TreeNode the sheet
 * exposes only its surfaces as children.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * LCPSheet
 */
public class LCPSheet extends XMLEntity implements TreeNode
{
	//--- Nodes ---
	public static final String NODE_LCPSHEET	= "scr:LCPSheet";
	// child nodes
	public static final String NODE_LCPMARGIN	= "scr:LCPMargin";
	public static final String NODE_LCPSURFACE	= "scr:LCPSurface";
	public static final String NODE_PLATESTYLE	= "scr:PlateStyle";

	//--- Attributes ---
	/** "scr:BindingDirection" */
	public static final String ATT_BINDINGDIRECTION	= "scr:BindingDirection";
	/** "scr:DefaultPageSize" */
	public static final String ATT_DEFAULTPAGESIZE	= "scr:DefaultPageSize";
	/** "scr:MaxOrd" */
	public static final String ATT_MAXORD			= "scr:MaxOrd";
	/** "scr:NumberUp" */
	public static final String ATT_NUMBERUP			= "scr:NumberUp";
	/** "scr:OriginalURL" */
	public static final String ATT_ORIGINALURL		= "scr:OriginalURL";
	/** "scr:PatternFormat" */
	public static final String ATT_PATTERNFORMAT	= "scr:PatternFormat";
	/** "scr:Sides" */
	public static final String ATT_SIDES			= "scr:Sides";
	/** "scr:TemplateID" */
	public static final String ATT_TEMPLATEID		= "scr:TemplateID";

	// resources usage
	/** "Bleed" */
	public static final String VAL_BLEED	= "Bleed";
	/** "Film" */
	public static final String VAL_FILM		= "Film";

	//--- Member variables and tags ---

	//////////////////////////
	// Attributes
	private String mBindingDirection	= "";
	/**
	 * Width and height of the default page, written out as "x y".
	 */
	private Point2D.Double mDefaultPageSize	= new Point2D.Double();
	/**
	 * Written back as scr:MaxOrd even when never set, which gives "0".
	 */
	private int mMaxOrd			= 0;
	/**
	 * Grid held as a Point and written as "x y"; a 2 by 4 grid gives scr:NumberUp="2 4".
	 */
	private Point mNumberUp		= new Point();
	private String mOriginalURL		= "";
	private String mPatternFormat	= "";
	private String mSides			= "";
	private String mTemplateID		= "";

	//////////////////////////
	// Child Elements
	private List mLCPMarginList	= new ArrayList();
	/**
	 * Raw lists: the margin list holds LCPMargin and this one LCPSurface objects, as the casts
	 * elsewhere expect. setNodeLCPMargin and setNodeLCPSurface replace them wholesale.
	 */
	private List mLCPSurfaceList	= new ArrayList();
	/**
	 * Stays null until a PlateStyle element is read or set, and the plate-surface lookups return
	 * null while it is.
	 */
	private PlateStyle mPlateStyle			= null;

	/**
	 * Constructor
	 */
	public LCPSheet()
	{
		super( NODE_LCPSHEET,"" );
	}

	//--------------------------------------------
	// clear
	//--------------------------------------------

	public void clear()
	{
		// Attributes
		mBindingDirection	= null;
		// Nulling these makes makeTextDocument omit the matching attributes; mMaxOrd is not reset
		// and is still written.
		mDefaultPageSize	= null;
		mNumberUp			= null;
		mOriginalURL		= null;
		mPatternFormat		= null;
		mSides				= null;
		mTemplateID			= null;

		// Child Elements
		if ( mLCPMarginList != null ){
			// Each margin is cleared before the list is emptied, and then the list reference
			// itself is dropped.
			LCPMargin r = null;
			for ( int i=0; i<mLCPMarginList.size(); i++ ){
				r = (LCPMargin)mLCPMarginList.get(i);
				r.clear();
				r = null;
			}
			mLCPMarginList.clear();
			r = null;
		}
		// After clear the list getters return null, and the methods that loop over the lists, such
		// as getBleedMargin, getLCPSurface, whichSide and the TreeNode methods, throw
		// NullPointerException until new lists are set.
		mLCPMarginList	= null;

		if ( mLCPSurfaceList != null ){
			LCPSurface r = null;
			for ( int i=0; i<mLCPSurfaceList.size(); i++ ){
				r = (LCPSurface)mLCPSurfaceList.get(i);
				r.clear();
				r = null;
			}
			mLCPSurfaceList.clear();
			r = null;
		}
		mLCPSurfaceList	= null;

		if ( mPlateStyle != null ){
			mPlateStyle.clear();
			mPlateStyle	= null;
		}
	}

	//--------------------------------------------
	// getter methods
	//--------------------------------------------

	public String getAttBindingDirection()
	{
		return mBindingDirection;
	}

	public Point2D.Double getAttDefaultPageSize()
	{
		return mDefaultPageSize;
	}

	public int getAttMaxOrd()
	{
		return mMaxOrd;
	}

	public Point getAttNumberUp()
	{
		return mNumberUp;
	}

	public String getAttOriginalURL()
	{
		return mOriginalURL;
	}

	public String getAttPatternFormat()
	{
		return mPatternFormat;
	}

	public String getAttSides()
	{
		return mSides;
	}

	public String getAttTemplateID()
	{
		return mTemplateID;
	}

	public List getNodeLCPMargin()
	{
		return mLCPMarginList;
	}

	public List getNodeLCPSurface()
	{
		return mLCPSurfaceList;
	}

	public PlateStyle getNodePlateStyle()
	{
		return mPlateStyle;
	}

	/**
	 * get Bleed margin
	 */
	public LCPMargin getBleedMargin()
	{
		// Returns the first margin in stored order whose resource usage equals "Bleed" exactly, or
		// null when none does; equals is called on the constant, so a null usage just fails to
		// match.
		LCPMargin retVal = null;
		for ( int i=0; i<mLCPMarginList.size(); i++ ){
			LCPMargin margin = (LCPMargin)mLCPMarginList.get(i);
			if ( VAL_BLEED.equals( margin.getAttResourceUsage() ) )
			{
				retVal = margin;
				break;
			}
		}
		return retVal;
	}

	/**
	 * get Film margin
	 */
	public LCPMargin getFilmMargin()
	{
		// Same search as getBleedMargin, matching "Film" instead.
		LCPMargin retVal = null;
		for ( int i=0; i<mLCPMarginList.size(); i++ ){
			LCPMargin margin = (LCPMargin)mLCPMarginList.get(i);
			if ( VAL_FILM.equals( margin.getAttResourceUsage() ) )
			{
				retVal = margin;
				break;
			}
		}
		return retVal;
	}

	/**
	 * PlateSurface を取得
	 * @param front true for the front side
	 */
	public PlateSurface getNodePlateSurface( boolean front )
	{
		// Delegates to PlateStyle; with no plate style read, null is returned rather than an
		// exception.
		if ( mPlateStyle == null ) return null;
		return mPlateStyle.getPlateSurface( front );
	}

	/**
	 * LCPSurface を取得
	 * @param front true for the front side
	 */
	public LCPSurface getLCPSurface( boolean front )
	{
		// The first surface whose side is "Front" (front true) or "Back" (front false) wins. A
		// side of any other value matches neither request, and null is returned when nothing
		// matches.
		LCPSurface retVal = null;
		for ( int i=0; i<mLCPSurfaceList.size(); i++ ){
			LCPSurface surface = (LCPSurface)mLCPSurfaceList.get(i);
			if ( front && surface.getAttSide().equals( "Front" ) ){
				retVal = surface;
				break;
			}
			else if ( front == false && surface.getAttSide().equals( "Back" ) ){
				retVal = surface;
				break;
			}
		}
		return retVal;
	}

	/**
	 * PlateToPaper を取得
	 * @param front true for the front side
	 */
	public PlateToPaper getPlateToPaper( boolean front )
	{
		PlateToPaper retVal = null;
		// Goes through getNodePlateSurface, so a missing plate style or a missing side both yield
		// null.
		PlateSurface surface = getNodePlateSurface( front );
		if ( surface == null )	return null;
		retVal = surface.getPlateToPaper();
		return retVal;
	}

	/**
	 * ページがどちら面に属するかを調べる
	 * @param node
	 * @return 0 for the front, 1 for the back, 2 if the node is on no surface
	 */
	public int whichSide( TreeNode node )
	{
		// 2 stays as the answer when no surface reports the node. The first surface that contains
		// it decides: side "Front" gives 0, and any other side value, not only "Back", gives 1.
		int retVal = 2;
		for ( int i=0; i<mLCPSurfaceList.size(); i++ ){
			LCPSurface surface = (LCPSurface)mLCPSurfaceList.get(i);
			if ( surface.existsNode( node ) ){
				if ( surface.getAttSide().equals( "Front" ) ){
					retVal = 0;
				}
				else{
					retVal = 1;
				}
				break;
			}
		}
		return retVal;
	}

	//--------------------------------------------
	// setter methods
	//--------------------------------------------

	public void setAttBindingDirection( String value )
	{
		mBindingDirection = value;
	}

	public void setAttDefaultPageSize( Point2D.Double value )
	{
		mDefaultPageSize = value;
	}

	public void setAttDefaultPageSize( String strValue )
	{
		// Parsing of the text is left to StrTo, and its result replaces the field as returned.
		mDefaultPageSize = StrTo.StrToPoint2DDouble( strValue );
	}

	public void setAttMaxOrd( int value )
	{
		mMaxOrd = value;
	}

	public void setAttMaxOrd( String strValue )
	{
		// Null or empty text keeps the old value; other text must parse as an int, or the Integer
		// constructor throws NumberFormatException.
		if ( strValue == null || strValue.length() == 0 )return;
		int value = (new Integer( strValue )).intValue();
		setAttMaxOrd( value );
	}

	public void setAttNumberUp( Point value )
	{
		mNumberUp = value;
	}

	public void setAttNumberUp( String strValue )
	{
		mNumberUp = StrTo.StrToPoint( strValue );
	}

	public void setAttOriginalURL( String value )
	{
		mOriginalURL = value;
	}

	public void setAttPatternFormat( String value )
	{
		mPatternFormat = value;
	}

	public void setAttSides( String value )
	{
		mSides = value;
	}

	public void setAttTemplateID( String value )
	{
		mTemplateID = value;
	}

	public void setNodeLCPMargin( List value )
	{
		mLCPMarginList = value;
	}

	public void setNodeLCPSurface( List value )
	{
		mLCPSurfaceList = value;
	}

	public void setNodePlateStyle( PlateStyle value )
	{
		mPlateStyle = value;
	}

	public void setAttribute( String name, String value )
	{
		// Names are matched exactly and unknown names are ignored. Unlike LCPMargin, string values
		// are stored as given, without toNormalString.
		if ( name.equals(ATT_BINDINGDIRECTION) ){
			setAttBindingDirection( value );
		}
		else if ( name.equals(ATT_DEFAULTPAGESIZE) ){
			setAttDefaultPageSize( value );
		}
		else if ( name.equals(ATT_MAXORD) ){
			setAttMaxOrd( value );
		}
		else if ( name.equals(ATT_NUMBERUP) ){
			setAttNumberUp( value );
		}
		else if ( name.equals(ATT_ORIGINALURL) ){
			setAttOriginalURL( value );
		}
		else if ( name.equals(ATT_PATTERNFORMAT) ){
			setAttPatternFormat( value );
		}
		else if ( name.equals(ATT_SIDES) ){
			setAttSides( value );
		}
		else if ( name.equals(ATT_TEMPLATEID) ){
			setAttTemplateID( value );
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
		String nodeName = node.getNodeName();
		// Margins and surfaces are appended in element order, which is the order the side and
		// usage lookups search. A second PlateStyle element replaces the first. Each child is
		// initialised from its own element before being kept, and unrecognised names return false.
		if ( nodeName.equals( NODE_LCPMARGIN ) ){
			LCPMargin r = new LCPMargin();
			r.init( node );
			mLCPMarginList.add( r );
			return true;
		}
		else if ( nodeName.equals( NODE_LCPSURFACE ) ){
			LCPSurface r = new LCPSurface();
			r.init( node );
			mLCPSurfaceList.add( r );
			return true;
		}

		else if ( nodeName.equals( NODE_PLATESTYLE ) ){
			mPlateStyle = new PlateStyle();
			mPlateStyle.init( node );
			return true;
		}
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
		sb.append( "<" +  NODE_LCPSHEET );
		// Each object attribute is omitted only when null; MaxOrd has no such check and is always
		// written.
		if ( mBindingDirection != null ){
			sb.append( " " +  ATT_BINDINGDIRECTION  + "=\"" + toXMLString( mBindingDirection ) + "\"" );
		}
		if ( mDefaultPageSize != null ){
			// A 210 by 297 page size is written as scr:DefaultPageSize="210.0 297.0".
			sb.append( " " +  ATT_DEFAULTPAGESIZE  + "=\"" + mDefaultPageSize.x + " " + mDefaultPageSize.y + "\""  );
		}
		sb.append( " " +  ATT_MAXORD  + "=\"" + mMaxOrd + "\"" );
		if ( mNumberUp != null ){
			sb.append( " " +  ATT_NUMBERUP  + "=\"" + mNumberUp.x + " " + mNumberUp.y + "\"" );
		}
		if ( mOriginalURL != null ){
			sb.append( " " +  ATT_ORIGINALURL  + "=\"" + toXMLString( mOriginalURL ) + "\"" );
		}
		if ( mPatternFormat != null ){
			sb.append( " " +  ATT_PATTERNFORMAT  + "=\"" + toXMLString( mPatternFormat ) + "\"" );
		}
		if ( mSides != null ){
			sb.append( " " +  ATT_SIDES  + "=\"" + toXMLString( mSides ) + "\"" );
		}
		if ( mTemplateID != null ){
			sb.append( " " +  ATT_TEMPLATEID  + "=\"" + toXMLString( mTemplateID ) + "\"" );
		}
		sb.append( ">\n" );

		// Margins are written before surfaces, each list in stored order, by passing the shared
		// buffer to each child's makeTextDocument(StringBuffer). The plate style instead returns a
		// string that is appended, so it always comes last before the closing tag.
		if( mLCPMarginList != null ){
			LCPMargin r = null;
			for( int i=0; i<mLCPMarginList.size(); i++ ){
				r = (LCPMargin)mLCPMarginList.get(i);
				r.makeTextDocument( sb );
				r = null;
			}
			r = null;
		}
		if( mLCPSurfaceList != null ){
			LCPSurface r = null;
			for( int i=0; i<mLCPSurfaceList.size(); i++ ){
				r = (LCPSurface)mLCPSurfaceList.get(i);
				r.makeTextDocument( sb );
				r = null;
			}
			r = null;
		}
		if( mPlateStyle != null ){
			sb.append( mPlateStyle.makeTextDocument() );
		}
		sb.append( "</" +  NODE_LCPSHEET + ">\n" );
		return sb.toString();
	}

	/**
	 * デバッグ用にシートの情報を文字列化する
	 */
	public String toString()
	{
		// Reads the page size and N-up fields with no null checks, so it throws
		// NullPointerException once clear has run or a null value was set. The N-up x and y are
		// appended with no separator, so a 2 by 4 grid shows as "24".
		return new StringBuffer().append("Sheet [")
		.append("BindingDirection").append(mBindingDirection)
		.append(", ").append("PageSize=").append(mDefaultPageSize.x).append(" ").append(mDefaultPageSize.y)
		.append(", ").append("MaxOrd=").append(mMaxOrd)
		.append(", ").append("NumberUp=").append(mNumberUp.x).append(mNumberUp.y)
		.append("]")
		.toString();
	}

   /*-------------------------------------------------
    *  TreeNodeインタフェースの実装
    *-------------------------------------------------*/

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#getChildCount()
	 */
	public int getChildCount() {
		// Only surfaces count as tree children; margins and the plate style are not visible
		// through the TreeNode view.
		return this.mLCPSurfaceList.size();
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#getAllowsChildren()
	 */
	public boolean getAllowsChildren() {
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#isLeaf()
	 */
	public boolean isLeaf() {
		return false;
	}


	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#children()
	 */
	public Enumeration children() {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#getParent()
	 */
	public TreeNode getParent() {
		// The sheet reports no parent, so in the tree it sits at the top of its own subtree.
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#getChildAt(int)
	 */
	public TreeNode getChildAt(int childIndex) {
		// Indexes at or past the end give null; a negative index is passed on to List.get, which
		// throws for the ArrayList created here.
		if ( childIndex >= mLCPSurfaceList.size() ){
			return null;
		}
		return (TreeNode) mLCPSurfaceList.get(childIndex);
	}

	/* (non-Javadoc)
	 * @see javax.swing.tree.TreeNode#getIndex(javax.swing.tree.TreeNode)
	 */
	public int getIndex(TreeNode node) {
		// Compares by identity, not equals, so only the very surface object stored in the list is
		// found; otherwise -1 is returned.
		for ( int i=0; i<mLCPSurfaceList.size(); i++ ){
			if ( node == mLCPSurfaceList.get(i) ) return i;
		}
		return -1;
	}
}
