/*
 * Models one sheet of an imposition XML tree: its contents box, name, work style and an ordered
 * list of Surface children, also shown to Swing trees through TreeNode. Reading goes through
 * setAttribute and setChildNode, which builds each Surface from its element and links it back to
 * this sheet, while the parent Signature is set from outside. Counting, completion and
 * file-collecting queries walk the surfaces in list order. toImpJDF or toJDFTemplate set the mode
 * flags that makeTextDocument reads to pick its output form. toImpJDF also fills a surface's
 * missing contents box from the sheet's box and renumbers surface IDs from "sur1".
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * [XML] Sheet
 */
public class Sheet extends XMLEntity implements TreeNode {

	/**
	 * [XML-Node] Sheet
	 */
	public final static String NODE_SHEET = "Sheet";

	/**
	 * [XML-Att] SurfaceContentsBox
	 */
	public final static String ATT_SURFACECONTENTSBOX = "SurfaceContentsBox";

	/**
	 * [XML-Att] Name
	 */
	public final static String ATT_NAME = "Name";

	/**
	 * [XML-Att] SSi:WorkStyle
	 */
	public final static String ATT_WORKSTYLE = "SSi:WorkStyle";

	/**
	 * [XML-Node] Surface
	 */
	public final static String NODE_SURFACE = "Surface";

	/*
	 * [AnyJDF] メンバ変数 --Start--
	 */

	/**
	 * [XML-Att] SurfaceContentsBox : (*)
	 */
	private Rectangle2D.Double mSurfaceContentsBox = null;

	/**
	 * [XML-Att] Name :
	 */
	private String mName = "";

	/**
	 * [XML-Att] SSi:WorkStyle : (*)
	 */
	private String mWorkStyle = "";

	/**
	 * [XML-Node] Surface : (*)
	 */
	private List mSurfaceList = new ArrayList();

	// 親シグネチャ
	private Signature mParent = null;

	/**
	 * Set by toImpJDF and cleared by toJDFTemplate, while the template flag does the opposite; if
	 * either flag is true, makeTextDocument returns makeImpJDFDocument instead of the plain form.
	 */
	private boolean mToImpJDF = false;

	// AnyJDFテンプレートフラグ
	private boolean mToImpJDFTemplate = false;

	// 識別ID
	private int mTreeNodeID = 0;

	/*
	 * コンストラクタ
	 */
	public Sheet() {
		super(NODE_SHEET, "");
	}

	/*
	 * オブジェクトクリア
	 */
	public void clear() {
		// Fields become null here, not "", so a later makeTextDocument leaves out the Name and
		// WorkStyle attributes.
		mSurfaceContentsBox = null;
		mName = null;
		mWorkStyle = null;

		if (mSurfaceList != null) {
			// SurfaceList
			Surface node = null;
			// Each surface is cleared first so its own subtree is emptied before the list drops
			// the references.
			for (int i = 0; i < mSurfaceList.size(); i++) {
				node = (Surface) mSurfaceList.get(i);
				node.clear();
			}
			mSurfaceList.clear();
		}

		mParent = null;
	}

	/*
	 * [AnyJDF] Getter
	 */

	public Rectangle2D.Double getAttSurfaceContentsBox() {
		return mSurfaceContentsBox;
	}

	public String getAttName() {
		return mName;
	}

	public String getAttWorkStyle() {
		return mWorkStyle;
	}

	public List getNodeSurface() {
		return mSurfaceList;
	}

	/**
	 * [Method] 全てのマークファイル名称を取得:
	 * 
	 * @return マークファイル名称リスト
	 */
	public String[] getAllMarkFiles() {
		String markFile = null;
		String[] files = null;
		List markFileList = new ArrayList();
		// 重複チェックフラグ
		boolean duplicate = false;

		// SurfaceList
		Surface surface = null;
		// Merges each surface's mark file names in order, keeping the first occurrence with a
		// linear scan; surfaces giving ["a","b"] and ["b","c"] yield ["a","b","c"].
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);

			// マークファイル名称リストを取得
			files = surface.getAllMarkFiles();

			// 重複を除いて保持
			for (int f = 0; f < files.length; f++) {
				duplicate = false;
				for (int m = 0; m < markFileList.size(); m++) {
					markFile = (String) markFileList.get(m);
					if (markFile.equals(files[f])) {
						// 重複
						duplicate = true;
						break;
					}
				}
				if (duplicate != true) {
					// マークファイルを保持
					markFileList.add(files[f]);
				}
			}
		}

		String[] markFileArray = new String[markFileList.size()];
		for (int m = 0; m < markFileList.size(); m++) {
			markFileArray[m] = (String) markFileList.get(m);
		}
		return markFileArray;
	}

	/**
	 * [Method] 全てのソースクリップを取得:
	 * 
	 * @return ソースクリップリスト
	 */
	public List getAllSourceClipPath() {
		Surface surface = null;
		List files = null;
		List srcClipList = new ArrayList();

		// SurfaceList
		for (int i = 0; i < mSurfaceList.size(); i++) {
			// Unlike getAllMarkFiles, every path is kept, duplicates included, in surface order.
			surface = (Surface) mSurfaceList.get(i);

			// ソースクリップ リストを取得
			files = surface.getAllSourceClipPath();

			// 全て保持
			for (int f = 0; f < files.size(); f++) {
				srcClipList.add(files.get(f));
			}
		}

		return srcClipList;
	}

	/**
	 * [Method] Surfaceを取得:
	 * 
	 * @param isFront
	 *            : [true] 表面を示すSurface, [false]裏面を示すSurfaceを取り出す。
	 */
	public Surface getSurface(boolean isFront) {
		if (mSurfaceList == null)
			return null;

		Surface surF = null;
		Surface surS = null;

		// Only the first two surfaces are examined, and their Side attribute decides the result.
		// For a list [Back, Front] with isFront true, index 0 fails the "Front" test and index 1
		// is returned. If neither matches, null is returned.
		String surA = ((Surface) mSurfaceList.get(0)).getAttSide();
		String surB = "";
		if (mSurfaceList.size() > 1) {
			surB = ((Surface) mSurfaceList.get(1)).getAttSide();
		}
		if (isFront == true) {
			if ("Front".equals(surA)) {
				surF = (Surface) mSurfaceList.get(0);
			} else {
				if ("Front".equals(surB)) {
					surF = (Surface) mSurfaceList.get(1);
				}
			}
		} else {
			if ("Back".equals(surA)) {
				surS = (Surface) mSurfaceList.get(0);
			} else {
				if ("Back".equals(surB)) {
					surS = (Surface) mSurfaceList.get(1);
				}
			}
		}

		if (isFront == true)
			return surF;
		else
			return surS;
	}

	/*
	 * 指定したノードがどのSurfaceに属しているかを判断する : [return] 0:Front, 1:Back, 2:NONE
	 */
	public int whichSide(TreeNode node) {
		Surface sur = null;
		for (int i = 0; i < mSurfaceList.size(); i++) {
			sur = (Surface) mSurfaceList.get(i);
			// The first surface that holds the node decides, and any side other than "Front"
			// counts as 1.
			if (sur.existsNode(node) == true) {
				if (sur.getAttSide().equals("Front"))
					return 0;
				else
					return 1;
			}
		}
		return 2;
	}

	/**
	 * [Method] [n]番目のRunList:
	 */
	public RunList getRunList(int n) {
		// Passes the request up to the parent Signature, so setParent must have been called first.
		return mParent.getRunList(n);
	}

	/**
	 * [Method] ページ数:
	 */
	public int getNumberOfPages() {
		int nSurface = 0;

		// SurfaceList
		Surface surface = null;
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);
			// Page count is the sum of each surface's own count, so front and back pages both add
			// up.
			nSurface += surface.getNumberOfPages();
		}

		return nSurface;
	}

	/**
	 * [Method] サーフェス数:
	 */
	public int getNumberOfSurfaces() {
		return mSurfaceList.size();
	}

	/**
	 * [Method] 木構造ID取得
	 */
	public int getTreeNodeID() {
		return mTreeNodeID;
	}

	/**
	 * [Method] 配下のすべてのサーフェスが完了している場合 T を返します。
	 */
	public boolean isAllSurfaceInComplete() {
		Surface surface = null;
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);
			// Returns at the first surface whose isInComplete is false; a sheet with no surfaces
			// gives true.
			if (surface.isInComplete() == false)
				return false;
		}
		return true;
	}

	/*
	 * [AnyJDF] Setter
	 */

	public void setAttSurfaceContentsBox(Rectangle2D.Double val) {
		mSurfaceContentsBox = val;
	}

	public void setAttSurfaceContentsBox(String val) {
		// The attribute's text form is turned into a rectangle by StrTo before it is stored.
		mSurfaceContentsBox = StrTo.StrToRectangle2DDouble(val);
	}

	public void setAttName(String val) {
		mName = val;
	}

	public void setAttWorkStyle(String val) {
		mWorkStyle = val;
	}

	public void setNodeSurface(List listSurface) {
		// The given list itself becomes this sheet's child list, so a later clear empties the
		// caller's list too.
		mSurfaceList = listSurface;
	}

	public void setParent(Signature val) {
		mParent = val;
	}

	/**
	 * [Method] 木構造ID設定
	 */
	public int setTreeNodeID(int Id) {
		// Numbers the subtree in pre-order: the sheet takes Id, and the next value goes to the
		// first surface. Each surface returns the next free value for the one after it. The value
		// returned is the first one not used, so it can be passed to the next sheet.
		mTreeNodeID = Id++;

		// SurfaceList
		Surface surface = null;
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);
			Id = surface.setTreeNodeID(Id);
		}

		return Id;
	}

	/*
	 * [AnyJDF] XMLEntity
	 */

	/**
	 * [Method] Attributeの設定:
	 * 
	 * @param name
	 *            : Node名称
	 * @param val
	 *            : Node情報
	 */
	public void setAttribute(String name, String val) {
		// Any other attribute name is ignored.
		if (name.equals(ATT_SURFACECONTENTSBOX))
			setAttSurfaceContentsBox(val);
		else if (name.equals(ATT_NAME))
			setAttName(val);
		else if (name.equals(ATT_WORKSTYLE))
			setAttWorkStyle(val);
	}

	/**
	 * [Method] 子ノードの設定:
	 * 
	 * @param element
	 *            : Node情報
	 */
	public boolean setChildNode(Element element) throws ToImpJDFException {
		// Element
		if (element.getNodeName().equals(NODE_SURFACE)) {
			// <Surface>
			Surface node = new Surface();
			// The surface is filled from its element before it is linked to this sheet and
			// appended, so children keep document order.
			node.init(element);
			node.setParent(this);
			mSurfaceList.add(node);

			return true;
		}
		// false tells the caller this element was not a Surface and was not consumed.
		return false;
	}

	/**
	 * [Method] XMLDocumentの生成 (*) Subclassのgetter/setterより生成する。<br>
	 * mToImpJD(F)フラグが立っているときはImpJDFXMLを生成する。
	 * 
	 * @return Textフォーマットデータ.
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// Plain mode: neither conversion has run since construction, or clear was called after
		// one.
		if ((mToImpJDF == false) && (mToImpJDFTemplate == false)) {

			StringBuffer buf = new StringBuffer();
			// <Sheet>
			buf.append("<" + NODE_SHEET);

			// SurfaceContentsBox属性
			if (mSurfaceContentsBox != null) {
				// The box is written as "x y width height" joined by spaces, e.g.
				// SurfaceContentsBox="0.0 0.0 595.0 842.0".
				buf.append(" " + ATT_SURFACECONTENTSBOX + "=\""
						+ mSurfaceContentsBox.getX() + " "
						+ mSurfaceContentsBox.getY() + " "
						+ mSurfaceContentsBox.getWidth() + " "
						+ mSurfaceContentsBox.getHeight() + "\"");
			}

			// Name属性
			if (mName != null) {
				// Name goes through toXMLString, while WorkStyle below is written as it stands.
				buf.append(" " + ATT_NAME + "=\"" + toXMLString(mName) + "\"");
			}

			// WorkStyle属性
			if (mToImpJDF == false) {
				if (mWorkStyle != null) {
					buf.append(" " + ATT_WORKSTYLE + "=\"" + mWorkStyle + "\"");
				}
			}
			buf.append(">\n");

			// Surface要素
			if (mSurfaceList != null) {
				Surface surface = null;
				for (int i = 0; i < mSurfaceList.size(); i++) {
					surface = (Surface) mSurfaceList.get(i);
					// Each surface appends its element into the same buffer, after the opening tag
					// and before the closing tag.
					surface.makeTextDocument(buf);
				}
			}

			// </Sheet>
			buf.append("</" + NODE_SHEET + ">\n");

			return buf.toString();

		} else
			return makeImpJDFDocument();
	}

	/**
	 * [Method] ImpJDFXMLの生成:
	 * 
	 * @return Textフォーマットデータ.
	 */
	public String makeImpJDFDocument() throws ToImpJDFException {

		// Same output as the plain form except that WorkStyle is never written.
		StringBuffer buf = new StringBuffer();
		// <Sheet>
		buf.append("<" + NODE_SHEET);

		// SurfaceContentsBox属性
		if (mSurfaceContentsBox != null) {
			buf.append(" " + ATT_SURFACECONTENTSBOX + "=\""
					+ mSurfaceContentsBox.getX() + " "
					+ mSurfaceContentsBox.getY() + " "
					+ mSurfaceContentsBox.getWidth() + " "
					+ mSurfaceContentsBox.getHeight() + "\"");
		}

		// Name属性
		if (mName != null) {
			buf.append(" " + ATT_NAME + "=\"" + toXMLString(mName) + "\"");
		}
		buf.append(">\n");

		// Surface要素
		if (mSurfaceList != null) {
			Surface surface = null;
			for (int i = 0; i < mSurfaceList.size(); i++) {
				surface = (Surface) mSurfaceList.get(i);
				surface.makeTextDocument(buf);
			}
		}

		// </Sheet>
		buf.append("</" + NODE_SHEET + ">\n");

		return buf.toString();
	}

	/*
	 * [AnyJDF] デバッグ用 toString
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Sheet:" + mName + ", WorkStyle:" + mWorkStyle);
		return buf.toString();
	}

	/*
	 * ImpJDF生成
	 */
	public void toImpJDF() throws ToImpJDFException {

		// Flags switch before the surface check, so a sheet that throws here is already in ImpJDF
		// mode.
		mToImpJDFTemplate = false;
		mToImpJDF = true;

		// Surfaceリスト数のチェック
		if (mSurfaceList.size() <= 0)
			throw new ToImpJDFException(10007,
					"[NG] No Surface exist in the sheet.");

		// ImpJDF正常化処理
		Surface surface = null;
		String SurfaceIdHead = "sur";
		Rectangle2D.Double pageArea = null;

		// For each surface, a missing contents box is filled with a copy of the sheet's box, made
		// with setFrame so the sheet and surface don't share one object. If the sheet has no box
		// either, the conversion stops with error 10100.
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);

			// SurfaceContentsBoxの補完
			if (surface.getAttSurfaceContentsBox() == null) {
				if (mSurfaceContentsBox != null) {
					pageArea = new Rectangle2D.Double();
					pageArea.setFrame(mSurfaceContentsBox);
					surface.setAttSurfaceContentsBox(pageArea);
				} else {
					throw new ToImpJDFException(10100,
							"[NG] No SurfaceContentsBox is set.");
				}
			}

			// Surface下のNodeに対してImpJDFを行う
			surface.toImpJDF();

			// ID属性を設定 ("sur" + 連番)
			surface.setAttID(SurfaceIdHead + (i + 1));
		}
	}

	/*
	 * ImpJDFテンプレート生成
	 */
	public void toJDFTemplate() throws ToImpJDFException {
		// Template mode leaves missing contents boxes as they are and only passes the conversion
		// down.
		mToImpJDFTemplate = true;
		mToImpJDF = false;

		// Surfaceリスト数のチェック
		if (mSurfaceList.size() <= 0)
			throw new ToImpJDFException(10008,
					"[NG] No Surface exist in the sheet.");

		// ImpJDF処理
		Surface surface = null;
		String SurfaceIdHead = "sur";

		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);
			surface.toJDFTemplate();

			// ID属性を設定 ("sur" + 連番)
			surface.setAttID(SurfaceIdHead + (i + 1));
		}
	}

	/**
	 * [Method] Surfaceに対してIDを割り当てる。
	 * 
	 * @param startIdx
	 *            : IDの開始値
	 * @return 次のステップID
	 */
	public int setSurfaceID(int startIdx) {
		// 「sur」+ current
		Surface surface = null;
		String SurfaceIdHead = "sur";
		for (int i = 0; i < mSurfaceList.size(); i++) {
			surface = (Surface) mSurfaceList.get(i);
			// Post-increment: starting at 3 with two surfaces gives "sur3" and "sur4" and returns
			// 5.
			surface.setAttID(SurfaceIdHead + (startIdx++));
		}

		return startIdx;
	}

	/*
	 * [javax.swing.tree.TreeNode] Method:
	 */
	public int getChildCount() {
		return mSurfaceList.size();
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

	public TreeNode getChildAt(int childIndex) {
		// An index past the end gives null instead of an exception.
		if (childIndex >= mSurfaceList.size())
			return null;
		else
			return (TreeNode) mSurfaceList.get(childIndex);
	}

	public int getIndex(TreeNode node) {
		for (int i = 0; i < mSurfaceList.size(); i++) {
			// Children are matched by identity, not equals; -1 means the node is not a child.
			if (node == mSurfaceList.get(i))
				return i;
		}
		return -1;
	}

	/*
	 * [javax.swing.tree.TreeNode] Method: --End--
	 */

}
