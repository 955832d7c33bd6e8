package jp.co.pelvalix.pia.util;

/**
 * 濃度校正リストを保持するインターフェースです。
 */
public interface DotGainList {

    /**
     * 濃度校正リストから 標準リスト取得
     * 
     * @return 標準リスト
     */
    public String[] getStdDotGainList();

    /**
     * 濃度校正リストから マルチフェース リスト取得
     * 
     * @return マルチフェース リスト
     */
    public String[] getMultiDotGainList();

    /**
     * 濃度カテゴリ一覧を取得する。
     * 
     * @return　濃度カテゴリ一覧
     */
    public String[] getCategories();

    /**
     * 指定した濃度カテゴリに属する濃度リストを取得する。
     * 
     * @param category
     *            濃度カテゴリ
     * @return 濃度リスト
     */
    public String[] getDotGains(String category);

    /**
     * 指定した濃度から濃度カテゴリを取得する。
     * 
     * @param dotgain
     *            濃度
     * @return 濃度カテゴリ
     */
    public String getCategory(String dotgain);
}
