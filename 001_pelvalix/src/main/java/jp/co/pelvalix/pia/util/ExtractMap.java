/*
 * Keeps, for each String key, an ArrayList of distinct String values that put(String, String)
 * builds up, and answers membership and version questions against those lists. isMatching and
 * compareVersion cast each stored value to ArrayList, so they rely on values having been stored
 * through put(String, String).
 */
package jp.co.pelvalix.pia.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExtractMap extends HashMap {

    public ExtractMap() {
        super();
    }
    
    /**
     * データが存在するかどうかを調べる。
     * @param key
     * @param data
     * @return 存在する場合はtrue
     */
    public boolean isMatching(String key, String data){
        List l_data = null;
        // キーが存在しない場合は、falseを返す。
        if(!super.containsKey(key)) {
            return false;
        }
        
        l_data = (ArrayList)super.get(key);
        int length = l_data.size();
        for(int i = 0; i < length; i++) {
            // Values are compared with equals, so a null data never matches.
            if(((String)l_data.get(i)).equals(data)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * UA値が大きければtrue
     * @param key
     * @param str
     * @return 比較結果
     */
    public boolean compareVersion(String key, String str) {
        List comparisonData = null;
        String targetStr = str;
        int valueA = 100, valueB = 100;
        
        if (str == null) {
            return true;
        }
        // キーが存在しない場合は、trueを返す。
        if(!super.containsKey(key)) {
            return true;
        }
        
        comparisonData = (ArrayList)super.get(key);
        int length = comparisonData.size();
        // The condition i <= 0 stops the loop after one pass, so only the first stored value is
        // compared, and an empty list gives false. With "5" stored, "3" gives true, "7" gives
        // false and "x" gives false, while a stored "x" gives true.
        for(int i = 0; i < length && i <= 0; i++) {
            // 比較対象のver値
            try {
                valueA = Integer.parseInt((String)comparisonData.get(i));
            } catch (Exception e) {
                return true;
            }
            // 取得対象のver値
            try {
                valueB = Integer.parseInt(targetStr);
            } catch (Exception e) {
                return false;
            }
            if (valueA >= valueB) {
                return true;
            } 
        }
        return false;
    }
    
    /**
     * キーに対応するリストへデータを追加する（重複は追加しない）
     * @param key
     * @param data
     */
    public void put(String key, String data) {
        List l_data = null;
        if(super.containsKey(key)) {
            l_data = (ArrayList)super.get(key);
            if(!l_data.contains(data)){
                l_data.add(data);
            }
        } else {
            l_data = new ArrayList();
            l_data.add(data);
        }
        // The same list object is put back, or a new one holding just data.
        super.put(key, l_data);
    }
}
