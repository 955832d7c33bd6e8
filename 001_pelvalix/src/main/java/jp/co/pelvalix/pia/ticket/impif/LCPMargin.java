package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPMarginに対応するインタフェース.
 *
 */
public interface LCPMargin {

	/**
	 * ページ/サイトの位置を取得する.
	 * @return 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public double getBottom();

	/**
	 * ページ/サイトの位置を設定する
	 * @param value 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */

	public void setBottom(double value);
	/**
	 * ページ/サイトの位置を取得する.
	 * @return 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public double getLeft();

	/**
	 * ページ/サイトの位置Lを設定する.
	 * @param value 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public void setLeft(double value);

	/**
	 * ページ/サイトの位置を取得する.
	 * @return 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public double getRight();

	/**
	 * ページ/サイトの位置を設定する.
	 * @param value 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public void setRight(double value);

	/**
	 * ページ/サイトの位置を取得する.
	 * @return 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 *
	 */
	public double getTop();

	/**
	 * ページ/サイトの位置を設定する.
	 * @param value 上(0)/左(1)/下(2)/右(3)の位置["top", "left", "bottom", "right"].
	 */
	public void setTop(double value);


	/**
	 * 要素の使用用途を返す.
	 * @return Usage()
	 */
	public String getResourceUsage();

	/**
	 * 要素の使用用途を指定する.
	 * @param value
	 */
	public void setResourceUsage(String value);
}
