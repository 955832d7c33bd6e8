/*
 * Percent-encodes the path of a URL one segment at a time in UTF-8, so the slashes between
 * segments stay as they are.
 */
package jp.co.pelvalix.egl.stuff.rac.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * HTTPのURLをエンコードします。
 */
public class HttpEncoder {
    private static final String DEF_ENC = "UTF-8";

    /**
     * URLのパス部分を区切りごとにエンコードします。スキーム、ホスト、ポートはそのままです。
     * @param url エンコード前のURL
     * @return エンコードしたURL
     */
    public static String encodeURL(String url) throws UnsupportedEncodingException {
        int start = url.indexOf("://");
        // The search starts after "://" to skip the scheme's slashes. Without "://" it starts at
        // index 0, and a URL with no path comes back unchanged.
        int pathStart = url.indexOf('/', start < 0 ? 0 : start + 3);
        if (pathStart < 0) {
            return url;
        }
        StringBuffer buf = new StringBuffer(url.substring(0, pathStart));
        // Limit -1 keeps empty segments, so "/a b/" becomes "/a%20b/" with its trailing slash
        // intact.
        String[] segments = url.substring(pathStart + 1).split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            buf.append('/').append(URLEncoder.encode(segments[i], DEF_ENC));
        }
        // URLEncoder writes a literal + as %2B, so every + left here came from a space.
        return replaceSpace(buf.toString());
    }

    /**
     * URLEncoderが+にしたスペースを%20にします。
     * @param str エンコード済み文字列
     * @return 変換後の文字列
     */
    public static String replaceSpace(String str) {
        return str.replace("+", "%20");
    }
}
