package jp.co.pelvalix.pia.ticket.impif;

/**
 * BottlingInfoに対応するインタフェース.
 *
 */
public interface BottlingInfo {

	/**
	 * transform後の座標を返す.
	 * @return transformの後のセンター座標.
	 */
	public double[] getCenter();

	/**
	 * transform後の座標を指定する.
	 * @param center transformの後のセンター座標.
	 */
	public void setCenter(double[] center);

	/**
	 * RotateDegを取得する.
	 * @return RotateDeg
	 */
	public double getRotateDeg();

	/**
	 * RotateDegを設定する.
	 * @param rotate 画像配置の角度（Degree）を指定する.
	 */
	public void setRotateDeg(double rotate);
}
