/*
 * EccException subtype that ConsoleLogFacility throws when printing a log line fails.
 */
package jp.co.pelvalix.pia.util;

/**
 * フェイルセーフや想定外例外が発生した場合にスローされる例外のためのクラス。
 */
public class EccIrregularException extends EccException {
    
    /**
     * コンストラクタ：例外メッセージを指定して生成する。
     * @param message 例外メッセージ
     */
    public EccIrregularException(String message) {
        super(message);
    }
}
