package jp.co.pelvalix.pia.util;

/**
 * DOT_TIFFOUTプリンタ情報を保持するためのインターフェースです。<br>
 * レイアウト名とプロファイルの部分定義。<br>
 */
public interface DotTiffOutInfo extends SpmInfo {

    /** 未指定時のDOT_TIFFOUT DRO名。 */
    public static final String DEFAULT_DOT_TIFF_OUT_NAME = "DotTiffOut";

    /** ベース設定 */
    public static final int BASE_SETTING = 1;

    /**
     * 表示タイプ定義を取得する。
     * 
     * @param index
     *            BASE_SETTING=1
     * @return DisplayType DBRTキー文字列
     * @throws OptionalFileException
     */
    public String getDisplayType(int index) throws OptionalFileException;

    /**
     * DeviceLinkカラーマッチングプロファイルリストを保持するProfileListを取得する。
     * 
     * @return DeviceLinkカラーマッチングプロファイルリスト
     * @throws OptionalFileException
     */
    public ProfileList getDeviceLinkProfile() throws OptionalFileException;

    /**
     * DRO名としてOPIに登録されている識別名を取得する。
     * 
     * @return DRO名としてOPIに登録されている識別名
     */
    public String getRecorderName();

    /**
     * ニックネームを取得する。
     * 
     * @return ニックネーム
     */
    public String getNickName();

    /**
     * 6x3 カラーパッチラベル作成メニューの表示許可フラグを取得する。
     * 
     * @return true=表示する false=表示しない
     */
    public boolean isDisplayCLzMenu();

}
