/*
 * Holds the mark objects of one surface, both as an XML entity and as a Swing tree node whose
 * parent is the Surface given to setParent. Children arrive through setChildNode, which builds a
 * MarkObject from each "MarkObject" element, or through the two add methods. Most other methods
 * walk the list in order and forward the same call to each child: file specs, PDF loading,
 * off-screen info, origin, selection, drawing and JDF output. setTreeNodeID numbers this node and
 * then its children from one running counter. getParentSurface returns null until setParent has
 * been called, and clear empties the list, nulls the name and detaches the parent.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * <b>Java Class:</b><br>
 * <br>
 * マークエンティティを「MarkObjectList」を定義するクラス.<br>
 * 
 *
 */
public class MarkObjectList extends XMLEntity implements TreeNode{

	/**
	 * マークエンティティの名.
	 */
	public static final String NODE_MARKOBJECT = "MarkObject";

	/**
	 * マークのリスト名
	 */
	private String mName = "Mark";
	
	/**
	 * マークエンティティのリスト.
	 */
	private List mMarkObjectList = new ArrayList();
	
	/**
	 * ツリーの親へのリファレンス.
	 */
	private Surface mParent = null;
	
	/**
	 * ツリーID.
	 */
	private int mTreeNodeID =0;
	
	/**
	 * コンストラクタ.<br>
	 */
	public MarkObjectList(){
		// Both constructor arguments are empty strings, whereas Media passes its node name.
		super("","");
	}

	/**
	 * クリアします
	 */
	public void clear(){
		
		// After this, toString returns null instead of "Mark".
		mName =null;
		
		if(mMarkObjectList != null){
			MarkObject mo = null;
			// Each child is cleared before the list is emptied, so the children release their own
			// state as well.
			for(int i = 0 ; i <mMarkObjectList.size();i++){
				mo = (MarkObject)mMarkObjectList.get(i);
				mo.clear();
			}
			mMarkObjectList.clear();
		}
		mParent = null;
	}
	
	/**
	 * マークオブジェクトノードを追加します.<br>
	 * 
	 * @param object
	 */
	public void addNodeMarkObject(MarkObject object){
		mMarkObjectList.add(object);
	}
	
	/**
	 * マークオブジェクトのリストを取得します.<br>
	 * 
	 * @return リスト
	 */
	public List getMarkObjectList(){
		// Returns the field itself rather than a copy, so a caller that adds or removes entries
		// changes this node's children and tree indexes.
		return mMarkObjectList;
	}

	/**
	 * マークランリストを取得します.<br>
	 * 
	 * @return マークランリスト
	 */
	public RunList getMarkRunList(){
		// 自分の親を取得
		Surface surface = this.getParentSurface();
		// 1 はマークのランリスト種別
		return surface.getRunList(1);
	}
	
	/**
	 * 親のＳｕｒｆａｃｅノードを取得する.<br>
	 * 
	 * @return 親ノード
	 */
	public Surface getParentSurface(){
		// Stays null until setParent is called.
		return mParent;
	}
	
	/**
	 * 渡されたマークオブジェクトが存在するかチェックする
	 * @param node 対象マークオブジェクト
	 * @return true:あり false:なし
	 */
	public boolean existsNode(TreeNode node){
		
		MarkObject mark = null;
		for(int i = 0 ; i < mMarkObjectList.size(); i++){
			mark = (MarkObject)mMarkObjectList.get(i);
			// Compares by identity, so an equal but distinct MarkObject is reported as absent.
			if(mark == node){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * ノードIDを取得します.<br>
	 * 
	 * @return ノードID
	 */
	public int getTreeNodeID(){
		return mTreeNodeID;
	}
	
	/**
	 * 全マークファイルを取得します.<br>
	 * 
	 * @return マークスファイルスト
	 */
	public String[] getAllMarkFiles(){
		
		// Collects distinct real paths in first-seen order and skips marks that have no file spec.
		// For example, marks with paths a, b, a and one mark without a spec give {a, b}.
		// Duplicates are found by a linear scan of the paths gathered so far.
		List list = new ArrayList();
		String str = null;
		try{
			MarkObject mark = null;
			for(int i = 0; i<mMarkObjectList.size();i++){
				mark = (MarkObject)mMarkObjectList.get(i);
				if(mark.getFileSpec() == null){
					continue;
				}

				str= mark.getFileSpec().getRealPath(); 
				boolean flag = false;
				for(int j = 0 ; j < list.size();j++){
					if(((String)list.get(j)).equals(str)){
						flag = true;
						break;
					}
				}
				if(flag !=true){
					list.add(str);
				}
			}			
		}catch(UnsupportedEncodingException e){
			// An UnsupportedEncodingException from any mark discards every path found so far, so
			// callers get null rather than a partial array.
			return null;
		}
		String[] ret = new String[list.size()];
		for(int i=0;i<list.size();i++){
			ret[i] = (String)list.get(i);
		}
		
		return ret;
	}

	/**
	 * 選択したマークオブジェクトを取得します.<br>
	 * 
	 * @return マークオブジェクトスト
	 */
	public MarkObject[] getSelectMark(){
		
		// Selected marks are returned in list order, and an empty array is returned when none is
		// selected.
		List ret = new ArrayList();
		
		MarkObject m = null;
		for(int i=0;i<mMarkObjectList.size();i++){
			m = (MarkObject)mMarkObjectList.get(i);
			if(m.isSelect()){
				ret.add(m);
			}
		}
		
		MarkObject[] retM = new MarkObject[ret.size()];
		for(int i=0;i<retM.length;i++){
			retM[i] = (MarkObject)ret.get(i);
		}
		
		return retM;
	}

	/**
	 * マークオブジェクトリストを設定します.<br>
	 * 
	 * @param marklist マークリスト
	 */
	public void setNodeMarkObjectList(List marklist){
		// From here on the caller's list is shared, not copied. clear, makeTextDocument, toImpJDF
		// and toJDFTemplate check for a null list, but the other methods call size() on it
		// directly.
		mMarkObjectList = marklist;
	}

	/**
	 * 親を設定します.<br>
	 * 
	 * @param parent
	 */
	public void setParent(Surface parent){
		mParent = parent;
	}
	
	/**
	 * params in
	 * genId ツリーID(int)
	 * return endID
	 */
	public int setTreeNodeID(int genId){
		
		// This node takes the incoming value, and its children are numbered from the next value.
		// The result is the first unused value: with genId 10 and no children, this node gets 10
		// and the method returns 11.
		mTreeNodeID = genId++;
		int ret = genId;
		
		MarkObject mo = null;
		
		for(int i = 0 ; i <mMarkObjectList.size();i++){		
			mo = (MarkObject)mMarkObjectList.get(i);
			ret = mo.setTreeNodeID(ret);
		}
		
		return ret;
	}

	/**
	 * マークオブジェクトにファイルスペックを設定します.<br>
	 * 
	 * @param markRunList
	 */
	public void setFileSpec(RunList markRunList){
		
		MarkObject object = null;
		// One SearchInfo is reused for every mark.
		SearchInfo searchInfo = new SearchInfo();
		
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 object = (MarkObject)mMarkObjectList.get(i);
			 // Resetting CrtOrd to 0 makes each mark's search start from the same state instead of
			 // continuing from the previous mark's search.
			 searchInfo.setCrtOrd(0);
			
			 try{
				 object.setFileSpec(markRunList.searchFileSpec(object.getAttOrd(),searchInfo),searchInfo.getPageNo());			
			 }catch(Exception e){
				 // Any failure, including a null run list, leaves the mark with no file spec and
				 // with whatever page number the search had reached.
				 object.setFileSpec(null,searchInfo.getPageNo());	
			 }
		}
	}

	/**
	 * PDFファイルをロードする.<br>
	 */
	public void loadPDF(){
		
		MarkObject object = null;
		
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 object = (MarkObject)mMarkObjectList.get(i);
			 object.loadPDF();
		}
	}
	
	/**
	 * オフスクリーンイメージ等と、その付加情報をマークオブジェクトに設定する.<br>
	 * 
	 * @param image
	 * @param at
	 * @param comp
	 */
	public void setOffScreenInfo(Image image,AffineTransform at,Component comp){
		MarkObject page = null;
		
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 page = (MarkObject)mMarkObjectList.get(i);
			 page.setOffScreenInfo(image,at,comp);
		}
	}

	/**
	 * マークオブジェクトの原点を初期化する.<br>
	 * 
	 * @param offset
	 */
	public void initOrigin(Point2D.Double offset){
		
		MarkObject page = null;
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 page = (MarkObject)mMarkObjectList.get(i);
			 page.initOrigin(offset);
		}
	}

	/**
	 * マークオブジェクトの選択.<br>
	 * 
	 * @param sel
	 */
	public void setSelectPage(MarkObject sel){
		
		MarkObject page = null;
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 page = (MarkObject)mMarkObjectList.get(i);
			 // Identity match, so passing null or a mark that is not in this list deselects every
			 // mark.
			 if(page == sel){
				 page.setSelect(true);
			 }else{
				 page.setSelect(false);				 
			 }
		}
	}

	/**
	 * マークオブジェクトを描画します.<br>
	 * 
	 * @param g グラフィックス
	 * @param clipBox 描画エリア
	 */
	public void draw(Graphics2D g,Rectangle2D.Double clipBox){
		
		MarkObject mo = null;
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 mo = (MarkObject)mMarkObjectList.get(i);
			 // Marks whose clip box equals the given clipBox are skipped, and all other marks are
			 // drawn in list order.
			 if(!mo.getAttClipBox().equals(clipBox)){				 
				 mo.draw(g);
			 }
		}
	}

	/**
	 * 選択マークオブジェクトの取得.<br>
	 * 
	 * @param p ポイント
	 * @return マークオブジェクト
	 */
	public MarkObject getSelectedObject(Point2D.Double p){
		
		MarkObject page = null;
		// The first mark in list order that contains the point wins, and null is returned when no
		// mark contains it.
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 page = (MarkObject)mMarkObjectList.get(i);
			 if(page.contains(p)){
				 return page;
			 }
		}
		return null;
	}
	

	/**
	 * マークオブジェクトの押下イベント.<br>
	 * 
	 * @param p 　ポイント
	 * @param mode　モード
	 */
	public void mousePressed(Point2D.Double p,int mode){
		
		MarkObject page = null;
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			 page = (MarkObject)mMarkObjectList.get(i);
			 // Unlike getSelectedObject, this does not stop at a hit: every mark receives the
			 // point and mode, and their results are ignored.
			 page.contains(p,mode);
		}
	}

	/**
	 * マークオブジェクトの初期化.<br>
	 *
	 */
	public void setInit(){
		
		MarkObject page = null;
		for(int i = 0 ; i < mMarkObjectList.size();i++){
			page = (MarkObject)mMarkObjectList.get(i);
			page.setSelect(false);
		}
	}
	
	/**
	 * マークオブジェクトノードを追加します.<br>
	 * 
	 * @param object
	 */
	public void addNodeMarkObjectList(MarkObject object){
		// Same effect as addNodeMarkObject.
		mMarkObjectList.add(object);
	}

	/**
	 * Attributes of the list element are ignored.
	 */
	public void setAttribute(String attrName, String attrValue) {
	}

	public boolean setChildNode(Element node) throws ToImpJDFException {
		String nodeName = node.getNodeName();
		
		// Any other element name returns false and leaves the element unconsumed.
		if(nodeName.equals(NODE_MARKOBJECT)){
			MarkObject mark = new MarkObject();
			mark.init(node);
			mMarkObjectList.add(mark);
			return true;
		}
		return false;
	}

	public String makeTextDocument()throws ToImpJDFException{
		
		// Each child appends its own text to this one buffer; no wrapping element is written, so
		// an empty list yields "".
		StringBuffer retBuf = new StringBuffer();
		
		if(mMarkObjectList != null){
			MarkObject mo = null;
			for(int i = 0 ; i <mMarkObjectList.size();i++){
				mo = (MarkObject)mMarkObjectList.get(i);
				mo.makeTextDocument(retBuf);
			}
		}
		
		return retBuf.toString();
	}
	
	/**
	 * Bean名をストリングで返します.<br>
	 * 
	 * @return Bean名
	 */
	public String toString() {
		// This is the label the tree shows; it is "Mark" until clear sets it to null.
		return mName;
	}

	public void toImpJDF()throws ToImpJDFException{
		
		if(mMarkObjectList != null){
			MarkObject mo = null;
			for(int i = 0 ; i <mMarkObjectList.size();i++){
				mo = (MarkObject)mMarkObjectList.get(i);
				mo.toImpJDF();
			}
		}
	}	
	
	public void toJDFTemplate()throws ToImpJDFException{
		
		if(mMarkObjectList != null){
			MarkObject mo = null;
			for(int i = 0 ; i <mMarkObjectList.size();i++){
				mo = (MarkObject)mMarkObjectList.get(i);
				mo.toJDFTemplate();
			}
		}
	}
	
	public int getChildCount() {
		return mMarkObjectList.size();
	}
	public boolean getAllowsChildren() {
		return true;
	}
	public boolean isLeaf() {
		return false;
	}
	public Enumeration children() {
		// Returns null rather than an enumeration; tree access goes through getChildCount and
		// getChildAt.
		return null;
	}
	public TreeNode getParent() {
		return mParent;
	}
	public TreeNode getChildAt(int childIndex) {
		// An index at or past the end returns null, but a negative index reaches List.get and
		// throws IndexOutOfBoundsException.
		if(childIndex >= mMarkObjectList.size()) {
			return null;
		} else {
			return (TreeNode)mMarkObjectList.get(childIndex);
		}
	}
	public int getIndex(TreeNode node) {
		for(int i=0; i<mMarkObjectList.size(); i++) {
			// Identity comparison; -1 is returned when the node is not a child.
			if(node == mMarkObjectList.get(i)) {
				return i;
			}
		}
		return -1;
	}
}
