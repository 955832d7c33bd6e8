/*
 * Maps one QueueEntryTaskStatus element in the Scr namespace to and from plain fields, through the
 * PartElement methods parse, build and isValid. parse reads the attributes from a KElement, turns
 * each matching ScrFilePath child into an object kept in an internal list, and ends by returning
 * isValid. build first checks isValid, then appends a new prefixed element under the given parent
 * and writes the attributes and children back. isValid requires seven attributes, while
 * ForwardTaskID, Order and Surface are written only when non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrQueueEntryTask</code>要素の配置クラス。</h3>
 *
 */
public class ScrQueueEntryTask extends PartElement {
    /* ************************** 定数 ************************** */
    /** 要素名 */
    private static final String     ELEMENT_NAME            = "QueueEntryTaskStatus";

    /** 属性名：QueueEntryID */
    private static final String     ATTRIBUTE_QUEUEENTRYID  = "QueueEntryID";
    /** 属性名：ProcessJobID */
    private static final String     ATTRIBUTE_PROCESSJOBID  = "ProcessJobID";
    /** 属性名：ProcessID */
    private static final String     ATTRIBUTE_PROCESSID     = "ProcessID";
    /** 属性名：Type */
    private static final String     ATTRIBUTE_TYPE          = "Type";
    /** 属性名：SubType */
    private static final String     ATTRIBUTE_SUBTYPE       = "SubType";
    /** 属性名：TaskID */
    private static final String     ATTRIBUTE_TASKID        = "TaskID";
    /** 属性名：ForwardTaskID */
    private static final String     ATTRIBUTE_FORWARDTASKID = "ForwardTaskID";
    /** 属性名：Status */
    private static final String     ATTRIBUTE_STATUS        = "Status";
    /** 属性名：Order */
    private static final String     ATTRIBUTE_ORDER         = "Order";
    /** 属性名：Surface */
    private static final String     ATTRIBUTE_SURFACE       = "Surface";

    /* ************************** 変数 ************************** */
    /** 属性値：QueueEntryID */
    private String                  mQueueEntryID;
    /** 属性値：ProcessJobID */
    private String                  mProcessJobID;
    /** 属性値：ProcessID */
    private String                  mProcessID;
    /** 属性値：Type */
    private String                  mType;
    /** 属性値：SubType */
    private String                  mSubType;
    /** 属性値：TaskID */
    private String                  mTaskID;
    /** 属性値：ForwardTaskID */
    private String                  mForwardTaskID;
    /** 属性値：Status */
    private String                  mStatus;
    /** 属性値：Order */
    private String                  mOrder;
    /** 子要素：ScrFilePath */
    private List                    mScrFilePath;

    /**
     * Surface attribute value. It is read only when present, written only when non-null, and not
     * checked by isValid.
     */
    private String                  mSurface;

    /* ************************** メソッド ************************* */
    /**
     * 要素名の取得。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }

    /**
     * Namespace URI taken from JMFUtility; build passes the same value to AppendElement.
     */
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

    /**
     * @param pQueueEntryID 設定する QueueEntryID。
     */
    public void setQueueEntryID(String pQueueEntryID) {
        this.mQueueEntryID = pQueueEntryID;
    }

    public String getProcessJobID() {
        return this.mProcessJobID;
    }

    public void setProcessJobID(String pProcessJobID) {
        this.mProcessJobID = pProcessJobID;
    }

    public String getProcessID() {
        return this.mProcessID;
    }

    public void setProcessID(String pProcessID) {
        this.mProcessID = pProcessID;
    }

    public String getType() {
        return this.mType;
    }

    public void setType(String pType) {
        this.mType = pType;
    }

    public String getSubType() {
        return this.mSubType;
    }

    public void setSubType(String pSubType) {
        this.mSubType = pSubType;
    }

    public String getTaskID() {
        return this.mTaskID;
    }

    public void setTaskID(String pTaskID) {
        this.mTaskID = pTaskID;
    }

    public String getForwardTaskID() {
        return this.mForwardTaskID;
    }

    public void setForwardTaskID(String pForwardTaskID) {
        this.mForwardTaskID = pForwardTaskID;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setStatus(String pStatus) {
        this.mStatus = pStatus;
    }

    public String getOrder() {
        return this.mOrder;
    }

    public void setOrder(String pOrder) {
        this.mOrder = pOrder;
    }

    /**
     * Returns the list field itself, not a copy, so a caller that changes it changes this object.
     * It stays null until addFilePath or parse adds a first child.
     */
    public List getScrFilePathList() {
        return this.mScrFilePath;
    }

    /**
     * The list is created on the first add, so an object with no children keeps a null list, which
     * build treats as zero children.
     */
    public void addFilePath(ScrFilePath pScrFilePath) {
        if (null == this.mScrFilePath) {
            this.mScrFilePath = new ArrayList();
        }
        this.mScrFilePath.add(pScrFilePath);
    }

    public String getSurface() {
        return this.mSurface;
    }

    public void setSurface(String pSurface) {
        this.mSurface = pSurface;
    }

    /**
     * Fields are assigned in the order they are read, so a false return can leave the object
     * partly filled. Required attributes are read without a presence check and left for isValid to
     * judge. Optional ones are read only when present, so a value set earlier by a setter survives
     * when the attribute is missing.
     */
    public boolean parse(KElement pElem) {
        this.mQueueEntryID = pElem.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        this.mProcessJobID = pElem.GetAttribute(ATTRIBUTE_PROCESSJOBID);
        this.mProcessID = pElem.GetAttribute(ATTRIBUTE_PROCESSID);
        this.mType = pElem.GetAttribute(ATTRIBUTE_TYPE);
        this.mSubType = pElem.GetAttribute(ATTRIBUTE_SUBTYPE);
        this.mTaskID = pElem.GetAttribute(ATTRIBUTE_TASKID);
        this.mStatus = pElem.GetAttribute(ATTRIBUTE_STATUS);
        if (pElem.HasAttribute(ATTRIBUTE_FORWARDTASKID)) {
            this.mForwardTaskID = pElem.GetAttribute(ATTRIBUTE_FORWARDTASKID);
        }
        if (pElem.HasAttribute(ATTRIBUTE_ORDER)) {
            this.mOrder = pElem.GetAttribute(ATTRIBUTE_ORDER);
        }
        // Only ScrFilePath children carrying the attribute named by ScrFilePath.getOutputFileKey()
        // are taken; other children are skipped.
        vElement vTmp = pElem.GetChildrenWithAttribute(ScrFilePath.getElementName(), ScrFilePath.getOutputFileKey());
        // A null vector is counted as zero children, so the loop does not run.
        int vSize = (null == vTmp) ? 0 : vTmp.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            ScrFilePath vChild = new ScrFilePath();
            // The first child that fails to parse stops the loop with false, and children parsed
            // before it are already in the list. The list is never cleared, so parsing twice into
            // one object adds the children again.
            if (!vChild.parse(new KElement(vTmp.Item(vCnt)))) {
                return false;
            }
            addFilePath(vChild);
        }
        if (pElem.HasAttribute(ATTRIBUTE_SURFACE)) {
            this.mSurface = pElem.GetAttribute(ATTRIBUTE_SURFACE);
        }
        // The result depends only on the seven required attributes; the file-path list, Surface,
        // Order and ForwardTaskID never change it.
        return isValid();
    }

    /**
     * Nothing is appended when isValid fails, so pElem is untouched in that case.
     */
    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        // The element name is qualified with the Scr prefix: for a prefix p the name becomes
        // p:QueueEntryTaskStatus.
        String vElemName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // The new element is attached to pElem before any attribute or child is written, so a
        // later false return leaves it in place with whatever was written so far.
        KElement vElem = pElem.AppendElement(vElemName, JMFUtility.getScrNamespaceURI());
        vElem.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, this.mQueueEntryID);
        vElem.AppendAttribute(ATTRIBUTE_PROCESSJOBID, this.mProcessJobID);
        vElem.AppendAttribute(ATTRIBUTE_PROCESSID, this.mProcessID);
        vElem.AppendAttribute(ATTRIBUTE_TYPE, this.mType);
        vElem.AppendAttribute(ATTRIBUTE_SUBTYPE, this.mSubType);
        vElem.AppendAttribute(ATTRIBUTE_TASKID, this.mTaskID);
        vElem.AppendAttribute(ATTRIBUTE_STATUS, this.mStatus);
        if (null != this.mForwardTaskID) {
            vElem.AppendAttribute(ATTRIBUTE_FORWARDTASKID, this.mForwardTaskID);
        }
        if (null != this.mOrder) {
            vElem.AppendAttribute(ATTRIBUTE_ORDER, this.mOrder);
        }
        int vSize = (null == this.mScrFilePath) ? 0 : this.mScrFilePath.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            // Each ScrFilePath builds itself under the new element in list order, and the first
            // failure returns false.
            if (!((ScrFilePath)this.mScrFilePath.get(vCnt)).build(vElem)) {
                return false;
            }
        }
        // Surface is added after the children, so when a child fails Surface is never written.
        if (null != this.mSurface) {
            vElem.AppendAttribute(ATTRIBUTE_SURFACE, this.mSurface);
        }
        return true;
    }

    /**
     * True only when all seven required fields are non-null; empty strings pass, since only null
     * is checked.
     */
    public boolean isValid() {
        if ((null == this.mQueueEntryID) || (null == this.mProcessJobID) || (null == this.mProcessID) || (null == this.mType) || (null == this.mSubType) || (null == this.mTaskID) || (null == this.mStatus)) {
            return false;
        }
        return true;
    }

}
