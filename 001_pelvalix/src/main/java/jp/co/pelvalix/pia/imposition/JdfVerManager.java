/*
 * Creates, updates and checks the forward compatibility of version info, given either a TplVersion
 * or a bare data schema number.
 */
package jp.co.pelvalix.pia.imposition;

import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 * IJOBのデータスキーマのバージョン管理。
 * 実装は ImpJDFVerMan です。
 */
public interface JdfVerManager {

	// 新しいバージョン
	public TplVersion createVersionInfo();

	// 変更したバージョン
	public TplVersion modify(TplVersion tv);

	// 前方互換の判定
	public boolean isValid(TplVersion tv);
	public boolean isValid(Integer dataSchema);
}
