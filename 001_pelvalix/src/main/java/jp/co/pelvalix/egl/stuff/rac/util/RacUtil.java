/*
 * Static-only holder of URL helpers; the private constructor prevents instances.
 */
package jp.co.pelvalix.egl.stuff.rac.util;

import java.net.MalformedURLException;
import java.net.URL;

import jp.co.pelvalix.pia.util.EglUtil;

/**
 * リソースアクセス用のURLユーティリティ。
 * isHttp以外はEglUtilの同名メソッドに委譲します。
 */
public class RacUtil {

    private RacUtil() {
    }

    /**
     * スキーマがHttpかどうか
     *
     * @param urlStr URLまたはファイルパス
     * @return httpの場合はtrue
     */
    public static boolean isHttp(String urlStr) {
        try {
            return new URL(urlStr).getProtocol().equals("http");
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static String addSeparator(String path) {
        return EglUtil.addSeparator(path);
    }

    public static String getHigherURL(String url) {
        return EglUtil.getHigherURL(url);
    }

    public static String getHostName(String url) {
        return EglUtil.getHostName(url);
    }

    public static String changeDnsHostToIp(String host) {
        return EglUtil.changeDnsHostToIp(host);
    }
}
