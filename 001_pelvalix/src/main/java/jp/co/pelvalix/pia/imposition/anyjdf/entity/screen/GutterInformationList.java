/*
 * Collects gutter entries read from scr:GutterInformation child elements and sums their widths.
 * The list has no element name of its own and ignores attributes. setChildNode builds and
 * initialises one GutterInformation for each matching child, and makeTextDocument writes the
 * entries one after another in list order. getAllGutterSize totals the widths for each type, and
 * getIndexedGutterSize totals the widths of one type whose location lies before a given one.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * 
 * ガター情報リスト（クラス）
 * 
 * 
 */
public class GutterInformationList extends XMLEntity {

	/** ガター情報ノード名 */
	public static final String NODE_GUTTERINFORMATION = "scr:GutterInformation";
	/**
	 * Label set to a fixed default in the constructor and replaced by setAtt; it is not written by
	 * makeTextDocument.
	 */
	private String mName;
	private List mGutterList;
	
	/** 縦 */
	public static final String VAL_VERTICAL = "Vertical";
	
	/** 横 */
	public static final String VAL_HORIZONTAL = "Horizontal";

	public GutterInformationList() {
		super("", "");
		mName = "のど情報";
		mGutterList = new ArrayList();
	}

	/**
	 * Clears each entry, empties the list and then drops it, so adding, parsing or summing
	 * afterwards needs setNodeGutterInformationList to supply a new list first.
	 */
	public void clear() {
		mName = null;

		if (mGutterList != null) {
			GutterInformation gutter = null;
			for (int i = 0; i < mGutterList.size(); i++) {
				gutter = (GutterInformation)mGutterList.get(i);
				gutter.clear();
			}
			mGutterList.clear();
		}
		mGutterList = null;

	}


	/**
	 * ガター情報リストを取得する
	 * 
	 * @return ガター情報リスト
	 */
	public List getNodeGutterInformationList() {
		// Returns the held list itself, so changes made through it change later sums and output.
		return mGutterList;
	}

	/**
	 * 全ガター幅を取得する
	 * 
	 * @return 幅のxy値を格納したPoint2Dオブジェクト
	 */
	public Point2D.Double getAllGutterSize() {
		
		//ワーク変数
		Point2D.Double gutterSize	= new Point2D.Double(0,0);
		GutterInformation work			= null;
		
		//総ガター幅を計算する
		for (int i = 0; i < mGutterList.size(); i++) {
			work = (GutterInformation)mGutterList.get(i);
			
			// Horizontal widths add to x and Vertical widths to y; any other type is not counted.
			// E.g. Horizontal 5, Horizontal 3 and Vertical 4 give (8, 4).
			if (VAL_HORIZONTAL.equals(work.getAttGutterType())) {
				gutterSize.x += work.getAttWidth();
			}
			
			if (VAL_VERTICAL.equals(work.getAttGutterType())) {
				gutterSize.y += work.getAttWidth();
			}
		}
		
		//戻り値
		return gutterSize;	
	}
	
	/**
	 * 項番毎のガター幅を取得する
	 * 
	 * @param gutterType ガター種類
	 * @param location 項番
	 * 
	 * @return 項番毎のガター幅
	 */
	public double getIndexedGutterSize(String gutterType, int location) {
		
		//ワーク変数
		double gutterSize	= 0;
		GutterInformation gutterInfo	= null;
		
		//項番毎のガター幅を計算する
		for (int i = 0; i < mGutterList.size(); i++) {
			
			//ガター情報を取得する
			gutterInfo = (GutterInformation)mGutterList.get(i);
			
			//指定種類のガターかつ、項番より小さいガター幅を累積する
			if (gutterType.equals(gutterInfo.getAttGutterType()) && gutterInfo.getAttLocation() < location) {
				// The comparison is strictly less-than; e.g. Vertical gutters at locations 0, 1, 2
				// with widths 2, 3, 4 and location 2 give 2 + 3 = 5, and location 0 gives 0.
				// gutterType must not be null.
				gutterSize += gutterInfo.getAttWidth();
			}
		}
		
		return gutterSize;
	}

	/**
	 * 名前を設定する
	 * 
	 * @param name 名前
	 */
	public void setAtt(String name) {

		mName = name;
	}

	/**
	 * ガター情報リストを設定する
	 * 
	 * @param gutterList ガター情報リスト
	 */
	public void setNodeGutterInformationList(List gutterList) {
		mGutterList = gutterList;
	}

	/**
	 * ガター情報を追加する
	 * 
	 * @param gutterInfo ガター情報
	 */
	public void addNodeGutterInformation(GutterInformation gutterInfo) {
		// The list must be non-null, which holds after construction but not after clear().
		mGutterList.add(gutterInfo);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(java.lang.String,
	 *      java.lang.String)
	 */
	public void setAttribute(String name, String value) {

		// The list element carries no attributes of its own.
		return;

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(org.w3c.dom.Element)
	 */
	public boolean setChildNode(Element child) throws ToImpJDFException {

		if (child.getNodeName().equals(NODE_GUTTERINFORMATION)) {
			GutterInformation gutterInfo = new GutterInformation();
			// The new entry is initialised from the child element, then appended, and true marks
			// the child as handled; other element names are left to the caller.
			gutterInfo.init(child);
			mGutterList.add(gutterInfo);
			return true;
		} else {
			return false;
		}

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {

		// 作業領域
		StringBuffer work = new StringBuffer();

		int i = 0;
		GutterInformation gutter = null;

		if (mGutterList != null) {
			for (i = 0; i < mGutterList.size(); i++) {
				gutter = (GutterInformation)mGutterList.get(i);
				// Each entry is given the shared buffer, so output follows list order; a null or
				// empty list yields an empty string.
				gutter.makeTextDocument(work);
			}
		}

		return work.toString();
	}

}
