package jp.co.pelvalix.pia.ticket.impif;

/**
 * NormalAccessoryに対応するインタフェース.
 *
 */
public interface NormalAccessory extends Accessory {

	/**
	 * @return FileSpec要素 無い場合null
	 */
	public FileSpec getFileSpec();

	/**
	 * @param val FileSpec要素 ｎｕｌｌ不可
	 */
	public void setFileSpec(FileSpec val);

	/**
	 * @param val ClipBox 属性の値 {x, y, w, h} ｎｕｌｌ可
	 */
	public void setClipBox(double[] val);

	/**
	 * @return AccessoryType 属性の値 無い場合null
	 */
	public String getAccessoryType();
}
