/*
 * Loads a JDF file from disk and returns its root node, or null on any failure. The file is read
 * whole as UTF-8 text and parsed from that string. Every error, including a null path or a missing
 * file, is written to the debug log and swallowed.
 */
package jp.co.pelvalix.pia.util;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * JDFファイルに関する機能を提供します。
 */
public final class JdfUtil {

    private static final String UTF8 = "UTF-8";

    /**
     * コンストラクタです。
     */
    private JdfUtil() {
    }

    /**
     * 指定されたJDFファイルからJDFRootを取得します。
     * @param path JDFファイルのパス
     * @return JDFRoot
     */
    public static JDFRoot getJDFRoot(String path) {
        BufferedReader br = null;
        int buffSize = 1024;
        int size = 0;
        char[] chars = new char[buffSize];
        StringBuffer strBuff = new StringBuffer();
        JDFDoc doc = null;
        try {
            // A null path and a missing file are thrown as exceptions only so they reach the
            // shared catch below, which logs them and returns null.
            if (path == null) {
                throw new Exception("Path is null");
            }
            if (new File(path).exists() == false) {
                throw new Exception("File can't be found");
            }

            FileInputStream is = new FileInputStream(new File(path));
            InputStreamReader reader = new InputStreamReader(is, UTF8);
            br = new BufferedReader(reader);
            // Reads up to 1024 chars per pass and appends only the count actually read; read
            // returns -1 at end of file.
            while ((size = br.read(chars, 0, buffSize)) != -1) {
                strBuff.append(chars, 0, size);
            }
            doc = new JDFDoc(0);
            doc.StringParse(new String(strBuff.toString().getBytes(UTF8),
                    UTF8), true);
            return doc.GetJDFRoot();
        } catch (Exception e) {
            DebugLog.getInstance().debugWrite("JdfUtil", "getJDFRoot", path
                    + e.getMessage());
            return null;
        } finally {
            // Exceptions from closing are ignored, so the return value chosen above is kept.
            try {
                br.close();
            } catch (Exception e) {
                // 握り潰す
            }
        }
    }
}
