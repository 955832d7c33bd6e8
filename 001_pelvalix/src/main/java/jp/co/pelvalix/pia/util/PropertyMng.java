package jp.co.pelvalix.pia.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * ファイルを元にPropertyファイルを管理する
 *
 *
 */
public class PropertyMng {
    /**
     * シングルトン
     */
    private static volatile PropertyMng sPropertyMng = null;
    /**
     * ファイル拡張子
     */
    private static final String PROP_FILE_SUFFIX = ".ini";

    /**
     * プロパティファイルのパス
     */
    private static String sPropPath = null;

    /**
     * デフォルトのプロパティファイルのパス
     */
    private static final String DEF_PROP_PATH = "C:/EagleClient/";

    /**
     * プロパティ
     */
    private Hashtable properties = null;

    /**
     * コンストラクタ
     */
    private PropertyMng() {
        // do nothing
    }
    /**
     * コンストラクタ
     *
     * @param path プロパティパス
     */
    private PropertyMng(String path) {
        // sPropPath is static and set only here, so it must end with a separator. For example,
        // "C:/EagleClient/" with key "rec" reads "C:/EagleClient/rec.ini".
        sPropPath = path;
    }
    /**
     * インスタンスの取得
     *
     * @return インスタンス
     * @throws FileNotFoundException 例外
     */
    public static PropertyMng getInstance() throws FileNotFoundException {

        // Once an instance exists, it is returned as is. The default path applies only when this
        // is the first call.
        if (sPropertyMng != null) {
            return sPropertyMng;
        }

        return getInstance(DEF_PROP_PATH);
    }
    /**
     * インスタンスの取得
     *
     * @param path プロパティパス
     * @return インスタンス
     */
    public static PropertyMng getInstance(String path) {
        // Only the first call creates the instance and fixes sPropPath. A later call with another
        // path gets the existing instance, and its path is ignored.
        if (sPropertyMng == null) {
            if (class$jp$co$screen$pia$util$PropertyMng == null) {
                // クラス取得
                class$jp$co$screen$pia$util$PropertyMng =
                class$("jp.co.pelvalix.pia.util.PropertyMng");
            }
            // The lock is the PropertyMng Class object, looked up by name on first use.
            synchronized (class$jp$co$screen$pia$util$PropertyMng) {
                if (sPropertyMng == null) {
                    sPropertyMng = new PropertyMng(path);
                }
            }
        }

        return sPropertyMng;
    }

    /**
     * 関連するファイルを探してキャッシュにロード
     *
     * @param key キー
     * @throws FileNotFoundException 例外
     * @throws IOException 例外
     */
    public synchronized void load(String key) throws FileNotFoundException, IOException {

        // The entry is removed before reading. A missing file or read error then leaves no entry
        // for the key, so the next get tries the file again.
        if (properties == null) {
            properties = new Hashtable();
        }
        // キーに対応する値を削除していったんクリア
        properties.remove(key);
        // 新しくプロパティを生成して再ロード
        Properties o = new Properties();

        // プロパティファイルから読み込み
        FileInputStream in = new FileInputStream(sPropPath + key + PROP_FILE_SUFFIX);
        try {
            // The stream is closed even when parsing throws.
            o.load(in);
        } finally {
            in.close();
        }

        // プロパティ貯蔵ハッシュに登録
        properties.put(key, o);

    }
    /**
     * キーに対応するプロパティを取得。プロパティが未ロードの場合はロード
     *
     * @param key キー
     * @return プロパティ
     * @throws FileNotFoundException 例外
     * @throws IOException 例外
     */
    public synchronized Properties get(String key) throws FileNotFoundException, IOException {

        if (properties == null) {
            // プロパティハッシュが生成されていない場合
            properties = new Hashtable();
        }

        Object obj = properties.get(key);
        // A key not yet cached is read from its file. FileNotFoundException and IOException pass
        // to the caller.
        if (obj == null) {
            // キーに対応する取得データがないので、ファイルから読み込み、再取得
            load(key);
            obj = properties.get(key);
        }
        // オブジェクトを返却
        return (Properties) obj;
    }
    /**
     * プロパティの値を取得する
     *
     * @param key キー
     * @param keyValue キー値
     * @return プロパティ
     * @throws FileNotFoundException 例外
     * @throws IOException 例外
     */
    public String get(String key, String keyValue) throws FileNotFoundException, IOException {
        // Returns null when the file has no entry named keyValue.
        return get(key).getProperty(keyValue);
    }

    /**
     * 指定されたクラスを返す
     *
     * @param name クラス名
     * @return クラス
     */
    static Class class$(String name) {

        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes an Error, not a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * クラス
     */
    static Class class$jp$co$screen$pia$util$PropertyMng;
}
