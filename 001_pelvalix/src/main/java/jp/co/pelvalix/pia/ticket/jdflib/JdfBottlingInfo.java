/*
 * Wraps an scr:BottlingInfo element, reading and writing its center point through JdfLibUtil
 * helpers and its rotation in degrees as a plain attribute.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.BottlingInfo;

/**
 * JDFのBottlingInfoリソースクラス
 *
 */
public class JdfBottlingInfo extends JdfResource implements BottlingInfo {

	/**
	 * コンストラクタ（使用禁止）
	 * @param element リソースが指す節点
	 */
	public JdfBottlingInfo(KElement element) {
		super(element);
	}

	/**
	 * ファクトリーメソッド
	 * @return BottlingInfoリソースクラス
	 */
	public static BottlingInfo create() {
		// Each call makes a fresh JDFDoc with an element in it, so the new resource belongs to no
		// document the caller already has.
		return new JdfBottlingInfo(new JDFDoc(0).CreateElement("scr:BottlingInfo"));
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.BottlingInfo#getCenter()
	 */
	@Override
	public double[] getCenter() {
		return JdfLibUtil.getDouble2("scr:Center", jdfElement);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.BottlingInfo#setCenter(double[])
	 */
	@Override
	public void setCenter(double[] center) {
		JdfLibUtil.setDouble2_withFmt("scr:Center", jdfElement, center);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.BottlingInfo#getRotateDeg()
	 */
	@Override
	public double getRotateDeg() {
		// The text is parsed with Double.valueOf, so text that is not a number throws
		// NumberFormatException; unlike the string getters there is no null fallback.
		return Double.valueOf(jdfElement.GetAttribute("scr:RotateDeg"));
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.BottlingInfo#setRotateDeg(double)
	 */
	@Override
	public void setRotateDeg(double rotateDeg) {
		// String.valueOf writes Java's double text, for example 90.0 for 90, which getRotateDeg
		// reads back with Double.valueOf.
		if (!jdfElement.HasAttribute("scr:RotateDeg")) {
			jdfElement.AppendAttribute("scr:RotateDeg", String.valueOf(rotateDeg));
		} else {
			jdfElement.SetAttribute("scr:RotateDeg", String.valueOf(rotateDeg));
		}
	}
}
