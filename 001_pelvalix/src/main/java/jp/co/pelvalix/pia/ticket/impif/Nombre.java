package jp.co.pelvalix.pia.ticket.impif;

/**
 * Nombreに対応するインタフェース.
 *
 */
public interface Nombre extends Accessory {

	/**
	 * @return FileSpec要素 無い場合null
	 */
	public FileSpec getFileSpec();

	/**
	 * @param val FileSpec要素 ｎｕｌｌ不可
	 */
	public void setFileSpec(FileSpec val);

	/**
	 * @return Offset 属性の値 {x, y} 無い場合null
	 */
	public double[] getOffset();

	/**
	 * @param val Offset 属性の値 {x, y} ｎｕｌｌ可
	 */
	public void setOffset(double[] val);

	/**
	 * PositionX属性を取得
	 * @return PositionX属性の値
	 */
	public String getPositionX();

	/**
	 * PositionX属性をセット
	 * @param val 設定値
	 */
	public void setPositionX(String val);

	/**
	 * PositionY属性を取得
	 * @return PositionY属性の値
	 */
	public String getPositionY();

	/**
	 * PositionY属性をセット
	 * @param val 設定値
	 */
	public void setPositionY(String val);
}
