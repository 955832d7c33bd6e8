/*
 * Loads a JDF file into a JDF library document, first by parsing the file by path and, if that
 * fails, by reading the whole file as UTF-8 text and parsing that string. A missing path or a file
 * that cannot be parsed either way ends in an IOException.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * ＪＤＦ読み込みクラス<br>
 */
public class JDFReader {
    /** CODE */
    private static final String CODE = "UTF-8";

    /**
     * JDFを読み込む。
     * @param path
     * @return JDFRoot
     * @exception IOException
     */
    public static JDFRoot readJDFRoot(String path) throws IOException {
        // Returns the root node of the document that readJDF parsed.
        JDFDoc doc = JDFReader.readJDF(path);
        if (doc != null) {
            return doc.GetJDFRoot();
        }
        return null;
    }

    /**
     * JDFファイルを読み込む。
     * @param path
     * @return JDFDoc
     * @exception IOException
     */
    public static JDFDoc readJDF(String path) throws IOException {
        // A null path, or a path that is not a regular file such as a directory, fails before any
        // parsing.
        if(path==null) throw new IOException("JDF path is null.");
        if(!new File(path).isFile()) throw new IOException("NotFound JDF file. path="+path);

        /** JDF読み込み **/
        JDFDoc doc = new JDFDoc(0);
        // A successful path parse returns at once; otherwise the same document object is reused
        // for the string parse.
        if(doc.Parse(path,true)) return doc;    // ファイルパースOK

        // パースできない場合はファイル内容を文字列としてパースする。
        String strExportDoc = JDFReader.readFile(path);
        try{
            // Only when both parse attempts fail does the method reach the IOException below.
            if(doc.StringParse(new String(strExportDoc.getBytes(CODE),CODE),true)) return doc;
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }

        throw new IOException("Can't parse JDF. path="+path);
    }

    /**
     * ファイルをUTF-8で読み込み文字列で返す。
     */
    private static String readFile(String path)  throws IOException {
        StringBuffer strBuffer = new StringBuffer();
        char[]  buf     = new char[1024];
        int             c       = 0; // 読み込んだ文字数
        InputStreamReader is = null;

        // The finally block closes the reader, which also closes the file stream beneath it, and
        // ignores any close error.
        try {
            /* ファイル読み込み用のインスタンス変数の生成 */
            FileInputStream     fIS   =new FileInputStream(new File(path));
            is  = new InputStreamReader(fIS,CODE);

            /* ファイル終端まで読み込んだ文字数分ループ */
            while((c=is.read(buf, 0, buf.length)) != -1) {
                // Appends only the c characters read into the 1024-character buffer, so a short
                // final read adds no leftover characters.
                strBuffer.append(buf, 0, c);
            }
        } finally {
            /* Fileオブジェクトのクローズ */
            try{if(is!=null){ is.close();is=null;}}catch(Exception e){}
        }

        /* バッファのデータをStringへ変換しリターン */
        return (strBuffer.toString());
    }
}
