/*
 * Log facility that prints each message on standard output; check does nothing.
 */
package jp.co.pelvalix.pia.util;

/**
 * コンソール出力するためのクラス。
 */
public class ConsoleLogFacility extends AbLogFacility {
    /**
     * チェック処理(何もしない)。
     */
    @Override
    public void check() { }

    /**
     * ロギング。
     * @param message ログメッセージ
     * @throws EccIrregularException ログ出力失敗
     */
    @Override
    public void log(String message) throws EccIrregularException {
        try {
            synchronized(this) {
                // Locking the instance keeps concurrent callers on one facility from interleaving
                // lines; any failure is rethrown with the message text.
                System.out.println(message);
            }
        } catch (Exception e){
            throw new EccIrregularException( "ログ出力失敗：出力内容：" + message );
        }
    }
}
