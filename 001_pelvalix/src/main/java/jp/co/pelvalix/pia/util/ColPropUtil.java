package jp.co.pelvalix.pia.util;

/**
 * プロパティファイル読み書きに使用するクラス
 */

public class ColPropUtil {

    /**
     * プロパティキー：Displayname
     */
    public static final String KEY_NAME             = "Displayname";
    
    /**
     * プロパティキー：type
     */
    public static final String KEY_TYPE             = "type";
    
   
    /**
     * プロパティキー：Comment
     */
    public static final String KEY_COMMENT          = "Comment";

    /**
     * プロパティキー：Created
     */
    public static final String KEY_CREATED          = "Created";
    
    /**
     * プロパティキー：LastModified
     */
    public static final String KEY_LAST_MODIFIED    = "LastModified";

    /**
     * FolderType定義：Collection
     */
    public static final String DEF_FOLDER_TYPE_COLLECTION = "Collection";

    /**
     * FolderType定義：Abbreviation Collection
     */
    public static final String DEF_FOLDER_TYPE_ABBR_COLLECTION = "col";
}
