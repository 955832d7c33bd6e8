/*
 * A mark placed on a surface: draws a gray frame without a label and exposes its FileSpec. Both
 * conversions only flag that FileSpec as a mark file.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Color;
import java.awt.Graphics2D;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

/**
 * MarkObjectタグ（面付けするマーク）。
 */
public class MarkObject extends PlacedLeafObject {

	/**
	 * コンストラクタ
	 */
	public MarkObject() {
		super(MarkObjectList.NODE_MARKOBJECT);
	}

	public FileSpec getFileSpec() {
		return mFileSpec;
	}

	/**
	 * マーク枠を描画する（選択中は水色で塗る）
	 * @param g2 描画先
	 */
	public void draw(Graphics2D g2) {
		drawArea(g2, Color.LIGHT_GRAY, Color.GRAY);
	}

	/**
	 * ImpJDF変換: マークのFileSpecを"./original/"下のマークファイルとして出力させる
	 */
	public void toImpJDF() throws ToImpJDFException {
		// A mark with no file is left unchanged.
		if (mFileSpec != null) {
			mFileSpec.setMarkFile(true);
		}
	}

	/**
	 * テンプレート変換: ImpJDF変換と同じ
	 */
	public void toJDFTemplate() throws ToImpJDFException {
		toImpJDF();
	}

	public String toString() {
		return "Mark " + mOrd;
	}
}
