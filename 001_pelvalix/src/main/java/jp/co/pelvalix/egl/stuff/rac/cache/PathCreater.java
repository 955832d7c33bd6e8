/*
 * Maps a resource URL to a file path under the CACHE_DIRECTORY property of EccDefaults, so each
 * server path gets one local cache location.
 */
package jp.co.pelvalix.egl.stuff.rac.cache;

import java.io.IOException;
import java.net.URL;

import jp.co.pelvalix.egl.stuff.rac.util.HttpDecoder;
import jp.co.pelvalix.pia.core.EccDefaults;

/**
 * ローカルキャッシュのパスを生成します。
 */
public class PathCreater {

    private PathCreater() {
    }

    /**
     * URLのローカルキャッシュのパスを返します。EccDefaultsのCACHE_DIRECTORY("./work/cache/")に
     * URLのパスを(デコードし、先頭の"/"を除いて)続けます。URLでない文字列はサーバのルートからの
     * パスとして扱います。
     * 例: "http://srv:6282/hf/job/a%20b[3-5].pdf" → "./work/cache/hf/job/a b[3-5].pdf"
     *
     * @param url リソースのURL
     * @return ローカルキャッシュのパス
     */
    public static String makeCachePath(String url) {
        String path = url;
        // MalformedURLException and UnsupportedEncodingException are both IOExceptions, so this
        // single catch covers both. If decoding fails, the path stays percent-encoded.
        try {
            path = new URL(url).getPath();
            path = HttpDecoder.decodeURL(path);
        } catch (IOException e) {
            // URLでなければ文字列をそのままパスとする
        }
        // Strips every leading slash, so "/hf/x" and "//hf/x" both give "hf/x". The result is then
        // appended directly to the directory value.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return new EccDefaults().getDefaultProperties().getProperty("CACHE_DIRECTORY") + path;
    }
}
