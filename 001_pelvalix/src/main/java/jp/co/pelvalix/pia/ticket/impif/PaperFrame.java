package jp.co.pelvalix.pia.ticket.impif;

/**
 * PaperFrameに対応するインタフェース.
 *
 */
public interface PaperFrame {

	/**
	 * 用紙枠境界領域を取得する.
	 *
	 * @return 用紙枠境界領域
	 */
	public double[] getPaperBox();
}
