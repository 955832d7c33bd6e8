/*
 * Decodes percent-escapes in a URL string by passing it to HttpDecoder.decodeURL.
 */
package jp.co.pelvalix.pia.util;

import java.io.UnsupportedEncodingException;

import jp.co.pelvalix.egl.stuff.rac.util.HttpDecoder;

/**
 * URL(file://など)の%エンコードを戻します。
 */
public class URLDecorder {

    public static String decode(String url) throws UnsupportedEncodingException {
        return HttpDecoder.decodeURL(url);
    }
}
