package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.FileSpec;

import org.w3c.dom.Element;

/**
 * This class is Entity Class on this system.<br>
 * These contents are conversion between internal data and The
 * scr:LCPSurface-XML node. 
 *
 */
public class LCPSurface extends XMLEntity implements TreeNode {
	
	//------------------------------------------- Constant declaration part
	public static final String NODE_LCPSURFACE = "scr:LCPSurface";
	public static final String ATT_SIDE = "scr:Side";
	public static final String NODE_FILESPEC = "FileSpec";
	public static final String NODE_IMPOSEDPAGECELL = "scr:ImposedPageCell";
	public static final String NODE_GUTTERINFORMATION = "scr:GutterInformation";
	public static final String NODE_NORMALACCESSORY = "scr:NormalAccessory";
	public static final String NODE_SCRREGISTERMARK = "scr:SCRRegisterMark";

	public static final String VAL_HORIZONTAL = "Horizontal";
	public static final String VAL_VERTICAL   = "Vertical";
	
	public static final int TOP    = 0;
	public static final int BOTTOM = 1;
	public static final int CENTER = 2;
	public static final int LEFT   = 3;
	public static final int RIGHT  = 4;

	//------------------------------------------- Private member valuable part
	private String mSide = "";
	private FileSpec mFileSpec = new FileSpec();
	private UpperObjectList mUpperObjectList = new UpperObjectList();
	private PageObjectList mPageObjectList = new PageObjectList();
	private LowerObjectList mLowerObjectList = new LowerObjectList();
	private GutterInformationList mGutterList = new GutterInformationList();
	
	/**
	 * The sized of a paper on this layout.<br>
	 * It contain a margin size.
	 */
	private Point2D.Double mPaperSize  = null;
	
	/**
	 * The sized of a paper on this layout.<br>
	 * It don't contain a margin size.
	 */
	private Point2D.Double mLayoutSize  = null;

	/**
	 * The coordinate of Surface Origin point.
	 */
	private Point2D.Double mOrigin = null;
	
	/**
	 * @see XMLEntity
	 */
	public LCPSurface(){
		// Starts with an empty side, an empty FileSpec and four empty child lists, so parsing can
		// add children without null checks.
		super(NODE_LCPSURFACE, "");
	}
	
	/**
	 * @see XMLEntity
	 */
	public void clear(){
		// After clear every child reference is null. Only draw, mousePressed, getSelectPage and
		// makeTextDocument check for that; the layout, parsing and tree methods would throw a
		// NullPointerException.
		mSide = null;
		mFileSpec = null;
		
		if (mPageObjectList != null) mPageObjectList.clear();
		mPageObjectList = null;
		
		if (mLowerObjectList != null) mLowerObjectList.clear();
		mLowerObjectList = null;

		if (mUpperObjectList != null) {
			mUpperObjectList.clear();
			mUpperObjectList = null;
		}
		if (mGutterList != null) {
			mGutterList.clear();
			mGutterList = null;
		}
	}
	
	/**
	 * Initialize Paper size value.
	 * @param margin	Margin size
	 * @return			A reference of paper size value
	 */
	public Point2D.Double initPaperSize(LCPMargin margin){
		// Layout size is recomputed here, so this also refreshes mLayoutSize, which initOrigin
		// depends on.
		mLayoutSize = initLayoutSize();
		mPaperSize = new Point2D.Double(mLayoutSize.x, mLayoutSize.y);
		
		// With a null margin the paper size equals the layout size. Otherwise, a 420x297 layout
		// with 10 on every side gives 440x317.
		if (margin != null){
			mPaperSize.x += margin.getAttLeft() + margin.getAttRight();
			mPaperSize.y += margin.getAttTop() + margin.getAttBottom();
		}
		return mPaperSize;
	}

	/**
	 * Initialize Layout size value.
	 * @return			The layout size value
	 */
	public Point2D.Double initLayoutSize(){
		// Width is the sum of one trim width per distinct column index, plus all horizontal
		// gutters. Height is built the same way from row indexes and vertical gutters.
		Point2D.Double retPoint = new Point2D.Double(0, 0);

		List listPage = mPageObjectList.getNodeImposedPageCell();
		Point2D.Double allGutterSize = mGutterList.getAllGutterSize();
		ImposedPageCell cell = null;
		Point2D.Double trimSize = null;
		Point location = null;
		double rotateDeg = 0;
		
		boolean flg = false;
		double yalign = 0;
		double xalign = 0;
		List xidxList = new ArrayList();
		for (int i = 0; i < listPage.size(); i++){
			cell = (ImposedPageCell)listPage.get(i);
			trimSize = cell.getAttTrimSize();
			location = cell.getAttPageLocation();
			rotateDeg = cell.getAttRotateDeg();
			
			// Only the first cell found in each column counts, so every cell in a column is
			// assumed to share its width.
			flg = false;
			for (int j = 0; j < xidxList.size(); j++){
				if (((Integer)xidxList.get(j)).intValue() == location.x){
					flg = true;
					break;
				}
			}
			
			if (flg != true){
				// A cell turned by 90 or 270 degrees takes up its trim height across. For example,
				// columns of 210x297 unrotated and 210x297 at 90 degrees give 210 + 297 = 507
				// before gutters.
				if (rotateDeg == 90.0 || rotateDeg == 270.0)
					retPoint.x += trimSize.y;
				else
					retPoint.x += trimSize.x;
				xidxList.add(new Integer(location.x));
			}
		}
		retPoint.x += allGutterSize.x;
		
		List yidxList = new ArrayList();
		for (int i = 0; i < listPage.size(); i++){
			cell = (ImposedPageCell)listPage.get(i);
			trimSize = cell.getAttTrimSize();
			location = cell.getAttPageLocation();
			rotateDeg = cell.getAttRotateDeg();
			
			flg = false;
			for (int j = 0; j < yidxList.size(); j++){
				if (((Integer)yidxList.get(j)).intValue() == location.y){
					flg = true;
					break;
				}
			}
			
			if (flg != true){
				// Rotated cells swap axes here too, so their trim width adds to the row height.
				if (rotateDeg == 90.0 || rotateDeg == 270.0)
					retPoint.y += trimSize.x;
				else
					retPoint.y += trimSize.y;
				yidxList.add(new Integer(location.y));
			}
		}
		retPoint.y += allGutterSize.y;
		// Stores a copy, so later changes to the returned point do not alter mLayoutSize.
		mLayoutSize = new Point2D.Double(retPoint.x, retPoint.y);
		return retPoint;
	}

	/**
	 * Initialize the area of all pages
	 * @param origin	The origin point
	 * @param align		Align type
	 * @param format	The contents format information
	 * @param margin	The margin value
	 */
	public void initAllPageArea(Point2D.Double origin, Point align,
								Point format, java.awt.geom.Rectangle2D.Double size,
								LCPMargin margin){
		// initPaperSize or initLayoutSize must run first. initOrigin reads mLayoutSize for every
		// alignment except LEFT and BOTTOM.
		Point2D.Double initOrigin = initOrigin(origin, align, format, margin);

		double allx = 0;
		double ally = 0;
		Point targetpt = new Point(0, 0);
		ImposedPageCell targetCell = null;
		// One rectangle is reused and refilled before each setPageArea call.
		Rectangle2D.Double rect = new Rectangle2D.Double(0,0,0,0);
		// format gives the column count (x) and row count (y). Every grid position must hold a
		// cell, or targetCell or realSize is null.
		for (int x = 0; x < format.x; x++) {
			targetpt.x = x;
			allx = getIndexedWidth(x);
			for (int y = 0; y < format.y; y++) {
				targetpt.y = y;
				Point2D.Double realSize = null;
				ally = getIndexedHeight(y);
				targetCell = mPageObjectList.getImposedPageCell(targetpt);
				realSize = mPageObjectList.getRealPageSize(targetpt);

				rect.x = initOrigin.x + allx;
				// Y grows upward. The origin is the top edge, so each page's bottom lies its row
				// offset plus its own height below it.
				rect.y = initOrigin.y - ally - realSize.y;
				rect.width = realSize.x;
				rect.height = realSize.y;
				targetCell.setPageArea(rect);
			}
		}
	}
	
	/**
	 * Initialize the area of all register marks on the pages
	 * @param format	The contents format information
	 */
	public void initAllRegisterMark(Point format){
		// Reads the page areas, so initAllPageArea must have run first.
		Point targetpt = new Point(0, 0);
		Rectangle2D.Double rect = null;
		ImposedPageCell targetCell = null;
		for (int x = 0; x < format.x; x++) {
			targetpt.x = x;
			for (int y = 0; y < format.y; y++) {
				targetpt.y = y;
				targetCell = mPageObjectList.getImposedPageCell(targetpt);
				rect = targetCell.getPageArea();
				SCRRegisterMark[] markarr = mUpperObjectList.getSCRRegisterMark(targetpt);
				for (int i = 0; i < markarr.length; i++)
					markarr[i].initArea(rect);
			}
		}
		
	}
	
	/**
	 * Get the indexed width value.
	 * It means X value of the origin point.
	 * @param x		The position X
	 * @return		The sized as indexed
	 */
	private double getIndexedWidth(int x){
		// Offset of column x from the surface origin: the indexed page width plus the horizontal
		// gutters indexed by x.
		double retVal = 0.0;
		retVal += mPageObjectList.getIndexedPageWidth(x) +
				  mGutterList.getIndexedGutterSize(VAL_HORIZONTAL, x);
		return retVal;
	}
	
	/**
	 * Get the indexed height value.
	 * It means Y value of the origin point.
	 * @param y		The position Y
	 * @return		The sized as indexed
	 */
	private double getIndexedHeight(int y){
		// Offset of row y below the surface origin, built from page heights and vertical gutters.
		double retVal = 0.0;
		retVal += mPageObjectList.getIndexedPageHeight(y) +
				  mGutterList.getIndexedGutterSize(VAL_VERTICAL, y);
		return retVal;
	}
	
	/**
	 * Initialize the position value of the surface origin point
	 * @param origin	The origin point
	 * @param align		Align type
	 * @param margin	Margin information
	 * @return			The surface origin value
	 */
	private Point2D.Double initOrigin(Point2D.Double origin,
						  Point align, Point format, LCPMargin margin){
		// Returns the top-left corner of the layout. Horizontal alignment accepts LEFT, CENTER and
		// RIGHT; vertical accepts TOP, CENTER and BOTTOM. Any other value leaves that coordinate
		// at 0.
		Point2D.Double retPoint = new Point2D.Double(0, 0);

		if (align.x == LEFT){
			retPoint.x = origin.x;
			if (margin != null) retPoint.x += margin.getAttLeft();
		}else if (align.x == CENTER){
			// Centred alignment ignores the margin on that axis.
			retPoint.x = origin.x - (mLayoutSize.x/2);
		}else if (align.x == RIGHT){
			retPoint.x = origin.x - mLayoutSize.x;
			if (margin != null) retPoint.x -= margin.getAttRight();
		}

		if (align.y == TOP){
			// TOP adds the full layout height so pages can be laid downward from the result.
			retPoint.y = origin.y + mLayoutSize.y;
			if (margin != null) retPoint.y += margin.getAttTop();
		}else if (align.y == CENTER){
			retPoint.y = origin.y + (mLayoutSize.y/2);
		}else if (align.y == BOTTOM){
			retPoint.y = origin.y;
			if (margin != null) retPoint.y -= margin.getAttBottom();
		}
		mOrigin = retPoint;
		return mOrigin;
	}

	
	/** Draw on this surface
	 * @param g2	The Graphics2D value
	 */
	public void draw(Graphics2D g2){
		if (mPageObjectList != null)mPageObjectList.draw(g2);
		if (mUpperObjectList != null)mUpperObjectList.draw(g2);
	}


	/** Mouse pressed action
	 * @param pt	The target point value
	 */
	public void mousePressed(Point2D.Double pt){
		if (mPageObjectList != null)mPageObjectList.mousePressed(pt);
	}

	/** Get select the ImposedPageCell properties data
	 * @return		The select data
	 */
	public ImposedPageCell getSelectPage(){
		if (mPageObjectList != null) return mPageObjectList.getSelectPage();
		else return null;
	}

	/**
	 * Judge existence of the TreeeNode
	 */
	public boolean existsNode(TreeNode node) {
		// Matches by reference only. Gutters and the FileSpec are never searched.
		if (mPageObjectList.existsNode(node)) return true;
		if (mUpperObjectList.existsNode(node)) return true;
		if (mLowerObjectList.existsNode(node)) return true;
		return false;
	}
	
	//---------------------------- Attribute access
	public String getAttSide(){
		return mSide;
	}

	//---------------------------- Node access
	public FileSpec getNodeFileSpec(){
	    return mFileSpec;
	}
	public PageObjectList getNodePageObjectList(){
	    return mPageObjectList;
	}
	public LowerObjectList getNodeLowerObjectList(){
	    return mLowerObjectList;
	}
	public UpperObjectList getNodeUpperObjectList(){
	    return mUpperObjectList;
	}
	public GutterInformationList getNodeGutterInformationList(){
	    return mGutterList;
	}

	
	//---------------------------- Attribute modify
	public void setAttSide(String side){
		mSide = side;
	}

	//---------------------------- Node setup
	public void setNodeFileSpec(FileSpec file){
		mFileSpec = file;
	}
	public void setNodeImposedPageCell(PageObjectList listPage){
		mPageObjectList = listPage;
	}
	public void setNodeLowerObjectList(LowerObjectList listLower){
		mLowerObjectList = listLower;
	}
	public void setNodeUpperObjectList(UpperObjectList listUpper){
		mUpperObjectList = listUpper;
	}
	public void setNodeGutterInformationList(GutterInformationList listGut){
		mGutterList = listGut;
	}
	
	//---------------------------- Other method
	public void setPaperSize(Point2D.Double pt){
		// Copies the point so the caller can reuse its own instance.
		mPaperSize = new Point2D.Double(pt.x, pt.y);
	}
	
	//---------------------------- Overriding of XMLEntity
	/** Attribute analysis
	 */
    public void setAttribute(String attrname, String value) {
    	if (attrname.equals(ATT_SIDE)) setAttSide(toNormalString(value));
    }
	/** Child node analysis
	 */
	public boolean setChildNode(Element elem) throws ToImpJDFException{
            // Returns true when the element was consumed and false for any other name, including
            // scr:LCPSurface children not listed here.
            String nodeName = elem.getNodeName();
            //--------------------------------------------------- FileSpec
            if (nodeName.equals(NODE_FILESPEC)){
                FileSpec fSpec = new FileSpec();
                fSpec.init(elem);
                setNodeFileSpec(fSpec);
                return true;
            }
            //--------------------------------------------------- ImposedPageCell
            if (nodeName.equals(NODE_IMPOSEDPAGECELL)){
                ImposedPageCell cell = new ImposedPageCell();
				// The cell is linked to the current page list. A list swapped in later through
				// setNodeImposedPageCell is not re-linked.
				cell.setParent(mPageObjectList);
                cell.init(elem);
                mPageObjectList.addNodeImposedPageCell(cell);
                return true;
            }
            //--------------------------------------------------- NormalAccessory
            if (nodeName.equals(NODE_NORMALACCESSORY)){
                NormalAccessory nratArr = new NormalAccessory();
                nratArr.init(elem);
	            mLowerObjectList.addNodeNormalAccessoryList(nratArr);
                return true;
            }
            //--------------------------------------------------- SCRRegisterMark
            if (nodeName.equals(NODE_SCRREGISTERMARK)){
            	SCRRegisterMark mark = new SCRRegisterMark();
            	mark.init(elem);
            	mUpperObjectList.addNodeRegisterMarkList(mark);
            	return true;
            }
            //--------------------------------------------------- GutterInformation
            if (nodeName.equals(NODE_GUTTERINFORMATION)){
                GutterInformation information = new GutterInformation();
                information.init(elem);
	            mGutterList.addNodeGutterInformation(information);
                return true;
            }
        return false;
	}
	/** Document output
	 */
	public String makeTextDocument() throws ToImpJDFException{
		// Children are written in a fixed order (FileSpec, pages, lower, upper, gutters), whatever
		// order they were read in.
		StringBuffer buff = new StringBuffer();
		//  OpenElement
		buff.append("<" + NODE_LCPSURFACE);
		if (mSide != null)	buff.append(" " + ATT_SIDE + "=\"" + toXMLString(mSide) + "\"");
		buff.append(">\n");
		//	Child elements
		if (mFileSpec != null) 		buff.append(mFileSpec.makeTextDocument());
		if (mPageObjectList != null) buff.append(mPageObjectList.makeTextDocument());
		if (mLowerObjectList != null) buff.append(mLowerObjectList.makeTextDocument());
		if (mUpperObjectList != null) buff.append(mUpperObjectList.makeTextDocument());
		if (mGutterList != null) buff.append(mGutterList.makeTextDocument());
		//	CloseElement
		buff.append("</" + NODE_LCPSURFACE + ">\n");
		return buff.toString();
	}

	/**
	 * @see Object
	 */
	public String toString() {
		return new StringBuffer().append("Side [")
				.append(mSide).append("]")
				.toString();
	}
	
	//------------------------------ TreeNode
	public int getChildCount() {
		// The tree shows exactly three children: upper objects at 0, pages at 1 and lower objects
		// at 2. getIndex must keep the same order.
		return 3;
	}
	public boolean getAllowsChildren() {
		return true;
	}
	public boolean isLeaf() {
		return false;
	}
    public Enumeration children() {
		return null; 
	}
	public TreeNode getParent() {
		return null;
	}
	public TreeNode getChildAt(int idx) {
		if (idx == 0) return mUpperObjectList;
		else if (idx == 1) return mPageObjectList;
		else if (idx == 2) return mLowerObjectList;
		else return null;
	}
	public int getIndex(TreeNode node) {
		// Compares by reference. Any other node, including gutters, gives -1.
		if (node == mUpperObjectList) return 0;
		else if (node == mPageObjectList) return 1;
		else if (node == mLowerObjectList) return 2;
		else return -1;
	}
}
