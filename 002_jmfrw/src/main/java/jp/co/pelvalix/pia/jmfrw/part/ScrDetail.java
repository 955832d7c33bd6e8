/*
 * Holds the text content of a screen-namespace Detail element. parse copies the element's text,
 * and build appends a prefixed element containing that text. There are no attributes, and isValid
 * places no constraint on the data, so neither method reports failure.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張Detail要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrDetail extends PartElement {
    private static final String ELEMENT_NAME = "Detail"; // 要素名

    private String mDetail;
    
    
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
     * 詳細文字列を取得します。
     * 
     * @return 詳細文字列
     */
    public String getDetail() {
        return mDetail;
    }
    
    
    /**
     * 詳細文字列を設定します。
     * 
     * @param detail
     *            詳細文字列
     */
    public void setDetail(String detail) {
        mDetail = detail;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        // Whatever GetText returns is stored as is, and parse returns true without consulting
        // isValid.
        mDetail = element.GetText();        
        return true;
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

        // The text goes in as content of the new element, not as an attribute.
        e.AppendAnyText(mDetail);

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // No rule applies to mDetail, so the check at the start of build never stops it.
        return true;
    }

}
