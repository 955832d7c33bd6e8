/*
 * Models a scr:PlateStyle element: one WorkStyle attribute plus a list of PlateSurface children,
 * one for each printed side. While parsing, setAttribute keeps only scr:WorkStyle, normalized
 * through toNormalString, and setChildNode appends each scr:PlateSurface element as a new surface.
 * getPlateSurface picks the front or back surface by its Side value. makeTextDocument writes the
 * attribute and then each surface in list order. clear() clears every surface and drops the list.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * scr:PlateStyle エンティティ
 */
public class PlateStyle extends XMLEntity {

	// --------------------------------------------------
	//		定数宣言
	// --------------------------------------------------
	/**
	 * エンティティ名称
	 */
	public final static String NODE_PLATESTYLE = "scr:PlateStyle";

	// ノード名称
	/** ノード：PlateSurface */
	public final static String NODE_PLATESURFACE = "scr:PlateSurface";

	// 属性名称
	/** 属性：WorkStyle */
	public final static String ATT_WORKSTYLE = "scr:WorkStyle";


	// --------------------------------------------------
	//		変数宣言
	// --------------------------------------------------
	/**
	 * PlateSurface
	 */
	private List mPlateSurfaceList = new ArrayList();

	// 属性
	/**
	 * WorkStyle
	 */
	private String mWorkStyle = "";

	// --------------------------------------------------
	//		メソッド
	// --------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public PlateStyle() {
		// The empty second argument goes to XMLEntity along with the element name used on output.
		super(NODE_PLATESTYLE, "");
	}

	/**
	 * DOM leaks対策：子ノードをクリアしクリーンな状態に戻す.
	 */
	public void clear() {
		// 属性
		mWorkStyle = null;

		// 子ノード
		if (mPlateSurfaceList != null) {
			PlateSurface ps = null;
			for (int i = 0; i < mPlateSurfaceList.size(); i++) {
				ps = (PlateSurface)mPlateSurfaceList.get(i);
				// Each surface is cleared first so that it drops its own children and attributes.
				ps.clear();
			}
			mPlateSurfaceList.clear();
		}
		mPlateSurfaceList = null;
	}

	/**
	 * 属性 取得処理
	 * @return mWorkStyle WorkStyle
	 */
	public String getAttWorkStyle() { return mWorkStyle; }


	/**
	 * 子ノードを取得
	 * @return mPlateSurfaceList PlateSurface
	 */
	public List getNodePlateSurface() { return mPlateSurfaceList; }


	/**
	 * 指定面（表/裏）のnode取得
	 * @param front:表
	 * @return PlateSurface
	 */
	public PlateSurface getPlateSurface(boolean front) {
		PlateSurface ps = null;
		for (int i = 0; i < mPlateSurfaceList.size(); i++) {
			ps = (PlateSurface)mPlateSurfaceList.get(i);
			// true looks for Side "Front" and false for "Back", with exact case. For a list [Back,
			// Front] and front=true, index 0 is skipped and index 1 is returned. Surfaces with any
			// other Side value are never returned.
			if (front) {
				if (ps.getAttSide().equals("Front")) {
					return(ps);
				}
			} else {
				if (ps.getAttSide().equals("Back")) {
					return(ps);
				}
			}
		}
		return(null);
	}

	/**
	 * 属性 設定処理
	 * @param value WorkStyle
	 */
	public void setAttWorkStyle(String value) { mWorkStyle = value; }


	/**
	 * 子ノードを設定
	 * @param nodelist PlateSurface
	 */
	public void setNodePlateSurface(List nodelist) { mPlateSurfaceList = nodelist; }


	/**
	 * 属性の設定
	 * @param name 属性名
	 * @param value 値
	 */
	public void setAttribute(String name, String value) {

		// Any other attribute name is ignored.
		if (name.equals(ATT_WORKSTYLE)) {
			setAttWorkStyle(toNormalString(value));
		}
	}

	/**
	 * 子ノードの設定
	 * @param elm 設定対象のエレメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public boolean setChildNode(Element elm) throws ToImpJDFException {

		String name = elm.getNodeName();

		if (name.equals(NODE_PLATESURFACE)) {
			PlateSurface node = new PlateSurface();
			node.init(elm);
			
			// Surfaces are appended, so two with the same Side can both exist, and getPlateSurface
			// returns the earlier one.
			mPlateSurfaceList.add(node);
			return true;
		}

		return false;
	}

	/**
	 * エンティティのテキストドキュメントとして処理
	 * @return テキストドキュメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public String makeTextDocument() throws ToImpJDFException {

		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_PLATESTYLE);

		// Only null is skipped; the default empty string is still written as an empty attribute.
		if (mWorkStyle != null) {
			sb.append(" " +	ATT_WORKSTYLE + "=\"" + toXMLString(mWorkStyle) + "\"");
		}

		sb.append(">\n");

		if (mPlateSurfaceList != null) {
			PlateSurface ps = null;
			for (int i = 0; i < mPlateSurfaceList.size(); i++) {
				ps = (PlateSurface)mPlateSurfaceList.get(i);
				// Each surface writes itself into the same buffer, so the output order follows the
				// list.
				ps.makeTextDocument(sb);
			}
		}

		sb.append("</" + NODE_PLATESTYLE + ">\n");

		return sb.toString();
	}
}
