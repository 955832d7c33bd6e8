/*
 * Models a signature in an imposition XML tree: its name, press run number and ordered Sheet
 * children, under a Layout parent, and shown to Swing trees through TreeNode. setChildNode builds
 * each Sheet from its element and links it back here, and the queries for pages, completion, mark
 * files and source clips fold over the sheets. toImpJDF and toJDFTemplate set this node's mode
 * flags and pass the same conversion down to every sheet, and makeTextDocument later picks its
 * output form from those flags. setTreeNodeID and setSurfaceID thread a running counter through
 * the sheets so numbers continue across the whole signature.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * [XML] Signature
 */

public class Signature extends XMLEntity implements TreeNode {
	/**
	 * [XML-Node] Signature
	 */
	public final static String NODE_SIGNATURE = "Signature";

	/**
	 * [XML-Att] Name
	 */
	public final static String ATT_NAME = "Name";

	/**
	 * [XML-Att] PressRunNo
	 */
	public final static String ATT_PRESSRUNNO = "SSi:PressRunNo";

	/**
	 * [XML-Node] Sheet
	 */
	public final static String NODE_SHEET = "Sheet";

	/*
	 * [AnyJDF] メンバ変数 --Start--
	 */

	/**
	 * [XML-Att] Name : (*)
	 */
	private String mName = null;

	/**
	 * [XML-Att] PressRunNo : (*) 「-1」で識別
	 */
	private int mPressRunNo = -1;

	/**
	 * [XML-Node] Sheet : (*)
	 */
	private List mSheetList = new ArrayList();

	// 親レイアウト
	private Layout mParent = null;

	/**
	 * Set by toImpJDF and cleared by toJDFTemplate; together with the template flag it makes
	 * makeTextDocument return makeImpJDFDocument.
	 */
	private boolean mToImpJDF = false;

	// AnyJDFテンプレートフラグ
	private boolean mToImpJDFTemplate = false;

	// 識別ID
	private int mTreeNodeID = 0;

	/*
	 * コンストラクタ
	 */
	public Signature() {
		super(NODE_SIGNATURE, "");
	}

	/*
	 * オブジェクトクリア
	 */
	public void clear() {
		// Only the name is reset; the press run number and mode flags keep their values.
		mName = null;

		if (mSheetList != null) {
			// SheetList
			Sheet node = null;
			for (int i = 0; i < mSheetList.size(); i++) {
				node = (Sheet) mSheetList.get(i);
				node.clear();
			}
			mSheetList.clear();
		}

		mParent = null;
	}

	/*
	 * [AnyJDF] Getter
	 */

	public String getAttName() {
		return mName;
	}

	public int getAttPressRunNo() {
		return mPressRunNo;
	}

	public List getNodeSheetList() {
		return mSheetList;
	}

	/**
	 * [Method] シート数を取得:
	 */
	public int getSheetCount() {
		return mSheetList.size();
	}

	/**
	 * [Method] [n]番目のシートを取得:
	 */
	public Sheet getSheet(int n) {
		if (mSheetList == null)
			return null;
		// An index past the end gives null rather than an exception.
		if (n >= mSheetList.size())
			return null;
		return (Sheet) mSheetList.get(n);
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

		// SheetList
		Sheet sheet = null;
		// Merges sheet results in order and keeps only the first of each name, as each Sheet does
		// for its own surfaces.
		for (int i = 0; i < mSheetList.size(); i++) {
			sheet = (Sheet) mSheetList.get(i);
			files = sheet.getAllMarkFiles();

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
		Sheet sheet = null;
		List files = null;
		List srcClipList = new ArrayList();

		// SheetList
		for (int i = 0; i < mSheetList.size(); i++) {
			sheet = (Sheet) mSheetList.get(i);
			// Every path from every sheet is kept, duplicates included.
			files = sheet.getAllSourceClipPath();

			// 全て保持
			for (int f = 0; f < files.size(); f++) {
				srcClipList.add(files.get(f));
			}
		}

		return srcClipList;
	}

	/**
	 * [Method] [n]番目のRunList:
	 */
	public RunList getRunList(int n) {
		// Passes the request up to the parent Layout, which must have been set first.
		return mParent.getRunList(n);
	}

	/**
	 * [Method] ページ数:
	 */
	public int getNumberOfPages() {
		int nSheet = 0;

		// SheetList
		Sheet sheet = null;
		for (int i = 0; i < mSheetList.size(); i++) {
			sheet = (Sheet) mSheetList.get(i);
			// Total pages are the sum of each sheet's count, which is itself summed over its
			// surfaces.
			nSheet += sheet.getNumberOfPages();
		}

		return nSheet;
	}

	/**
	 * [Method] シート枚数:
	 */
	public int getNumberOfSheets() {
		return mSheetList.size();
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
		Sheet sheet = null;
		for (int i = 0; i < mSheetList.size(); i++) {
			sheet = (Sheet) mSheetList.get(i);
			// The first sheet with an unfinished surface ends the loop with false; no sheets gives
			// true.
			if (sheet.isAllSurfaceInComplete() == false)
				return false;
		}
		return true;
	}

	/*
	 * [AnyJDF] Setter
	 */

	public void setAttName(String val) {
		mName = val;
	}

	public void setAttPressRunNo(int val) {
		mPressRunNo = val;
	}

	public void setAttPressRunNo(String val) {
		// Null or empty text keeps the earlier value (-1 unless set). Text that isn't an integer
		// makes the Integer constructor throw NumberFormatException.
		if ((val == null) || (val.length() == 0))
			return;
		mPressRunNo = new Integer(val).intValue();
	}

	public void setNodeSheetList(List listSheet) {
		mSheetList = listSheet;
	}

	public void setParent(Layout val) {
		mParent = val;
	}

	/**
	 * [Method] 木構造ID設定
	 */
	public int setTreeNodeID(int val) {
		// Pre-order numbering: the signature takes val, the next value goes to the first sheet,
		// and each sheet returns where the next one starts.
		mTreeNodeID = val++;

		if (mSheetList != null) {
			// SheetList
			Sheet sheet = null;
			for (int i = 0; i < mSheetList.size(); i++) {
				sheet = (Sheet) mSheetList.get(i);
				val = sheet.setTreeNodeID(val);
			}
		}

		return val;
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
		// PressRunNo arrives as text and goes through the String overload; other names are
		// ignored.
		if (name.equals(ATT_NAME))
			setAttName(val);
		else if (name.equals(ATT_PRESSRUNNO))
			setAttPressRunNo(val);
	}

	/**
	 * [Method] 子ノードの設定:
	 * 
	 * @param element
	 *            : Node情報
	 */
	public boolean setChildNode(Element element) throws ToImpJDFException {
		// Element
		if (element.getNodeName().equals(NODE_SHEET)) {
			// <Sheet>
			Sheet nodeSheet = new Sheet();
			// The sheet is filled from its element, then linked and appended, so sheets keep
			// document order.
			nodeSheet.init(element);
			nodeSheet.setParent(this);
			mSheetList.add(nodeSheet);

			return true;
		}
		return false;
	}

	/**
	 * [Method] XMLDocumentの生成 (*) Subclassのgetter/setterより生成する。<br>
	 * mToImpJD(F)フラグが立っているときはImpJDFXMLを生成する。
	 * 
	 * @return Textフォーマットデータ.
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// Plain mode: no conversion has set either flag.
		if ((mToImpJDF == false) && (mToImpJDFTemplate == false)) {

			StringBuffer buf = new StringBuffer();
			// <Signature>
			buf.append("<" + NODE_SIGNATURE);

			// Name属性
			if (mName != null) {
				buf.append(" " + ATT_NAME + "=\"" + toXMLString(mName) + "\"");
			}

			// PressRunNo属性
			if (mToImpJDF == false) {
				// -1 marks an unset press run number, so the attribute appears only for values of
				// 0 or more.
				if (mPressRunNo >= 0) {
					buf.append(" " + ATT_PRESSRUNNO + "=\"" + mPressRunNo
							+ "\"");
				}
			}
			buf.append(">\n");

			// Sheet要素
			if (mSheetList != null) {
				Sheet sheet = null;
				for (int i = 0; i < mSheetList.size(); i++) {
					sheet = (Sheet) mSheetList.get(i);
					// Each sheet appends its element into the shared buffer.
					sheet.makeTextDocument(buf);
				}
			}

			// </Signature>
			buf.append("</" + NODE_SIGNATURE + ">\n");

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

		// ImpJDF form: same as the plain form but without PressRunNo.
		StringBuffer buf = new StringBuffer();
		// <Signature>
		buf.append("<" + NODE_SIGNATURE);

		// Name属性
		if (mName != null) {
			buf.append(" " + ATT_NAME + "=\"" + toXMLString(mName) + "\"");
		}
		buf.append(">\n");

		// Sheet要素
		if (mSheetList != null) {
			Sheet sheet = null;
			for (int i = 0; i < mSheetList.size(); i++) {
				sheet = (Sheet) mSheetList.get(i);
				sheet.makeTextDocument(buf);
			}
		}

		// </Signature>
		buf.append("</" + NODE_SIGNATURE + ">\n");

		return buf.toString();
	}

	/*
	 * [AnyJDF] デバッグ用 toString
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Signature - PressRunNo[" + mPressRunNo + "]");
		return buf.toString();
	}

	/*
	 * ImpJDF生成
	 */
	public void toImpJDF() throws ToImpJDFException {

		mToImpJDFTemplate = false;
		// Flags switch before the sheet check, so an empty signature is already in ImpJDF mode
		// when error 10006 is thrown.
		mToImpJDF = true;

		// Sheetリスト数のチェック
		if (mSheetList.size() <= 0)
			throw new ToImpJDFException(10006,
					"[NG] No Sheet exist in the signature.");

		// ImpJDF正常化処理
		Sheet node = null;

		// Each sheet runs its own conversion, which fills surface boxes and numbers that sheet's
		// surfaces from "sur1".
		for (int i = 0; i < mSheetList.size(); i++) {
			node = (Sheet) mSheetList.get(i);

			// Sheet下のNodeに対してImpJDFを行う
			node.toImpJDF();
		}
	}

	/*
	 * ImpJDFテンプレート生成
	 */
	public void toJDFTemplate() throws ToImpJDFException {
		mToImpJDFTemplate = true;
		// The empty-list check throws error 10006, the same code as toImpJDF.
		mToImpJDF = false;

		// Sheetリスト数のチェック
		if (mSheetList.size() <= 0)
			throw new ToImpJDFException(10006,
					"[NG] No Sheet exist in the signature.");

		// ImpJDF処理
		Sheet node = null;

		for (int i = 0; i < mSheetList.size(); i++) {
			node = (Sheet) mSheetList.get(i);

			// Sheet下のNodeに対してテンプレート化を行う
			node.toJDFTemplate();
		}
	}

	/**
	 * [Method] Surfaceに対してIDを割り当てる。
	 * 
	 * @param surIdx
	 *            : IDの開始値
	 * @return 次のステップID
	 */
	public int setSurfaceID(int surIdx) {
		// Sheetリストでループ
		Sheet sheet = null;

		for (int i = 0; i < mSheetList.size(); i++) {
			sheet = (Sheet) mSheetList.get(i);
			// The counter runs on across sheets: starting at 1 with sheets of two and one surfaces
			// gives sur1, sur2, then sur3, and the method returns 4.
			surIdx = sheet.setSurfaceID(surIdx);

		}

		return surIdx;
	}

	/*
	 * [javax.swing.tree.TreeNode] Method:
	 */
	public int getChildCount() {
		return mSheetList.size();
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
		// An index past the end gives null.
		if (childIndex >= mSheetList.size())
			return null;
		else
			return (TreeNode) mSheetList.get(childIndex);
	}

	public int getIndex(TreeNode node) {
		for (int i = 0; i < mSheetList.size(); i++) {
			// Matches by identity; -1 if the node is not one of these sheets.
			if (node == mSheetList.get(i))
				return i;
		}
		return -1;
	}

	/*
	 * [javax.swing.tree.TreeNode] Method: --End--
	 */

}
