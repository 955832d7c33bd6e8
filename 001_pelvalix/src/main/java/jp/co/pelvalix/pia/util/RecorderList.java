package jp.co.pelvalix.pia.util;

/**
 * レコーダリスト管理
 *
 *
 */
public interface RecorderList {

    /**
     * 使用レコーダ設定情報ファイルから、レコーダ名一覧を取得する
     *
     * @return レコーダ名一覧
     */
    public String[] getRecorderList();


    /**
     * 使用レコーダ設定情報ファイルに記載のレコーダ情報リストから、該当レコーダ名のレコーダ情報を取得する。
     *
     * @param recorderName レコーダ名
     * @return レコーダ情報
     * @throws OptionalFileException 該当レコーダ情報が見つからない場合。
     */
    public RecorderInfo getRecorderInfo(String recorderName)
        throws OptionalFileException;
}
