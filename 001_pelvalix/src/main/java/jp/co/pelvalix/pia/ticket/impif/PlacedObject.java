package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlacedObjectに対応するインタフェース.
 *
 */
public interface PlacedObject {

	/**
	 * ClipBox境界領域を設定する.
	 *
	 * @param newVal ClipBox境界領域
	 */
	public void setClipBox(double[] newVal);

	/**
	 * 切り出しスケーリング情報を取得する.
	 *
	 * @return 切り出しスケーリング情報
	 */
	public double[] getCTM();

	/**
	 * 切り出しスケーリング情報を設定する.
	 *
	 * @param newVal 切り出しスケーリング情報
	 */
	public void setCTM(double[] newVal);
}
