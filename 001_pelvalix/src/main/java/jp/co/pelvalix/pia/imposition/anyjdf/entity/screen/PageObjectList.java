/*
 * Holds the scr:ImposedPageCell children of one page-object list and serves them both as XML data
 * and as the children of a Swing tree node. setChildNode builds each cell from its DOM element and
 * appends it, and makeTextDocument writes the cells back in list order. Cells are found by their
 * grid Point location; getRealPageSize swaps trim width and height for 90 or 270 degree cells, and
 * the indexed width and height methods add those sizes up to get offsets along the grid.
 * mousePressed, setSelectPage and getSelectPage work on the selected flag each cell keeps. clear()
 * drops the list and name, so it has to be the last call.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * scr:PageObjectList[1]ノード（scr:Parts[1]中も同様に記載する）
 */
public class PageObjectList extends XMLEntity implements TreeNode {

	// --------------------------------------------------
	//		定数宣言
	// --------------------------------------------------
	// ノード名称
	/** ノード：ImposedPageCell */
	public final static String NODE_IMPOSEDPAGECELL = "scr:ImposedPageCell";

	// --------------------------------------------------
	//		変数宣言
	// --------------------------------------------------

	/** 名称 */
	private String mName = "UpperObject";

	/**
	 * ImposedPageCell
	 */
	private List mPageCellList = new ArrayList();
	
	// --------------------------------------------------
	//		メソッド
	// --------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public PageObjectList() {
		// The entity name is empty, which matches makeTextDocument: it writes only the cells' own
		// elements and no enclosing tag.
		super("", "");
	}

	/**
	 * DOM leaks対策：子ノードをクリアしクリーンな状態に戻す.
	 */
	public void clear() {
		mName = null;

		if (mPageCellList != null) {
			for (int i = 0; i < mPageCellList.size(); i++) {
				// Each cell is cleared first so that it releases its own children before the list
				// is emptied.
				ImposedPageCell cell = (ImposedPageCell)mPageCellList.get(i);
				cell.clear();
			}
			mPageCellList.clear();
		}
		mPageCellList = null;
	}

	/**
	 * 子ノードを取得
	 * @return mPageCellList ImposedPageCell
	 */
	public List getNodeImposedPageCell() {
		return(mPageCellList);
	}


	/**
	 * Linear search comparing Point.equals (same x and y); the first match in list order wins, and
	 * null means no cell sits at that location.
	 */
	public ImposedPageCell getImposedPageCell(Point value) {
		ImposedPageCell mPageCell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);

			if (mPageCell.getAttPageLocation().equals(value)) {
				return mPageCell;
			}
		}
		return(null);
	}

	
	/**
	 * 指定インデックスまでの一面幅合計
	 * @param widthpos:指定インデックス
	 * @return 幅の合計値
	 */
	public double getIndexedPageWidth(int widthpos) {
		// Sums real widths along row y=0 for columns 0 to widthpos-1. For example, with widthpos
		// 2, cell (0,0) has trim 210x297 at 0 degrees and cell (1,0) has 210x297 at 90 degrees, so
		// the sum is 210 + 297 = 507.
		double widthSum = 0;
		Point pageIndex = new Point(0, 0);
		for (int i = 0; i < widthpos; i++) {
			pageIndex.x = i;
			Point2D point = getRealPageSize(pageIndex);
			widthSum += point.getX();
		}
		return(widthSum);
	}

	/**
	 * 指定インデックスまでの一面高合計
	 * @param heightpos:指定インデックス
	 * @return 高の合計値
	 */
	public double getIndexedPageHeight(int heightpos) {
		// Sums real heights down column x=0 for rows 0 to heightpos-1, in the same way as the
		// width sum.
		double heightSum = 0;
		Point pageIndex = new Point(0, 0);
		for (int i = 0; i < heightpos; i++) {
			pageIndex.y = i;
			Point2D point = getRealPageSize(pageIndex);
			heightSum += point.getY();
		}
		return(heightSum);
	}

	/**
	 * 面付のサイズ取得
	 */
	public Point2D.Double getRealPageSize(Point loc) {
		ImposedPageCell mPageCell = null;
		// The rotation is compared exactly with 90.0 and 270.0. Any other value, such as 180 or
		// -90, keeps the trim size as given.
		double rotate = -1;
		Point2D.Double realPageSize = new Point2D.Double(0, 0);
		
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);
			if (mPageCell.getAttPageLocation().equals(loc)) {
				Point2D.Double trimBox = mPageCell.getAttTrimSize();
				rotate = mPageCell.getAttRotateDeg();
				if ((rotate == 90.0) || (rotate == 270.0)) {
					realPageSize.x = trimBox.y;
					realPageSize.y = trimBox.x;
				} else {
					realPageSize.x = trimBox.x;
					realPageSize.y = trimBox.y;
				}
			
				// A new Point2D is returned on each call, so callers may change it without
				// touching the cell.
				return (realPageSize);
			}
		}
		return(null);
	}

	/**
	 * 描画処理
	 * @param g2
	 */
	public void draw(Graphics2D g2) {
		ImposedPageCell mPageCell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);
			// List order is paint order, so later cells are drawn over earlier ones.
			mPageCell.draw(g2);
		}
	}

	/**
	 * マウスボタン押下イベント処理
	 * @param p マウスポイント
	 */
	public void mousePressed(Point2D.Double p) {
		ImposedPageCell mPageCell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);
			// Every cell is tested, not only the first hit, and the boolean result is not used
			// here.
			mPageCell.contains(p);
		}
	}
	
	/**
	 * 選択状態のページセルを取得
	 * @return 選択状態のページセル（単数）
	 */
	public ImposedPageCell getSelectPage() {
		ImposedPageCell mPageCell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);
			// The first selected cell in list order is returned, even if more than one is flagged.
			if (mPageCell.isSelect()) {
				return mPageCell;
			}
		}
		return null;
	}

	public boolean existsNode(TreeNode node) {
		ImposedPageCell pagecell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			pagecell = (ImposedPageCell)mPageCellList.get(i);
			// Identity (==) is used, not equals.
			if (pagecell == node) {
				return true;
			}
		}
		return(false);
	}

	
	/**
	 * 子ノードを設定
	 * @param nodelist ImposedPageCell
	 */
	public void setNodeImposedPageCell(List nodelist) { 
		// The list is kept by reference, so later adds and clear() act on the caller's list.
		mPageCellList = nodelist;
	}
	
	public void setSelectPage(ImposedPageCell pagecell) {
		ImposedPageCell mPageCell = null;
		for (int i = 0; i < mPageCellList.size(); i++) {
			mPageCell = (ImposedPageCell)mPageCellList.get(i);
			// Only the identical instance is selected and every other cell is deselected; a null
			// or foreign cell leaves none selected.
			if (mPageCell == pagecell) {
				mPageCell.setSelect(true);
			} else {
				mPageCell.setSelect(false);
			}
		}
	}

	public void addNodeImposedPageCell(ImposedPageCell node) {
		mPageCellList.add(node);
	}


	/**
	 * 属性の設定
	 * @param name 属性名
	 * @param value 値
	 */
	public void setAttribute(String name, String value) {

	}

	/**
	 * 子ノードの設定
	 * @param elm 設定対象のエレメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public boolean setChildNode(Element elm) throws ToImpJDFException {
		ImposedPageCell mPageCell = null;
		if (elm.getNodeName().equals(NODE_IMPOSEDPAGECELL)) {
			mPageCell = new ImposedPageCell();
			// The parent link is set before init, so the cell already has its parent while it
			// reads its element.
			mPageCell.setParent(this);
			mPageCell.init(elm);
			mPageCellList.add(mPageCell);
			return(true);
		}
		// False tells the caller that this element name is not handled here.
		return(false);
	}

	/**
	 * エンティティのテキストドキュメントとして処理
	 * @return テキストドキュメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public String makeTextDocument() throws ToImpJDFException {

		StringBuffer sb = new StringBuffer();
		ImposedPageCell mPageCell = null;
		if (mPageCellList != null) {
			for (int i = 0; i < mPageCellList.size(); i++) {
				mPageCell = (ImposedPageCell)mPageCellList.get(i);
				// Each cell appends to the shared buffer instead of returning its own string.
				mPageCell.makeTextDocument(sb);
			}
		}
		return sb.toString();
	}

	/**
	 * toString
	 * @return String
	 */
	 public String toString() {
		 // The name is the label shown in the tree ("UpperObject" by default).
		 return mName;
	}

	 /**
	  * 子ノードの数を返す
	  * @return 子ノードの数
	  */
	public int getChildCount() {
		return mPageCellList.size();
	}
	 /**
	  * このノードにノードが許可されていればtrue
	  * @return このノードにノードが許可されていればtrue
	  */
	public boolean getAllowsChildren() {
		return true;
	}
	 /**
	  * このノードがツリーの葉の位置にあるノードであればtrue
	  * @return このノードが葉ノードならtrue
	  */
	public boolean isLeaf() {
		return false;
	}
	 /**
	  *  このノードの子ノードである javax.swing.tree.TreeNode 要素を持った java.util.Enumeration を返す
	  * @return Enumeration
	  */
	public Enumeration children() {
		return null;
	}
	/**
	 *  このノードの親ノードである javax.swing.tree.TreeNode
	 * @return プロジェクトノード
	 */
	public TreeNode getParent() {
		return null;
	}
	/**
	 *  指定したインデックスにある子ノードを返す
	 * @param childIndex 子ノードのインデックス
	 * @return プロジェクトノード
	 */
	public TreeNode getChildAt(int childIndex) {
		if (childIndex >= mPageCellList.size()) {
			// An index at or past the end gives null instead of an exception.
			return(null);
		}
		return (TreeNode)(mPageCellList.get(childIndex));
	}
	/**
	 *  指定したノードにあたる子ノードのインデックスを返す
	 * @param node ノード
	 * @return ノードのインデックス
	 */
	public int getIndex(TreeNode node) {
		for (int i = 0; i < mPageCellList.size(); i++) {
			// Identity search; -1 signals that the node is not a child, as TreeNode expects.
			if (node == mPageCellList.get(i)) {
				return i;
			}
		}
		return -1;
	}
}
