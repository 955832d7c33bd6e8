package jp.co.pelvalix.pia.util;

/**
 * Device Link Color Profileと連携する機能を持つかのインタフェース
 */
public interface DeviceLinkColorProFileList {
    /**
     * サーバよりDL Color ProFileデータの一覧を取得する。
     * 
     * @return ファイル名一覧
     */
    public abstract String[] getDlColorNameList( String filePath, String fileType);
    
    /**
     * サーバより選択なしで全ファイルを取得する際はこれを利用する。
     * 
     * @return dlcolorファイルのフルパスリスト
     */
    public abstract String[] getDlColorPathList( String filePath, String fileType);
}
