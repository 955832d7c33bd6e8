package jp.co.pelvalix.pia.ticket.impif;

/**
 * SCRRegisterMarkに対応するインタフェース.
 *
 */
public interface SCRRegisterMark extends Accessory {

	/**
	 * 当該登録マークを適用する ファイル仕様（元CPict情報を説明するファイル仕様）を取得する。<br>
	 * 属性 Original または Replica のいずれか一方しか指定してはいけない。<br>
	 *
	 * @return 当該登録マークを適用する ファイル仕様
	 */
	public FileSpec getFileSpec();

	/**
	 * 当該登録マークを適用する ファイル仕様を設定する。<br>
	 * 属性 Original または Replica のいずれか一方しか指定してはいけない。<br>
	 *
	 * @param fileSpec 当該登録マークを適用する ファイル仕様
	 */
	public void setFileSpec(FileSpec fileSpec);

	/**
	 * 元CPict情報を説明する ファイル仕様（ResourceUsage = Original）を取得する。<br>
	 *
	 * @return 元CPict情報を説明する ファイル仕様
	 */
	public FileSpec getOriginalFileSpec();

	/**
	 * 代替CPict情報を説明する ファイル仕様（ResourceUsage = Replica）を取得する。<br>
	 *
	 * @return 代替CPict情報を説明する ファイル仕様
	 */
	public FileSpec getReplicaFileSpec();

	/**
	 * クリップ枠. [ClipLeft] [ClipBottom] [ClipRight] [ClipTop]
	 * 元CPict登録マーク画像をクリッピングする枠を任意指定する。<br>
	 *
	 * @param clipBox クリップ枠
	 */
	public void setClipBox(double[] clipBox);

	/**
	 * 対象ページの中心からのｘ軸方向の距離.<br>
	 *
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 *
	 * @return X方向座標
	 */
	public String getPositionX();

	/**
	 * 対象ページの中心からのｘ軸方向の距離.<br>
	 *
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 *
	 * @param positionX X方向座標
	 */
	public void setPositionX(String positionX);

	/**
	 * 対象ページの中心からのｙ軸方向の距離.<br>
	 *
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 *
	 * @return Y方向座標
	 */
	public String getPositionY();

	/**
	 * 対象ページの中心からのｙ軸方向の距離.<br>
	 *
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 *
	 * @param positionY Y方向座標
	 */
	public void setPositionY(String positionY);
}
