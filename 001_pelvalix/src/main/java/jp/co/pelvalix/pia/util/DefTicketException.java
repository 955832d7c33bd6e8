/*
 * Checked exception for the rubber-ticket cache; its message carries one of the identifying code
 * strings defined here.
 */
package jp.co.pelvalix.pia.util;

/**
 * ゴムチケットキャッシュで発生する例外。
 */
public class DefTicketException extends Exception {
    /**
     * サーバの論理接続失敗例外識別コード
     */
    public static final String CONNECT_ERROR = "connect error";
    
    /**
     * サーバ-クライアント間のプロトコル例外識別コード
     */
    public static final String PROTOCOL_ERROR = "protocol error";
    
    /**
     * キャッシュに関わるオペレーション例外識別コード
     */
    public static final String CACHE_ERROR = "cache error";
    
    /**
     * ゴムチケットキャッシュ用Put例外識別コード
     */
    public static final String PUT_ERROR = "put failed";
    
    /**
     * ゴムチケットキャッシュ用Get例外識別コード
     */
    public static final String GET_ERROR = "get failed";
    
    /**
     * ゴムチケットキャッシュ用ロック例外識別コード
     */
    public static final String LOCK_ERROR = "lock failed";
    
    /**
     * ゴムチケットキャッシュ用ロック重複例外識別コード
     */
    public static final String ALREADY_LOCK_ERROR = "already locked";
    
    /**
     * ゴムチケットキャッシュ用アンロック例外識別コード
     */
    public static final String UNLOCK_ERROR = "unlock failed";
    
    /**
     * 予期せぬ例外識別コード
     */
    public static final String UNEXPECTED_ERROR = "unexpected error";
    
    /**
     * コンストラクタ
     * 
     * @param message エラーメッセージ
     */
    public DefTicketException(String message) {
        // The code or message is kept as the Exception message and is read back with getMessage.
        super(message);
    }
}
