package jp.co.pelvalix.pia.ticket.impif;

/**
 * PaperInfoに対応するインタフェース.
 *
 */
public interface PaperInfo {

	/**
	 * グリッパー位置を取得する.
	 *
	 * @return グリッパー位置
	 */
	public String getGripperDirection();

	/**
	 * グリッパー幅を取得する.
	 *
	 * @return グリッパー幅
	 */
	public double getGripperWidth();

	/**
	 * グリッパー幅を設定する.
	 *
	 * @param newVal グリッパー幅
	 */
	public void setGripperWidth(double newVal);

	/**
	 * オフセット値を取得する.
	 *
	 * @return オフセット値
	 */
	public double[] getOffset();

	/**
	 * オフセット値を設定する.
	 *
	 * @param newVal オフセット値
	 */
	public void setOffset(double[] newVal);

	/**
	 * リセット位置Xを取得する.
	 *
	 * @return リセット位置X
	 */
	public String getPositionX();

	/**
	 * リセット位置Xを設定する.
	 *
	 * @param newVal リセット位置X
	 */
	public void setPositionX(String newVal);

	/**
	 * リセット位置Yを取得する.
	 *
	 * @return リセット位置Y
	 */
	public String getPositionY();

	/**
	 * リセット位置Yを設定する.
	 *
	 * @param newVal リセット位置Y
	 */
	public void setPositionY(String newVal);
}
