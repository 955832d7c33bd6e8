package jp.co.pelvalix.pia.ticket.impif;

/**
 * SimpleAccessoryFieldに対応するインタフェース.
 *
 */
public interface SimpleAccessoryField {

	/**
	 * 属性。仕様上指定必須となっている。<br>
	 *
	 * @return 属性
	 */
	public String getFieldID();

	/**
	 * 属性。仕様上指定必須となっている。nullの場合は何もしない。<br>
	 *
	 * @param fieldID 属性
	 */
	public void setFieldID(String fieldID);

	/**
	 * 変数部を印字する。<br>
	 * @return 変数部
	 */
	public String getReplacedText();

	/**
	 * 変数部を印字する。nullの場合は何もしない。<br>
	 * @param replacedText 変数部
	 */
	public void setReplacedText(String replacedText);
}
