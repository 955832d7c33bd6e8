package jp.co.pelvalix.pia.util;

/**
 * 機能差分情報取得インターフェース
 *
 *
 */
public interface PodUiItem {

    /** ID */
    public String getId();

    /** 機能差分用ファイル(機能差分repository)のリソース */
    public String getResource();

    /** 国際化に対応する際に使用するリソース文字列を取得する*/
    public String getResourceKey();

    /**
     * 指定された属性の値を取得する
     *
     * @param id 属性名
     * @return 属性の値
     */
    public String getAttributeValue(String id);
}
