package jp.co.pelvalix.pia.ticket.impif;

/**
 * OffsetControlに対応するインタフェース.
 *
 */
public interface OffsetControl {

	/**
	 * オフセット値を取得する.
	 *
	 * @return オフセット値
	 */
	public double[] getOffset();

	/**
	 * オフセット値を設定する.
	 *
	 * @param newVal オフセット値
	 */
	public void setOffset(double[] newVal);
}
