/*
 * Appends log messages as lines to a file named mPathName + mFileName + DEF_FILE_SUFFIX. check()
 * fills both name fields and must run before log. log opens, writes and closes the file on every
 * call, so no handle is held between messages. The inner outclass does the same write on a new
 * thread and drops any failure.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * ロガークラス
 * ログを指定ファイルへ出力する。<br>
 */
public class FileLogFacility extends AbLogFacility {

    /**
     * ロガークラス
     *
     */
    public FileLogFacility() {
    }

    /**
     * ログ出力情報をチェックする。
     *
     * @exception EccIrregularException
     *                パス・ファイル名が未設定、またはパスが存在しない場合
     */
    public void check() throws EccIrregularException {
        mPathName = getPathName();
        mFileName = getFileName();

        if (mPathName == null || mFileName == null) {
            throw new EccIrregularException("ログ出力情報チェック エラー");
        }
        
        // Only the directory is checked; the file itself is created by the first write.
        if (!(new File(mPathName)).exists()) {
            throw new EccIrregularException("ログ出力情報チェック エラー");
        }
    }

    /**********************************************************************************************
     ** ログ出力メソッド
     *********************************************************************************************/

    /**
     * ログ出力。
     *
     * @param logMsg ログ出力メッセージ
     * @exception EccIrregularException
     *                ログ出力が失敗した場合
     */

    public void log(String logMsg) throws EccIrregularException {
        try {
            // The parts are joined with no separator, so mPathName needs a trailing one for the
            // file to land inside that directory; append mode keeps earlier lines.
            PrintWriter out = new PrintWriter(new FileWriter(mPathName + mFileName
                + DEF_FILE_SUFFIX, true));
            out.println(logMsg);
            out.flush();
            out.close();

        } catch (Exception e) {
            throw new EccIrregularException("ログ出力失敗");
        }
    }

    /**
     * ファイル出力用内部クラス
     *
     */
    class outclass implements Runnable {
        String outStr = null;

        /**
         * @param outStr
         */
        public outclass(String outStr) {
            this.outStr = outStr;
        }

        /**
         * スレッド開始
         */
        public void start() {
            // Each call starts its own thread, so lines from separate calls can reach the file in
            // any order.
            Thread thread = new Thread(this);
            thread.start();
        }

        /*
         * (非 Javadoc)
         *
         * @see java.lang.Runnable#run()
         */
        public void run() {
            try {
                PrintWriter out = new PrintWriter(new FileWriter(mPathName + mFileName
                    + DEF_FILE_SUFFIX, true));
                out.println(outStr);
                out.flush();
                out.close();
            } catch (Exception e) {
            }
        }
    }
}
