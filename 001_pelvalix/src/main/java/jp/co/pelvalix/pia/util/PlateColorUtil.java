/*
 * Translates plate names between stored IDs and display names, and classifies plates as process,
 * spot, all-plates or arbitrary. Two Properties tables map IDs to display text, one for plate
 * names and one for screen angles. Both start with C, M, Y and K mapped to the full color names
 * and are then overlaid by ColorResourceUtil data in initialize, so initialize must run before
 * resource-defined entries are used. The convert methods scan the values and return the matching
 * key, the reverse methods look up the key directly, and any unmatched input is returned
 * unchanged. The isCyan-style checks compare fixed literals and never consult the tables.
 */
package jp.co.pelvalix.pia.util;

import java.util.Iterator;
import java.util.Properties;

/**
 * 版/色の処理を行うクラス
 * 
 *
 */
public class PlateColorUtil implements PlateUtil {

    /** 文字列セパレータ(半角スペース) */
    public static final String COLOR_SEPARATOR = " ";
    /** 版名：シアン */
    public static final String CYAN = "Cyan";
    /** 版名：マゼンタ */
    public static final String MAGENTA = "Magenta";
    /** 版名：イエロー */
    public static final String YELLOW = "Yellow";
    /** 版名：ブラック */
    public static final String BLACK = "Black";
    /** 版文字記号：シアン */
    public static final String C = "C";
    /** 版文字記号：マゼンタ */
    public static final String M = "M";
    /** 版文字記号：イエロー */
    public static final String Y = "Y";
    /** 版文字記号：ブラック */
    public static final String K = "K";
    /** 全版を指す記号(文字コードは半角) */
    public static final String ASTERISX = "*";
    /** 任意版を指す記号(文字コードは半角) */
    public static final String QUESTION = "?";

    //================================================================================
    // Instance Fields
    //================================================================================
    /** プロパティ：版 */
    private Properties mPlateProp = new Properties();
    /** プロパティ：角度 */
    private Properties mAngleProp = new Properties();

    //================================================================================
    // Constructors
    //================================================================================
    /**
     * コンストラクタ
     */
    public PlateColorUtil() {
        // Both tables are seeded with the same four ID-to-name pairs, so before initialize the
        // angle table can translate only these plate IDs.
        mPlateProp.clear();
        mAngleProp.clear();
        mPlateProp.setProperty(C, CYAN);
        mPlateProp.setProperty(M, MAGENTA);
        mPlateProp.setProperty(Y, YELLOW);
        mPlateProp.setProperty(K, BLACK);
        // The angle table starts with plate IDs mapped to color names, not angle values; angle
        // entries come only from the angle resource in initialize.
        mAngleProp.setProperty(C, CYAN);
        mAngleProp.setProperty(M, MAGENTA);
        mAngleProp.setProperty(Y, YELLOW);
        mAngleProp.setProperty(K, BLACK);
    }

    //================================================================================
    // implementation
    //================================================================================
    /**
     * ColorResourceUtilで読み込まれたデータを初期化します。
     * 
     * @param colres リソース
     * @see ColorResourceUtil
     */
    public void initialize(ColorResourceUtil colres) {
        Properties prop;
        prop = colres.getColorResourceData();
        // Resource keys overwrite the defaults or add new ones; nothing is removed, so C, M, Y and
        // K stay mapped unless the resource redefines them.
        for (Iterator it = prop.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            mPlateProp.setProperty(key, prop.getProperty(key));
        }
        prop = colres.getAngleResourceData();
        // The angle resource is merged the same way into its own table, so a plate ID and an angle
        // ID can be equal without overwriting each other.
        for (Iterator it = prop.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            mAngleProp.setProperty(key, prop.getProperty(key));
        }
    }

    /**
     * 版名を保存用に変換します。
     * 主に、GUIが保持した版名をリソースの版名IDへ変換する場合に使用します。
     * 例) Cyan → C
     * 
     * @param plate_name 版名 (String)
     * @return 保存用版名 (String)※見つからない場合はそのまま返す
     */
    public String convertPlateName(String plate_name) {
        if (plate_name == null)
            return null;

        // Reverse lookup by scanning values with case-sensitive equals; e.g. "Cyan" returns "C",
        // while "cyan" and "Orange" come back unchanged. If two IDs share a display name, the key
        // returned depends on the iteration order of the Properties table.
        for (Iterator it = mPlateProp.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            String plate = null;
            if (key != null) {
                plate = mPlateProp.getProperty(key);
            }
            if ((plate != null) && plate.equals(plate_name)) {
                return key;
            }
        }
        return plate_name;
    }

    /**
     * 版名を表示用に変換します。
     * 保存用とは逆の動作記述にリファクタリングしたメソッド。<br>
     * 例) C → Cyan
     * 
     * @param refactored_name リファクタリング版名
     * @return 表示用の版名
     */
    public String reversePlateName(String refactored_name) {
        if (refactored_name == null) {
            return null;
        }

        // Direct key lookup: by default "C" gives "Cyan", and an ID with no entry, such as "S1",
        // is returned as it is.
        String persistent_name = mPlateProp.getProperty(refactored_name);
        if (persistent_name != null) {
            return persistent_name;
        } else {
            return refactored_name;
        }
    }

    /**
     * 角度表記をリソースIDに変換します。
     * 
     * @param screen_angle 角度表記 (String)
     * @return 版名変換後の角度表記
     */
    public String convertScreenAngle(String screen_angle) {
        if (screen_angle == null)
            return null;

        // The same value scan as convertPlateName, but over the angle table, so the result depends
        // only on the seeded names and on what initialize loaded from the angle resource.
        for (Iterator it = mAngleProp.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            String angle = null;
            if (key != null) {
                angle = mAngleProp.getProperty(key);
            }
            if ((angle != null) && angle.equals(screen_angle)) {
                return key;
            }
        }
        return screen_angle;
    }

    /**
     * リファクタリングメソッドです。<br>
     * リソースIDを表示用表記に返還します。
     * 
     * @param refactored_angle 版IDに版名を付記した表現
     * @return リソースIDを表示用表記にした文字列
     */
    public String reverseScreenAngle(String refactored_angle) {
        if (refactored_angle == null) {
            return null;
        }

        // Key lookup in the angle table; an ID with no entry is returned unchanged.
        String persistent_angle = mAngleProp.getProperty(refactored_angle);
        if (persistent_angle != null) {
            return persistent_angle;
        } else {
            return refactored_angle;
        }
    }

    /**
     * 印刷インク色が着色色か否かの判定を行います。<br>
     * 引数が
     * <ul>
     * <li>"Cyan" or "C"</li>
     * <li>"Magenta" or "M"</li>
     * <li>"Yellow" or "Y"</li>
     * <li>"Black" or "K"</li>
     * </ul>のいずれかの場合にtrueを返します。
     * 
     * @param plate_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝着色色
     */
    public boolean isProcessColor(String plate_name) {
        if (plate_name == null) {
            return false;
        }

        // Matches fixed literals case-insensitively, so "c", "CYAN" and "Black" are all true,
        // while names defined only in the resource tables are not recognised.
        return ((this.isCyan(plate_name)) || (this.isMagenta(plate_name)) || (this.isYellow(plate_name)) || (this.isBlack(plate_name)));
    }

    /**
     * その版が特色であるか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true=引数版が特色である場合
     */
    public boolean isSpotColor(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        // Anything that is not one of the eight CMYK literals and is not a key mapped to "*" or
        // "?" counts as a spot color; e.g. "Orange" is true, "k" is false, and null is false.
        return !(this.isCyan(refactored_name) || this.isMagenta(refactored_name) || this.isYellow(refactored_name) || this.isBlack(refactored_name)
                || this.isAllPlates(refactored_name) || this.isArbitrary(refactored_name));
    }

    /**
     * その版が"*"版か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true="*"版である場合
     */
    public boolean isAllPlates(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        // Only the key is looked up, so the argument must be an ID whose table value is "*"; no
        // default entry has that value, so this stays false until initialize loads such a mapping.
        String plate = mPlateProp.getProperty(refactored_name);
        return ((plate != null) && plate.equals(ASTERISX));
    }

    /**
     * その版が"?"版か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true=引数が"?"版である場合
     */
    public boolean isArbitrary(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        // The same key lookup as isAllPlates, testing for the "?" value instead.
        String plate = mPlateProp.getProperty(refactored_name);
        return ((plate != null) && plate.equals(QUESTION));
    }

    /**
     * CyanがCyanか否かの判定を行います。<br>
     * 文字列"Cyan"または"C"が渡された場合にTrueを返します(大文字小文字を区別しない)。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Cyan
     */
    public boolean isCyan(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return ((refactored_name.equalsIgnoreCase(CYAN)) || (refactored_name.equalsIgnoreCase(C)));
    }

    /**
     * MagentaがMagentaか否かの判定を行います。<br>
     * 文字列"Magenta"または"M"が渡された場合にTrueを返します(大文字小文字を区別しない)。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Magenta
     */
    public boolean isMagenta(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return ((refactored_name.equalsIgnoreCase(MAGENTA)) || (refactored_name.equalsIgnoreCase(M)));
    }

    /**
     * YellowがYellowか否かの判定を行います。<br>
     * 文字列"Yellow"または"Y"が渡された場合にTrueを返します(大文字小文字を区別しない)。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Yellow
     */
    public boolean isYellow(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return ((refactored_name.equalsIgnoreCase(Y)) || (refactored_name.equalsIgnoreCase(YELLOW)));
    }

    /**
     * BlackがBlackか否かの判定を行います。<br>
     * 文字列"Black"または"K"が渡された場合にTrueを返します(大文字小文字を区別しない)。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Black
     */
    public boolean isBlack(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return ((refactored_name.equalsIgnoreCase(K)) || (refactored_name.equalsIgnoreCase(BLACK)));
    }

    /**
     * 引数がCMYKの色名英語表記のいずれかであればtrue
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=CMYKのどれか
     */
    public boolean isCMYK(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        // Only the four full names count, in any letter case; the letters C, M, Y and K return
        // false, which makes this the same test as isAppeProcessColor.
        return ((refactored_name.equalsIgnoreCase(CYAN)) || (refactored_name.equalsIgnoreCase(MAGENTA)) || (refactored_name.equalsIgnoreCase(YELLOW)) || (refactored_name
                .equalsIgnoreCase(BLACK)));
    }

    /**
     * 特殊用途メソッド：<br>
     * static final C M Y K　に変換します。<br>
     * <br>
     * 指定引数はCyan,Magenta,Yellow,Black以外対象外。<br>
     * 他版またはnullを指定した場合戻り値は空文字列
     *
     * @param refactored_name 版名表示名(英文)
     * @return 版文字記号
     */
    public String getConvertCMYK(String refactored_name) {
        if (refactored_name == null) {
            return "";
        }

        // Only full names convert, case-insensitively: "magenta" gives "M", while "M" itself or a
        // spot color name gives the empty string.
        String str = "";
        if (refactored_name.equalsIgnoreCase(CYAN)) {
            str = C;
        } else if (refactored_name.equalsIgnoreCase(MAGENTA)) {
            str = M;
        } else if (refactored_name.equalsIgnoreCase(YELLOW)) {
            str = Y;
        } else if (refactored_name.equalsIgnoreCase(BLACK)) {
            str = K;
        }

        return str;
    }

    /**
     * 半角スペース区切りの文字列を分割します。<br>
     * 　[0]に5番目以降の要素、[1]に先頭4要素をスペースで結合した文字列を返します。<br>
     * 　要素が5つ未満の場合戻り値はnull<br>
     *
     * @param refactored_name 分割対象の文字列
     * @return 分割結果
     */
    public String[] splitName(String refactored_name) {
        if (refactored_name == null) {
            return null;
        }

        // The limit of 5 keeps any further spaces inside the fifth element; e.g. "C M Y K Spot 1"
        // gives [0]="Spot 1" and [1]="C M Y K". Each single space is a separator, so a doubled
        // space yields an empty element that counts toward the five. "C M Y K" alone returns null,
        // while "C M Y K " with a trailing space gives an empty [0].
        String[] splited = refactored_name.split(COLOR_SEPARATOR, 5);

        if (splited.length < 5) {
            return null;
        } else {
            String[] ret = new String[2];
            ret[0] = splited[4];
            // 4つの版名を結合
            ret[1] = splited[0] + COLOR_SEPARATOR + splited[1] + COLOR_SEPARATOR + splited[2] + COLOR_SEPARATOR + splited[3];
            return ret;
        }
    }

    // 以下のインタフェースメソッドは固定値を返す

    /**
     * スクリーン角度を取得します。
     * 
     *
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にnull
     */
    public String getAngle(String refactored_name) {
        // No angle is returned for any input; the angle table is not consulted.
        return null;
    }

    /**
     * 指定された版が複合着色色か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にfalse
     */
    public boolean isMultiProcessColor(String refactored_name) {
        // This implementation recognises no multi-process plates, so every isMulti check is false,
        // even for "Cyan".
        return false;
    }

    /**
     * 指定された版が複合Cyanか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にfalse
     */
    public boolean isMultiCyan(String refactored_name) {
        return false;
    }

    /**
     * 指定された版が複合Magentaか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にfalse
     */
    public boolean isMultiMagenta(String refactored_name) {
        return false;
    }

    /**
     * 指定された版が複合Yellowか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にfalse
     */
    public boolean isMultiYellow(String refactored_name) {
        return false;
    }

    /**
     * 指定された版が複合Blackか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 常にfalse
     */
    public boolean isMultiBlack(String refactored_name) {
        return false;
    }

    /**
     * 全版または任意版の版名を保存用に変換します。<br>
     * convertPlateName(String)と違い、"?"、"*"以外のIDでは<br>
     * 処理しません。<br>
     * 
     * @param refactored_name 版名 (String)
     * @return 保存用版名 (String)※見つからない場合はそのまま返す
     */
    public String convertAllArbitraryPlateName(String refactored_name) {
        if (refactored_name == null) {
            // nullの時は変換せずそのまま
            return null;
        }

        // A key is returned only when its value equals the argument exactly and is "*" or "?";
        // e.g. "Cyan" stays "Cyan", even though convertPlateName would give "C".
        for (Iterator it = mPlateProp.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            String plate = null;
            if (key != null) {
                plate = mPlateProp.getProperty(key);
            }
            if ((plate != null) && plate.equals(refactored_name)
                    && (plate.equals(ASTERISX) || plate.equals(QUESTION))) {
                return key;
            }
        }
        return refactored_name;
    }

    /**
     * 全版または任意版の版名を表示用に変換します。
     * reversePlateName(String)と違い、"C"、"M"、"Y"、"K"<br>
     * の変換処理は行いません。
     * @param refactored_name 変換対象版名
     * @return 表示用版名
     */
    public String reverseAllArbitraryPlateName(String refactored_name) {
        if (refactored_name == null) {
            return null;
        }

        // Key lookup that returns the value only when it is "*" or "?"; e.g. "C" stays "C", unlike
        // in reversePlateName.
        String plate = mPlateProp.getProperty(refactored_name);

        if ((plate != null) && (plate.equals(ASTERISX) || plate.equals(QUESTION))) {
            return plate;
        } else {
            return refactored_name;
        }

    }

    /**
     * 印刷インク色が着色色か否かの判定を行います。<br>
     * 引数が
     * <ul>
     * <li>"Cyan"</li>
     * <li>"Magenta"</li>
     * <li>"Yellow"</li>
     * <li>"Black"</li>
     * </ul>のいずれかの場合にtrueを返します。
     * 
     * @param refactored_name 版名表示名(英文)
     * @return true＝着色色
     */
    public boolean isAppeProcessColor(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }

        // Each isAppe check matches only the full English name, case-insensitively, so
        // single-letter IDs such as "C" are false.
        return ((this.isAppeCyan(refactored_name)) || (this.isAppeMagenta(refactored_name)) || (this.isAppeYellow(refactored_name)) || (this.isAppeBlack(refactored_name)));
    }

    /**
     * CyanがCyanか否かの判定を行います。<br>
     * 文字列"Cyan"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Cyan
     */
    public boolean isAppeCyan(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return (refactored_name.equalsIgnoreCase(CYAN));
    }

    /**
     * MagentaがMagentaか否かの判定を行います。<br>
     * 文字列が"Magenta"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Magenta
     */
    public boolean isAppeMagenta(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return (refactored_name.equalsIgnoreCase(MAGENTA));
    }

    /**
     * YellowがYellowか否かの判定を行います。<br>
     * 文字列"Yellow"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Yellow
     */
    public boolean isAppeYellow(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return (refactored_name.equalsIgnoreCase(YELLOW));
    }

    /**
     * BlackがBlackか否かの判定を行います。<br>
     * 文字列"Black"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Black
     */
    public boolean isAppeBlack(String refactored_name) {
        if (refactored_name == null) {
            return false;
        }
        return (refactored_name.equalsIgnoreCase(BLACK));
    }

}
