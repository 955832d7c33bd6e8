/*
 * Parses a recorder screening settings XML file into a RecorderSpmInformation tree and answers
 * nested lookups over it. The levels run from recorder nicknames, to the dpi entries of one
 * recorder, to the shapes of one dpi entry, to the lines of one shape. A separate table maps
 * halftone angles. Each narrower lookup goes through the wider one (getShapeB calls getSpm, which
 * calls getRecorder), matching by string equality and taking the first match. A failed load leaves
 * the earlier tree in place; after a failed construction that tree is null, so list lookups return
 * empty results and single lookups return null.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jp.co.pelvalix.pia.rlx.recspminfo.Angle;
import jp.co.pelvalix.pia.rlx.recspminfo.Lines;
import jp.co.pelvalix.pia.rlx.recspminfo.Recorder;
import jp.co.pelvalix.pia.rlx.recspminfo.RecorderSpmInformation;
import jp.co.pelvalix.pia.rlx.recspminfo.ShapeB;
import jp.co.pelvalix.pia.rlx.recspminfo.Spm;

/**
 * The <code>RecorderSPMInfo</code>クラスは、レコーダの設定ファイルを提供します。
 * <p>
 *
 */
public class RecorderSPMInfo implements IRecorderSPMInfo {

    /** レコーダの設定ファイル名定数 */
    public static final String FILE_NAME = "RecorderSPMInformation.xml";

    /** レコーダ設定情報のXML版 */
    private RecorderSpmInformation mSPMInfo;

    /**
     * 指定された設定ファイルを読み込んで生成する。
     *
     * @param filePath 設定ファイルのパス
     */
    public RecorderSPMInfo(final String filePath) {
        // A parse failure is not thrown from the constructor; it is printed and leaves the object
        // without data.
        load(filePath);
    }

    /**
     * 設定ファイルを読み込む。
     *
     * @param filePath 設定ファイルのパス
     * @return 読み込みに成功した場合 true
     */
    public boolean load(final String filePath) {
        try {
            // The field is assigned only when parsing succeeds, so a failed reload keeps the
            // previously loaded data.
            mSPMInfo =
                new RecorderSpmInformation(new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * レコーダ名の一覧を取得する。<br>
     *
     *
     * @return レコーダ名の一覧
     */
    public String[] getRecorders()
    {
        
        List list = new ArrayList();
        if (mSPMInfo != null) {
            Recorder[] rr =
                mSPMInfo.getRecorderInformation().getRecorder();

            // The null check in the loop condition lets a missing recorder array yield an empty
            // result instead of an exception; the other loops here follow the same pattern.
            for (int i = 0; rr != null && i < rr.length; i++) {
                list.add(rr[i].getNickname());
            }
        }

        // A typed array of exactly the list's size lets toArray fill it in place and return it as
        // String[].
        String[] returns = new String[list.size()];
        return (String[]) list.toArray(returns);
    }

    
    /**
     * 解像度を取得する。<br>
     *
     * @param name ニックネーム
     * @return 解像度の一覧
     */
    public String[] getResolution(final String name) {
        List list = new ArrayList();
        Recorder r = getRecorder(name);
        if (r != null) {
            Spm[] sp = r.getSpm();

            for (int i = 0; sp != null && i < sp.length; i++) {
                list.add(sp[i].getDpi());
            }
        }
        String[] returns = new String[list.size()];
        return (String[]) list.toArray(returns);
    }

    /**
     * シェープのリストを取得する。<br>
     *
     * @param name ニックネーム
     * @param dpi 解像度
     * @return キーと名称の組のリスト
     */
    public ArrayList getShapes(final String name, final String dpi) {
        // Each entry is a two-element array, with the key at index 0 and the display name at index
        // 1; an unknown name or dpi gives an empty list.
        ArrayList list = new ArrayList();
        Spm sp = getSpm(name, dpi);
        if (sp != null) {
            ShapeB[] sb = sp.getShapeB();
            for (int i = 0; sb != null && i < sb.length; i++) {
                String[] keysname = new String[2];
                keysname[0] = sb[i].getKey();
                keysname[1] = sb[i].getName();

                list.add(keysname);
            }
        }
        return list;
    }
    /**
     * 線数のリストを取得する。<br>
     * 名称末尾の ".sgd" は取り除く。
     *
     * @param name ニックネーム
     * @param dpi 解像度
     * @param shape シェープ
     * @return キーと名称の組のリスト
     */
    public ArrayList getLines(
        final String name,
        final String dpi,
        final String shape) {

        ArrayList list = new ArrayList();
        ShapeB sb = getShapeB(name, dpi, shape);
        if (sb != null) {
            Lines[] ls = sb.getLines();
            for (int i = 0; ls != null && i < ls.length; i++) {
                String lname = ls[i].getContent();
                // Only a trailing .sgd is removed: 175.sgd becomes 175, while a name without that
                // suffix is kept as it is.
                if (lname.endsWith(".sgd")) {
                    lname = lname.substring(0, lname.lastIndexOf(".sgd"));
                }
                String[] keysname = new String[2];
                keysname[0] = ls[i].getKey();
                keysname[1] = lname;
                list.add(keysname);
            }
        }
        return list;
    }

    /**  
     * 名称を指定して、レコーダの設定を取得する。
     *  nameがnullまたは空の場合、該当がない場合はnullを返す。
     *
     * @param name ニックネーム
     * @return レコーダ設定
     */
    public Recorder getRecorder(final String name)
    {
        // A null or empty name returns null without scanning the recorders.
        if (mSPMInfo != null && name != null && name.length() > 0) {
            Recorder[] rr =
                mSPMInfo.getRecorderInformation().getRecorder();
            for (int i = 0; rr != null && i < rr.length; i++) {
                // The nickname match is case-sensitive, and the first recorder with that nickname
                // wins.
                if (rr[i].getNickname().equals(name)) {
                    return rr[i];
                }
            }
            return null;
        }
        return null;
    }

    /**  
     * 解像度と名称を指定して、spmを取得する。
     *
     * @param name ニックネーム
     * @param dpi 解像度
     * @return spm
     */
    public Spm getSpm(final String name, final String dpi)
    {
        Recorder r = getRecorder(name);
        if (r != null) {
            Spm[] sp = r.getSpm();
            for (int i = 0; sp != null && i < sp.length; i++) {
                // dpi is compared as a string, so 2400 does not match 2400.0, and a null dpi
                // matches nothing.
                if (sp[i].getDpi().equals(dpi)) {
                    return sp[i];
                }
            }
        }
        return null;
    }
    
    /**  
     * 解像度と名称を指定して、ShapeBを取得する。<br>
     *
     * @param name ニックネーム
     * @param dpi 解像度
     * @param shape シェープ
     * @return ShapeB
     */
    public ShapeB getShapeB(
        final String name,
        final String dpi,
        final String shape)
    {
        Spm sp = getSpm(name, dpi);
        if (sp != null) {
            ShapeB[] sb = sp.getShapeB();
            for (int i = 0; sb != null && i < sb.length; i++) {
                // The shape argument is matched against each ShapeB key, not its display name.
                if (sb[i].getKey().equals(shape)) {
                    return sb[i];
                }
            }
        }
        return null;
    }
    
    /**
     * CMYKの設定ファイルを取得する。
     *
     * @return CMYKの設定ファイル
     */
    public Properties getCMYK()
    {
        // Each property name is an angle's content string and its value is that angle's key, so a
        // lookup by content yields the key; with no data loaded, the result is empty.
        Properties properties = new Properties();
        if (mSPMInfo != null) {
            Angle[] ang = mSPMInfo.getHalftoneAngle().getAngle();
            for (int i = 0; i < ang.length; i++) {
                properties.setProperty(
                    ang[i].getContentAsString(),
                    ang[i].getKeyAsString());
            }
        }
        return properties;
    }
}
