package jp.co.pelvalix.egl.ack.search;

/**
 * フォルダ検索条件クラスです
 */
public abstract class FolderSearchCondition {

    /** 自身のIPアドレス */
    private String mOwnIPAddress;

    /** 検索対象のフォルダのURL */
    private String mRootFolderUrl;

    /** ルートフォルダ以下のフォルダを再帰的に検索する場合はtrue、そうでない場合はfalseを保持します */
    private boolean mIsCalledRecursive;

    /** フォルダ名の一部 */
    private String mPartOfFolderName = null;

    /** 更新日時の下限 */
    private Long mLowerLimitTime = null;

    /** 更新日時の上限 */
    private Long mUpperLimitTime = null;

    /**
     * コンストラクタ
     * @param ownIPAddress 自身のIPアドレス
     * @param rootFolderUrl 検索対象のフォルダのURL
     * @param isCalledRecursive ルートフォルダ以下のフォルダを再帰的に検索する場合はtrue、そうでない場合はfalse
     */
    public FolderSearchCondition(String ownIPAddress, String rootFolderUrl, boolean isCalledRecursive) {
        // These three values have no setters, so they stay fixed for the object's life. The name
        // part and time limits start null and are set afterwards.
        mOwnIPAddress = ownIPAddress;
        mRootFolderUrl = rootFolderUrl;
        mIsCalledRecursive = isCalledRecursive;
    }

    /**
     * 自身のIPアドレスを返します
     * @return 自身のIPアドレス
     */
    public String getOwnIPAddress() {
        return mOwnIPAddress;
    }

    /**
     * 検索対象のフォルダのURLを返します
     * @return 検索対象のフォルダのURL
     */
    public String getRootFolderUrl() {
        return mRootFolderUrl;
    }

    /**
     * 指定したフォルダ以下のフォルダを再帰的に検索するかどうかを返します
     * @return 再帰的に検索する場合はtrue、そうでない場合はfalse
     */
    public boolean isCalledRecursive() {
        return mIsCalledRecursive;
    }

    /**
     * フォルダ名の一部を返します
     * @return フォルダ名の一部
     */
    public String getPartOfFolderName() {
        return mPartOfFolderName;
    }

    /**
     * フォルダ名の一部を設定します
     * @param name フォルダ名の一部
     */
    public void setPartOfFolderName(String name) {
        mPartOfFolderName = name;
    }

    /**
     * 更新日時の下限を返します。
     * @return 更新日時の下限
     */
    public Long getLowerLimitTime() {
        // Returns null until a lower limit is set. Unboxing it to long without a null check throws
        // NullPointerException.
        return mLowerLimitTime;
    }

    /**
     * 更新日時の下限を設定します。
     * @param lowerLimitTime 更新日時の下限
     */
    public void setLowerLimitTime(Long lowerLimitTime) {
        mLowerLimitTime = lowerLimitTime;
    }

    /**
     * 更新日時の上限を返します。
     * @return 更新日時の上限
     */
    public Long getUpperLimitTime() {
        // Also null until set, so the same null check applies as for the lower limit.
        return mUpperLimitTime;
    }

    /**
     * 更新日時の上限を設定します。
     * @param upperLimitTime 更新日時の上限
     */
    public void setUpperLimitTime(Long upperLimitTime) {
        mUpperLimitTime = upperLimitTime;
    }

}
