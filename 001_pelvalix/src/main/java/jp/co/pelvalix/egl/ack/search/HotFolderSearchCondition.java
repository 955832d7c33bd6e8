package jp.co.pelvalix.egl.ack.search;

/**
 * フォルダ検索条件クラスです
 */
public class HotFolderSearchCondition extends FolderSearchCondition {

    /** 入力ファイルタイプ */
    private Integer mInputFileType = null;

    /** 色ラベル */
    private String mColorLabel = null;

    /**
     * コンストラクタ
     * @param ownIPAddress 自身のIPアドレス
     * @param rootFolderUrl 検索対象のフォルダのURL
     * @param isCalledRecursive ルートフォルダ以下のフォルダを再帰的に検索する場合はtrue、そうでない場合はfalse
     */
    public HotFolderSearchCondition(String ownIPAddress, String rootFolderUrl, boolean isCalledRecursive) {
        // Only the three fixed values go to the base class. The input file type and color label
        // start null.
        super(ownIPAddress, rootFolderUrl, isCalledRecursive);
    }

    /**
     * 入力ファイルタイプを返します
     * @return 入力ファイルタイプ
     */
    public Integer getInputFileType() {
        // Returns null when no type was set. Unboxing it to int without a check throws
        // NullPointerException.
        return mInputFileType;
    }

    /**
     * 入力ファイルタイプを設定します
     * @param type 入力ファイルタイプ
     */
    public void setInputFileType(Integer type) {
        mInputFileType = type;
    }

    /**
     * 色ラベルを返します。
     * @return 色ラベル
     */
    public String getColorLabel() {
        return mColorLabel;
    }

    /**
     * 色ラベルを設定します。
     * @param colorLabel 色ラベル
     */
    public void setColorLabel(String colorLabel) {
        mColorLabel = colorLabel;
    }


}
