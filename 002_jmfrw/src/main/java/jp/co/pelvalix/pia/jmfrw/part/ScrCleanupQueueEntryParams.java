/*
 * Carries the QueueEntryID and three delete flags of a screen-namespace CleanupQueueEntryParams
 * element, read from and written to a JDFLib KElement. The flags are stored as Boolean objects so
 * that null can mean "not given", which isValid treats as incomplete. The boolean getters turn
 * that null into false. parse fills all four fields and returns isValid, and build writes all four
 * attributes only when isValid holds.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張CleanupQueueEntryParams要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrCleanupQueueEntryParams extends PartElement {
    private static final String ELEMENT_NAME = "CleanupQueueEntryParams"; // 要素名
    
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID"; // QueueEntryIDを表す属性名
    private static final String ATTRIBUTE_DELETEINPUT = "DeleteInput"; // DeleteInputを表す属性名
    private static final String ATTRIBUTE_DELETETEMPORARY = "DeleteTemporary"; // DeleteTemporaryを表す属性名
    private static final String ATTRIBUTE_DELETEDOTTIFF = "DeleteDotTIFF"; // DeleteDotTIFFを表す属性名
    
    private String mQueueEntryID; // QueueEntryID
    /**
     * Each flag field stays null until its setter runs or parse receives a non-null attribute
     * string.
     */
    private Boolean mDeleteInput; // DeleteInput
    private Boolean mDeleteTemporary; // DeleteTemporary
    private Boolean mDeleteDotTIFF; // DeleteDotTIFF
    
    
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
     * QueueEntryIDを設定します。
     * 
     * @param queueEntryID
     *            QueueEntry ID
     */
    public void setQueueEntryID(String queueEntryID) {
        mQueueEntryID = queueEntryID;
    }
    
    
    /**
     * QueueEntryIDを取得します。
     * 
     * @return QueueEntry ID
     */
    public String getQueueEntryID() {
        return mQueueEntryID;
    }
    
    
    /**
     * DeleteInputを設定します。
     * 
     * @param deleteInput
     *            Input fileを削除する
     */
    public void setDeleteInput(boolean deleteInput) {
        mDeleteInput = new Boolean(deleteInput);
    }
    
    
    /**
     * DeleteInputを取得します。
     * 
     * @return Input fileを削除するか
     */
    public boolean getDeleteInput() {
        // An unset flag reads as false, so this getter cannot tell "not given" from an explicit
        // false; isValid is the way to check presence. The other two flag getters behave the same
        // way.
        return null == mDeleteInput ? false : mDeleteInput.booleanValue();
    }
    
    
    /**
     * DeleteTemporaryを設定します。
     * 
     * @param deleteTemporary
     *            Temporary fileを削除する
     */
    public void setDeleteTemporary(boolean deleteTemporary) {
        mDeleteTemporary = new Boolean(deleteTemporary);
    }
    
    
    /**
     * DeleteTemporaryを取得します。
     * 
     * @return Temporary fileを削除するか
     */
    public boolean getDeleteTemporary() {
        return null == mDeleteTemporary ? false : mDeleteTemporary.booleanValue();
    }
    
    
    /**
     * DeleteDotTIFFを設定します。
     * 
     * @param deleteDotTIFF
     *            TIFFを削除する
     */
    public void setDeleteDotTIFF(boolean deleteDotTIFF) {
        mDeleteDotTIFF = new Boolean(deleteDotTIFF);
    }
    
    
    /**
     * DeleteDotTIFFを取得します。
     * 
     * @return TIFF を削除するか
     */
    public boolean getDeleteDotTIFF() {
        return null == mDeleteDotTIFF ? false : mDeleteDotTIFF.booleanValue();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        String deleteInputStr = element.GetAttribute(ATTRIBUTE_DELETEINPUT);
        String deleteTemporaryStr = element.GetAttribute(ATTRIBUTE_DELETETEMPORARY);
        String deleteDotTIFFStr = element.GetAttribute(ATTRIBUTE_DELETEDOTTIFF);

        mQueueEntryID = element.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        // new Boolean(String) is true only for "true" in any letter case. "TRUE" gives true, while
        // "yes" or "1" give false rather than failing. A null attribute keeps the field null, so
        // isValid rejects it.
        mDeleteInput = null == deleteInputStr ? null : new Boolean(deleteInputStr);
        mDeleteTemporary = null == deleteTemporaryStr ? null : new Boolean(deleteTemporaryStr);
        mDeleteDotTIFF = null == deleteDotTIFFStr ? null : new Boolean(deleteDotTIFFStr);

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

        e.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        // isValid above has made all four fields non-null, so each toString yields "true" or
        // "false".
        e.AppendAttribute(ATTRIBUTE_DELETEINPUT, mDeleteInput.toString());
        e.AppendAttribute(ATTRIBUTE_DELETETEMPORARY, mDeleteTemporary.toString());
        e.AppendAttribute(ATTRIBUTE_DELETEDOTTIFF, mDeleteDotTIFF.toString());

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // All four values must be present, but the flag values themselves are not checked, so an
        // all-false set is valid.
        if (null == mQueueEntryID || null == mDeleteInput || null == mDeleteTemporary || null == mDeleteDotTIFF){
            return false;
        }
        return true;
    }


}
