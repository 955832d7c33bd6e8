package jp.co.pelvalix.pia.ticket.impif;

/**
 * TransferCurveSetに対応するインタフェース.
 *
 */
public interface TransferCurveSet {

	/**
	 * CTMを取得
	 *
	 * @return CTM
	 */
	public double[] getCTM();

	/**
	 * CTMを設定
	 *
	 * @param ctm CTM
	 */
	public void setCTM(final double[] ctm);

	/**
	 * Returns null when Name is absent. The Film and Plate setters call equalsIgnoreCase on this
	 * value without checking for null.
	 */
	public String getName();

	/**
	 * A null name leaves any existing Name unchanged.
	 */
	public void setName(String name);
}
