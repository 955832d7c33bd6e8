/*
 * Chooses per-locale subfolders for resource, plugin-resource and help paths, and rewrites paths
 * to include them. initialize must run first: until then the three IDs are null, and both convert
 * methods return the path unchanged apart from turning backslashes into slashes. Each ID falls
 * back to "en" when no subdirectory matches the locale.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;

/**
 *
 * 各国対応パスを変換するクラス
 *
 */
public class PathLocalizer {

    private static String mResourceLangID;
    private static String mPluginResourceLangID;
    private static String mHelpLangID;
    private static String RESOURCE_PATH = "system/resource/";
    private static String PLUGIN_RESOURCE_PATH = "system/plugin/res/";
    private static String HELP_PATH = "doc/help/";

    /**
     * パスを解析して使用する言語フォルダIDを決定します。
     * @param localeId 言語ID
     */
    public static void initialize(String localeId) {

        // All three IDs are reset to "en" before scanning; if a base folder cannot be listed, the
        // method returns early, leaving that ID and every later one at "en".
        mResourceLangID = "en";
        mPluginResourceLangID = "en";
        mHelpLangID = "en";

        File[] list = new File(RESOURCE_PATH).listFiles();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.length; i++) {
            if ((list[i].getName().equals(localeId)) && (list[i].isDirectory())) {
                mResourceLangID = localeId;
                break;
            }
        }


        list = new File(PLUGIN_RESOURCE_PATH).listFiles();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.length; i++) {
            if ((list[i].getName().equals(localeId)) && (list[i].isDirectory())) {
                mPluginResourceLangID = localeId;
                break;
            }
        }

        list = new File("doc/help").listFiles();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.length; i++) {
            if ((list[i].getName().equals(localeId)) && (list[i].isDirectory())) {
                mHelpLangID = localeId;
                break;
            }
        }

    }

    /**
     * リソースファイル用のパスを変換します。
     *
     * 変換対象は system/resource/ または system/plugin/res/ を含むパス
     * のみとなります。
     * 変換対象外の場合はオリジナルのパスを返します。
     *
     * @param resourcePath リソースパス
     * @return 変換後のリソースパス
     */
    public static String convertResourcePath(String resourcePath) {

        String path = resourcePath.replace('\\', '/');

        if ((null != mResourceLangID) && (null != path) && (-1 < path.toLowerCase().indexOf(RESOURCE_PATH))) {
            // Every occurrence of the marker gains the language folder; e.g. with "ja",
            // "app/system/resource/img.png" becomes "app/system/resource/ja/img.png".
            return path.replaceAll(RESOURCE_PATH, RESOURCE_PATH + mResourceLangID + "/");
        }
        else if ((null != mPluginResourceLangID) && (null != path) && (-1 < path.toLowerCase().indexOf(PLUGIN_RESOURCE_PATH))) {
            // Only the file name after the marker is kept, so subfolders are dropped: with "ja",
            // "x/system/plugin/res/sub/a.png" becomes "x/system/plugin/res/ja/a.png".
            File file = new File(path);
            String resourceName = file.getName();
            String basePath = path.substring(0,path.toLowerCase().indexOf(PLUGIN_RESOURCE_PATH));
            return basePath + PLUGIN_RESOURCE_PATH + mPluginResourceLangID + "/" + resourceName;
        }
        else {
            return path;
        }

    }

    /**
     * ヘルプ用のパスを変換します。
     *
     * 変換対象は doc/help/ を含むパスのみとなります。
     * パスは小文字に変換して返します。
     *
     * @param helpPath ヘルプパス
     * @return 変換後のヘルプパス
     */
    public static String convertHelpPath(String helpPath) {

        // The whole path is lowercased first, so with the default ID "Doc\Help\Index.html" becomes
        // "doc/help/en/index.html".
        String path = helpPath.toLowerCase().replace('\\', '/');

        if ((null != mHelpLangID) && (null != path) && (-1 < path.toLowerCase().indexOf(HELP_PATH))) {
            return path.replaceAll(HELP_PATH, HELP_PATH + mHelpLangID + "/");
        } else {
            return path;
        }

    }

}
