package jp.co.pelvalix.pia.ticket.impif;

/**
 * FileSpecに対応するインタフェース.
 *
 */
public interface FileSpec {

	/**
	 * MimeTypeを返す.
	 * @return MimeType.
	 */
	public String getMimeType();

	/**
	 * MimeTypeを設定する.
	 * @param mimeType 画像形式.
	 */
	public void setMimeType(String mimeType);

	/**
	 * このtemplateを作成したアプリケーション名を返す.
	 * @return Application.
	 */
	public String getApplication();

	/**
	 * このtemplateを作成したアプリケーション名を設定する.
	 * @param application アプリケーション名.
	 */
	public void setApplication(String application);

	/**
	 * このtemplateを作成したアプリケーションが動作したOSの種類を返す.
	 * @return AppOS.
	 */
	public String getAppOS();

	/**
	 * このtemplateを作成したアプリケーションが動作したOSの種類を設定する.
	 * @param appOS OSの種類.
	 */
	public void setAppOS(String appOS);

	/**
	 * アクセスするためのURLを示す.
	 * @return URL.
	 */
	public String getURL();

	/**
	 * アクセスするためのURLを設定する.
	 * @param value URL.
	 */
	public void setURL(String value);

	/**
	 * モデルファイルの使用用途を返す.
	 * @return ResourceUsage.
	 */
	public String getResourceUsage();

	/**
	 * モデルファイルの使用用途を設定する.
	 * @param resourceUsage
	 */
	public void setResourceUsage(String resourceUsage);
}
