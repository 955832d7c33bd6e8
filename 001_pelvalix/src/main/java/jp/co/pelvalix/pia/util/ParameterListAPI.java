/*
 * Reads parameter-list definition files through ParameterFileManager and turns their classifier
 * trees into plain lists. Each method that loads a file first rebuilds the static table that maps
 * list-type keys to file paths from the default properties. It then loads the file for the
 * requested key and walks the returned arrays, which are null-terminated: every loop stops at the
 * first null slot. The instance methods are called in sequence on one object: getClassName stores
 * the top classifiers in cla, getClassName2 stores one node's children in cla2, and get3List reads
 * the files under a chosen child.
 */
package jp.co.pelvalix.pia.util;

import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import jp.co.pelvalix.pia.core.EccDefaults;
import jp.co.pelvalix.pia.ticket.Classifier;
import jp.co.pelvalix.pia.ticket.Parameter;
import jp.co.pelvalix.pia.ticket.ParameterFile;
import jp.co.pelvalix.pia.ticket.ParameterFileManager;

//--------------------------------------------------------------------------
/**
 * パラメータリスト構造管理
 */
//--------------------------------------------------------------------------
public final class ParameterListAPI {
    /** パス格納用テーブル */
    static Hashtable table = new Hashtable();
    /** カテゴリ(１階層目) */
    Classifier[] cla;
    /** カテゴリ(２階層目) */
    Classifier[] cla2;

    //----------------------------------------------------------------------
    /**
     * 特定タイプの一覧を返します。
     * (パラメータリスト定義ファイルをロードし、指定された
     * リストタイプに対応したXML構造を取得します。(ICC/DEVICE/DOTGAIN/CHARA/SPM))
     *
     * @param listName リストのタイプを指定します。
     *            ・"ICC"
     *            ・"DEVICE"
     *            ・"DOTGAIN"
     *            ・"CHARA"
     *            ・"SPM"
     * @return 引数listNameで指定したリストのXML構造です。
     */
    //----------------------------------------------------------------------
    public static final List getList(String listName) {
        // Rebuilds the shared path table from the default properties before it is read below; the
        // Hashtable lookup uses the key exactly as passed, so it is case-sensitive.
        _init();

        ParameterFileManager man = new ParameterFileManager();
        // A failed load yields an empty list rather than null, unlike the two-argument overload,
        // which returns null when no category matches.
        if (!man.loadParameterList((String)table.get(listName))) {
            return new ArrayList();
        }

        Classifier[] ct = man.getClassifier();
        List ret = new ArrayList();
        // Classifiers are collected up to the first null slot; e.g. an array [A, B, null, D]
        // yields [A, B], and D is never reached.
        for (int i = 0; i < ct.length; i++) {
            if (ct[i] == null) {
                break;
            }

            ret.add(ct[i]);
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * 特定タイプの特定項目に対する表示名と実値を返します。
     * (パラメータリスト定義ファイルをロードし、指定された
     * リストタイプに対応したXML構造を取得します。(ICC/DEVICE/DOTGAIN/CHARA/SPM))
     *
     * @param listName リストのタイプを指定します。
     *            ・"ICC"
     *            ・"DEVICE"
     *            ・"DOTGAIN"
     *            ・"CHARA"
     *            ・"SPM"
     * @param category 項目タイプ(カテゴリ名、大文字小文字を区別しない)を指定します。
     * @return [0]ファイル名のリスト
     *         [1]パス(フルパス)のリスト
     *         該当するカテゴリがない場合はnull
     */
    //----------------------------------------------------------------------
    public static final List[] getList(String listName, String category) {
        _init();

        ParameterFileManager man = new ParameterFileManager();
        // On load failure both lists come back empty, whereas an unmatched category returns null
        // below, so callers must handle both results.
        if (!man.loadParameterList((String)table.get(listName))) {
            // エラー
            return new ArrayList[]{new ArrayList(), new ArrayList()};
        }

        Classifier[] ct = man.getClassifier();
        for (int i = 0; i < ct.length; i++) {
            if (ct[i] == null) {
                break;
            }
            // Category names match case-insensitively, and the first matching classifier wins;
            // later classifiers with the same name are ignored.
            if (ct[i].getClassName().equalsIgnoreCase(category)) {
                ParameterFile[] pa = ct[i].getParameterFile();
                // The two lists are filled in step, so index j refers to the same file in both;
                // e.g. files (a, pathA) and (b, pathB) give r[0]=[a, b] and r[1]=[pathA, pathB].
                ArrayList[] r = new ArrayList[]{new ArrayList(), new ArrayList()};
                for (int j = 0; j < pa.length; j++) {
                    if (pa[j] == null) {
                        break;
                    }

                    // パラメータ名
                    r[0].add(pa[j].getName());
                    // パラメータファイルパス
                    r[1].add(pa[j].getPath());
                }

                return r;
            }
        }

        // Reached only when the load succeeded but no classifier before the first null slot
        // matched the category.
        return null;
    }

    //----------------------------------------------------------------------
    /**
     * リスト構造におけるカテゴリの１階層目を返します。
     * (パラメータリスト定義ファイルをロードし、指定された
     * リストタイプに対応したXML構造を取得します。)
     *
     * @param listType リストのタイプを指定します。
     *            ・"ICC"
     *            ・"DEVICE"
     *            ・"DOTGAIN"
     *            ・"CHARA"
     *            ・"SPM"
     * @return カテゴリ名のリスト
     */
    //----------------------------------------------------------------------
    public List getClassName(String listType) {
        // Uses the plain table; a RIP_SPM entry exists only if an earlier two-argument call put it
        // there, because the table is static and entries are never removed.
        _init();

        List ret = new ArrayList();

        ParameterFileManager man = new ParameterFileManager();
        // On load failure cla keeps whatever an earlier call stored, so a later getClassName2
        // still indexes those older classifiers.
        if (!man.loadParameterList((String)table.get(listType))) {
            return new ArrayList();
        }

        // Keeps the full classifier array on this instance so getClassName2 can index it with a
        // position taken from the returned names; the two share indexes up to the first null slot.
        cla = man.getClassifier();
        for (int i = 0; i < cla.length; i++) {
            if (cla[i] == null) {
                break;
            }

            ret.add(cla[i].getClassName());
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * リスト構造におけるカテゴリの１階層目を返します。(SPM)
     * (パラメータリスト定義ファイルをロードし、指定された
     * リストタイプに対応したXML構造を取得します。)
     *
     * @param listType リストのタイプを指定します。
     *            ・"ICC"
     *            ・"DEVICE"
     *            ・"DOTGAIN"
     *            ・"CHARA"
     *            ・"SPM"
     *            ・"RIP_SPM"
     * @param proDir 指定フォルダから複数スクリーンを取得する
     * @return カテゴリ名のリスト
     */
    //----------------------------------------------------------------------
    public List getClassName(String listType, String proDir) {
        // Also puts RIP_SPM, built from the given folder name, so listType "RIP_SPM" can be
        // resolved; the other keys are rebuilt as in the no-argument form.
        _init(proDir);

        List ret = new ArrayList();

        ParameterFileManager man = new ParameterFileManager();
        if (!man.loadParameterList((String)table.get(listType))) {
            return new ArrayList();
        }

        cla = man.getClassifier();
        for (int i = 0; i < cla.length; i++) {
            if (cla[i] == null) {
                break;
            }

            ret.add(cla[i].getClassName());
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * カテゴリの２階層目を返します。
     * (パラメータリスト定義ファイルをロードし、指定された
     * リストタイプに対応したXML構造を取得します。)
     *
     * @param cnt カテゴリの１階層目の選択肢(配列)の添え字
     * @return カテゴリの２階層目
     */
    //----------------------------------------------------------------------
    public List getClassName2(int cnt) {
        List ret = new ArrayList();

        // Requires an earlier successful getClassName on this instance, since cla is set only
        // there; cnt is a position in that call's returned list. The children are kept in cla2 for
        // get3List.
        cla2 = cla[cnt].getClassifier();
        for (int i = 0; i < cla2.length; i++) {
            if (cla2[i] == null) {
                break;
            }
            ret.add(cla2[i].getClassName());
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * パラメータファイルの指定詳細情報のリストを返します
     * (Profile(CMYK/RGB/GRY)/Dotgain(TableCTF)/Screening(Pattern)).
     *
     * @param selected カテゴリの２階層目の選択肢(配列)の添え字
     * @return [0]ファイル名のリスト
     *         [1]パス(フルパス)のリスト
     */
    //----------------------------------------------------------------------
    public List[] get3List(int selected) {
        List[] ret = new ArrayList[]{new ArrayList(), new ArrayList()};
        // Requires getClassName2 first, because cla2 is set only there; selected indexes the list
        // that call returned. This method reads the raw XML element rather than ParameterFile
        // objects.
        KElement elm = cla2[selected].getElement();

        // The loop bound counts all child elements, and the i-th ParameterFile child is fetched by
        // that same index, so the walk expects every child to be a ParameterFile element.
        for (int i = 0; i < elm.NumChildElements(); i++) {
            KElement pa = elm.GetElement("ParameterFile", "", i);

            // パラメータ名
            ret[0].add(pa.GetAttribute("Name"));
            // パラメータファイルパス
            ret[1].add(pa.GetAttribute("Path"));
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * 指定リストの全カテゴリとそのパラメータファイルの一覧を取得します。
     *
     * @param recorderType リストのタイプ
     * @return [0](List)カテゴリ名
     *         [1](List)ファイル名
     *         [2](List)パス
     */
    //----------------------------------------------------------------------
    public static final List[] getRecorderAllList(String recorderType) {
        _init();

        // Three lists: [0] holds one entry per category, while [1] and [2] hold every file of
        // every category in order and line up only with each other; e.g. category A with a1 and a2
        // plus B with b1 gives [0]=[A, B] and [1]=[a1, a2, b1].
        List[] ret = new ArrayList[]{new ArrayList(), new ArrayList(), new ArrayList()};

        // パラメータリストクラスの生成
        ParameterFileManager man = new ParameterFileManager();
        // 指定リスト(リストタイプ)をもとにパラメータリストを構築します。
        if (!man.loadParameterList((String)table.get(recorderType))) {
            // エラー
            return ret;
        }

        Classifier[] ct = man.getClassifier();
        for (int i = 0; i < ct.length; i++) {
            if (ct[i] == null) {
                break;
            }

            ret[0].add(ct[i].getClassName());
            ParameterFile[] pa = ct[i].getParameterFile();
            // Files stop at each category's first null slot, and a category with no files still
            // adds its name to [0].
            for (int j = 0; j < pa.length; j++) {
                if (pa[j] == null) {
                    break;
                }
                ret[1].add(pa[j].getName());
                ret[2].add(pa[j].getPath());
            }
        }

        return ret;
    }

    //----------------------------------------------------------------------
    /**
     * 画像記録装置のパラメータ一覧を取得します.
     *
     * @param recorderType 画像記録装置ディレクトリ配下のファイル名
     * @return [0](List)キー名
     *         [1](List)値
     */
    //----------------------------------------------------------------------
    public static final List[] getRecorderList(String recorderType) {
        _init();

        // The file path is the RECORDER cache directory with recorderType appended directly, with
        // no separator; e.g. "cache/" and "r1.xml" give "cache/r1.xml". That file is read for flat
        // key/value parameters, not classifiers.
        List[] ret = new ArrayList[]{new ArrayList(), new ArrayList()};

        // パラメータリストクラスの生成
        ParameterFileManager man = new ParameterFileManager();
        // 指定リスト(リストタイプ)をもとにパラメータリストを構築します。
        if (!man.loadParameterList(table.get("RECORDER") + recorderType)) {
            // エラー
            return ret;
        }

        // Keys and values go into parallel lists in file order up to the first null slot; repeated
        // keys are kept as separate entries.
        Parameter[] para = man.getParameter();
        for (int i = 0; i < para.length; i ++) {
            if (para[i] == null) {
                break;
            }

            ret[0].add(para[i].getKeyName());
            ret[1].add(para[i].getValue());
        }
        return ret;
    }

    //---------------------------------------------------------------------
    /**
     * 
     * デフォルト設定から、各リストファイルの場所を取得しテーブルに格納する
     * 
     * <ul>
     * <li>"ICC" = 黒生成色分解設定ファイル場所</li>
     * <li>"DEVICE" = デバイスリンクプロファイル場所</li>
     * <li>"DOTGAIN" = ドット増加率ファイル場所</li>
     * <li>"CHARA" = キャラクタリゼーションファイル場所</li>
     * <li>"SPM" = スクリーンモジュレーションファイル場所</li>
     * <li>"RECORDER_ALL" = 画像記録装置のリスト情報の場所</li>
     * <li>"RECORDER" = 画像記録装置のパラメータ一覧情報ファイルの場所</li>
     * </ul>
     */
    //---------------------------------------------------------------------
    private static final void _init() {

        // Each path is a cache directory plus a file name joined without a separator, so any
        // separator must be part of the directory value. Java string concatenation writes a
        // missing property as the text "null". RECORDER holds only the directory, which
        // getRecorderList completes.
        EccDefaults defs = new EccDefaults();

        // プロパティファイルの取得
        Properties prop = defs.getDefaultProperties();

        // 黒生成色分解設定ファイル場所の設定
        table.put(
                "ICC", prop.getProperty("ICC_CACHEDIR") + prop.getProperty("ICC_NAME"));

        // デバイスリンクプロファイル場所の設定
        table.put(
                "DEVICE", prop.getProperty("DEVICELINKPROFILE_CACHEDIR")
                + prop.getProperty("DEVICELINKPROFILE_NAME"));

        // ドット増加率ファイル場所の格納
        table.put(
                "DOTGAIN", prop.getProperty("DOTGAIN_CACHEDIR") + prop.getProperty("DOTGAIN_NAME"));

        // キャラクタリゼーションファイル場所の格納
        table.put(
                "CHARA", prop.getProperty("CHARACTERIZATION_CACHEDIR")
                + prop.getProperty("CHARACTERIZATION_NAME"));

        // スクリーンモジュレーションファイル場所の格納
        table.put(
                "SPM", prop.getProperty("SPM_CACHEDIR") + prop.getProperty("SPM_NAME"));

        // 画像記録装置のリスト場所の取得
        table.put(
                "RECORDER_ALL", prop.getProperty("RECORDER_CACHEDIR")
                + prop.getProperty("RECORDER_NAME"));

        // 画像記録装置の網種場所の取得
        table.put(
                "RECORDER", prop.getProperty("RECORDER_CACHEDIR"));

    }



    //-------------------------------------------------------------------
    /**
     * デフォルト設定から、各リストファイルの場所を取得しテーブルに格納する
     * (指定フォルダ配下のスクリーンモジュレーションファイル場所"RIP_SPM"を含む)
     * 
     * @param path SPMキャッシュディレクトリ配下のフォルダ名
     */
    //-------------------------------------------------------------------
    private static final void _init(String path) {
        // Puts the same seven entries as _init() and adds RIP_SPM, which places the folder name
        // and a slash between the SPM cache directory and the SPM file name; e.g. folder "f" gives
        // SPM_CACHEDIR + "f/" + SPM_NAME.
        EccDefaults defs = new EccDefaults();

        // プロパティファイルの取得
        Properties prop = defs.getDefaultProperties();

        // 黒生成色分解設定ファイル場所の設定
        table.put(
                "ICC", prop.getProperty("ICC_CACHEDIR") + prop.getProperty("ICC_NAME"));

        // デバイスリンクプロファイル場所の設定
        table.put(
                "DEVICE", prop.getProperty("DEVICELINKPROFILE_CACHEDIR")
                + prop.getProperty("DEVICELINKPROFILE_NAME"));

        // ドット増加率ファイル場所の格納
        table.put(
                "DOTGAIN", prop.getProperty("DOTGAIN_CACHEDIR") + prop.getProperty("DOTGAIN_NAME"));

        // キャラクタリゼーションファイル場所の格納
        table.put(
                "CHARA", prop.getProperty("CHARACTERIZATION_CACHEDIR")
                + prop.getProperty("CHARACTERIZATION_NAME"));

        // スクリーンモジュレーションファイル場所の格納
        table.put(
                "SPM", prop.getProperty("SPM_CACHEDIR") + prop.getProperty("SPM_NAME"));

        // 画像記録装置のリスト場所の取得
        table.put(
                "RECORDER_ALL", prop.getProperty("RECORDER_CACHEDIR")
                + prop.getProperty("RECORDER_NAME"));

        // 画像記録装置の網種場所の取得
        table.put(
                "RECORDER", prop.getProperty("RECORDER_CACHEDIR"));

        /*-------------------------------*/
        // 指定フォルダ配下のスクリーンモジュレーションファイル場所
        /*--------------------------------*/
        table.put(
                "RIP_SPM", prop.getProperty("SPM_CACHEDIR") + path + "/" + prop.getProperty("SPM_NAME"));
    }
}
