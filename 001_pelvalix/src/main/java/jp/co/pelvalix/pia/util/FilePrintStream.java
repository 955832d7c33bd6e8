/*
 * Sends print(String) output to numbered log files and rotates them by size. The constructor
 * replaces PrintStream's out, which starts as System.out, with a stream to name + "1.log". Each
 * print(String) adds the string's byte count to a running total. At 256000 bytes it closes the
 * file and opens the next one. After file 10 it wraps back to 1.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * <p>
 * コンソールのログをファイルに出力するプリントストリームクラスです。<br>
 * 出力するファイルの大きさにより、ファイル名の変更を行います。<br>
 * </p>
 */
public class FilePrintStream extends PrintStream {

    /** ログファイルの最大数 */
    private static final int FILE_DIVIDE_NUM = 10;

    /** ファイルのデフォルトの大きさ */
    private static final int DEF_FILESIZE = 256000;

    /** ファイルのサフィックス */
    private static final String FILE_SUFFIX = ".log";

    /** ファイルの名前 */
    private String m_FileName = null;

    /** 全体の大きさ */
    private int m_AllLength = 0;

    /** ファイルの大きさ */
    private int m_FileSize = DEF_FILESIZE;

    /** ログファイル数 */
    private int m_FileCount = 1;

    /**
     * コンストラクタです。
     * @param filename ファイルの名前
     */
    public FilePrintStream(String filename) {
        super(System.out);
        m_FileName = filename;
        String fname = m_FileName + m_FileCount + FILE_SUFFIX;
        try {
            // 出力ストリームの生成
            File file = new File(fname);
            // If the file cannot be opened, out stays System.out, so output goes to the console.
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * オーバーライド
     * @see java.io.PrintStream#print(java.lang.String)
     */
    public void print(String str) {
        if(str == null) {
            str = "null";
        }

        // Bytes are counted in the default charset before writing. The string that crosses the
        // limit goes into the new file, whose count starts at 0.
        int len = str.getBytes().length;
        synchronized(this) {
            m_AllLength += len;

            // 累積サイズがファイルサイズ以上になったら次のファイルへ切り替える
            if(m_AllLength >= m_FileSize) {
                m_FileCount++;
                m_AllLength = 0;
                try {
                    // バッファのフラッシュ
                    out.flush();
    
                    // 出力ストリームのクローズ
                    out.close();
    
                    // FILE_DIVIDE_NUMを超えたら1に戻す。
                    if(m_FileCount > FILE_DIVIDE_NUM) {
                        // FileOutputStream truncates, so reopening file 1 overwrites its old
                        // contents.
                        m_FileCount = 1;
                    }
                    File file = new File(m_FileName + m_FileCount + FILE_SUFFIX);
    
                    // 新しい出力ストリームの生成
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            super.print(str);
        }
    }
}
