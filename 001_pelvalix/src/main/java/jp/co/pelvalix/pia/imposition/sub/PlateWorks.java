package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;

/**
 * プレート操作の補助(static)。
 */
final class PlateWorks {

	private PlateWorks() {
	}

	/**
	 * いずれかの版面の PlateDetails にアクセサリがあるかどうか。
	 * @param plateSurface 版面
	 * @return アクセサリがある場合 true
	 */
	static boolean hasAccessory(PlateSurface[] plateSurface) {
		for (int i = 0; i < plateSurface.length; i++) {
			PlateDetails details = plateSurface[i].getPlateDetails();
			if (details == null) {
				continue;
			}
			Accessory[] accessories = details.getAccessory();
			if (accessories != null && accessories.length > 0) {
				return true;
			}
		}
		return false;
	}
}
