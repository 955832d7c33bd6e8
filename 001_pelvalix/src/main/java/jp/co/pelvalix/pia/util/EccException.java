/*
 * Base checked exception whose message carries a system error code, for example "001" for a server
 * timeout.
 */
package jp.co.pelvalix.pia.util;

/**
 * 全体共通の例外処理
 * エラーコード体系を表現する例外系基底クラス。
 */
public class EccException extends Exception{

    /** エラーコード：サーバタイムアウト */
    public static final String SERVER_TIMEOUT  = "001";
    
    /** エラーコード：サーバデータ抽出失敗 */
    public static final String SERVER_DATA_FAILD  = "002";
    
    /** エラーコード : サーバより拒否された */
    public static final String SERVER_REJECTED  = "003";
    
    /**
     * コンストラクタ：例外メッセージ(システム上のエラーコード)を指定し例外を生成する。
     * @param message 例外メッセージ
     */
    public EccException(String message){
        super(message);
    }

}
