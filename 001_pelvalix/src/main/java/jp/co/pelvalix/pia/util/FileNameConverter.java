package jp.co.pelvalix.pia.util;

import java.util.Properties;

import jp.co.pelvalix.pia.util.reslib.LangStorage;

/**
 * <p>
 * システム変換の文字変換を担当するクラスです。<br>
 * 以下の文字を次のように変換します(デフォルト)<br>
 * \ : [5C]
 * / : [2F]
 * ; : [3B]
 * * : [2A]
 * ? : [3F]
 * " : [22]
 * < : [3C]
 * > : [3E]
 * | : [7C]
 * : : [3A]
 * % : [25]
 * # : [23]
 * ' ' : [20]
 * </p>
 * <p>
 * 文字変換前のファイルパスをフルパスで受け取り、ファイル名のみつまり変換が必要な
 * 箇所のみを変換します。
 * </p>
 * <p>
 * common.resの読み込みでエラーが発生した場合、デフォルトの文字対を使用します。<br>
 * このクラスにはsetterがありません。
 * </p>
 */
public class FileNameConverter {

    /** デフォルトでの変換対象文字 */
    private static final String DEF_SPACE = "SPACE";
    /**
     * Entry i is the replacement text for PUNCTUATE[i], so both arrays must keep the same order
     * and the same length.
     */
    private static final String[] DEF_PUNCTUATE = {"[5C]", "[2F]", "[3B]", "[2A]", "[3F]", "[22]", "[3C]", "[3E]", "[7C]", "[3A]", "[25]", "[23]", "[20]"};
    /** 変換対象文字 */
    private static final String[] PUNCTUATE = {"\\"/*[5C]*/, "/"/*[2F]*/, ";"/*[3B]*/, "*"/*[2A]*/, "?"/*[3F]*/, "\""/*[22]*/, "<"/*[3C]*/, ">"/*[3E]*/, "|"/*[7C]*/, ":"/*[3A]*/, "%"/*[25]*/, "#"/*[23]*/, "SPACE"};
    /** パスのファイルセパレータ */
    private static final String URL_FILE_SEPARATOR = "/";
    /** URLスキーム */
    private static final String HTTP_SCHEME = "http://";
    /** 円記号(0xA5) */
    private static final int EX_SPACE = 0xA5;

    /** プラットフォームごとのContainチェック */
    private static ContainChecker m_Checker = null;
    /** 現在対応する文字から変換文字 */
    private static String[] m_ConvPunc = null;
    /** このクラスのインスタンス */
    private static volatile FileNameConverter m_This = null;

    /**
     * コンストラクタです。<br>
     * common.resから文字変換対を読み込みます。<br>
     */
    private FileNameConverter() {
        // Any failure while reading common.res, including a missing resource, makes every pair
        // fall back to DEF_PUNCTUATE.
        try {
            // 文字変換をどうするかのリソースprop
            Properties prop = LangStorage.getInstance().getProperties("system/resource/common/common.res", FileNameConverter.class);
            m_ConvPunc = new String[PUNCTUATE.length]; // 次に変換した文字を取得
            for (int i = 0; i < PUNCTUATE.length; i++) {
                // Each character is its own key, except the last entry, which is looked up under
                // the name SPACE.
                m_ConvPunc[i] = prop.getProperty(PUNCTUATE[i]);
            }
        } catch (Exception e) {
            // 例外が発生した場合デフォルトの変換対を使用する
            m_ConvPunc = DEF_PUNCTUATE;
        }
        // This must run after the lookup loop, because the property key is "SPACE" but conversion
        // needs a real space. PUNCTUATE is static, so the change holds for the rest of the class's
        // life.
        PUNCTUATE[PUNCTUATE.length-1] = " "; // キー名SPACEを実際のスペース文字に置き換える

        // プラットフォームのセットアップ
        if (System.getProperty("os.name", "").startsWith("Mac")) {
            m_Checker = new MacContainChecker();
        } else {
            m_Checker = new WinContainChecker();
        }

    }

    /**
     * このクラスのインスタンスを返します。<br>
     * このクラスのインスタンスは一つのみ存在します。
     * @return コンバータのインスタンス
     */
    public static FileNameConverter getInstance() {
        if (m_This == null) {
            synchronized (FileNameConverter.class) {
                // The second null check inside the lock keeps two threads from both building an
                // instance.
                if (m_This == null) {
                    m_This = new FileNameConverter();
                }
            }
        }
        return m_This;
    }


    /**
     *  <p>
     * 与えられた文字列の文字変換を行います。<br>
     * 入力がnullの場合はnullを返します。<br>
     * <p>
     * @param fname 変換前文字列
     * @return 変換後の文字列
     */
    public String punctuateConvert(String fname) {
        // 入力値の正当性チェック
        if (fname == null) return null; // 入力値の正当性チェック

        // 変換する文字列をセット 現在と変更後のものを配置
        String[] str1 = m_ConvPunc;
        // from is a copy of the characters and to is the loaded replacements. With the default
        // pairs, "a:b" becomes "a[3A]b".
        String[] str2 = new String[PUNCTUATE.length];

        // 変換対象文字をコピーしておく
        for (int i = 0; i < PUNCTUATE.length; i++) str2[i] = PUNCTUATE[i];

        return punctuateConvert(fname, str2, str1);
    }

    /**
     * <p>
     * 文字変換前の文字列に戻します。<br>
     * </p>
     * @param fname 変換後の文字列
     * @return 変換前の文字列
     */
    public String restoreConvert(String fname) {
        // 入力値の正当性チェック
        if (fname == null) return null;

        // 変換する文字列をセット 現在と変更後のものを配置
        String[] str1 = new String[PUNCTUATE.length];
        String[] str2 = m_ConvPunc;

        // 変換対象文字をコピーしておく
        for (int i = 0; i < PUNCTUATE.length; i++) str1[i] = PUNCTUATE[i];

        // The pairs are passed in reverse, so replacements are searched for and the characters are
        // put back. For example, "a[3A]b" becomes "a:b".
        return punctuateConvert(fname, str2, str1);
    }

    /**
     * コードの有無を調査すると同時にその場所を返します。<br>
     * マッチしたら(0-配列)、していないなら(-1)を返します。<br>
     * 
     * @param str
     *            コードが含まれているか調査する文字列
     * @param code
     *            調べるコード
     * @return コードの場所(0-配列)
     */
    private int contain(String str, String code) {
        // This delegates to the checker chosen for the platform in the constructor. With MacContainChecker,
        // a '\' in code also matches the 0xA5 character.
        return m_Checker.indexOf(str, code);
    }
    
    /**
     *  <p>
     * 与えられた文字列の文字変換を行います。<br>
     * 任意の2つの文字変換対を使って変換を行います。<br>
     * 変換の規則として、<br>
     * 例 XXX(変換前文字)->YYY(変換後文字)<br>
     * もとの文字 [ABCXXXDEF]<br>
     * 結果   - [ABCYYYDEF]<br>
     * 変換後が変換前になる場合もあります。<br>
     * </p>
     * 
     * @param str
     *            変換前文字列
     * @param from
     *            変換前文字列配列
     * @param to
     *            変換後文字列配列
     * @return 変換後の文字列
     */
    private String punctuateConvert(String str, String[] from, String[] to) {
        String ans = str; // 最終型
        String s1 = null;
        String s2 = null;

        // 配列サイズチェック
        int size = (to.length < from.length) ? to.length : from.length;
        int i = 0;
        // Pairs are applied in array order, and pairs beyond the shorter array are ignored. Text
        // inserted by an earlier pair is searched again by later pairs.
        for (int j = 0; j < size; j++) {
            i = contain(ans, from[j]);
            // The search restarts from the beginning after every replacement, so to[j] must not
            // contain from[j] or the loop never ends.
            while (i != -1) // まだある？
            {
                // 最初にコードがあるよな。
                if (i == 0) {
                    // 後ろだけ持ってきて結合
                    s2 = ans.substring(from[j].length());
                    ans = to[j].concat(s2);
                }
                // 最後にあるよな。
                else if (i == ans.length() - 1) {
                    // 先だけ持ってきて間にさしこみ
                    s1 = ans.substring(0, i);
                    // This branch is reached only for a one-character code, because a longer code
                    // cannot start at the last index.
                    ans = s1.concat(to[j]);
                } else {
                    // どっちにもなくて真中にある場合
                    s1 = ans.substring(0, i);
                    // Everything after the matched code is kept. For "a:b" with ':' at 1, the
                    // result is "a" + "[3A]" + "b".
                    s2 = ans.substring(i + from[j].length(), ans.length());
                    ans = s1.concat(to[j]).concat(s2);
                }

                // コードがなくなるまで繰り返す。
                i = contain(ans, from[j]);
            }// while
        }// for
        return ans;

    }

    /**
     * 文字変換後のパスを返します。<br>
     * このパスはファイルオブジェクトのコンストラクタからも作成可能です。<br>
     * @param path URL(URLではなくファイルパスのことを言う)
     * @param name エンコード前のファイルの名前
     * @return エンコード後のフルパス
     */
    public String getPath(String path, String name) {
        // The directory part is kept up to and including the last "/"; with no "/" the prefix is
        // empty. "/a/b/c.txt" with "x:y" gives "/a/b/x[3A]y".
        String file = path.substring(0, path.lastIndexOf(URL_FILE_SEPARATOR)+ URL_FILE_SEPARATOR.length());
        return file + punctuateConvert(name);
    }

    /**
     * 表示用の名前を返します。<br>
     * これはFile(URL)オブジェクトではありません。<br>
     * 
     * @param path
     *            URL(URLではなくファイルパスのことを言う)
     * @return デコード後のファイル名
     */
    public String getDispName(String path) {
        if (path == null)
            return null;

        String name = getFileName(path);
        if (name == null)
            return null;
        return restoreConvert(name);
    }

    /**
     * ファイル名を返します。<br>
     * 
     * @param path
     *            ファイルパス
     * @return ファイル名単体
     */
    public String getFileName(String path) {
        if (path == null)
            return null;
        int sep = path.lastIndexOf(URL_FILE_SEPARATOR);
        if (sep == -1)
            return path;
        // A path ending in "/" yields an empty name.
        return path.substring(sep + URL_FILE_SEPARATOR.length(), path.length());
    }

    /**
     * 任意に文字列を見つけるインターフェイスです。
     */
    private interface ContainChecker {
        public int indexOf(String src, String find);
    }
    
    /**
     * '\'を円記号とも一致させて検索するクラスです。
     */
    private class MacContainChecker implements ContainChecker {
        
        /**
         * Mac用のIndexOfです。
         */
        public int indexOf(String src, String find){
            // 検索対象文字列
            char[] dif = src.toCharArray();
            // 比較文字列
            char[] con = find.toCharArray();
            
            // An empty find never matches, because the inner loop does not run, so -1 is returned.
            if (dif.length < con.length)
                return -1;
                
            // 比較開始位置の上限
            int last = dif.length - con.length + 1;
            for (int i = 0; i < last; i++) {
                for (int c = 0; c < con.length; c++) {
                    // 一文字でも検索文字と比較文字が違えば回避
                    if (con[c] != dif[i + c]) {
                        
                        // 文字が違っていても検索文字が'\'で検索対象文字が'¥'の場合は一致とみなす
                        if (!(con[c] == "\\".toCharArray()[0] && (char)EX_SPACE == dif[i + c]))
                            break;
                    }
                    // This is reached only when every character matched, or was a '\' against
                    // 0xA5, so i is the start of the match.
                    if (con.length - 1 == c) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }
    
    /**
     * 完全一致で検索するクラスです。
     */
    private class WinContainChecker implements ContainChecker {
        /**
         * Windows用のIndexOfです。
         */
        public int indexOf(String src, String find) {
            // 検索対象文字列
            char[] dif = src.toCharArray();
            // 比較文字列
            char[] con = find.toCharArray();

            // As in MacContainChecker, an empty find returns -1.
            if (dif.length < con.length)
                return -1;

            // 比較開始位置の上限
            int last = dif.length - con.length + 1;
            for (int i = 0; i < last; i++) {
                for (int c = 0; c < con.length; c++) {
                    // 一文字でも検索文字と比較文字が違えば回避
                    if (con[c] != dif[i + c])
                        break;

                    if (con.length - 1 == c) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }
}
