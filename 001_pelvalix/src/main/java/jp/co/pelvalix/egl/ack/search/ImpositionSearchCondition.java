package jp.co.pelvalix.egl.ack.search;

/**
 * フォルダ検索条件クラスです
 */
public class ImpositionSearchCondition extends FolderSearchCondition {

    /** パターン書式 */
    private String mPatternFormat = null;

    /** ページ分配方式 */
    private String mPageDistributionScheme = null;

    /** 綴じ方向 */
    private String mBindingDirection = null;

    /**
     * コンストラクタ
     * @param ownIPAddress 自身のIPアドレス
     * @param rootFolderUrl 検索対象のフォルダのURL
     * @param isCalledRecursive ルートフォルダ以下のフォルダを再帰的に検索する場合はtrue、そうでない場合はfalse
     */
    public ImpositionSearchCondition(String ownIPAddress, String rootFolderUrl, boolean isCalledRecursive) {
        // Only the base values come through the constructor. Pattern format, page distribution
        // scheme and binding direction stay null until their setters run.
        super(ownIPAddress, rootFolderUrl, isCalledRecursive);
    }

    /**
     * パターン書式を返します
     * @return パターン書式
     */
    public String getPatternFormat() {
        // All three extra values are plain strings, and nothing here checks their content.
        return mPatternFormat;
    }

    /**
     * パターン書式を設定します
     * @param patternFormat パターン書式
     */
    public void setPatternFormat(String patternFormat) {
        mPatternFormat = patternFormat;
    }

    /**
     * ページ分配方式を返します
     * @return ページ分配方式
     */
    public String getPageDistributionScheme() {
        return mPageDistributionScheme;
    }

    /**
     * ページ分配方式を設定します
     * @param pageDistributionScheme ページ分配方式
     */
    public void setPageDistributionScheme(String pageDistributionScheme) {
        mPageDistributionScheme = pageDistributionScheme;
    }

    /**
     * 綴じ方向を返します
     * @return 綴じ方向
     */
    public String getBindingDirection() {
        return mBindingDirection;
    }

    /**
     * 綴じ方向を設定します
     * @param bindingDirection 綴じ方向
     */
    public void setBindingDirection(String bindingDirection) {
        mBindingDirection = bindingDirection;
    }

}
