package jp.co.pelvalix.pia.ticket.impif;

/**
 * ExposureControlPoolに対応するインタフェース.
 *
 */
public interface ExposureControlPool {

	/**
	 * ExposureControlを取得する.
	 * @return ExposureControl
	 */
	public ExposureControl[] getExposureControl();

	/**
	 * ExposureControlを取得する.
	 * @param index ExposureControlのインデックス番号（0～）
	 * @return ExposureControl
	 */
	public ExposureControl getExposureControl(int index);

	/**
	 * ExposureControlの個数を取得する.
	 * @return ExposureControlの個数.
	 */
	public int getExposureControlNum();

	/**
	 * ExposureControlを設定する.
	 * @param exposureControl 入力するExposureControl
	 */
	public void setExposureControl(ExposureControl[] exposureControl);

	/**
	 * ExposureControlを追加する.
	 * @param exposureControl 入力するExposureControl
	 */
	public void addExposureControl(ExposureControl exposureControl);

}
