package jp.co.pelvalix.pia.ticket.impif;

/**
 * FinishedInfoに対応するインタフェース.
 *
 */
public interface FinishedInfo {

	/**
	 * LocatingTargetを設定する.
	 * @param locatingTarget 位置基準点を指定.
	 */
	public void setLocatingTarget(String locatingTarget);

	/**
	 * PageをUnBoxしたときのオフセット値を設定する.
	 * @param offset オフセット量.
	 */
	public void setOffset(double[] offset);

	/**
	 * ページのX位置を指定する.
	 * @param ページのX位置.
	 */
	public void setPositionX(String positionX);

	/**
	 * ページのY位置を指定する.
	 * @param ページのY位置.
	 */
	public void setPositionY(String positionY);

	/**
	 * LocatingTargetを返す.
	 * @return LocatingTarget.
	 */
	public String getLocationgTarget();

	/**
	 * PageをUnBoxしたときのオフセット値を返す.
	 * @return PointOffset.
	 */
	public double[] getOffset();

	/**
	 * ページのX位置を取得する.
	 * @return PositionX.
	 */
	public String getPositionX();

	/**
	 * ページのY位置を取得する.
	 * @return PositionY.
	 */
	public String getPositionY();
}
