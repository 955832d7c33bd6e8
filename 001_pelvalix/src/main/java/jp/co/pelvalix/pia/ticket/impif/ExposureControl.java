package jp.co.pelvalix.pia.ticket.impif;

/**
 * ExposureControlに対応するインタフェース.
 *
 */
public interface ExposureControl {

	/**
	 * SeparationNameを返す.
	 * @return colorantName
	 */
	public String getSeparationName();

	/**
	 * colorantNameを設定する.
	 * @param separationName colorantName.
	 */
	public void setSeparationName(String separationName);

	/**
	 * 網点ゲインカーブのパスを返す.
	 * @return DotGainURL
	 */
	public String getDotGainURL();

	/**
	 * 網点ゲインカーブのパスを設定する.
	 * @param dotGainURL URL形式.
	 */
	public void setDotGainURL(String dotGainURL);

	/**
	 * ExposureOrd.
	 * @return ExposureOrd
	 */
	public Integer getExposureOrd();

	/**
	 * ExposureOrdを設定する.
	 * @param exposureOrd ExposureOrd
	 */
	public void setExposureOrd(Integer exposureOrd);
}
