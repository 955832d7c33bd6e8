/*
 * Holds a RunList element as a tree of nested RunList nodes, each with page attributes and an
 * optional LayoutElement, built from DOM elements through setAttribute and setChildNode and
 * written back as XML text. Page lookup starts at a root node, one whose ResourcePool parent is
 * set. searchFileSpec first calls partRunList so an unpartitioned root becomes a Run partition,
 * then walks the children depth first. It threads a running ordinal through the shared SearchInfo
 * and records the page number, FileSpec or reservation flag there. addLogicalPageNPage,
 * removeReservationRunList and setTreeNodeID recurse through the same child list, and toImpJDF or
 * toJDFTemplate set the output mode that makeTextDocument checks.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.Path;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * Entity class of RunList tree
 *
 */
public class RunList extends XMLEntity implements TreeNode {

	// Const - fields
	public static final String NODE_SURFACE = "RunList";

	/**
	 * XML attribute names matched by setAttribute and written by the document builders; ATT_RUN
	 * and ATT_RUNPAGE are also the PartIDKeys values tested by isRunPart and isRunRunPagePart.
	 */
	public static final String ATT_RUN = "Run";
	public static final String ATT_NPAGE = "NPage";
	public static final String ATT_PAGES = "Pages";
	public static final String ATT_LOGICALPAGE = "LogicalPage";
	public static final String ATT_RUNPAGE = "RunPage";
	public static final String ATT_ID = "ID";
	public static final String ATT_CLASS = "Class";
	public static final String ATT_STATUS = "Status";
	public static final String ATT_PARTIDKEYS = "PartIDKeys";

	public static final String NODE_RUNLIST = "RunList";
	public static final String NODE_LAYOUTELEMENT = "LayoutElement";

	// Members
	private String mRun = null; // <U>
	/**
	 * -1 marks an absent integer attribute: the document builders write these only when they are
	 * zero or more, and getPageCount tests against -1.
	 */
	private int mNPage = -1; // <O>
	private String mPages = null; // <O>
	private int mLogicalPage = -1; // <O>
	private int mRunPage = -1; // <O> 
	private String mID = null; // <O>
	private String mClass = null;  // <M>
	private String mStatus = null; // <O>
	private String mPartIDKeys = null; 
	/**
	 * Raw list of child RunList nodes in document order; every method that walks it casts each
	 * entry to RunList, and removeReservationRunList replaces it with a new list object.
	 */
	private List mRunListList = new ArrayList();
	private LayoutElement mLayoutElement = null;

	/**
	 * Only whether it is non-null is used: isRoot treats a node with a parent as the root, which
	 * gates searchFileSpec and partRunList.
	 */
	private ResourcePool mParent = null;
	/**
	 * Output mode flags set by toImpJDF and toJDFTemplate; makeTextDocument switches to
	 * makeImpJDFDocument while mToImpJDF is true.
	 */
	private boolean mToImpJDF = false;
	private boolean mToImpJDFTemplate = false;
	/**
	 * When true, toJDFTemplate marks this node Unavailable and drops its children instead of
	 * converting them.
	 */
	private boolean mDocumentRunList = false;
	/**
	 * Pre-order number assigned by setTreeNodeID.
	 */
	private int mTreeNodeID = 0;


	/**
	 * Clear the object to dispose itself.
	 */
	public void clear() {
		mPages = null;
		mID = null;
		mClass = null;
		mStatus = null;
		mPartIDKeys = null;
		mLogicalPage = -1;
		mRunPage = -1;
		mNPage = -1;

		// Children are cleared recursively before the list is emptied, so the whole subtree is
		// released, not only this level.
		if (null != mRunListList){
			RunList runList = null;
			for (int i = 0; i < mRunListList.size(); i++) {
				runList = (RunList)mRunListList.get(i);
				runList.clear();
			}
			mRunListList.clear();
		}

		if (null != mLayoutElement) {
			mLayoutElement.clear();
			mLayoutElement = null;
		}		
	}

	
	/**
	 * <code>RunList</code> コンストラクタ
	 *
	 */
	public RunList() {
		super(NODE_RUNLIST, "");
	}

	
	/**
	 *  <I>
	 *  Run attribute
	 */
	public String getAttRun(){
		return mRun;
	}
	
	/**
	 * <U>
	 *  Pages attribute
	 */
	public String getAttPages(){
		return mPages;
	}
	
	/**
	 * <O>
	 *  LogicalPage attribute
	 */
	public int getAttLogicalPage(){
		return mLogicalPage;
	}

	/**
	 * <O>
	 * NPage property.
	 * @return the mNPage.
	 */
	public int getAttNPage() {
		return mNPage;
	}
	
	/**
	 * <O>
	 *  RunPage attribute
	 */
	public int getAttRunPage(){
		return mRunPage;
	}
	
	/**
	 * <O>
	 *  ID attribute
	 */
	public String getAttID(){
		return mID;
	}
	
	/**
	 * <M>
	 *  Class attribute
	 */
	public String getAttClass(){
		return mClass;
	}
	
	/**
	 * <O>
	 *  Status attribute
	 */
	public String getAttStatus(){
		return mStatus;
	}
	
	/**
	 * <O>
	 *  PartIDKeysT attribute
	 */
	public String getAttPartIDKeys(){
		return mPartIDKeys;
	}
	
	/**
	 * <M>
	 * RunList node
	 */
	public List getNodeRunList(){
		return mRunListList;
	}
	
	/**
	 * <U>
	 * LayoutElement node
	 */
	public LayoutElement getNodeLayoutElement(){
		return mLayoutElement;
	}
	
	/**
	 * Check whether object is root or not.
	 */
	public boolean isRoot(){
		// A node counts as root once a ResourcePool parent has been set through setParent;
		// children built in setChildNode never get one.
		if(mParent !=null){
			return true;
		}
		return false;
	}

	
	public boolean isRunRunPagePart(){
		
		if(null == mPartIDKeys){
			return false;
		}
		
		// True only when the parsed key list has exactly two entries and both Run and RunPage
		// appear among them; a single Run key or a list with a third key fails.
		String[] keys = StrTo.StrToStringArray(mPartIDKeys);
		boolean run = false;
		boolean runPage = false;
		
		if(2 != keys.length){
			return false;
		}
		
		for(int i = 0;i < keys.length;i++){	
			if(keys[i].equals(ATT_RUN)){
				run = true;
			}
			else if(keys[i].equals(ATT_RUNPAGE)){
				runPage = true;
			}
		}
		
		return (run & runPage);
	}
	
	public boolean isRunPart(){
		
		if(null == mPartIDKeys){
			return false;
		}
		
		// True only for a single key equal to Run, which is the shape partRunList produces.
		String[] keys = StrTo.StrToStringArray(mPartIDKeys);
		
		if(1 != keys.length){
			return false;
		}
		
		if(keys[0].equals(ATT_RUN)){
			return true;
		}
		
		return false;
		
	}
	
	public int getTreeNodeID(){
		return mTreeNodeID;
	}
	
	/**
	 * Search the FileSpec of the page specified by ord.
	 */
	public FileSpec searchFileSpec(int ord,SearchInfo info) throws ToImpJDFException{

		int crtOrd = info.getCrtOrd();
		FileSpec retFileSpec = null;
		
		// Non-root nodes return null at once, so the recursive searches are entered only from the
		// root.
		if(!isRoot()){
			return null;
		}
		
		// Runs first so that a root with no PartIDKeys is given PartIDKeys of Run before the key
		// checks below; any other key set returns null.
		partRunList();	
		
		if(isRunRunPagePart()){
			return searchRunRunPageFileSpec(ord,info);
			
		}else if(isRunPart()){
			
			return searchRunFileSpec(ord,info);
			
		}else{
			return null;
		}		
		
	}
	
	public void partRunList(){
		
		// Check PartIDKeys
		if(null != mPartIDKeys){
			// Runs once per node: after it sets PartIDKeys to Run, later calls return here, so
			// toImpJDF, toJDFTemplate and searchFileSpec can all call it.
			return;
		}
		
		if(!isRoot()){
			return;
		}
		
		// create RunList
		RunList runList = new RunList();
		
		// Set attributes 
		runList.setNodeLayoutElement(mLayoutElement);
		runList.setAttPages(mPages);
		runList.setAttNPage(this.mNPage);
		runList.setAttLogicalPage(mLogicalPage);
		// The new single child takes over the layout element and page attributes under Run 0;
		// RunPage is not copied to it, only reset on this node.
		runList.setAttRun("0");
		this.addChildRunList(runList);
		
		// clear Member
		this.mLayoutElement = null;
		// The root's own page fields are reset to their absent values so they no longer match in
		// searchRunFileSpec, and only the child answers lookups.
		this.mPages = null;
		this.mNPage = -1;
		this.mLogicalPage = -1;	
		this.mRunPage = -1;
		this.mPartIDKeys = ATT_RUN;	
		
	}
	
	public FileSpec searchRunFileSpec(int ord,SearchInfo info) throws ToImpJDFException{
		
		// thisOrd is the running ordinal this node starts from; it is written back into info
		// before the children are searched, so each child continues where the previous sibling
		// ended.
		int thisOrd = info.getCrtOrd();
		boolean bFound = false;
		
		// Search FileSpec
		if(mLogicalPage >= 0 && this.mNPage > 0 && mPages != null){ // LogicalPage is key
			
			// LogicalPage gives the first ordinal this node covers and NPage the count:
			// LogicalPage 4 with NPage 3 covers ords 4 to 6, and ord 5 takes the second Pages
			// entry.
			int start = mLogicalPage;
			int end = mLogicalPage + (this.mNPage -1);
			
			if(ord >= start && ord <= end){			
				// Set page number
				int[] sPages = StrTo.StrToIntArray(mPages);
				int sIdx = ord - start;
				info.setPageNo(sPages[sIdx]);
				bFound = true;
			}

		}
		else if(mPages != null){
			// Pages without a usable LogicalPage and NPage range; if the parse gives null, any ord
			// up to the current ordinal maps to page 0.
			int[] pages = StrTo.StrToIntArray(mPages);
			thisOrd = info.getCrtOrd();
			if(null == pages){
				if(ord <= thisOrd){
					// Set page number
					info.setPageNo(0);
					bFound = true;
				}
			}
			else{ // Reverse Order
				// Pages are read from the end: with a current ordinal of 2 and three entries,
				// thisOrd becomes 5, ord 2 gives index 2 and ord 4 gives index 0. An entry of 0 is
				// replaced by its index, and on a miss the ordinal stays advanced by the entry
				// count for later nodes.
				thisOrd = thisOrd + pages.length;
				if(ord < thisOrd){
					int sIdx = thisOrd - ord - 1;
					if(0 == pages[sIdx]){
						// Set page number
						info.setPageNo(sIdx);						
					}					 
					else{
						// Set page number
						info.setPageNo(pages[sIdx]);					
					}				
					bFound = true;
				}
			}
		}
		else if(mNPage > ord){
			// Set page number
			info.setPageNo(ord);
			// With only NPage set, any ord below it is found, and its page number is the ord
			// itself.
			bFound = true;
		}
		
		if(bFound == true){
			
			// Check RunList num
			if(mRunListList.size() <= 0 ){
				// Check LayoutElement
				LayoutElement layout = getNodeLayoutElement();
				if(layout != null){
					// A reserved leaf stores the reservation in info and returns null, so callers
					// tell it from a miss only by the reservation flag; a parent's loop also
					// treats that null as a miss and goes on to later children.
					if(layout.isReservation()){
						info.setFileSpec(null);
						info.setReservation(true);
						return null;
					}
					
					// Get FileSpec from LayoutElement
					FileSpec ret = layout.getNodeFileSpec();
					
					// Check value confirm
					if(ret == null){
						// A matching leaf with no FileSpec fails with code 10010; one with no
						// LayoutElement at all fails with 10009.
						throw new ToImpJDFException(10010," File path specified by ord is not set.");
					}
					
					// Set FileSpec return value
					info.setFileSpec(ret);
					
					return ret;
				}
				else{
					throw new ToImpJDFException(10009);
				}
					
			}
			
			// A matched node with children hands the lookup down; on the root, NPage and
			// LogicalPage are cleared so this range does not match on a later search.
			if(isRoot()){
				// NPage Assignment
				this.mNPage = -1;
				this.mLogicalPage = -1;
			}
			
			// Children of a matched node count from ordinal 0 instead of the running ordinal.
			thisOrd = 0;
		}
		
		FileSpec ret = null;
		// When nothing matched here, info carries this node's ordinal on to the children and,
		// through the shared object, to later siblings.
		info.setCrtOrd(thisOrd);
		RunList runList = null;
		
		for(int i = 0;i < mRunListList.size();i++){	
			runList = (RunList)mRunListList.get(i);
			ret = runList.searchRunFileSpec(ord, info);
			if(ret != null){
				return ret;
			}
		}
		return null;
	}
	
	public FileSpec searchRunRunPageFileSpec(int ord,SearchInfo info) throws ToImpJDFException{
	
		// Unlike searchRunFileSpec, a match here resolves against this node's own LayoutElement
		// even when it has children, and the starting ordinal is offset by this node's LogicalPage
		// and RunPage.
		int crtOrd = info.getCrtOrd();
		int thisOrd;
		FileSpec ret = null;
		boolean bFound = false;
		
		if(mPages != null){
			
			// Get Pages
			int[] pages = StrTo.StrToIntArray(mPages);
			
			// With Pages, the offsets apply only when above 0: current ordinal 0, LogicalPage 2,
			// RunPage 1 and two entries give 3 and then thisOrd 5, so ord 3 reads index 1 and ord
			// 4 reads index 0.
			if(mLogicalPage > 0){
				crtOrd = crtOrd + mLogicalPage;
			}
			
			if(mRunPage > 0){
				crtOrd = crtOrd + mRunPage;
			}
			
			thisOrd = crtOrd;
			
			if(null == pages){
				if(ord <= thisOrd){
					// Set page number
					info.setPageNo(0);
					bFound = true;
				}
			}
			else{ // Reverse Order
				thisOrd = thisOrd + pages.length;
				if(ord < thisOrd){
					int sIdx = thisOrd - ord - 1;
					if(0 == pages[sIdx]){
						// Set page number
						info.setPageNo(sIdx);						
					}					 
					else{
						// Set page number
						info.setPageNo(pages[sIdx]);					
					}				
					bFound = true;
				}
			}
			
		}else{
			// LogicalPage attribute <O>
			if(mLogicalPage >= 0){
				crtOrd = crtOrd + mLogicalPage;
			}
			
			// Without Pages, the offsets apply from 0 upward, and any ord up to this ordinal plus
			// RunPage matches with page number 0; thisOrd itself leaves RunPage out.
			thisOrd = crtOrd;
			
			// RunPage attribute <O>
			if(mRunPage >= 0){
				if(ord <= (crtOrd + mRunPage)){
					info.setPageNo(0);
					bFound = true;
				}
			}
		}
		
		if(bFound == true){
			
			// Check LayoutElement
			LayoutElement layout = getNodeLayoutElement();
			if(layout != null){
				if(layout.isReservation()){
					info.setFileSpec(null);
					info.setReservation(true);
					return null;
				}
				// Get FileSpec from LayoutElement
				ret = layout.getNodeFileSpec();
				
				// Check value confirm
				if(ret == null){
					throw new ToImpJDFException(10010," File path specified by ord is not set.");
				}
				
				// Set FileSpec return value
				info.setFileSpec(ret);
				return ret;
			}
			else{
				throw new ToImpJDFException(10009);
			}
		}
		
		// On a miss, the offset ordinal, including any Pages count, passes on to the children and
		// later siblings.
		info.setCrtOrd(thisOrd);
		
		RunList runList = null;		
		for(int i = 0;i < mRunListList.size();i++){	
			runList = (RunList)mRunListList.get(i);
			ret = runList.searchRunRunPageFileSpec(ord, info);
			if(ret != null){
				return ret;
			}
		}
		
		return null;
	}

	/**
	 * Get the mFileSpec.
	 * @return FileSpec the mFileSpec.
	 */
	public FileSpec getFileSpec() {
		return mLayoutElement.getNodeFileSpec();
	}
	
	/**
	 * 
	 * @return
	 */
	public int getPageCount(){
	
		// Prefers the Pages entry count, then NPage, then counts a node with only RunPage as one
		// page; with none of these the count is 0.
		if(null != mPages){
			return StrTo.StrToIntArray(mPages).length;
		}
		
		if(-1 != mNPage){
			return mNPage;
		}
		
		if(-1 != mRunPage){
			return 1;
		}
			
		return 0;
	}
	
	/**
	 * 
	 * @return
	 */
	public boolean isReservation(){
		
		// Looks only at this node's own LayoutElement; children are not checked, unlike
		// existReservationRunList.
		LayoutElement layout = getNodeLayoutElement();
		if(layout == null){
			return false;
		}else{
			if(layout.isReservation()){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * <I><p>
	 * Set Run attribute value.
	 * 
	 * @param attRun New Run attribute value.
	 */
	public void setAttRun(String attRun) {
		mRun = attRun;
	}

	/**
	 * <U><p>
	 * Set Pages attribute value.
	 * 
	 * @param attPages New Pages attribute value.
	 */
	public void setAttPages(String attPages) {
		mPages = attPages;
	}

	/**
	 * <O><p>
	 * Set ID attribute value.
	 * 
	 * @param attID New ID attribute value.
	 */
	public void setAttID(String attID) {
		mID = attID;
	}

	/**
	 * <M><p>
	 * Set Class attribute value.
	 * 
	 * @param attClass New Class attribute value.
	 */
	public void setAttClass(String attClass) {
		mClass = attClass;
	}

	/**
	 * <O><p>
	 * Set Status attribute value.
	 * 
	 * @param attStatus New Status attribute value.
	 */
	public void setAttStatus(String attStatus) {
		mStatus = attStatus;
	}

	/**
	 * <O><p>
	 * Set PartIDKeys attribute value.
	 * 
	 * @param attPartIDKeys New PartIDKeys attribute value.
	 */
	public void setAttPartIDKeys(String attPartIDKeys) {
		mPartIDKeys = attPartIDKeys;
	}

	/**
	 * <M><p>
	 * Set value of RunList node.
	 */
	public void setNodeRunList(List nodeRunList){
		mRunListList = nodeRunList;
	}

	/**
	 * <M><p>
	 * Set value of LayoutElemens node.
	 * 
	 * @param layoutElement New LayoutElemens node value.
	 */
	public void setNodeLayoutElement(LayoutElement layoutElement){
		mLayoutElement = layoutElement;
	}
	

	/**
	 * @param mLogicalPage the mLogicalPage to set
	 */
	public void setAttLogicalPage(int mLogicalPage) {
		this.mLogicalPage = mLogicalPage;
	}
	
	public void setAttLogicalPage(String logicalPage) {
		if (logicalPage == null || logicalPage.length() == 0) {
			return;
		}
		// Blank values leave the field unchanged; a non-numeric string throws
		// NumberFormatException from the Integer constructor, and the result is unboxed into the
		// int field.
		this.mLogicalPage = new Integer(logicalPage);
	}

	/**
	 * @param runPage the mRunPage to set
	 */
	public void setAttRunPage(int mRunPage) {
		this.mRunPage = mRunPage;
	}

	/**
	 * @param runPage the mRunPage to set
	 */
	public void setAttRunPage(String runPage) {
		
		if(runPage == null || runPage.length() == 0){
			return;
		}
		
		// Same parsing rule as the String LogicalPage setter.
		this.mRunPage = new Integer(runPage);
	}
	
	/**
	 * @param nPage the mNPage to set
	 */
	public void setAttNPage(int nPage) {
		this.mNPage = nPage;
	}
	
	/**
	 * @param nPage the mNPage to set
	 */
	public void setAttNPage(String nPage) {
		
		if(nPage == null || nPage.length() == 0){
			return;
		}
		
		// Same parsing rule as the String LogicalPage setter.
		this.mNPage = new Integer(nPage);
	}

	/**
	 * Set parent.
	 */
	public void setParent(ResourcePool parent){
		mParent = parent;
	}

	/**
	 * Check existence of reservation RunList. 
	 * @return true:Exist, false:Not exist.
	 */
	public boolean existReservationRunList(){
		
		// Checks this node first and then each subtree depth first, stopping at the first reserved
		// LayoutElement.
		LayoutElement layout = getNodeLayoutElement();
		if(layout != null){
			if(layout.isReservation()){
				return true;
			}
		}
		
		// Check child RunList
		RunList runList = null;
		for(int i = 0;i < mRunListList.size();i++){	
			runList = (RunList)mRunListList.get(i);
			if(runList.existReservationRunList()){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Check existence of child RunList.  
	 * @return true:Exist, false:Not exist.
	 */
	public boolean hasChild(){
		if(mRunListList.size() > 0){
			return true;
		}
		return false;
	}	
	
	/**
	 * Add child RunList node
	 * @param runList
	 */
	public void addChildRunList(RunList runList){
		this.mRunListList.add(runList);
	}
	
	/**
	 * Add LogicalPage and NPage.
	 * @return LogicalPage and NPage.
	 */
	public int addLogicalPageNPage(final int ord){
		
		// ord is the running page ordinal, and each call returns the ordinal after this node. A
		// parent threads it through its children only when its subtree holds a reservation;
		// otherwise ord comes back unchanged.
		if(mRunListList.size() > 0){
			if(existReservationRunList()){
				int ret = ord;
				RunList runList = null;
				for(int i = 0;i < mRunListList.size();i++){
					runList = (RunList)mRunListList.get(i);
					ret = runList.addLogicalPageNPage(ret);
				}
				return ret;
			}
			else{
				return ord;
			}
		}
		
		// A leaf that already has a positive LogicalPage, NPage or RunPage counts as NPage pages,
		// or as one page when NPage is not positive.
		if((this.mLogicalPage > 0) || (mNPage > 0) || (mRunPage > 0)){
			if(mNPage > 0){
				return ord + mNPage;
			}
			else{
				return ord + 1;
			}
		}else if(mPages != null){
			// A leaf with only Pages gets its range filled in: ord 3 with four entries sets
			// LogicalPage 3 and NPage 4 and returns 7, the range searchRunFileSpec later matches.
			int pageLen = StrTo.StrToIntArray(mPages).length;
			mNPage = pageLen;
			this.mLogicalPage = ord;
			return ord + this.mNPage;
		}
		
		return ord;
	}
	

	/**
	 * Remove Reservation RunList.
	 */
	public void removeReservationRunList(){
		
		// Check RunListList size
		if(mRunListList.size() <= 0){
			return;
		}
		
		RunList runList = null;
		// A child with its own children is pruned recursively and kept even if it ends up empty; a
		// reserved leaf is cleared and dropped, and other leaves keep their order. A list fetched
		// earlier through getNodeRunList no longer reflects the tree.
		List tmpRunListList = new ArrayList();
		for(int i = 0;i < mRunListList.size();i++){
			runList = (RunList)mRunListList.get(i);
			
			// Check child RunList exist
			if(runList.hasChild()){
				
				// Exc case of hasChild
				runList.removeReservationRunList();
				
				// Case of reservation runlist exist under runlist.
				tmpRunListList.add(runList);
				
			}else{
				
				// Check this node is reservation
				if(!runList.isReservation()){
					tmpRunListList.add(runList);
				}else{
					runList.clear();
				}
			}
		}
	
		// Replace mRunListList
		mRunListList = tmpRunListList;
	}
	
	public int setTreeNodeID(int idIn){
		
		// Numbers the subtree in pre-order: this node takes idIn, each child subtree continues
		// from the next free number, and that number is returned. A root with two leaf children
		// and idIn 0 gives 0, 1 and 2 and returns 3.
		int tmpID = idIn;
		mTreeNodeID = tmpID++;
		RunList runList = null;
		
		for(int i = 0;i < mRunListList.size();i++){
			runList = (RunList)mRunListList.get(i);
			tmpID = runList.setTreeNodeID(tmpID);
		}
		
		return tmpID;
	}
	



	/**
	 * Set the <code>mDocumentRunList</code> property.
	 * @param docList <code>mDocumentRunList</code> property
	 */
	public void setDocumentRunList(boolean docList) {
		mDocumentRunList = docList;
	}

	// XMLEntity
	public void setAttribute(String name, String value){
		
		// Names are matched exactly, and an unknown name is ignored; integer attributes go through
		// the String setters, so blank values keep -1.
		if (name.equals(RunList.ATT_RUN)) {
			setAttRun(value);
		}
		else if (name.equals(RunList.ATT_PAGES)) {
			setAttPages(value);
		}
		else if (name.equals(RunList.ATT_ID)) {
			setAttID(value);
		}
		else if (name.equals(RunList.ATT_CLASS)) {
			setAttClass(value);		
		}
		else if (name.equals(RunList.ATT_STATUS)) {
			setAttStatus(value);
		}
		else if (name.equals(RunList.ATT_PARTIDKEYS)) {
			setAttPartIDKeys(value);
		}
		else if (name.equals(RunList.ATT_LOGICALPAGE)) {
			setAttLogicalPage(value);
		}
		else if (name.equals(RunList.ATT_RUNPAGE)) {
			setAttRunPage(value);
		}
		else if (name.equals(RunList.ATT_NPAGE)) {
			setAttNPage(value);
		}

	}

	public boolean setChildNode(Element srcEle) throws ToImpJDFException {

		String nsSrcEleName = srcEle.getNodeName();

		// Each child gets a copy of this node's path before init parses its element; RunList
		// children are appended in document order, and a later LayoutElement replaces an earlier
		// one. Any other element name returns false.
		if (nsSrcEleName.equals(RunList.NODE_RUNLIST)) { // RunListList
			RunList ChildRunList = new RunList();
			ChildRunList.setPath(new Path(getPath()));
			ChildRunList.init(srcEle);
			mRunListList.add(ChildRunList);
			return true;

			
		} else if (nsSrcEleName.equals(RunList.NODE_LAYOUTELEMENT)) { // LayoutElemens
			LayoutElement ChildLayoutElement = new LayoutElement();
			ChildLayoutElement.setPath(new Path(getPath()));
			ChildLayoutElement.init(srcEle);
			setNodeLayoutElement(ChildLayoutElement);
			return true;

			
		}
		return false;

	}

	public String makeTextDocument() throws ToImpJDFException {
		
		// After toImpJDF, the ImpJDF form is written instead.
		if(mToImpJDF){
			return makeImpJDFDocument();
			
		}
		
		StringBuffer strBuf = new StringBuffer();

		// Attributes appear only when set, strings when non-null and integers when zero or more,
		// and values are written as stored.
		strBuf.append("<" + NODE_RUNLIST);

		if (null != mRun) {
			strBuf.append(" " + ATT_RUN + "=\"" + mRun + "\"");
		}
		
		if (null != mPages) {
			strBuf.append(" " + ATT_PAGES + "=\"" + mPages + "\"");
		}

		if (null != mID) {
			strBuf.append(" " + ATT_ID + "=\"" + mID + "\"");
		}

		if (null != mClass) {
			strBuf.append(" " + ATT_CLASS + "=\"" + mClass + "\"");
		}

		if (null != mStatus) {
			strBuf.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		}

		if (null != mPartIDKeys) {
			strBuf.append(" " + ATT_PARTIDKEYS + "=\"" + mPartIDKeys + "\"");
		}

		if (mLogicalPage >= 0) {
			strBuf.append(" " + ATT_LOGICALPAGE + "=\"" + mLogicalPage + "\"");
		}

		if (mRunPage >= 0) {
			strBuf.append(" " + ATT_RUNPAGE + "=\"" + mRunPage + "\"");
		}

		if (mNPage >= 0) {
			strBuf.append(" " + ATT_NPAGE + "=\"" + mNPage + "\"");
		}

		strBuf.append(">\n");

		// Children are written first, into this same buffer, and then the LayoutElement, before
		// the closing tag.
		if (null != mRunListList){
			RunList ChildRunList = null;
			for (int i = 0; i < mRunListList.size(); i++) {
				ChildRunList = (RunList)mRunListList.get(i);
				ChildRunList.makeTextDocument(strBuf);				
			}
		}

		if (null != mLayoutElement){
			strBuf.append(mLayoutElement.makeTextDocument());
		}

		strBuf.append("</" + NODE_RUNLIST + ">\n");

		return strBuf.toString();

		
	}

	/**
	 * Same output as makeTextDocument, except that ID passes through toXMLString; children and the
	 * LayoutElement are written the same way.
	 */
	public String makeImpJDFDocument() throws ToImpJDFException {
		
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("<" + NODE_RUNLIST);

		if (null != mRun) {
			strBuf.append(" " + ATT_RUN + "=\"" + mRun + "\"");
		}
		
		if (null != mPages) {
			strBuf.append(" " + ATT_PAGES + "=\"" + mPages + "\"");
		}

		if (null != mID) {
			strBuf.append(" " + ATT_ID + "=\"" + toXMLString(mID) + "\"");
		}

		if (null != mClass) {
			strBuf.append(" " + ATT_CLASS + "=\"" + mClass + "\"");
		}

		if (null != mStatus) {
			strBuf.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
		}

		if (null != mPartIDKeys) {
			strBuf.append(" " + ATT_PARTIDKEYS + "=\"" + mPartIDKeys + "\"");
		}

		if (mLogicalPage >= 0) {
			strBuf.append(" " + ATT_LOGICALPAGE + "=\"" + mLogicalPage + "\"");
		}

		if (mRunPage >= 0) {
			strBuf.append(" " + ATT_RUNPAGE + "=\"" + mRunPage + "\"");
		}

		if (mNPage >= 0) {
			strBuf.append(" " + ATT_NPAGE + "=\"" + mNPage + "\"");
		}

		strBuf.append(">\n");

		if (null != mRunListList){
			RunList ChildRunList = null;
			for (int i = 0; i < mRunListList.size(); i++) {
				ChildRunList = (RunList)mRunListList.get(i);
				ChildRunList.makeTextDocument(strBuf);				
			}
		}

		if (null != mLayoutElement){
			strBuf.append(mLayoutElement.makeTextDocument());
		}

		strBuf.append("</" + NODE_RUNLIST + ">\n");

		return strBuf.toString();

		
	
	}

	public void toImpJDF(){

		// Sets ImpJDF mode, partitions a root when needed, then converts the LayoutElement and
		// every child recursively; partRunList goes first so that any child it creates is
		// converted too.
		mToImpJDFTemplate = false;
		mToImpJDF = true;
		
		partRunList();

		if(null != mLayoutElement) {
			mLayoutElement.toImpJDF();
		}
		
		if (null != mRunListList){
			RunList ChildRunList = null;
			for (int i = 0; i < mRunListList.size(); i++) {
				ChildRunList = (RunList)mRunListList.get(i);
				ChildRunList.toImpJDF();				
			}
		}
		
	}

	public void toJDFTemplate() {

		mToImpJDFTemplate = true;
		mToImpJDF = false;
		
		// partRunList runs before the document check, so on a document root the layout element it
		// moves into the new Run child is dropped along with the other children.
		partRunList();

		if(true == mDocumentRunList){		
			
			setAttStatus("Unavailable");
			
			if (null != mRunListList){
				RunList ChildRunList = null;
				for (int i = 0; i < mRunListList.size(); i++) {
					ChildRunList = (RunList)mRunListList.get(i);
					ChildRunList.clear();
				}
				mRunListList.clear();
			}
			
		}else{
			
			// The LayoutElement and children are converted with toImpJDF, so they are written in
			// ImpJDF mode while this node stays in template mode.
			if(null != mLayoutElement) {
				mLayoutElement.toImpJDF();
			}
			
			if (null != mRunListList){
				RunList ChildRunList = null;
				for (int i = 0; i < mRunListList.size(); i++) {
					ChildRunList = (RunList)mRunListList.get(i);
					ChildRunList.toImpJDF();				
				}
			}				
		}
	}

	public String toString() {
		
		StringBuffer strBuf = new StringBuffer();
		
		// Lists Pages and the last segment of the layout FileSpec URL as given by
		// FileOperation.getLastSeparateString.
		strBuf.append(NODE_RUNLIST + " ");
		
		if (null != mPages) {
			strBuf.append(ATT_PAGES + "=[" + mPages + "], ");
		}
		
		if(null != mLayoutElement){
			FileSpec fileSpec = mLayoutElement.getNodeFileSpec();
			if(null != fileSpec){
				String name = FileOperation.getLastSeparateString(fileSpec.getAttURL());
				strBuf.append(", name=["+name+"]");
			}
		}
		
		return strBuf.toString();
	}

	
	public int getChildCount() {
		return mRunListList.size();
	}
	
	public boolean getAllowsChildren() {
		return true;
	}
	
	public boolean isLeaf() {
		if(mRunListList.size() <= 0 ){
			return true;
		}
		return false;
	}
	
	public Enumeration children() {
		return null;
	}
	
	public TreeNode getParent() {
		return null;
	}
	
	public TreeNode getChildAt(int childIndex) {
		// An index at or past the child count gives null instead of an exception.
		if(childIndex >= mRunListList.size()){
			return null;
		}
		return (TreeNode)mRunListList.get(childIndex);
	}
		
	
	public int getIndex(TreeNode node) {
		// Matches by identity, not equals, and returns -1 when the node is not a direct child.
		int idx = -1;
		RunList runList = null;
		for(int i = 0;i < mRunListList.size();i++){
			runList = (RunList)mRunListList.get(i);
			if(node == runList){
				return i;
			}
		}
		return idx;
	}
	

}
