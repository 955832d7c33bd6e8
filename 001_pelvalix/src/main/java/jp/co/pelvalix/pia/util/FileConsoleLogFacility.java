package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.PrintStream;

/**
 * ロガークラス
 * ログを指定ファイルとコンソールへ出力する。<br>
 *
 */
public class FileConsoleLogFacility extends AbLogFacility {

    /** ログ出力ストリーム */
    private PrintStream mStream;

    /** ログ出力ストリームの出力先 */
    private String mStreamName;

    /**
     * ロガークラス
     *
     */
    public FileConsoleLogFacility() {
    }

    /**
     * ログ出力情報をチェックする。
     *
     * @exception EccIrregularException
     *                パス・ファイル名が未設定、またはパスが存在しない場合
     */
    public void check() throws EccIrregularException {
        // The path and name are read again on each check and kept in fields that log uses.
        mPathName = getPathName();
        mFileName = getFileName();

        if (mPathName == null || mFileName == null) {
            throw new EccIrregularException("ログ出力情報チェック : mPathName == null||mFileName == null");
        }

        // Only the folder must exist. The log file itself is created when it is first written.
        if (!(new File(mPathName)).exists()) {
            throw new EccIrregularException("ログ出力情報チェック : !file.exists()");
        }
    }

    /**********************************************************************************************
     ** ログ出力メソッド
     *********************************************************************************************/
    /**
     *
     * ログ出力。
     *
     * @param logMsg ログ出力メッセージ
     * @exception EccIrregularException
     *                ログ出力が失敗した場合
     */
    public void log(String logMsg) throws EccIrregularException {

        try {
            synchronized (this) {
                // One stream is kept for the current path and name, so its file number and size
                // count carry over between calls. It writes both to that file and to standard output.
                String name = mPathName + mFileName;
                if (mStream == null || !name.equals(mStreamName)) {
                    mStream = new FileConsolePrintStream(name, System.out);
                    mStreamName = name;
                }
                mStream.print(logMsg);
                mStream.flush();
            }

        } catch (Exception e) {
            throw new EccIrregularException("ログ出力失敗：" + getClass().getName() + ".log\n");
        }
    }
}
