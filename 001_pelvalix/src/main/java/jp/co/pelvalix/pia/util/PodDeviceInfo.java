package jp.co.pelvalix.pia.util;

/**
 * 機能差分repositoryからPOD機の情報を取得するためのインターフェース
 *
 *
 */

public interface PodDeviceInfo {
    //------------------------------------------------------------------
    // 定数の定義
    //------------------------------------------------------------------

    /** ミリメートル */
    public static final int UNIT_MM = 0;
    /** インチ */
    public static final int UNIT_INCH = 1;
    /** ポイント */
    public static final int UNIT_POINT = 2;

    //------------------------------------------------------------------
    // Visible情報取得API
    //------------------------------------------------------------------
    /** コピー枚数リスト */
    public boolean isVisiblePrintCopies();
    /** 出力物リスト */
    public boolean isVisiblePrint();
    /** 両面リスト */
    public boolean isVisiblePrintBothSide();
    /** プリンター用紙サイズリスト */
    public boolean isVisiblePrintMediaSize();
    /** プリンター用紙タイプリスト */
    public boolean isVisiblePrintMediaType();
    /** 排紙トレイリスト */
    public boolean isVisiblePrintOutTray();
    /** 解像度リスト */
    public boolean isVisiblePrintResolution();
    /** 網点処理リスト */
    public boolean isVisiblePrintHalfTone();
    /** 部単位リスト */
    public boolean isVisiblePrintCollate();
    /** PDF出力設定リスト */
    public boolean isVisiblePdf();
    /** 割り付けリスト */
    public boolean isVisibleSpread();
    /** カラー設定 */
    public boolean isVisibleColor();

    //------------------------------------------------------------------
    // 可変リスト取得API
    //------------------------------------------------------------------
    /** コピー枚数の範囲 */
    public IntegerRange getPrintCopiesRange();

    /** 両面リストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintBothSideItems();
    /** 解像度リストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintResolutionItems();
    /** 網点処理リストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintHalfToneItems();
    /** 排紙トレイリストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintOutTrayItems();

    /** プリンター用紙サイズリストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintMediaSizeItems(int unit);
    /** プリンター用紙タイプリストの項目リスト */
    public jp.co.pelvalix.pia.util.PodUiItem[] getPrintMediaTypeItems();

    //------------------------------------------------------------------
    // 個別情報取得API
    //------------------------------------------------------------------
    /** ベンダー情報 */
    public String getVendor();
    /** デバイスの種類情報 */
    public String getType();
    /** サブミット情報 */
    public String getSubmit();
    /** ホスト情報 */
    public String getHost();

}
