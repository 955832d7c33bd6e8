/*
 * Wraps a MarkObject element and adds, on top of JdfPlacedObject, the Ord and scr:PageOrd integer
 * attributes and a single accessory child. The factories create the element in a new document and
 * fill CTM, ClipBox and optionally Ord through the setters. Accessory access goes through
 * JdfLibUtil, and this class narrows its array to one value.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.MarkObject;

/**
 * JDFELM_MarkObject の JdfLib実装クラスです。
 *
 */
public class JdfMarkObject extends JdfPlacedObject implements MarkObject {

	/**
	 * コンストラクタ。
	 *
	 * @param jdfLibElem
	 *            MARK_OBJECT の属性と子要素を持つ JdfLib の KElement オブジェクト
	 */
	public JdfMarkObject(KElement jdfLibElem) {
		super(jdfLibElem);
	}

	/**
	 * 型のデフォルトによる属性値がセットされた "MarkObject"を生成する。
	 *
	 * @return 属性値がセットされた "MarkObject"を生成したオブジェクト
	 */
	public static MarkObject create() {
		return new JdfMarkObject(
				(KElement) new JDFDoc(0).CreateElement("MarkObject"));
	}

	/**
	 * 必須属性のみに値をセットした"MarkObject"を生成する。
	 *
	 * @param ctm
	 *            座標変換マトリックスの設定値
	 * @param clipBox
	 *            クリップBOXの設定値
	 * @return 属性値がセットされた "MarkObject"を生成したオブジェクト
	 */
	public static MarkObject create(double[] ctm, double[] clipBox) {

		// CTM and ClipBox are applied through the setters, so their null and format handling is
		// whatever setCTM and setClipBox do.
		MarkObject p = new JdfMarkObject(
				(KElement) new JDFDoc(0).CreateElement("MarkObject"));

		p.setCTM(ctm);
		p.setClipBox(clipBox);

		return p;
	}

	/**
	 * 全属性に値をセットする"MarkObject"を生成する。
	 *
	 * @param ctm
	 *            座標変換マトリックスの設定値
	 * @param clipBox
	 *            クリップBOXの設定値
	 * @param ord
	 *            記録順の設定値
	 * @return 属性値がセットされた "MarkObject"を生成したオブジェクト
	 */
	public static MarkObject create(double[] ctm, double[] clipBox, int ord) {

		MarkObject p = new JdfMarkObject(
				(KElement) new JDFDoc(0).CreateElement("MarkObject"));

		p.setCTM(ctm);
		p.setClipBox(clipBox);
		// The int is boxed to call setOrd; the boxed value is never null, so this factory always
		// writes Ord.
		p.setOrd(new Integer(ord));

		return p;
	}

	public Integer getOrd() {
		// Integer.valueOf throws NumberFormatException if the stored Ord text is not a decimal
		// integer.
		return jdfElement.HasAttribute("Ord") ? Integer.valueOf(jdfElement
				.GetAttribute("Ord")) : null;
	}

	public void setOrd(Integer ord) {

		if(ord == null){
			jdfElement.RemoveAttribute("Ord");
			return;
		}

		if (!jdfElement.HasAttribute("Ord")) {
			jdfElement.AppendAttribute("Ord", String.valueOf(ord));
			return;
		}

		jdfElement.SetAttribute("Ord", String.valueOf(ord));
	}

	public Integer getPageOrd() {
		return jdfElement.HasAttribute("scr:PageOrd") ? new Integer(
				jdfElement.GetAttribute("scr:PageOrd")) : null;
	}

	public void setPageOrd(Integer pageOrd) {

		if(pageOrd == null){
			jdfElement.RemoveAttribute("scr:PageOrd");
			return;
		}

		if (!jdfElement.HasAttribute("scr:PageOrd")) {
			jdfElement.AppendAttribute("scr:PageOrd", String.valueOf(pageOrd));
			return;
		}

		jdfElement.SetAttribute("scr:PageOrd", String.valueOf(pageOrd));
	}

	/**
	 * Replaces all accessory children with this one. null clears them, because
	 * JdfLibUtil.setAccessory removes all three accessory tags before its null check.
	 */
	public void setAccessory(Accessory accessory) {

		if (accessory == null) {
			JdfLibUtil.setAccessory(null, jdfElement);
			return;
		}

		JdfLibUtil.setAccessory(new Accessory[]{accessory}, jdfElement);
	}

	public Accessory getAccessory() {

		Accessory[] accessory = JdfLibUtil.getAccessory(jdfElement);

		// When several accessory children exist, only the first in document order is returned;
		// none gives null.
		if (accessory.length <= 0) {
			return null;
		} else {
			return accessory[0];
		}
	}
}
