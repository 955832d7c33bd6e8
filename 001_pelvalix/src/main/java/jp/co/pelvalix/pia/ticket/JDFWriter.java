/*
 * Writes a JDF root's XML to a file as UTF-8, creating the file or replacing its contents.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * JDFをUTF-8の文字コードでファイルに書き込むクラス<br>
 */
public class JDFWriter {
    private static final String CODE = "UTF-8";

    /**
     * JDFを出力する。
     * @param const_jdfRoot
     * @param path
     * @exception IOException
     */
    public static void write(JDFRoot const_jdfRoot,String path) throws IOException {
        // A null path fails at once; on success the writer is closed and cleared, so the finally
        // block closes it only after an error and ignores any close failure.
        if(path==null) throw new IOException("JDF file path is null.");
        OutputStreamWriter is   = null;
        try{
            File            f        = new File(path);
            is  = new OutputStreamWriter(new FileOutputStream(f),CODE);

            is.write(new String(const_jdfRoot.toXML().getBytes(CODE),CODE));
            is.close();is=null;

        } finally {
            try{if(is!=null) {is.close();is=null;}}catch(Exception e){}
        }
    }
}
