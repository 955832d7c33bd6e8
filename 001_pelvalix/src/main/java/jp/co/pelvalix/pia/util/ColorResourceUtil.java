package jp.co.pelvalix.pia.util;

import java.util.Properties;

/**
 * カラーリソース関連ユーティリティ
 */
public interface ColorResourceUtil {

    /**
     * カラーテーブルリソースデータを取得する。
     * @return カラーテーブルリソースデータ
     */
    Properties getColorResourceData();
    
    /**
     * 回転角リソースデータを取得する。
     * @return 回転角リソースデータ
     */
    Properties getAngleResourceData();
}
