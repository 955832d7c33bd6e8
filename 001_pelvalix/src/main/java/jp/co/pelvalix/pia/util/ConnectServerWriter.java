/*
 * Writes "lastconnect=<server name>" into ./work/tmp/lastserver.txt, relative to the working
 * directory, when run as a thread. It creates the directory if needed and replaces any existing
 * file. Failures are printed to standard error and never reach the caller, so repeated runs simply
 * overwrite the file.
 */
package jp.co.pelvalix.pia.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 最後にUIから接続したサーバ名をファイルに書き込むクラスです。
 * ./work/tmp/lastserver.txt に lastconnect=<サーバ名>が記述されます。
 * 同じ処理を複数行っても問題ありません。
 */
public class ConnectServerWriter extends Thread {
    /** ファイル名定義 */
    public static final String FILE_NAME               = "lastserver.txt";
    
    /** The key for serverName at property file. */
    public static final String SERVER_KEY              = "lastconnect";

    /** サーバ名 */
    private String mServerName                         = null;
    
    /**
     * コンストラクタ。
     * @param server_name サーバ名
     */
    public ConnectServerWriter(String server_name){
        mServerName = server_name;
    }
    
    /**
     * 最後にUIから接続したサーバ名をファイルに書き込みます。
     */
    public void run() {
        String filepath    = "./work/tmp/";

        StringBuffer sb_file = new StringBuffer();
        sb_file.append( filepath );
        sb_file.append( FILE_NAME );
        String fp_server = sb_file.toString();

        StringBuffer sb_cont = new StringBuffer();
        sb_cont.append( SERVER_KEY );
        sb_cont.append( "=" );
        // A null server name is appended by StringBuffer as the text "null".
        sb_cont.append( mServerName );
        String string_server = sb_cont.toString();

        BufferedOutputStream bufferedOutputStream = null;

        try {
            File dir = new File(filepath);
            // mkdirs creates any missing parent directories; its return value is ignored, so an
            // existing directory is fine.
            dir.mkdirs();
            File file = new File(fp_server);
            // The old file is deleted and recreated so the file holds only the latest server name.
            if ( file.exists() ) {
                //古いファイルは削除する。
                file.delete();
            }
            file.createNewFile();
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));    
            // getBytes uses the platform default charset, so the bytes written for non-ASCII
            // server names depend on that setting.
            byte[] writeStr = string_server.getBytes();
            for( int i = 0; i < writeStr.length; i++ ){
                bufferedOutputStream.write( writeStr[i] );
            }
            bufferedOutputStream.flush();

        } catch (Exception e){
            // Any failure, including I/O errors, is only printed; the thread ends without a
            // result.
            e.printStackTrace();

        } finally {
            try {
                if ( bufferedOutputStream != null ) {
                    // The stream is closed in finally so the file handle is released even after a
                    // write error; a close failure is ignored.
                    bufferedOutputStream.close();
                }
                bufferedOutputStream = null;

            } catch (IOException e1){
            }
        }
    }
}
