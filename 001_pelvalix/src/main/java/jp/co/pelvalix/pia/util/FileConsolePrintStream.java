/*
 * Wraps an OutputStream, usually the console, and copies each print call to a numbered log file as
 * well. Files are named base name plus three-digit number plus ".log", opened for appending and
 * started at 001. print(String), which println(String) also goes through, counts message bytes and
 * moves to the next file when the running total reaches the limit. Numbering wraps from 100 back
 * to 001, so a reused number appends after its older content. The console switch is static and
 * shared by every instance.
 */
package jp.co.pelvalix.pia.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * OutputStreamを引数として、コンソール、ファイル両方にログを出すクラスです。<br> 現状では、サイズ制限のみを行なっています。 
 * <br><br>
 */
public class FileConsolePrintStream extends PrintStream {
    // デフォルトファイル分割数
    private static int DEF_FILE_DIVIDE_NUM = 100;

    // ファイルサイズのデフォルト値
    private static final int DEF_FILESIZE = 256000;

    // デファルトのファイル名
    private static String DEF_FILE_NAME = "Egl";

    // ログファイルの拡張子
    private static final String FILE_SUFFIX = ".log";

    private String mFileName = null;

    /**
     * Bytes of String messages written since the last file switch, measured in the platform
     * default charset.
     */
    private int mAllLength = 0;

    private int mFileSize = DEF_FILESIZE;

    private int mFileCount = 1;

    private PrintStream mPs = null;

    private static boolean sOutConsole = true;

    public FileConsolePrintStream(OutputStream out) { 
        super(out, true);

        mFileName = DEF_FILE_NAME;

        try {
            // When the file cannot be opened, the failure is printed and mPs stays null.
            FileOutputStream fos = new FileOutputStream(mFileName + fillZeo(mFileCount, 3) + FILE_SUFFIX, true);

            mPs = new PrintStream(fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    } 

    public FileConsolePrintStream(String a_fileName, OutputStream out) {
        super(out, true);

        mFileName = a_fileName;

        try {
            FileOutputStream fos = new FileOutputStream(mFileName + fillZeo(mFileCount, 3) + FILE_SUFFIX, true);

            mPs = new PrintStream(fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LF付の出力
     */
    public void println(String x) {
        print(x);
    }

    /**
     * 出力制御
     */
    public synchronized void print(String x) {
        try {
            if (x == null) {
                x = "null";
            }

            int thisLength = x.getBytes().length;
            mAllLength = mAllLength + thisLength;
            // The message that reaches the limit goes into the new file but is not counted there:
            // at 255990 bytes a 20-byte message makes 256010, switches to file 002 and resets the
            // total to 0.
            if (mAllLength >= mFileSize) {
                mFileCount++;
                mAllLength = 0;
                if (mFileCount > DEF_FILE_DIVIDE_NUM) {
                    mFileCount = 1;
                }

                // The new file is opened before the old one is closed, so a failed open leaves
                // writing going to the old file.
                FileOutputStream fos = new FileOutputStream(mFileName + fillZeo(mFileCount, 3) + FILE_SUFFIX, true);

                if (mPs != null) {
                    mPs.close();
                }
                mPs = new PrintStream(fos);
            }

            if (sOutConsole) {
                super.print(x);
                super.println();
            }
            mPs.print(x);
            mPs.println();
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 出力制御
     */
    public synchronized void print(Object x) {
        // The Object, byte[] and char[] overloads skip the byte count and never switch files.
        try {
            if (sOutConsole) {
                super.print(x);
            }
            mPs.print(x);
            mPs.println();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 出力制御
     */
    public synchronized void print(byte[] x) {
        try {
            if (sOutConsole) {
                super.print(x);
            }
            mPs.print(x);
            mPs.println();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 出力制御
     */
    public synchronized void print(char[] x) {
        try {
            if (sOutConsole) {
                super.print(x);
            }
            mPs.print(x);
            mPs.println();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 標準出力の出力有無を指定する
     * @param outConsole
     */
    public synchronized void setOutConsole(boolean outConsole) {
        sOutConsole = outConsole;
    }

    /**
     * Left-pads num with zeros to lenSet digits: 7 gives "007", while 100 and longer numbers are
     * returned as they are.
     */
    protected String fillZeo(int num, int lenSet) {
        String param = String.valueOf(num);
        int lenData = param.length();

        for (int i = 0; i < (lenSet - lenData); i++) {
            param = "0" + param;
        }

        return param;
    }
}
