package jp.co.pelvalix.egl.ack.search;

/**
 * フォルダ情報を含むクラスです
 */
public abstract class FolderSearchResult {
    
    public static final String KEY_CATEGORY = "Category";
    
    /** フォルダ名 */
    private String mDisplayname;

    /** カテゴリ */
    private String mCategory;

    /** 最終更新日時 */
    private long mLastModified;

    /** フォルダの場合はtrue、フォルダでない場合はfalseを保持します */
    private boolean mIsCollection;

    /**
     * フォルダ名を返します
     * @return フォルダ名
     */
    public String getDisplayname() {
        // No constructor fills these fields, so strings read null and flags read false until their
        // setters run.
        return mDisplayname;
    }

    /**
     * フォルダ名を設定します
     * @param displayname フォルダ名
     */
    public void setDisplayname(String displayname) {
        mDisplayname = displayname;
    }

    /**
     * カテゴリを返します
     * @return カテゴリ
     */
    public String getCategory() {
        return mCategory;
    }
    
    /**
     * カテゴリを設定します
     * @param category カテゴリ
     */
    public void setCategory(String category) {
        mCategory = category;
    }
    
    /**
     * 最終更新日時を返します
     * @return 最終更新日時
     */
    public long getLastModified() {
        // This is a primitive long, so an unset result reports 0, not null, unlike the Long limits
        // in the search condition.
        return mLastModified;
    }
    
    /**
     * 最終更新日時を設定します
     * @param lastModified 最終更新日時
     */
    public void setLastModified(long lastModified) {
        mLastModified = lastModified;
    }

    /**
     * コレクションかどうかを返します
     * @return コレクションの場合はtrue、コレクションでない場合はfalse
     */
    public boolean isCollection() {
        // Reads false until setIsCollection is called.
        return mIsCollection;
    }

    /**
     * コレクションかどうか設定します
     * @param isCollection コレクションの場合はtrue、コレクションでない場合はfalse
     */
    public void setIsCollection(boolean isCollection) {
        mIsCollection = isCollection;
    }

}
