/*
 * Chooses a FileInfo implementation for a URL. Text that java.net.URL parses with protocol "http"
 * gets a RemoteFileInfo. Everything else, including plain paths and other protocols such as
 * "https", gets a LocalFileInfo that is dropped when it does not exist. Any exception while
 * building or checking yields null.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileInfoCreater {

    /**
     * ターゲットURLからトップフォルダのFileInfoを取得する。
     * 　　　
     * @param url
     *      ターゲットURL
     * @return
     *      FileInfo
     *          取得に失敗した場合やローカルファイルが存在しない場合はnull
     */
    public static FileInfo getTopFileInfo(String url) {
        FileInfo fileInfo = null;

        try {
            if (isHttp(url)) {
                fileInfo = new RemoteFileInfo(url);
            } else {
                fileInfo = new LocalFileInfo(url);
                
                if (!((File)fileInfo).exists()) {
                  fileInfo = null;
                }
            }
        } catch (Exception e) {
            fileInfo = null;
        }

        return fileInfo;
    }

    /**
     * スキーマがHttpかどうか
     *
     * @param urlStr
     * @return httpの場合はtrue
     */
    private static boolean isHttp(String urlStr) {
        URL url = null;
        boolean isHttp = false;
        try {
            // Plain file paths have no protocol and throw here, so they count as not HTTP.
            url = new URL(urlStr);

            if (url.getProtocol().equals("http")) {
                isHttp = true;
            }
        } catch (MalformedURLException e) {
            isHttp = false;
        }

        return isHttp;
    }
}
