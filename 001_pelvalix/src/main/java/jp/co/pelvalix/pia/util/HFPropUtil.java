/*
 * Builds once, on the first getPropsMap call, a table from each HF property key to a map from its
 * values to short codes. makeMap turns a flat array of alternating value and code into one inner
 * map, and IMPPropUtil reuses it.
 */
package jp.co.pelvalix.pia.util;

import java.util.HashMap;
import java.util.Map;

/**
 * HF(ホットフォルダ/コンテナ)のプロパティ値とコレクションのプロパティファイル名に使う略号の対応表。
 * 対応の無い値はColFileNameCreaterで省略値(type:col, Activation:f, Status:r, FileType:psp,
 * Iconname:no, Processor:ki)になります。
 */
public class HFPropUtil {

	private static Map sPropsMap = null;

	private HFPropUtil() {
	}

	/**
	 * プロパティキー毎に、値から略号へのMapを持つMapを返します。
	 * @return プロパティキー → (値 → 略号)
	 */
	public static synchronized Map getPropsMap() {
		if (sPropsMap == null) {
			Map map = new HashMap();
			map.put("type", makeMap(new String[] {
				"Collection", "col", "HotFolder", "hf", "Container", "hc" }));
			map.put("Activation", makeMap(new String[] {
				"true", "t", "false", "f" }));
			map.put("Status", makeMap(new String[] {
				"Ready", "r", "Active", "a" }));
			map.put("FileType", makeMap(new String[] {
				"PSPDF", "psp", "DotTIFF", "dt", "PJTF", "pj",
				"ImpJDF_SinglePageAcc", "sj", "ImpJDF_MultiPageAcc", "mj" }));
			sPropsMap = map;
		}
		return sPropsMap;
	}

	/**
	 * 値と略号を交互に並べた配列からMapを作ります。
	 */
	static Map makeMap(String[] pairs) {
		Map map = new HashMap();
		// The test i + 1 < length drops an unpaired last entry. With 5 entries, 0→1 and 2→3 are
		// mapped and entry 4 is ignored.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
