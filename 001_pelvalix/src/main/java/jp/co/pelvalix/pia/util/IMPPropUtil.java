/*
 * Holds a table from each imposition-template property key to a map from its values to short
 * codes. The table is built on the first getPropsMap call and shared after that, and each inner
 * map comes from HFPropUtil.makeMap. isImportimposition compares a type with the ImportImposition
 * constant, which is also the type table's last value, mapped to iim.
 */
package jp.co.pelvalix.pia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * IMP(面付テンプレート)のプロパティ値とコレクションのプロパティファイル名に使う略号の対応表。
 * 対応の無い値はColFileNameCreaterで省略値になります。
 */
public class IMPPropUtil {

	/** 取り込み面付の種別 */
	public static final String TYPE_IMPORTIMPOSITION = "ImportImposition";

	private static Map sPropsMap = null;

	private IMPPropUtil() {
	}

	/**
	 * プロパティキー毎に、値から略号へのMapを持つMapを返します。
	 * @return プロパティキー → (値 → 略号)
	 */
	public static synchronized Map getPropsMap() {
		// The synchronized null check builds the table only once. Every caller then gets the same
		// mutable HashMap, so a change made by one caller is seen by all.
		if (sPropsMap == null) {
			Map map = new HashMap();
			map.put("type", HFPropUtil.makeMap(new String[] {
				"Signature", "sig", "Imposition", "imp", "Rubber", "rub", TYPE_IMPORTIMPOSITION, "iim" }));
			map.put("FolderType", HFPropUtil.makeMap(new String[] {
				"Collection", "col", "Template", "tmp" }));
			map.put("Sides", HFPropUtil.makeMap(new String[] {
				"OneSidedFront", "of", "None", "non" }));
			map.put("PatternFormat", HFPropUtil.makeMap(new String[] {
				"Normal", "no", "Free", "fr", "StepAndRepeat", "sr", "None", "non" }));
			map.put("BindingDirection", HFPropUtil.makeMap(new String[] {
				"Left", "l", "Right", "r", "Top", "t", "Bottom", "b", "None", "non" }));
			map.put("PageDistributionScheme", HFPropUtil.makeMap(new String[] {
				"Perfect", "pe", "Saddle", "sa", "Free1", "f1", "Free2", "f2", "None", "non" }));
			map.put("EditableMakeup", HFPropUtil.makeMap(new String[] {
				"Editable", "e", "NotEditable", "ne" }));
			map.put("EditablePlate", HFPropUtil.makeMap(new String[] {
				"Editable", "e", "NotEditable", "ne", "Unknown", "un" }));
			map.put("ModifiedMakeupBasePoint", HFPropUtil.makeMap(new String[] {
				"true", "t", "false", "f" }));
			map.put("AccessoryGathering", HFPropUtil.makeMap(new String[] {
				"None", "non" }));
			sPropsMap = map;
		}
		return sPropsMap;
	}

	/**
	 * 取り込み面付の種別かどうか。取り込み面付には面付向き、面付パターン、綴じ方向、
	 * ページへの展開方法の指定がありません(None)。
	 * @param type プロパティのtype
	 * @return 取り込み面付ならtrue
	 */
	public static boolean isImportimposition(String type) {
		// equals is called on the constant, so a null type returns false instead of throwing.
		return TYPE_IMPORTIMPOSITION.equals(type);
	}
}
