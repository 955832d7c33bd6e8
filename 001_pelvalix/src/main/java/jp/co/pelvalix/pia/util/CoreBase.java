package jp.co.pelvalix.pia.util;

import java.util.List;

/**
 * サーバ情報関連ユーティリティ。
 */
public interface CoreBase {
    /**
     * @return サーバ名
     */
    public String getServerName();

    /**
     * 指定サーバー名が存在するかチェックする。
     * @param serverName サーバー名
     * @return 存在する-true 存在しない-false
     */
    public boolean isExsist(String serverName);
    
    /**
     * @return OPIroot名一覧
     */
    public String[] getOPIRoots();

    /**
     * カラーテーブルを取得する。
     * @return カラーテーブルデータ
     */
    public List getColorTable();
    
    /**
     * カラーテーブルを取得する。
     * @param isHtml HTMLコードを使用するかどうか
     * @return カラーテーブルデータ
     */
    public List getColorTable(boolean isHtml);
    
    /**
     * 指定した機能の設定情報を構築し返す。
     * @param functionName タグ名
     * @return 設定情報オブジェクト
     */
    public AbSetupInfo getSetupInfo(String functionName);
    
    /**
     * SPM情報を取得する。
     * @return SPMデータ
     */
    public IRecorderSPMInfo getRecorderSPMInfo();
    
    /**
     * 指定のカラーテーブルをサーバ上のカラーテーブルに追加する。
     * @param newColors カラーテーブルデータ
     * @return 設定の成否
     */
    public boolean setColorTable(String[] newColors);
    
    /**
     * 指定のカラー名をテーブルから削除する。
     * @param colorName カラー名
     * @param tableName テーブル名
     * @return 設定の成否
     */
    public boolean deleteColorOnColorTable(String colorName, String tableName);
    
    /**
     * ゴムチケット名+各テンプレート名一覧
     * @return スタンプ/モード/テンプレートの各名称を含むOPI名一覧
     */
    public String[] getRubberRoots();
    
    /**
     * ゴムチケットオブジェクトを取得する。
     * @param templateName テンプレート
     * @return ゴムチケットオブジェクト構成データ
     */
    public String getRubberTemplate(String templateName);
    
    /**
     * サーバの機種にDeviceLinkカラープロファイルを取得する機能があるかを返す。
     * @return true:あり false:なし
     */
    public boolean getDlcolorList();
    
    /**
     * 版関連ユーティリティを取得する。
     * @return 版関連ユーティリティ
     */
    public PlateUtil getPlateUtil();
}
