package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.ticket.impif.LCPSheet;

/**
 * ボタン操作の補助(static)。
 */
final class ButtonKeeper {

	private ButtonKeeper() {
	}

	/**
	 * プレートのエラー数を返す。
	 * プレートのテンプレートが読めないか、シートにプレート(PlateStyle)がなければ 1、それ以外は 0。
	 * @param plateURL プレートのテンプレートのパス
	 * @return エラー数
	 */
	static int getErrInPlate(String plateURL) {
		LCPSheet sheet = ImpUtil.getLCPSheet(plateURL);
		if (sheet == null || sheet.getPlateStyle() == null) {
			return 1;
		}
		return 0;
	}

	/**
	 * アクセサリを収集するかどうか(フレキシブルテンプレート用)。
	 * 未設定か None の場合は収集しない。
	 * @param sheet SheetInfo
	 * @return 収集する場合 true
	 */
	static boolean isAccessoryGatheringForRubber(SheetInfo sheet) {
		String gathering = sheet.getAccessoryGathering();
		return !(gathering == null || gathering.equalsIgnoreCase("None"));
	}

	/**
	 * アクセサリの収集方法(フレキシブルテンプレート用)。
	 * 未設定か None は 1、Unordered は 2、Ordered は 3、それ以外は 0。
	 * @param sheet SheetInfo
	 * @return 収集方法
	 */
	static int getAccessoryGatheringForRubber(SheetInfo sheet) {
		String gathering = sheet.getAccessoryGathering();
		if (gathering == null || gathering.equalsIgnoreCase("None")) {
			return 1;
		} else if (gathering.equalsIgnoreCase("Unordered")) {
			return 2;
		} else if (gathering.equalsIgnoreCase("Ordered")) {
			return 3;
		}
		return 0;
	}
}
