/*
 * Shared sheet settings for the setter interfaces: returns an LCPSheet but takes a JdfLCPSheet,
 * and answers back-side, editability, compatibility and plate questions.
 */
package jp.co.pelvalix.pia.imposition;

import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

/**
 * シート設定の共通部分。
 * BasicSetter, PlateSetter, DivideSetter の親です。
 */
public interface SigSetter {

	// シート情報の複製
	public LCPSheet getLCPSheet();
	public void setSheet(JdfLCPSheet sheet);

	// 裏面設定(Sides)
	public String getBackSetting();
	public boolean hasBackSurface();

	// 編集可否
	public boolean isBasicEditable();
	public String getPlateEditable();
	public boolean getCompatible();

	// プレート
	public boolean hasPlateBothSides();
	public boolean hasPlate();
}
