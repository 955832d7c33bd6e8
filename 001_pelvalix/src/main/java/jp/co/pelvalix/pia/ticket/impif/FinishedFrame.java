package jp.co.pelvalix.pia.ticket.impif;

/**
 * FinishedFrameに対応するインタフェース.
 *
 */
public interface FinishedFrame {

	/**
	 * 入稿仕様書に記載された裁ち落とし線のトンボからの座標を返す.
	 * トリムボックスに含まれるときはnull.
	 * @return BleedBox.
	 */
	public double[] getBleedBox();

	/**
	 * 入稿仕様書に記載された裁ち落とし線のトンボからの座標を設定する.
	 * @param pos 座標値
	 */
	public void setBleedBox(double[] pos);

	/**
	 * 入稿仕様書に記載されたトリムボックスのトンボからの座標を返す.
	 * @return FinishedBox.
	 */
	public double[] getFinishedBox();

	/**
	 * 入稿仕様書に記載されたトリムボックスのトンボからの座標を設定する.
	 * @param pos 座標値.
	 */
	public void setFinishedBox(double[] pos);
}
