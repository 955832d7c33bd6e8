/*
 * Holds the Name attribute of a screen-namespace Control element and converts it to and from a
 * JDFLib KElement. parse reads Name and returns isValid, and build appends a prefixed element only
 * when Name is non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張Control要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrControl extends PartElement {
    private static final String ELEMENT_NAME = "Control"; // 要素名

    private static final String ATTRIBUTE_NAME = "Name"; // 属性名
    
    private String mName;
    
    
    /**
     * 要素名を返します。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        // No namespace accessor accompanies this name, and ScrControlList looks up Control
        // children by this name alone.
        return ELEMENT_NAME;
    }
    
    
    /**
     * 属性Nameを設定します。
     * 
     * @param name
     *            属性Name
     */
    public void setName(String name) {
        mName = name;
    }
    
    
    /**
     * 属性Nameを取得します。
     * 
     * @return 属性Name
     */
    public String getName() {
        return mName;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        // Overwrites any earlier name, with null as well if GetAttribute returns null.
        mName = element.GetAttribute(ATTRIBUTE_NAME);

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

        e.AppendAttribute(ATTRIBUTE_NAME, mName);

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // Only null is rejected; an empty Name passes and is written as an empty attribute.
        if (null == mName){
            return false;
        }
        return true;
    }

}
