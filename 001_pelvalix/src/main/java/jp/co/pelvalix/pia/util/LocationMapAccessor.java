package jp.co.pelvalix.pia.util;

import jp.co.pelvalix.pia.rlx.locationmap.RlxDeviceLinkPool;
import jp.co.pelvalix.pia.rlx.locationmap.RlxDevicePool;

/**
 * DPIディテクタ用ロケーションマップアクセサ
 */
public interface LocationMapAccessor {

	/**
	 * ロケーションマップを更新します。
	 * @return	返事文字列
	 */
	public String getUpdate();

	/**
	 * デバイスプールを取得します。
	 * @return	デバイスプール
	 */
	public RlxDevicePool getDevicePool();

	/**
	 * デバイスリンクプールを取得します。
	 * @return	デバイスリンクプール
	 */
	public RlxDeviceLinkPool getDeviceLinkPool();
}
