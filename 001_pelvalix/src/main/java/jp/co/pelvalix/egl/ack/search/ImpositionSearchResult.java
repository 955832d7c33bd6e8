/*
 * Holds one imposition search hit: the inherited name, category, time and collection flag, plus a
 * flag for an edited makeup base point and the accessory gathering setting value, each stored and
 * returned as set.
 */
package jp.co.pelvalix.egl.ack.search;

/**
 * インポジション検索結果クラスです
 */
public class ImpositionSearchResult extends FolderSearchResult{

    /** 編集済みの付け合わせポイントかどうかを保持します */
    private boolean mModifiedMakeupBasePoint;

    /** DaburiEditorのインポジスキーマに存在する付け合わせ設定の値を保持します */
    private String mAccessoryGathering;

    /**
     * 編集済みの付け合わせポイントかどうかを返します
     * @return true:編集済み
     */
    public boolean getModifiedMakeupBasePoint() {
        // Primitive boolean, so this is false until the setter is called.
        return mModifiedMakeupBasePoint;
    }

    /**
     * 編集済みの付け合わせポイントかどうかを設定します
     * @param modifiedMakeupBasePoint true:編集済み
     */
    public void setModifiedMakeupBasePoint(boolean modifiedMakeupBasePoint) {
        mModifiedMakeupBasePoint = modifiedMakeupBasePoint;
    }

    /**
     * DaburiEditorのインポジスキーマに存在する付け合わせ設定の値を返します
     * @return DaburiEditorのインポジスキーマに存在する付け合わせ設定の値
     */
    public String getAccessoryGathering() {
        // Null until setAccessoryGathering is called; the class gives no default value.
        return mAccessoryGathering;
    }

    /**
     * DaburiEditorのインポジスキーマに存在する付け合わせ設定の値を設定します
     * @param accessoryGathering DaburiEditorのインポジスキーマに存在する付け合わせ設定の値
     */
    public void setAccessoryGathering(String accessoryGathering) {
        this.mAccessoryGathering = accessoryGathering;
    }

}
