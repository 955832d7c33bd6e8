package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPSheetRefに対応するインタフェース.
 *
 */
public interface LCPSheetRef {

	/**
	 * ResourceへのリンクのRRefを取得する.
	 *
	 * @return RRef
	 */
	public String getRRef();

	/**
	 * ResourceのRRefを設定する.
	 *
	 * @param RRef
	 */
	public void setRRef(String rref);


	/**
	 * ResourceのAmountを取得する.
	 *
	 * @return Amount
	 */
	public Integer getAmount();

	/**
	 * ResourceのAmountを設定する.
	 *
	 * @param Amount
	 */
	public void setAmount(Integer amount);

}
