/*
 * Percent-decodes URL paths as UTF-8.
 */
package jp.co.pelvalix.egl.stuff.rac.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * HTTPのURLをデコードします。
 */
public class HttpDecoder {
    private static final String DEF_ENC = "UTF-8";

    /**
     * URLの%エンコードを戻します。URLのパスでは+は文字のままです。
     * @param url エンコードされたURL
     * @return デコードしたURL
     */
    public static String decodeURL(String url) throws UnsupportedEncodingException {
        // URLDecoder turns + into a space, so + is escaped first to survive: "a+b%20c" gives "a+b
        // c".
        return URLDecoder.decode(url.replace("+", "%2B"), DEF_ENC);
    }
}
