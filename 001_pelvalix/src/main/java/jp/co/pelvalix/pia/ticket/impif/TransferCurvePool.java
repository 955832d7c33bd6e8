package jp.co.pelvalix.pia.ticket.impif;

/**
 * TransferCurvePoolに対応するインタフェース.
 *
 */
public interface TransferCurvePool {

	/**
	 * TransferCurvePoolの入れ子構造の実装<br>
	 *
	 * @param key 親リソースのパーティションキーの要素名
	 * @param val 親リソースのパーティションキーの値
	 * @param part 設定したいリソース
	 * @throws IllegalArgumentException JDFパーティションの要素名と、指定するTransferCurvePoolパーティションがマッチしない場合
	 */
	public void addChildPart(final String key, final String val, final TransferCurvePool part) throws IllegalArgumentException;

	/**
	 * PartIDKeyを取得する。<br>
	 *
	 * @return PartIDKeyの要素名
	 */
	public String[] getPartIDKeys();

	/**
	 * ElementにPartIDに基づいてリソースを取得します
	 *
	 * @param key 親リソースのパーティションキーの要素名
	 * @param val 親リソースのパーティションキーの値
	 * @return TransferCurvePool
	 */
	public TransferCurvePool getChildPartByValue(final String key, final String val);
}
