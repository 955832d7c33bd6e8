/*
 * Loads index-aligned lists of forbidden file-name strings and their replacements from a resource,
 * falling back to built-in defaults. It then checks, encodes and lists names against them. The
 * constructor is package-private, and ConverterCreater builds the shared instance.
 */
package jp.co.pelvalix.pia.util;

import java.util.Properties;

import jp.co.pelvalix.pia.util.reslib.ResStorage;
import jp.co.pelvalix.pia.util.reslib.ResUtil;

/**
 * <p>
 * ファイル名の禁則文字を変換するクラスです。<br>
 * 禁則文字(ProhibitStr)と変換後の文字列(ConvertStr)を同じ順の "a", "b" 形式のリストで
 * prohibitedcharacter.res から読み込みます。読み込みでエラーが発生した場合、
 * FileNameConverterと同じデフォルトの文字対を使用します。
 * </p>
 */
public class ProhibitConverter {

    private static final String[] DEF_PROHIBIT = {"\\", "/", ";", "*", "?", "\"", "<", ">", "|", ":", "%", "#", " "};
    private static final String[] DEF_CONVERT = {"[5C]", "[2F]", "[3B]", "[2A]", "[3F]", "[22]", "[3C]", "[3E]", "[7C]", "[3A]", "[25]", "[23]", "[20]"};

    /** 禁則文字 */
    private String[] m_Prohibit = DEF_PROHIBIT;
    /** 変換後の文字列 */
    private String[] m_Convert = DEF_CONVERT;

    /**
     * @param resPath 禁則文字対のリソースファイル
     */
    ProhibitConverter(String resPath) {
        try {
            Properties prop = ResStorage.getInstance().getProperties(resPath, ProhibitConverter.class);
            String[] prohibit = ResUtil.getResStrs(prop.getProperty("ProhibitStr"));
            String[] convert = ResUtil.getResStrs(prop.getProperty("ConvertStr"));
            // Lists of unequal length would misalign the index pairs that encode uses, so such
            // lists are ignored and the defaults stay. Any exception during loading also keeps the
            // defaults.
            if (prohibit.length == convert.length) {
                m_Prohibit = prohibit;
                m_Convert = convert;
            }
        } catch (Exception e) {
            // デフォルトの文字対を使用する
        }
    }

    /**
     * @return 名前に禁則文字が含まれる場合はtrue
     */
    public boolean contain(String name) {
        for (int i = 0; i < m_Prohibit.length; i++) {
            // The name must not be null here. Only encode accepts null.
            if (name.indexOf(m_Prohibit[i]) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 禁則文字を変換後の文字列に置き換えます。
     * @param name 変換前の名前
     * @return 変換後の名前
     */
    public String encode(String name) {
        if (name == null) {
            return null;
        }
        String ans = name;
        // Replacement runs in list order. With the defaults, "a b#" becomes "a b[23]" and then
        // "a[20]b[23]".
        for (int i = 0; i < m_Prohibit.length; i++) {
            ans = ans.replace(m_Prohibit[i], m_Convert[i]);
        }
        return ans;
    }

    /**
     * @return 名前の末尾がスペースまたはピリオドの場合はtrue
     */
    public boolean checkSpaceOrPeriod(String name) {
        return name.endsWith(" ") || name.endsWith(".");
    }

    /**
     * @return すべての禁則文字
     */
    public String[] getProhibitStrList() {
        // A copy is returned so that callers cannot change the converter's own array.
        return m_Prohibit.clone();
    }
}
