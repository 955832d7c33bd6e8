/*
 * Represents one page placed on an imposed sheet. The scr:ImposedPageCell attributes (dot gain
 * flag, page index, grid location, rotation, trim size) are read through setAttribute and written
 * by makeTextDocument. It also holds screen state outside the XML: a page rectangle from
 * setPageArea, a selection flag updated by contains or setSelect, a tree index, and the
 * PageObjectList parent. draw paints the rectangle scaled by mPtToMl, tinted when selected, with
 * the 1-based page number near its centre. As a TreeNode it is a leaf whose parent is the list
 * passed to setParent.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * 割付済ページセル情報（クラス）
 * 
 * 
 */
public class ImposedPageCell  extends XMLEntity implements TreeNode {
	
	/** 割付済ページセルノード名 */
	public static final String NODE_IMPOSEDPAGECELL = "scr:ImposedPageCell";

	/**
	 * Scale applied to every page-area coordinate in draw; e.g. a width of 595 becomes 595 *
	 * 0.3528 = 209.9 drawing units. contains does not apply it.
	 */
	private double mPtToMl = 0.3528;
	//
	// 属性変数
	//

	private boolean mDotGain = false;
	private int mPageIndex = 0;
	private Point mPageLocation = new Point();
	private double mRotateDeg = 0.0;
	private Point2D.Double mTrimSize = new Point2D.Double();
	
	/**
	 * Returned by getParent for tree navigation; it stays null until setParent is called.
	 */
	private PageObjectList mParent = null;
	
	/** ページ枠 */
	private Rectangle2D.Double mPageArea = new Rectangle2D.Double(0, 0, 0, 0);
	
	/** 選択有無 */
	private boolean mSelect = false;
	
	/** 描画時木構造インデックス */
	private int mIndex = -1;

	
	//
	// 属性名
	//
	public static final String ATT_DOTGAIN = "scr:DotGain";
	public static final String ATT_PAGEINDEX = "scr:PageIndex";
	public static final String ATT_PAGELOCATION = "scr:PageLocation";
	public static final String ATT_ROTATEDEG = "scr:RotateDeg";
	public static final String ATT_TRIMSIZE = "scr:TrimSize";

	/**
	 * コンストラクタ
	 */
	public ImposedPageCell() {

		super(NODE_IMPOSEDPAGECELL, "");
	}

	/**
	 * Nulls only the location and the trim size, so makeTextDocument then omits both attributes;
	 * toString needs the location set again first, because it reads mPageLocation.x.
	 */
	public void clear() {
		mPageLocation = null;
		mTrimSize = null;

	}

	/**
	 * ドットゲインを適用するかを取得する
	 * 
	 * @return ドットゲインを適用するか
	 */
	public boolean getAttDotGain() {
		return mDotGain;
	}

	/**
	 * 自己クラスが割り当てられたページインデックスを取得する
	 * 
	 * @return 自己クラスが割り当てられたページインデックス
	 */
	public int getAttPageIndex() {
		return mPageIndex;
	}

	/**
	 * ページセルが配置された座標の x,y グリッド値を取得する
	 * 
	 * @return ページセルが配置された座標のx,yグリッド値
	 */
	public Point getAttPageLocation() {
		return mPageLocation;
	}

	/**
	 * ページセルが配置された座標の回転角度を取得する
	 * 
	 * @return ページセルが配置された座標の回転角度
	 */
	public double getAttRotateDeg() {
		return mRotateDeg;
	}

	/**
	 * シートの仕上がりサイズを取得する
	 * 
	 * @return シートの仕上がりサイズ
	 */
	public Point2D.Double getAttTrimSize() {
		return mTrimSize;
	}
	
	/**
	 * ページ枠を取得する
	 * 
	 * @return ページ枠
	 */
	public Rectangle2D.Double getPageArea() {
		return mPageArea;
	}

	/**
	 * 親を取得する
	 * 
	 * @return 親
	 */
	public PageObjectList getParentList() {
		return mParent;
	}

	/**
	 * 選択有無を取得する
	 * 
	 * @return 選択有無
	 */
	public boolean isSelect() {
		return mSelect;
	}

	/**
	 * 属性（ドットゲイン適用）を設定する
	 * 
	 * @param dotGain ドットゲイン適用
	 */
	public void setAttDotGain(boolean dotGain) {
		mDotGain = dotGain;
	}

	/**
	 * 属性（ドットゲイン適用）を設定する
	 * 
	 * @param dotGain ドットゲイン適用
	 */
	public void setAttDotGain(String dotGain) {
		if (dotGain == null || dotGain.length() == 0) {
			return;
		}
		// The Boolean constructor yields true only for "true" in any letter case; any other
		// non-empty text gives false.
		mDotGain = new Boolean(dotGain).booleanValue();
	}

	/**
	 * 属性（自己クラスが割り当てられたページインデックス）を設定する
	 * 
	 * @param pageIndex 自己クラスが割り当てられたページインデックス
	 */
	public void setAttPageIndex(int pageIndex) {
		mPageIndex = pageIndex;
	}

	/**
	 * 属性（自己クラスが割り当てられたページインデックス）を設定する
	 * 
	 * @param pageIndex 自己クラスが割り当てられたページインデックス
	 */
	public void setAttPageIndex(String pageIndex) {
		if (pageIndex == null || pageIndex.length() == 0) {
			return;
		}
		// Empty or null input keeps the previous index; non-numeric text throws
		// NumberFormatException.
		mPageIndex = new Integer(pageIndex).intValue();
	}

	/**
	 * 属性（ページセルが配置された x,y グリッド値）を設定する
	 * 
	 * @param pageLocation ページセルが配置されたx,yグリッド値
	 */
	public void setAttPageLocation(Point pageLocation) {
		mPageLocation = pageLocation;
	}

	/**
	 * 属性（ページセルが配置された x,y グリッド値）を設定する
	 * 
	 * @param pageLocation ページセルが配置されたx,yグリッド値
	 */
	public void setAttPageLocation(String pageLocation) {
		mPageLocation = StrTo.StrToPoint(pageLocation);
	}

	/**
	 * 属性（ページセルが配置された座標の回転角度）を設定する
	 * 
	 * @param rotateDeg ページセルが配置された座標の回転角度
	 */
	public void setAttRotateDeg(double rotateDeg) {
		mRotateDeg = rotateDeg;
	}
	
	/**
	 * 属性（ページセルが配置された座標の回転角度）を設定する
	 * 
	 * @param rotateDeg ページセルが配置された座標の回転角度
	 */
	public void setAttRotateDeg(String rotateDeg) {
		if (rotateDeg == null || rotateDeg.length() == 0) {
			return;
		}
		// Empty or null input keeps the previous angle; a value such as "90" stores 90.0.
		mRotateDeg = new Double(rotateDeg).doubleValue();
	}

	/**
	 * 属性（シートの仕上がりサイズ）を設定する
	 * 
	 * @param trimSize シートの仕上がりサイズ
	 */
	public void setAttTrimSize(Point2D.Double trimSize) {
		mTrimSize = trimSize;
	}
	
	/**
	 * 属性（シートの仕上がりサイズ）を設定する
	 * 
	 * @param trimSize シートの仕上がりサイズ
	 */
	public void setAttTrimSize(String trimSize) {
		mTrimSize = StrTo.StrToPoint2DDouble(trimSize);
	}
	
	/**
	 * 属性（ページ枠）を設定する
	 * 
	 * @param pageArea ページ枠
	 */
	public void setPageArea(Rectangle2D.Double pageArea) {
		
		//ページ枠を設定
		mPageArea.x			= pageArea.x;
		// The values are copied into the rectangle already held, not into the argument, so later
		// changes to the caller's rectangle do not move this cell; a null argument throws
		// NullPointerException.
		mPageArea.y			= pageArea.y;
		mPageArea.width		= pageArea.width;
		mPageArea.height	= pageArea.height;
	}

	/**
	 * 親を設定する
	 * 
	 * @param parent 親
	 */
	public void setParent(PageObjectList parent) {
		mParent = parent;
	}

	/**
	 * インデックスを取得する
	 * 
	 * @return インデックス
	 */
	public int getIndex() {
		return mIndex;
	}

	/**
	 * インデックスを設定する
	 * 
	 * @param index インデックス
	 */
	public void setIndex(int index) {
		mIndex = index;
	}
	
	/**
	 * 枠作成を行う
	 * 
	 */
	public void draw(Graphics2D g2) {
		
		//ページ枠
		Rectangle2D.Double area = new Rectangle2D.Double(mPageArea.x * mPtToMl, mPageArea.y * mPtToMl, mPageArea.width * mPtToMl, mPageArea.height * mPtToMl);
		
		// The fill colour reflects the flag last set by contains or setSelect.
		if (mSelect) {
			g2.setPaint(new Color(240, 240, 255));
		} else {
			g2.setPaint(new Color(255, 255, 255));	
		}

		//ページ内を塗りつぶす
		g2.fill(area);			
		
		//枠を作成する
		g2.setPaint(new Color(100, 100, 100));
		g2.draw(area);
		
		//フォント
		g2.setPaint(new Color(0, 0, 255));
		// The font size stays 32 regardless of scale. The number is anchored 30 left of and 30
		// below the unscaled centre; e.g. area (0, 0, 100, 200) gives (20 * 0.3528, 130 * 0.3528)
		// = (7.056, 45.864), and page index 0 draws "1".
		g2.setFont(new Font("Dialog", Font.PLAIN, 32));			

		//ページ番号を描画する
		g2.drawString(mPageIndex + 1 + "", (float)((mPageArea.x + mPageArea.width / 2 - 30) * mPtToMl), 
										   (float)((mPageArea.y + mPageArea.height / 2 + 30) * mPtToMl));
	}
		
	/**
	 * 自身が描画する枠の座標を示しているかを取得する（選択有無の判定）
	 * 
	 * @param point 座標
	 * 
	 * @return 自身の枠内か
	 */
	public boolean contains(Point2D.Double point) {
		
		// The test uses the unscaled page area, not the rectangle drawn, and it overwrites the
		// selection, so every hit test also selects or deselects this cell.
		if (mPageArea.contains(point)) {
			mSelect = true;
		} else {
			mSelect = false;
		}
		
		return mSelect;
	}
	
	/**
	 * 選択有無を設定する
	 * 
	 * @param select 選択有無
	 */
	public void setSelect(boolean select) {
		mSelect = select;
	}	
	

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(java.lang.String,
	 *      java.lang.String)
	 */
	public void setAttribute(String name, String value) {

		// Each value goes to its String setter; unknown names are ignored.
		if (name.equals(ATT_DOTGAIN)) {
			setAttDotGain(value);
		} else if (name.equals(ATT_PAGEINDEX)) {
			setAttPageIndex(value);
		} else if (name.equals(ATT_PAGELOCATION)) {
			setAttPageLocation(value);
		} else if (name.equals(ATT_ROTATEDEG)) {
			setAttRotateDeg(value);
		} else if (name.equals(ATT_TRIMSIZE)) {
			setAttTrimSize(value);
		}

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(org.w3c.dom.Element)
	 */
	public boolean setChildNode(Element child) throws ToImpJDFException {
		return false;
	}


	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// 作業領域
		StringBuffer work = new StringBuffer();

		// タグを出力する
		work.append("<" + NODE_IMPOSEDPAGECELL);

		// 属性を出力する
		work.append(" " + ATT_DOTGAIN + "=\"" + mDotGain + "\"");
		// The flag, index and rotation are always written; location and trim size are written only
		// when present, each as two numbers separated by a space.
		work.append(" " + ATT_PAGEINDEX + "=\"" + mPageIndex + "\"");

		if (mPageLocation != null) {
			work.append(" " + ATT_PAGELOCATION + "=\"" + mPageLocation.x + " "
					+ mPageLocation.y + "\"");
		}
		work.append(" " + ATT_ROTATEDEG + "=\"" + mRotateDeg + "\"");

		if (mTrimSize != null) {
			work.append(" " + ATT_TRIMSIZE + "=\"" + mTrimSize.x + " "
					+ mTrimSize.y + "\"");
		}

		// タグを終了する
		work.append(">" + "\n");

		work.append("</" + NODE_IMPOSEDPAGECELL + ">" + "\n");

		return work.toString();
	}

	public String toString() {
		// Shows the 1-based page number, the same number draw paints.
		return "Page [No="
				+ (mPageIndex + 1) 
				+ ". PageLocation=" 
				+ mPageLocation.x 
				+ " "
				+ mPageLocation.y
				+ ", Rotate=" 
				+ mRotateDeg 
				+ "]";
	}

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
		// Returns the list given to setParent, so a tree walk goes up to it; null before
		// setParent.
		return mParent;
	}

	public TreeNode getChildAt(int childIndex) {
		return null;
	}

	/**
	 * This TreeNode overload always returns -1; the no-argument getIndex returns the stored
	 * drawing index instead.
	 */
	public int getIndex(TreeNode node) {
		return -1;
	}

}
