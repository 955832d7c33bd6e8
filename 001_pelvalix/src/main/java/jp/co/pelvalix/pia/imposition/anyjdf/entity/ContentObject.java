package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

/**
 * ContentObjectタグ（面付けするページ）。
 * プレビューでは、ClipBox（"llx lly urx ury"）を原点分ずらして描画する。
 */
public class ContentObject extends PlacedObject implements TreeNode {

	/** ContentObjectタグ名 */
	public static final String NODE_CONTENTOBJECT = "ContentObject";

	/** 親リスト */
	private ContentObjectList mParent = null;
	/** ページのPDFファイル（ブランクページはnull） */
	private FileSpec mFileSpec = null;
	/** PDF内のページ番号 */
	private int mPageNo = 0;
	/** 選択状態 */
	private boolean mSelect = false;
	/** PDF名を描画するか */
	private boolean mDrawPDF = false;
	/** 描画原点 */
	private Point2D.Double mOrigin = new Point2D.Double();
	/** 描画座標への変換（PDFを描画するライブラリはないので、画像とコンポーネントは使わない） */
	private AffineTransform mAffine = new AffineTransform();

	/**
	 * コンストラクタ
	 */
	public ContentObject() {
		super(NODE_CONTENTOBJECT);
	}

	/**
	 * 親リストを設定する
	 * @param parent 親リスト
	 */
	public void setParent(ContentObjectList parent) {
		mParent = parent;
	}

	/**
	 * ページのPDFファイルを設定する
	 * @param fileSpec FileSpec（ブランクページはnull）
	 * @param pageNo PDF内のページ番号
	 */
	public void setFileSpec(FileSpec fileSpec, int pageNo) {
		mFileSpec = fileSpec;
		mPageNo = pageNo;
	}

	/**
	 * ブランクページか（PDFファイルが割り当てられていない）
	 * @return ブランクページの場合true
	 */
	public boolean isBlackPage() {
		return mFileSpec == null;
	}

	/**
	 * SourceClipPathを持つか
	 * @return 持つ場合true
	 */
	public boolean hasClipPath() {
		return mSourceClipPath != null && mSourceClipPath.length() > 0;
	}

	public boolean isSelect() {
		return mSelect;
	}

	public void setSelect(boolean select) {
		mSelect = select;
	}

	public void setDrawPDF(boolean drawPDF) {
		mDrawPDF = drawPDF;
	}

	/**
	 * PDFファイルの存在を確認する
	 */
	public void loadPDF() {
		if (mFileSpec != null) {
			mFileSpec.loadPDF();
		}
	}

	public void setOffScreenInfo(Image offScreen, AffineTransform affine, Component parent) {
		mAffine = affine;
	}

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
		return new Rectangle2D.Double(mOrigin.x + mClipBox.x, mOrigin.y + mClipBox.y,
				mClipBox.width - mClipBox.x, mClipBox.height - mClipBox.y);
	}

	/**
	 * ページ枠を描画する（選択中は水色で塗る）
	 * @param g2 描画先
	 */
	public void draw(Graphics2D g2) {
		Shape area = mAffine.createTransformedShape(getArea());
		g2.setPaint(mSelect ? new Color(200, 220, 255) : Color.WHITE);
		g2.fill(area);
		g2.setPaint(Color.DARK_GRAY);
		g2.draw(area);
		if (mDrawPDF && mFileSpec != null) {
			Rectangle2D bounds = area.getBounds2D();
			g2.drawString(FileOperation.getLastSeparateString(mFileSpec.getAttURL()) + " p" + mPageNo,
					(float)bounds.getX() + 2, (float)bounds.getCenterY());
		}
	}

	/**
	 * ページの原点（CTMの平行移動）に印を描画する
	 * @param g2 描画先
	 */
	public void drawOrigin(Graphics2D g2) {
		if (mCTM == null) {
			return;
		}
		Point2D p = mAffine.transform(new Point2D.Double(mOrigin.x + mCTM[4], mOrigin.y + mCTM[5]), null);
		g2.setPaint(Color.RED);
		g2.draw(new Line2D.Double(p.getX() - 4, p.getY(), p.getX() + 4, p.getY()));
		g2.draw(new Line2D.Double(p.getX(), p.getY() - 4, p.getX(), p.getY() + 4));
	}

	/**
	 * 点がページ枠内にあるか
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
		if (key == JDFConst.KEY_NOTPRESSED) {
			mSelect = hit;
		} else if (key == JDFConst.SHIFT_KEY && hit) {
			mSelect = true;
		} else if (key == JDFConst.CTRL_KEY && hit) {
			mSelect = !mSelect;
		}
		return hit;
	}

	/**
	 * ImpJDF変換: SourceClipPathを検査する
	 */
	public void toImpJDF() throws ToImpJDFException {
		isValidClipPath();
	}

	/**
	 * テンプレート変換: 変更なし
	 */
	public void toJDFTemplate() throws ToImpJDFException {
	}

	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer buf = new StringBuffer();
		buf.append("<" + NODE_CONTENTOBJECT).append(super.makeTextDocument()).append(">\n");
		if (mBottlingInfo != null) {
			buf.append(mBottlingInfo.makeTextDocument());
		}
		buf.append("</" + NODE_CONTENTOBJECT + ">\n");
		return buf.toString();
	}

	public String toString() {
		return "Page " + mOrd;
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
