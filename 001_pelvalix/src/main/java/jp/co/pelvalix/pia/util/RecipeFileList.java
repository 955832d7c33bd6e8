package jp.co.pelvalix.pia.util;

/**
 * レシピファイル管理
 *
 *
 */
public interface RecipeFileList {
    /**
     * レシピファイルFullパスリストを返す
     *
     * @return レシピファイルFullパスリスト
     */
    String[] getRecipePathList();

    /**
     * レシピファイル名リストを返す
     *
     * @return レシピファイル名リスト
     */
    String[] getRecipeFileNameList();
}
