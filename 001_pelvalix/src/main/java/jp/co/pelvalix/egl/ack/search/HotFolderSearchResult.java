/*
 * Holds one hot folder search hit: the inherited name, category, time and collection flag, plus an
 * input file type and colour label, each returned exactly as set without checks.
 */
package jp.co.pelvalix.egl.ack.search;

/**
 * ホットフォルダ検索結果クラスです
 */
public class HotFolderSearchResult extends FolderSearchResult{

    /** 入力ファイルタイプ */
    private Integer mInputFileType;

    /** 色ラベル */
    private String mColorLabel;

    /**
     * 入力ファイルタイプを返します
     * @return 入力ファイルタイプ
     */
    public Integer getInputFileType() {
        // Boxed Integer, so this is null until set.
        return mInputFileType;
    }

    /**
     * 入力ファイルタイプを設定します
     * @param inputFileType 入力ファイルタイプ
     */
    public void setInputFileType(Integer inputFileType) {
        mInputFileType = inputFileType;
    }

    public String getColorLabel() {
        return mColorLabel;
    }

    public void setColorLabel(String colorLabel) {
        mColorLabel = colorLabel;
    }

}
