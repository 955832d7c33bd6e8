/*
 * Shared base for placed pages and marks. It holds the PDF file and page number, a selection flag,
 * a drawing origin and a surface-to-screen transform. getArea shifts the clip box by the origin.
 * drawArea fills and outlines it through the transform, and contains tests surface points against
 * it. As a TreeNode it is always a childless leaf under the node given to setParent.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

/**
 * ContentObjectとMarkObjectの共通部分（PDFファイル、選択、プレビュー、TreeNodeの葉）。
 * プレビューでは、ClipBox（"llx lly urx ury"）を原点分ずらして描画する。
 */
abstract class PlacedLeafObject extends PlacedObject implements TreeNode {

	/** 親リスト */
	private TreeNode mParent = null;
	/** PDFファイル（ブランクページはnull） */
	protected FileSpec mFileSpec = null;
	/** PDF内のページ番号 */
	protected int mPageNo = 0;
	/** 選択状態 */
	private boolean mSelect = false;
	/** 描画原点 */
	protected Point2D.Double mOrigin = new Point2D.Double();
	/** 描画座標への変換（PDFを描画するライブラリはないので、画像とコンポーネントは使わない） */
	protected AffineTransform mAffine = new AffineTransform();

	/**
	 * コンストラクタ
	 * @param tag タグ名
	 */
	PlacedLeafObject(String tag) {
		super(tag);
	}

	/**
	 * 親リストを設定する
	 * @param parent 親リスト
	 */
	public void setParent(TreeNode parent) {
		mParent = parent;
	}

	/**
	 * PDFファイルを設定する
	 * @param fileSpec FileSpec（ブランクページはnull）
	 * @param pageNo PDF内のページ番号
	 */
	public void setFileSpec(FileSpec fileSpec, int pageNo) {
		mFileSpec = fileSpec;
		mPageNo = pageNo;
	}

	public boolean isSelect() {
		return mSelect;
	}

	public void setSelect(boolean select) {
		mSelect = select;
	}

	/**
	 * PDFファイルの存在を確認する
	 */
	public void loadPDF() {
		if (mFileSpec != null) {
			mFileSpec.loadPDF();
		}
	}

	/**
	 * Only the transform is kept and the image and component are ignored; the transform must be
	 * non-null before drawing.
	 */
	public void setOffScreenInfo(Image offScreen, AffineTransform affine, Component parent) {
		mAffine = affine;
	}

	/**
	 * Stored by reference, so later changes to the caller's point move the area.
	 */
	public void initOrigin(Point2D.Double origin) {
		mOrigin = origin;
	}

	/**
	 * 原点を加えたClipBoxの範囲
	 */
	private Rectangle2D.Double getArea() {
		if (mClipBox == null) {
			return new Rectangle2D.Double();
		}
		// Width and height are read as the upper-right corner. Clip box x=10, y=20, width=110,
		// height=220 at origin (5, 5) gives (15, 25), sized 100 by 200.
		return new Rectangle2D.Double(mOrigin.x + mClipBox.x, mOrigin.y + mClipBox.y,
				mClipBox.width - mClipBox.x, mClipBox.height - mClipBox.y);
	}

	/**
	 * 枠を描画する（選択中は水色で塗る）
	 * @param g2 描画先
	 * @param fill 未選択時の塗り色
	 * @param line 枠線の色
	 * @return 描画した枠（描画座標）
	 */
	protected Shape drawArea(Graphics2D g2, Color fill, Color line) {
		// Only the drawn shape is transformed. contains tests the untransformed area, so hit
		// points must be in surface coordinates.
		Shape area = mAffine.createTransformedShape(getArea());
		g2.setPaint(mSelect ? new Color(200, 220, 255) : fill);
		g2.fill(area);
		g2.setPaint(line);
		g2.draw(area);
		return area;
	}

	/**
	 * 点が枠内にあるか
	 * @param p 点（原点を含む面の座標）
	 * @return 枠内の場合true
	 */
	public boolean contains(Point2D.Double p) {
		return getArea().contains(p);
	}

	/**
	 * 押下位置とキー情報（JDFConst）から選択状態を変える
	 * @param p 点
	 * @param key キー情報
	 * @return 枠内の場合true
	 */
	public boolean contains(Point2D.Double p, int key) {
		boolean hit = contains(p);
		// No key: selection becomes the hit result, so a miss deselects. Shift: a hit selects and
		// a miss changes nothing. Ctrl: a hit toggles. Any other key leaves selection alone. The
		// hit is returned in every case.
		if (key == JDFConst.KEY_NOTPRESSED) {
			mSelect = hit;
		} else if (key == JDFConst.SHIFT_KEY && hit) {
			mSelect = true;
		} else if (key == JDFConst.CTRL_KEY && hit) {
			mSelect = !mSelect;
		}
		return hit;
	}

	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer buf = new StringBuffer();
		buf.append("<" + mNodeName).append(super.makeTextDocument()).append(">\n");
		// The BottlingInfo child is written only when set; otherwise nothing is written between
		// the tags.
		if (mBottlingInfo != null) {
			buf.append(mBottlingInfo.makeTextDocument());
		}
		buf.append("</" + mNodeName + ">\n");
		return buf.toString();
	}

	// ----------------------------【TreeNode】
	public int getChildCount() {
		return 0;
	}

	public boolean getAllowsChildren() {
		return false;
	}

	public boolean isLeaf() {
		return true;
	}

	public Enumeration children() {
		// Returns null rather than an empty enumeration, and getIndex gives -1 for any node.
		return null;
	}

	public TreeNode getParent() {
		return mParent;
	}

	public TreeNode getChildAt(int index) {
		return null;
	}

	public int getIndex(TreeNode node) {
		return -1;
	}
}
