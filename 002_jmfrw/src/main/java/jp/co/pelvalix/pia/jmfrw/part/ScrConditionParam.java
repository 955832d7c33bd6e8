/*
 * Holds one Key/Type/Condition triple of a screen-namespace ConditionParam element and maps it to
 * and from a JDFLib KElement. parse copies the three attributes and returns isValid. build refuses
 * invalid data and otherwise appends a prefixed element with the three attributes. The TYPE_
 * constants name Type values, but neither parse nor isValid limits Type to them.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張ConditionParam要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrConditionParam extends PartElement {
    private static final String ELEMENT_NAME = "ConditionParam"; // 要素名

    private static final String ATTRIBUTE_KEY = "Key"; // キー(複合コマンド記述内での指定名称)を表す属性名
    private static final String ATTRIBUTE_TYPE = "Type"; // 条件分類(完全一致：Same、部分一致：Contain、制限数:Limit、最小：Minimum、最大：Maximum）を表す属性名
    private static final String ATTRIBUTE_CONDITION = "Condition"; // 実値を表す属性名
    
    private String mKey = null; 
    private String mType = null; 
    private String mCondition = null; 
    
    // 属性Type値
    public static final String TYPE_SAME = "Same"; // 完全一致<br>
    public static final String TYPE_CONTAIN = "Contain"; // 部分一致<br>
    public static final String TYPE_LIMIT = "Limit"; // 制御対象の（個数）制限数（ConditionをStringにCast時に下限と上限の中間値の時に有効）<br>
    public static final String TYPE_MINIMUM = "Minimum"; // 最小<br>
    public static final String TYPE_MAXIMUM = "Maximum"; // 最大<br>
    
    
    /**
     * 要素名を返します。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }
    
    
    /**
     * 名前空間を返します。
     * 
     * @return 名前空間
     */
    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }
    
    
    /**
     * Keyを設定します。
     * 
     * @param key
     *            キー(複合コマンド記述内での指定名称)
     */
    public void setKey(String key) {
        mKey = key;
    }
    
    
    /**
     * Keyを取得します。
     * 
     * @return キー(複合コマンド記述内での指定名称)
     */
    public String getKey() {
        return mKey;
    }
    
    
    /**
     * Typeを設定します。
     * 
     * @param type
     *            Type
     */
    public void setType(String type) {
        mType = type;
    }
    
    
    /**
     * Typeを取得します。
     * 
     * @return Type
     */
    public String getType() {
        return mType;
    }
    
    
    /**
     * Conditionを設定します。
     * 
     * @param condition
     *            Condition
     */
    public void setCondition(String condition) {
        mCondition = condition;
    }
    
    
    /**
     * Conditionを取得します。
     * 
     * @return Condition
     */
    public String getCondition() {
        return mCondition;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        // Earlier values are overwritten, including with null whenever GetAttribute returns null.
        mKey = element.GetAttribute(ATTRIBUTE_KEY);
        mType = element.GetAttribute(ATTRIBUTE_TYPE);
        mCondition = element.GetAttribute(ATTRIBUTE_CONDITION);

        return isValid();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean build(KElement element) {
        // データのチェック
        if (!isValid()) {
            return false;
        }
        
        KElement e = element.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME,
                                                                JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_KEY, mKey);
        e.AppendAttribute(ATTRIBUTE_TYPE, mType);
        e.AppendAttribute(ATTRIBUTE_CONDITION, mCondition);

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // Key and Type must be non-empty, but Condition only needs to be non-null. Key="k",
        // Type="Same", Condition="" is valid, while Key="" fails.
        if (null == mKey || "".equals(mKey)){
            return false;
        }
        if (null == mType || "".equals(mType)){
            return false;
        }
        // Unlike Key and Type, an empty Condition passes this check.
        if (null == mCondition){
            return false;
        }
        return true;
    }

}
