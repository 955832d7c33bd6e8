/*
 * Groups the ContentObject entries of one page surface, filled from ContentObject child elements
 * through setChildNode or added directly. Each operation loops over that list and forwards the
 * call to every entry: drawing, selection, hit testing, file binding, PDF loading and text or
 * ImpJDF output. It also acts as a Swing tree node whose parent is the Surface given to setParent
 * and whose children are the list entries. getDocumentRunList and getParent need setParent to have
 * been called first.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * <p>Title: ContentObjectListクラス</p>
 * <p>Description: Pageエンティティ</p>
 */
public class ContentObjectList extends XMLEntity implements TreeNode {
	public static final String NODE_CONTENTOBJECT = "ContentObject";

	/**
	 * Returned by toString, so it is the label shown in the tree; after clear it is null.
	 */
	private String mName = "Page"; // ツリー表示用のラベル
	/**
	 * Holds ContentObject instances only, since every method casts its entries.
	 * setNodeContentObjectList can replace the list, and most methods call size() on it without a
	 * null check, so it should stay non-null.
	 */
	private List mContentObjectList = new ArrayList();
	private Surface mParent = null;
	private int mTreeNodeID = 0;


	/**
	 * Clears each child before emptying the list so the children release their own state, then
	 * drops the parent link; the object is not meant for further use afterwards.
	 */
	public void clear() {
		mName = null;
		if (mContentObjectList != null) {
			ContentObject content = null;
			for (int i = 0; i < mContentObjectList.size(); ++i) {
				content = (ContentObject)mContentObjectList.get(i);
				content.clear();
			}
			mContentObjectList.clear();
		}
		mParent = null;
	}

	public void addNodeContentObject(ContentObject object) {
		mContentObjectList.add(object);
	}

	/**
	 * コンストラクタ
	 */
	public ContentObjectList() {
		super("", "");
	}

	/**
	 * ContentObject ノードのリストを取得する
	 * @return List ContentObjectノードのリスト
	 */
	public List getContentObjectList() {
		return mContentObjectList;
	}

	/**
	 * 内包するContentObjectノードの数を取得する
	 * @return int
	 */
	public int getContentObjectCount() {
		return mContentObjectList.size();
	}

	/**
	 * 全クリップパスの取得
	 * @return List
	 */
	public List getAllSourceClipPath() {
		List l = new ArrayList();
		ContentObject t = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			 t = ((ContentObject)mContentObjectList.get(i));
			if (t.hasClipPath()) {
				l.add(t.getAttSourceClipPath());
			}
		}
		return l;
	}

	/**
	 * ContentObjectを取得する
	 * @param ord int
	 * @return ContentObject
	 */
	public ContentObject getContentObject(int ord) {
		// Looks up by the Ord attribute, not by list position, and returns the first entry whose
		// Ord matches or null when none does.
		ContentObject content = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			content = (ContentObject)mContentObjectList.get(i);
			if (content.getAttOrd() == ord) {
				return content;
			}
		}
		return null;
	}

	/**
	 * このノードが存在するかチェック
	 * @param page TreeNode
	 * @return boolean
	 */
	public boolean existsNode(TreeNode page) {
		ContentObject list = null;
		// Compares by reference, so an equal but distinct object is reported as absent.
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			list = (ContentObject)mContentObjectList.get(i);
			if (list == page) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ドキュメントリストを取得する
	 * @return RunList
	 */
	public RunList getDocumentRunList() {
		// Throws if setParent has not been called; only the first run list of the parent surface
		// is used.
		return mParent.getRunList(0);
	}

	public int getNumberOfPages() {
		return mContentObjectList.size();
	}

	public int getTreeNodeID() {
		return mTreeNodeID;
	}

	/**
	 * Returns -1 for an empty list; for entries with Ord 2, 5 and 3 it returns 5.
	 */
	public int getMaxOrd() {
		ContentObject obj = null;
		int ord = -1;
		int maxOrd = -1;

		for (int i = 0; i < mContentObjectList.size(); ++i) {
			obj = (ContentObject)mContentObjectList.get(i);
			ord = obj.getAttOrd();
			if (ord > maxOrd) {
				maxOrd = ord;
			}
		}
		return maxOrd;
	}

	/**
	 * Returns true for an empty list. The &= form does not short-circuit, so isBlackPage is called
	 * on every entry.
	 */
	public boolean isAllBlankPage() {
		boolean f = true;
		ContentObject t = null;

		for (int i = 0; i < mContentObjectList.size(); ++i) {
			t = ((ContentObject)mContentObjectList.get(i));
			f &= t.isBlackPage();
		}
		return f;
	}

	// アクセサ
	public void setNodeContentObjectList(List list) {
		mContentObjectList = list;
	}

	public void setParent(Surface parent) {
		mParent = parent;
	}

	/**
	 * Numbers this node and then its children depth-first and returns the next free id. For
	 * example, with id 10 and two children that each take one id, this node gets 10, the children
	 * get 11 and 12, and 13 is returned.
	 */
	public int setTreeNodeID(int id) {
		mTreeNodeID = id++;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			id = ((ContentObject)mContentObjectList.get(i)).setTreeNodeID(id);
		}
		return id;
	}

	public void setDrawPDF(boolean drawPDF) {
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			((ContentObject)mContentObjectList.get(i)).setDrawPDF(drawPDF);
		}
	}

	/**
	 * 選択ページを設定する
	 * @param page ContentObject
	 */
	public void setSelectPage(ContentObject page) {
		// Leaves at most one entry selected, matched by reference; a null page or a page not in
		// the list deselects every entry.
		ContentObject list = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			list = (ContentObject)mContentObjectList.get(i);
			if (list == page) {
				list.setSelect(true);
			} else {
				list.setSelect(false);
			}
		}
	}

	/**
	 * Uses two passes so that every origin marker is drawn after, and therefore on top of, all
	 * page content.
	 */
	public void draw(Graphics2D g2d) {
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			((ContentObject)mContentObjectList.get(i)).draw(g2d);
		}
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			((ContentObject)mContentObjectList.get(i)).drawOrigin(g2d);
		}
		
	}

	public void setFileSpec(RunList runList) {
		FileSpec file = null;
		ContentObject object = null;
		// One SearchInfo is reused for all entries, so its current Ord is reset before each search
		// to keep one lookup from starting where the previous one stopped.
		SearchInfo info = new SearchInfo();
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			object = (ContentObject)mContentObjectList.get(i);

			info.setCrtOrd(0);
			try {
				file = runList.searchFileSpec(object.getAttOrd(), info);
				object.setFileSpec(file, info.getPageNo());
			} catch (Exception ex) {
				// When the search throws, the entry gets a null FileSpec, together with whatever
				// page number the search left in info.
				object.setFileSpec(null, info.getPageNo());
			}
		}
	}

	public void loadPDF() {
		ContentObject object = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			object = ((ContentObject)mContentObjectList.get(i));
			object.loadPDF();
		}
	}

	public void setOffScreenInfo(Image offScreen, AffineTransform affine, Component parent) {
		ContentObject object = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			object = ((ContentObject)mContentObjectList.get(i));
			object.setOffScreenInfo(offScreen, affine, parent);
		}
	}

	public void initOrigin(Point2D.Double origin) {
		ContentObject object = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			object = ((ContentObject)mContentObjectList.get(i));
			object.initOrigin(origin);
		}
	}

	/**
	 * Returns the first entry in list order that contains the point, so earlier entries win where
	 * entries overlap; returns null on a miss.
	 */
	public ContentObject getSelectedObject(Point2D.Double p) {
		ContentObject obj = null;

		for (int i = 0; i < mContentObjectList.size(); ++i) {
			obj = (ContentObject)mContentObjectList.get(i);
			if (obj.contains(p)) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * Passes the press to every entry without stopping at a hit, and ignores the results, so each
	 * entry can update its own selection state.
	 */
	public void mousePressed(Point2D.Double p, int modifiers) {
		ContentObject obj = null;

		for (int i = 0; i < mContentObjectList.size(); ++i) {
			obj = (ContentObject)mContentObjectList.get(i);
			obj.contains(p, modifiers);
		}
	}

	public void setInit() {
		ContentObject obj = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			obj = (ContentObject)mContentObjectList.get(i);
			obj.setSelect(false);
		}
	}

	/**
	 * Behaves the same as addNodeContentObject.
	 */
	public void addNodeContentObjectList(ContentObject object) {
		mContentObjectList.add(object);
	}

	// ----------------------------【XMLEntity】
	public void setAttribute(String attributeName, String value) {
	}

	/**
	 * Only ContentObject elements are taken, each parsed by init; false tells the caller that any
	 * other element was not handled here.
	 */
	public boolean setChildNode(Element childNode) throws ToImpJDFException {
		String nodeName = childNode.getNodeName();
		if (nodeName.equals(NODE_CONTENTOBJECT)) {
			ContentObject object = new ContentObject();
			object.init(childNode);
			mContentObjectList.add(object);
			return true;
		}
		return false;
	}
	
	/**
	 * Writes no element of its own; the result is only the children's output joined in list order
	 * into one shared buffer.
	 */
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer doc = new StringBuffer();

		if (mContentObjectList != null) {
			ContentObject object = null;
			for (int i = 0; i < mContentObjectList.size(); ++i) {
				object = (ContentObject)mContentObjectList.get(i);
				object.makeTextDocument(doc);
			}
		}
		return doc.toString();
	}

	public String toString() {
	  return mName;
  }

	public void toImpJDF() throws ToImpJDFException {

		if (mContentObjectList != null) {
			ContentObject object = null;
			for (int i = 0; i < mContentObjectList.size(); ++i) {
				object = (ContentObject)mContentObjectList.get(i);
				object.toImpJDF(); 
			}
		}
	}

	public void toJDFTemplate() throws ToImpJDFException {
		if (mContentObjectList != null) {
			ContentObject object = null;
			for (int i = 0; i < mContentObjectList.size(); ++i) {
				object = (ContentObject)mContentObjectList.get(i);
				object.toJDFTemplate();
			}
		}
	}

	/**
	 * 選択ページを取得する
	 * @return ContentObject[]
	 */
	public ContentObject[] getSelectPage() {
		// Copies the selected entries in list order into an array, which is empty when nothing is
		// selected.
		List selectPage = new ArrayList();
		ContentObject page = null;
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			page = (ContentObject)mContentObjectList.get(i);
			if (page.isSelect()) {
				selectPage.add(page);
			}
		}
		ContentObject[] path = new ContentObject[selectPage.size()];
		for (int i = 0; i < path.length; ++i) {
			path[i] = (ContentObject)selectPage.get(i);
		}
		return path;
	}

	// ----------------------------【TreeNode】
	public int getChildCount() {
		return mContentObjectList.size();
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
		return mParent;
	}

	/**
	 * Returns null for an index past the end; a negative index makes the list's get method throw.
	 */
	public TreeNode getChildAt(int index) {
		if (index >= mContentObjectList.size()) {
			return null;
		}
		return (TreeNode)mContentObjectList.get(index);
	}

	/**
	 * Compares by reference and returns -1 when the node is not a child.
	 */
	public int getIndex(TreeNode node) {
		for (int i = 0; i < mContentObjectList.size(); ++i) {
			if (node == mContentObjectList.get(i)) {
				return i;
			}
		}
		return -1;
	}

	public Surface getParentSurface() {
		return mParent;
	}


}
