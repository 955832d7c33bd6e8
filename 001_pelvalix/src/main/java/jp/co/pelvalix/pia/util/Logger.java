package jp.co.pelvalix.pia.util;

import java.util.HashMap;

/**
 * The write methods declare no checked exception, so only log can report a failure to the caller.
 */
public interface Logger {
    /**
     * One-letter level codes that LoggerImpl stores under the ERRORLEVEL key of each entry.
     */
    public static final String DSP_FATAL = "F";

    public static final String DSP_ERROR = "E";

    public static final String DSP_WARNING = "W";

    public static final String DSP_NOTICE = "N";

    public static final String DSP_DEBUG = "D";

    /**
     * ログ出力を行います。
     * @param logData ログ出力対象のデータ
     * @throws EccIrregularException ログ情報の取得失敗
     */
    public void log(HashMap logData) throws EccIrregularException;

    /**
     * デバッグログの出力を行います。
     * @param prClassName 出力クラス名
     * @param prMethodName 出力メソッド名
     * @param prMessage 出力メッセージ
     */
    public void debugWrite(String prClassName, String prMethodName,
            String prMessage);

    /**
     * 通達ログの出力を行います。
     * @param prClassName 出力クラス名
     * @param prMethodName 出力メソッド名
     * @param prMessage 出力メッセージ
     */
    public void noticeWrite(String prClassName, String prMethodName,
            String prMessage);

    /**
     * 警告ログの出力を行います。
     * @param prClassName 出力クラス名
     * @param prMethodName 出力メソッド名
     * @param prMessage 出力メッセージ
     */
    public void warningWrite(String prClassName, String prMethodName,
            String prMessage);

    /**
     * エラーログの出力を行います。
     * @param prClassName 出力クラス名
     * @param prMethodName 出力メソッド名
     * @param prMessage 出力メッセージ
     */
    public void errorWrite(String prClassName, String prMethodName,
            String prMessage);

    /**
     * 致命的エラーの出力を行います。
     * @param prClassName 出力クラス名
     * @param prMethodName 出力メソッド名
     * @param prMessage 出力メッセージ
     */
    public void fatalWrite(String prClassName, String prMethodName,
            String prMessage);

    /**
     * デバッグモードの設定を行います。
     * デバッグモードが有効になると、デバッグログが出力されます。
     * @param piMode デバッグモード
     */
    public void setMode(int piMode);

}
