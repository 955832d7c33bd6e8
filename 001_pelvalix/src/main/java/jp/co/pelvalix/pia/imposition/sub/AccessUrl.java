package jp.co.pelvalix.pia.imposition.sub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.util.EglUtil;

/**
 * AccessUrlBean に格納された URL
 * RipRequestBean で換装できる形式にするためのクラス
 *
 */
class AccessUrl {

	/**
	 * Each userparts entry must contain a "/" (kind 1 with path kind 1); everything from the first
	 * "/" onward is appended to urlPrefix.
	 */
	private static final String SLA = "/";
	private static final String SIG = "/sig/";
	private static final String HTTP = "http://";
	private static final String PARTS_TEMPLATE_IMP = "/parts/templates/imposition/";

	/**
	 * Rip入力用の URL リストを取得する（imp<input>用）
	 * RelativeURL → Absolute URL コンバート
	 * @param list RipInputRole
	 * @param kindOfPath
	 * 				User Partsのパスの生成方法
	 *				1: 相対パス
	 *				それ以外: ホスト名から生成
	 * @param urlPrefix Prefix String
	 * @return 置き換えた配列の URLを返す。
	 */
	static List buildInputList(List list, int kindOfPath, String urlPrefix){
		// Entries whose kind is not 1, 2 or 3 are skipped, so the result can be shorter than the
		// input and its positions need not match.
		List Urllist = new ArrayList();
		String s;
		
		for(int i = 0; i < list.size(); i++){
			ResourceDelivery rr = (ResourceDelivery) list.get(i);
			s = rr.getCopyURL();
			switch(rr.getKind()){
			case 1: // instance
				Urllist.add(s);
				break;
			case 2: // userparts
				if (kindOfPath == 1) {
					Urllist.add(urlPrefix + s.substring(s.indexOf(SLA)));
				} else {
					Urllist.add(HTTP + EglUtil.getHostName(urlPrefix)
							+ PARTS_TEMPLATE_IMP + s);
				}
				break;
			case 3: // form
				Urllist.add(urlPrefix + s);
				break;
			}
		}
		return Urllist;
	}

	/**
	 * Rip出力用のURLリストを取得する（RipImposeBeanからの＜Output＞用）
	 * @param list RipOutputRole
	 * @param urlPrefix Prefix String
	 * @return 置き換えたリストのURLを返す。
	 */
	static List buildOutputList(List list, String urlPrefix){
		List Urllist = new ArrayList();
		
		for(int i = 0; i < list.size(); i++){
			ResourceDelivery or = (ResourceDelivery) list.get(i);
			Urllist.add(urlPrefix + SIG + or.getStructure() );
		}
		
		// Duplicates become null rather than being removed, so each output position still matches
		// the same input element.
		return reMakeList(Urllist);
	}
	
	/**
	 * 配列の重複するものを排除する(URLは大文字・小文字を区別しない)。
	 * 重複した要素は null に置き換える。
	 * @param List 重複を排除するList
	 * @return 重複するものを排除したList
	 */
	static List reMakeList(List List) {
		
		String s;
		
		// A null list gives null; otherwise the passed list is changed in place and returned.
		if (null == List) {
			return null;
		}
		// The first occurrence is kept and later matches are nulled, comparing case-insensitively:
		// ["A/x", "a/X", "b"] becomes ["A/x", null, "b"].
		for(int i = 0; i < List.size(); i++){
			s = (String) List.get(i);
			if ( s != null) {
				for (int j = i + 1 ; j < List.size() ; j++) {
					if (s.equalsIgnoreCase( (String)List.get(j) )){
						List.set(j, null);
					}
				}
			}
		}

		return List;
	}
	
	/**
	 * 版情報から Rip入力用のURLリストを取得する（imp<input>用）
	 * @param list PlateInfo
	 * @return 置き換えた配列のURLを返す。
	 */
	static List buildPlaInputList(List list) {
		List Urllist = new ArrayList();
		
		for(int i = 0; i < list.size(); i++){
			PlateInfo pi = (PlateInfo) list.get(i);
			String s = pi.getPlateUrl();
			// Plates without a URL are dropped, so positions need not match the input plate list.
			if (s != null) {
				Urllist.add(s);
			}
		}
		return Urllist;
    }

	/**
	 * 版情報から Rip出力用のURLリストを取得する（RipImposeBeanからの＜Output＞用）
	 * @param list PlateInfo
	 * @param urlPrefix Prefix String
	 * @return 置き換えたリストのURLを返す。
	 */
	static List buildPlaOutputList(List list, String urlPrefix) {
		List Urllist = new ArrayList();

		for (int i = 0; i < list.size(); i++) {
			PlateInfo pi = (PlateInfo) list.get(i);
			// folder名がnullでないものだけ対象に
			if (pi.getPlateFolder() != null) {
				Urllist.add(urlPrefix + SIG + "plate/" +
						pi.getPlateFolder());
			}
		}
		return Urllist;
	}

	/**
	 * 平版の配列の重複するものを排除し、"/sig/plate/" を付けたパスのリストを作る。
	 * @param plateList 元のList
	 * @return 重複する物を排除したパスのList
	 */
	static List reMakeDeleteList(List plateList) {

		String s;
		Map map = new HashMap(plateList.size());
		List list = new ArrayList();

 		for (int i = 0; i < plateList.size(); i++) {
			s = (String) plateList.get(i);

			// A seen key always maps to "", so this is true only for a first occurrence. Matching
			// is case-sensitive: ["p1", "p1", "P1"] gives ["/sig/plate/p1", "/sig/plate/P1"].
			if (map.get(s) == null || !((String)map.get(s)).equals("")) {
				// 重複しないので追加
				list.add(SIG + "plate/" + s);
				map.put(s, "");
			}
		}

		return list;
	}
}
