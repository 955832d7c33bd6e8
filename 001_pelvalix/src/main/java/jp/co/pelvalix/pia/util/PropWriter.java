/*
 * Writes a map, which must be a Properties object, to ./work/tmp/<fileName> in Properties text
 * format, using DEF_FILE_NAME when no name is given. The constructor only stores the name and map,
 * and write() does all the file work. write() reports failures only by printing a stack trace, so
 * the caller cannot tell whether the file was written.
 */
package jp.co.pelvalix.pia.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Propertiesファイル書き込み
 *
 *
 */
public class PropWriter {

    /**
     * デフォルトのファイル名
     */
    public static final String DEF_FILE_NAME = "defaultdata.txt";

    /**
     * 書き込みファイル名
     */
    private String fileName = null;

    /** 書き込みを行うデータのマップ */
    private Map dataMap = null;

    /**
     * コンストラクタ
     *
     * @param fileName ファイル名
     * @param map マップ
     */
    public PropWriter(String fileName, Map map) {

        // ファイル名
        this.fileName = fileName;
        // デフォルトファイルの設定
        if (this.fileName == null) {
            this.fileName = DEF_FILE_NAME;
        }

        // マップの設定
        dataMap = map;
    }

    /**
     * ファイルの書き込みを行う
     */
    public void write() {
        final String path = "./work/tmp/";
        // The relative path resolves against the process working directory: for example, the name
        // a.txt gives ./work/tmp/a.txt.
        final String absName = new StringBuffer(path).append(fileName).toString();

        BufferedOutputStream out = null;
        try {
            // ワークディレクトリの作成
            (new File(path)).mkdirs();
            // 既存ファイルの削除
            File delFile = new File(absName);
            // Deleting an existing file first means the stored output replaces any earlier file of
            // that name.
            if (delFile.exists()) {
                delFile.delete();
            }
            File outFile = new File(absName);

            out = new BufferedOutputStream(
                    new FileOutputStream(outFile));

            // 書き込み
            Properties p = (Properties) dataMap;
            // The map is cast here, so a map of any other type throws ClassCastException, which
            // the catch below only prints. A null comment writes no comment line, though store
            // still writes its timestamp header.
            p.store(out, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                out = null;
            } catch (IOException e) {
                // クローズ失敗は無視する
                out = null;
            }
        }
    }
}
