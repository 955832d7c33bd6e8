/*
 * Holds the scr:NormalAccessory entries of a surface's lower layer. setChildNode builds and
 * initializes one accessory per matching element, and makeTextDocument writes them back in list
 * order. The same list also backs the Swing TreeNode view, where each accessory is a child at its
 * list position. It has no parent of its own and no children enumeration.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * This class is Entity Class on this system.<br>
 * These contents are conversion between internal data and The
 * lower object list of scr:NormalAccessory-XML nodes. 
 *
 */
public class LowerObjectList extends XMLEntity implements TreeNode {
	
	//------------------------------------------- Constant declaration part
	public static final String NODE_NORMALACCESSORY = "scr:NormalAccessory";
	
	//------------------------------------------- Private member valuable part
	private String mName = "LowerObject";
	/**
	 * Parsing appends to this list, output walks it from index 0, and getChildAt and getIndex use
	 * the same positions.
	 */
	private List mNormalAccessaryList = new ArrayList();
	
	/**
	 * @see XMLEntity
	 */
	public LowerObjectList(){
		super("", "");
	}

	/**
	 * @see XMLEntity
	 */
	public void clear(){
		// Each accessory clears its own data before the list is emptied and set to null. The
		// object must not be used afterwards, because the lookup and tree methods read the list
		// without a null check.
		mName = null;
		if (mNormalAccessaryList != null){
			NormalAccessory node = null; 
			for (int i = 0; i < mNormalAccessaryList.size(); i++) {
				node = (NormalAccessory)mNormalAccessaryList.get(i);
				node.clear();
				node = null;
			}
			mNormalAccessaryList.clear();
		}
		mNormalAccessaryList = null;
	}

	//------------------------------ Access
	public List getNodeNormalAccessoryList(){
		return mNormalAccessaryList;
	}
	
	/**
	 * Judge existence of the TreeeNode
	 */
	public boolean existsNode(TreeNode node) {
		NormalAccessory acc = null;
		for (int i = 0; i < mNormalAccessaryList.size(); i++) {
			acc = (NormalAccessory)mNormalAccessaryList.get(i);
			// Compares by identity, so an equal but separate accessory is not found.
			if (acc == node) return true;
		}
		return false;
	}

	//------------------------------ Modify
	public void setNodeNormalAccessoryList(List acc){
		// Keeps the caller's list itself, not a copy, so later adds and clear act on that list. It
		// must hold only NormalAccessory objects, or the casts in the other methods fail.
		mNormalAccessaryList = acc;
	}
	public void addNodeNormalAccessoryList(NormalAccessory acc){
		mNormalAccessaryList.add(acc);
	}

	//------------------------------ Overriding of XMLEntity
	/** Attribute analysis
	 */
    public void setAttribute(String attrname, String value) {}
    /** Child node analysis
	 */
    public boolean setChildNode(Element elem) throws ToImpJDFException {
	    String nodeName = elem.getNodeName();
	    //--------------------------------------------------- NormalAccessory
	    if (nodeName.equals(NODE_NORMALACCESSORY)){
	        NormalAccessory nrAcc = new NormalAccessory();
	        nrAcc.init(elem);
	        mNormalAccessaryList.add(nrAcc);
	        return true;
	    }
        return false;
    }
    /** Document output
	 */
	public String makeTextDocument() throws ToImpJDFException{
		StringBuffer buff = new StringBuffer();
		//	Child elements
		if (mNormalAccessaryList != null){
		    NormalAccessory node = null;
		    for (int i = 0; i < mNormalAccessaryList.size(); i++){
		        node = (NormalAccessory)mNormalAccessaryList.get(i);
		        // Each accessory appends its own element to the shared buffer. With no accessories
		        // the result is an empty string, since this list writes no wrapper element.
		        node.makeTextDocument(buff);
		    }
		}
		return buff.toString();
	}

	/**
	 * @see Object
	 */
	public String toString() {
		return mName;
	}
	
	//------------------------------ TreeNode
	public int getChildCount() {
	    return mNormalAccessaryList.size();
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
	public TreeNode getChildAt(int i) {
	    // An index equal to or past the size yields null instead of an exception.
	    if (i >= mNormalAccessaryList.size()) return null;
	    return (TreeNode)mNormalAccessaryList.get(i);
	}
	public int getIndex(TreeNode node) {
	    for (int i = 0; i < mNormalAccessaryList.size(); i++){
	        // Returns the first identical position, so an accessory added twice reports its first
	        // index; -1 when absent.
	        if (node == mNormalAccessaryList.get(i)) return i;
	    }
	    return -1;
	}
}
