package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPSignatureに対応するインタフェース.
 *
 */
public interface LCPSignature extends LCPLayoutPart {

	/**
	 * LCPSheetRefオブジェクトを取得する.
	 *
	 * @return LCPSheetRefオブジェクトの配列
	 */
	public LCPSheetRef[] getLCPSheetRef();


	/**
	 * 指定したIndexに対応するLCPSheetRefオブジェクトを取得する.
	 *
	 * @return LCPSheetRefオブジェクト
	 */
	public LCPSheetRef getLCPSheetRef(int i);

	/**
	 * LCPSheetRefリンクの個数を取得する.
	 *
	 * @return LCPSheetRefリンクの個数.
	 */
	public int getLCPSheetRefNum();
	/**
	 * LCPSheetRefオブジェクトを設定する.
	 *
	 * @param LCPSheetRefオブジェクトの配列
	 */
	public void setLCPSheetRef(LCPSheetRef[] lcpSheetRef)
			throws IllegalArgumentException;

	/**
	 * LCPSheetRefオブジェクトをLCPSignatureに追加する.
	 *
	 * @param LCPSheetRef
	 */
	public void addLCPSheetRef(LCPSheetRef lcpSheetRef);


	/**
	 * Amount属性を取得する.
	 *
	 */

	public Integer getAmount();

	/**
	 * Amount属性を設定する.
	 *
	 */
	public void setAmount(Integer amount);


	/**
	 * Automated属性を取得する.
	 *
	 */
	public Boolean getAutomated();

	/**
	 * Automated属性を設定する.
	 *
	 */
	public void setAutomated(Boolean automated);
}
