package jp.co.pelvalix.pia.util;

/**
 * 機能差分repositoryからPOD機の情報を取得するためのインターフェース
 *
 *
 */
public interface PodDeviceList {

    /**
     * PODデバイスのニックネーム配列取得
     *
     * @return PODデバイスのニックネーム配列
     */
    public String[] getPodDeviceNicknames();

    /**
     * 各POD機の機能差分用ファイルのパスを取得
     *
     * @param nickName PODのニックネーム
     * @return PODの機能差分ファイルのパス
     */
    public String getPath(String nickName);
}
