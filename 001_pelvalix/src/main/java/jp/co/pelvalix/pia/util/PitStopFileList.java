package jp.co.pelvalix.pia.util;

import java.util.Map;

/**
 * Supplies PitStop file display names, paths and comments. getPitStopPath and getPitStopComment
 * look entries up by a display name from getPitStopNameList.
 */
public interface PitStopFileList {

    /**
     * PitStopのファイル表示名一覧取得
     *
     * @return PitStopのファイル表示名の配列
     */
    public String[] getPitStopNameList();

    /**
     * PitStopのファイルパス一覧取得
     *
     * @return PitStopのファイルパスの配列
     */
    public String[] getPitStopPathList();

    /**
     * PitStopのファイルコメント一覧取得
     *
     * @return PitStopのファイルコメントの配列
     */
    public String[] getPitStopCommentList();

    /**
     * プリフライトプロファイルリスト取得
     *
     * @return プリフライトプロファイルのMap
     */
    public Map getPreflightProfileMap();

    /**
     * PitStopのファイルパス取得
     *
     * @param pitstopName PitStopのファイル表示名
     *
     * @return PitStopのファイルパス
     */
    public String getPitStopPath(String pitstopName);

    /**
     * PitStopのファイルコメント取得
     *
     * @param pitstopName PitStopのファイル表示名
     *
     * @return PitStopのファイルコメント
     */
    public String getPitStopComment(String pitstopName);
}
