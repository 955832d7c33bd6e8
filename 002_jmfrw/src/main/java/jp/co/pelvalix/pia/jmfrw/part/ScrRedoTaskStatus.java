/*
 * Carries a RedoTaskStatus element of the Scr namespace with five string attributes, all required,
 * and no children. parse copies the five attributes from a KElement and reports isValid. build
 * checks isValid first and, only when it passes, appends one prefixed element under the parent and
 * writes all five attributes.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrRedoTaskStatus</code>要素の配置クラス。</h3>
 * 
 */
public class ScrRedoTaskStatus extends PartElement {
    /*************************** 定数 **************************/
    /** 要素名 */
    private static final String ELEMENT_NAME           = "RedoTaskStatus";

    /** 属性名：QueueEntryID */
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    /** 属性名 : OriginalTaskID */
    private static final String ATTRIBUTE_ORIGINALTASKID
                                                       = "OriginalTaskID";
    /** 属性名：TaskID */
    private static final String ATTRIBUTE_TASKID       = "TaskID";
    /** 属性名：ProcessType */
    private static final String ATTRIBUTE_PROCESSTYPE  = "ProcessType";
    /** 属性名：Status */
    private static final String ATTRIBUTE_STATUS       = "Status";

    /*************************** 変数 **************************/
    /** 属性値：QueueEntryID */
    private String              mQueueEntryID;
    /** 属性値：OriginalTaskID */
    private String              mOriginalTaskID;
    /** 属性値：TaskID */
    private String              mTaskID;
    /** 属性値：ProcessType */
    private String              mProcessType;
    /** 属性値：Status */
    private String              mStatus;

    /*************************** メソッド ************************/
    /**
     * 要素名の取得。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * 各属性値のアクセサ。
     * 
     * @return 属性値
     */
    public String getQueueEntryID() {
        return this.mQueueEntryID;
    }

    public void setQueueEntryID(String pQueueEntryID) {
        this.mQueueEntryID = pQueueEntryID;
    }

    public String getOriginalTaskID() {
        return this.mOriginalTaskID;
    }

    public void setOriginalTaskID(String pOriginalTaskID) {
        this.mOriginalTaskID = pOriginalTaskID;
    }

    public String getTaskID() {
        return this.mTaskID;
    }

    public void setTaskID(String pTaskID) {
        this.mTaskID = pTaskID;
    }

    public String getProcessType() {
        return this.mProcessType;
    }

    public void setProcessType(String pProcessType) {
        this.mProcessType = pProcessType;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setStatus(String pStatus) {
        this.mStatus = pStatus;
    }

    /**
     * No attribute is optional here: all five are read unconditionally, and the outcome is left to
     * isValid. Values set earlier with setters are overwritten by what GetAttribute returns.
     */
    public boolean parse(KElement pElem) {
        this.mQueueEntryID = pElem.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        this.mOriginalTaskID = pElem.GetAttribute(ATTRIBUTE_ORIGINALTASKID);
        this.mTaskID = pElem.GetAttribute(ATTRIBUTE_TASKID);
        this.mProcessType = pElem.GetAttribute(ATTRIBUTE_PROCESSTYPE);
        this.mStatus = pElem.GetAttribute(ATTRIBUTE_STATUS);
        return isValid();
    }

    /**
     * Returns false without touching pElem when any field is null. Otherwise the result is always
     * true, since there are no children that could fail.
     */
    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        // The name is the Scr prefix, a colon, and RedoTaskStatus.
        String vEleName = JMFUtility.getScrNamespacePrefix() + ":"
                + ELEMENT_NAME;
        KElement vElem = pElem.AppendElement(vEleName, JMFUtility
                .getScrNamespaceURI());
        // Attributes are written in declaration order; because isValid has passed, none of the
        // values is null.
        vElem.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, this.mQueueEntryID);
        vElem.AppendAttribute(ATTRIBUTE_ORIGINALTASKID, this.mOriginalTaskID);
        vElem.AppendAttribute(ATTRIBUTE_TASKID, this.mTaskID);
        vElem.AppendAttribute(ATTRIBUTE_PROCESSTYPE, this.mProcessType);
        vElem.AppendAttribute(ATTRIBUTE_STATUS, this.mStatus);
        return true;
    }

    /**
     * All five fields must be non-null. An object whose OriginalTaskID was never set fails here,
     * and so does its build.
     */
    public boolean isValid() {
        if ((null == this.mQueueEntryID) || (null == this.mOriginalTaskID)
                || (null == this.mTaskID) || (null == this.mProcessType)
                || (null == this.mStatus)) { return false; }
        return true;
    }

}
