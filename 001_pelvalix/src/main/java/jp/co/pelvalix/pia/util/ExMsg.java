package jp.co.pelvalix.pia.util;

/**
 * メッセージ表示用の例外
 */
public class ExMsg extends Exception {

    /**
     * コンストラクタ
     *
     * @param strMessage 警告文字列
     */
    public ExMsg(String strMessage) {
        // getMessage returns this text unchanged, ready to be shown.
        super(strMessage);
    }

}
