package jp.co.pelvalix.pia.util;

/**
 * ファイル名、ファイルディレクトリのデータクラス
 *
 */
public class FileNameContainer {

    /** 元の名称 */
    private String mOriginalName = null;
    /** 元のパス */
    private String mOriginalPath = null;
    /** 変換禁止名 */
    private String mProhibitConvertName = null;
    /** 変換禁止パス */
    private String mProhibitConvertPath = null;
    /** 変換同名名称 */
    private String mConvertSameName = null;
    /** 変換名称 */
    private String mConvertName = null;

    /**
     * コンストラクタです。
     */
    public FileNameContainer() {
        // nop
    }

    /**
     * 元のパス
     *
     * @return mOriginalPath
     */
    public String getOriginalPath() {
        // Every field starts as null and changes only through its setter. No value is checked.
        return mOriginalPath;
    }

    /**
     * 元のパス
     *
     * @param pOriginalPath 設定する originalPath
     */
    public void setOriginalPath(String pOriginalPath) {
        mOriginalPath = pOriginalPath;
    }

    /**
     * 元の名称
     *
     * @return mOriginalName
     */
    public String getOriginalName() {
        return mOriginalName;
    }

    /**
     * 元の名称
     *
     * @param pOriginalName 設定する originalName
     */
    public void setOriginalName(String pOriginalName) {
        mOriginalName = pOriginalName;
    }

    /**
     * 変換禁止パス
     *
     * @return mProhibitConvertPath
     */
    public String getProhibitConvertPath() {
        return mProhibitConvertPath;
    }

    /**
     * 変換禁止パス
     *
     * @param pProhibitConvertPath 設定する prohibitConvertPath
     */
    public void setProhibitConvertPath(String pProhibitConvertPath) {
        mProhibitConvertPath = pProhibitConvertPath;
    }

    /**
     * 変換禁止名
     *
     * @return mProhibitConvertName
     */
    public String getProhibitConvertName() {
        return mProhibitConvertName;
    }

    /**
     * 変換禁止名
     *
     * @param pProhibitConvertName 設定する prohibitConvertName
     */
    public void setProhibitConvertName(String pProhibitConvertName) {
        mProhibitConvertName = pProhibitConvertName;
    }

    /**
     * 変換同名名称
     *
     * @return mConvertSameName
     */
    public String getConvertSameName() {
        return mConvertSameName;
    }

    /**
     * 変換同名名称
     *
     * @param pConvertSameName 設定する convertSameName
     */
    public void setConvertSameName(String pConvertSameName) {
        mConvertSameName = pConvertSameName;
    }

    /**
     * 変換名称
     *
     * @return mConvertName
     */
    public String getConvertName() {
        return mConvertName;
    }

    /**
     * 変換名称
     *
     * @param pConvertName 設定する convertName
     */
    public void setConvertName(String pConvertName) {
        mConvertName = pConvertName;
    }
}
