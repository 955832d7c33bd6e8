/*
 * A page placed on a surface; with no FileSpec it is a blank page. draw fills a white frame and,
 * when enabled, labels it with the PDF file name and page number. drawOrigin marks where the CTM
 * translation puts the page origin.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

/**
 * ContentObjectタグ（面付けするページ）。
 */
public class ContentObject extends PlacedLeafObject {

	/** PDF名を描画するか */
	private boolean mDrawPDF = false;

	/**
	 * コンストラクタ
	 */
	public ContentObject() {
		super(ContentObjectList.NODE_CONTENTOBJECT);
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
		// An empty clip path string counts as having none.
		return mSourceClipPath != null && mSourceClipPath.length() > 0;
	}

	public void setDrawPDF(boolean drawPDF) {
		mDrawPDF = drawPDF;
	}

	/**
	 * ページ枠を描画する（選択中は水色で塗る）
	 * @param g2 描画先
	 */
	public void draw(Graphics2D g2) {
		// For URL "dir/a.pdf" and page 3 the label is "a.pdf p3". It is drawn 2 px right of the
		// frame's left edge, at its vertical center.
		Rectangle2D bounds = drawArea(g2, Color.WHITE, Color.DARK_GRAY).getBounds2D();
		if (mDrawPDF && mFileSpec != null) {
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
		// CTM entries 4 and 5 are added to the origin before the affine: origin (10, 0) with
		// translation (100, 50) marks (110, 50). The arms span 4 px each way.
		Point2D p = mAffine.transform(new Point2D.Double(mOrigin.x + mCTM[4], mOrigin.y + mCTM[5]), null);
		g2.setPaint(Color.RED);
		g2.draw(new Line2D.Double(p.getX() - 4, p.getY(), p.getX() + 4, p.getY()));
		g2.draw(new Line2D.Double(p.getX(), p.getY() - 4, p.getX(), p.getY() + 4));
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

	public String toString() {
		return "Page " + mOrd;
	}
}
