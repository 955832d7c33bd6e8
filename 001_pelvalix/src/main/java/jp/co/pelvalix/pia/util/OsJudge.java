/*
 * Tells whether os.name starts with mac in any case. An unset property gives false.
 */
package jp.co.pelvalix.pia.util;

/**
 * 実行中のOSを判定します。
 */
public class OsJudge {

    /**
     * @return Mac OSで動作している場合はtrue
     */
    public static boolean isMacOS() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }
}
