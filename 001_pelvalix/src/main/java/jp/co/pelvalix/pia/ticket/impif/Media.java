package jp.co.pelvalix.pia.ticket.impif;

/**
 * Mediaに対応するインタフェース.
 *
 */
public interface Media {

	/**
	 * @return CenterOffset 属性の値 {x, y} 無い場合ｎｕｌｌ
	 */
	public double[] getCenterOffset();

	/**
	 * @param val CenterOffset 属性の値 {x, y} ｎｕｌｌ可
	 */
	public void setCenterOffset(double[] val);

	/**
	 * @return Dimension 属性の値 {x, y} 無い場合null
	 */
	public double[] getDimension();

	/**
	 * @param val Dimension 属性の値 {x, y} ｎｕｌｌ可
	 */
	public void setDimension(double[] val);

	/**
	 * @return GripperDirection 属性の値
	 */
	public String getGripperDirection();

	/**
	 * @return GripperWidth 属性の値
	 */
	public Double getGripperWidth();

	/**
	 * @param val GripperWidth 属性の値
	 */
	public void setGripperWidth(Double val);

	/**
	 * @return MediaType 属性の値 無い場合null
	 */
	public String getMediaType();

	/**
	 * 子のMedia要素のうち、attに指定した属性の値がvalと一致するMedia要素をラッピングしたMediaインタフェースを取得する。
	 * 無ければnullを返す
	 *@param	att	Media要素の属性名
	 *@param	val	属性値
	 *@return	指定属性名、属性値のもつMedia要素
	 */
	public Media getChildPartByValue(String att, String val);

	/**
	 * ＰＡＲＴＩＤＫＥＹＳ属性を解析して、各idを配列に戻す
	 *
	 */
	public String[] getPartIDKeys();

	/**
	 * 返し材軸方向の設定
	 */
	public void setOriginalGripperDirection(String val);

	/**
	 * 返し材軸幅の設定
	 */
	public void setOriginalGripperWidth(Double val);
}
