/*
 * Represents a RedoTaskCmdParams element of the Scr namespace with three required string
 * attributes, an integer Priority that defaults to 50, and any child elements kept as
 * UnparsedElement objects. parse reads the attributes, wraps every child element whatever its
 * name, and finishes with isValid. build checks isValid, appends a prefixed element under the
 * parent, writes all four attributes, and then asks each stored child to build itself beneath it.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrRedoTaskCmdParams</code>要素の配置クラス。</h3>
 * 
 */
public class ScrRedoTaskCmdParams extends PartElement {
    /* ************************** 定数 ************************** */
    /** 要素名 */
    private static final String     ELEMENT_NAME           = "RedoTaskCmdParams";

    /** 属性名：QueueEntryID */
    private static final String     ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    /** 属性名：TaskID */
    private static final String     ATTRIBUTE_TASKID       = "TaskID";
    /** 属性名：ProcessType */
    private static final String     ATTRIBUTE_PROCESSTYPE  = "ProcessType";
    /** 属性名：Priority */
    private static final String     ATTRIBUTE_PRIORITY     = "Priority";

    /* ************************** 変数 ************************** */
    /** 属性値：QueueEntryID */
    private String                  mQueueEntryID;
    /** 属性値：TaskID */
    private String                  mTaskID;
    /** 属性値：ProcessType */
    private String                  mProcessType;
    /** 属性値：Priority */
    private int                     mPriority              = 50;
    /** 子要素：UnparsedElementの List */
    private List                    mResourceList;

    /* ************************** メソッド ************************* */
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

    /**
     * Returns 50 unless setPriority or a parsed Priority attribute has changed it.
     */
    public int getPriority() {
        return this.mPriority;
    }

    public void setPriority(int pPriority) {
        this.mPriority = pPriority;
    }

    /**
     * Returns a fresh array on each call, or null when no child was ever added.
     */
    public UnparsedElement[] getResources() {
        return (null == this.mResourceList) ? null
                                            : (UnparsedElement[])this.mResourceList.toArray(new UnparsedElement[0]);
    }

    public void addResource(UnparsedElement pChild) {
        if (null == this.mResourceList) {
            this.mResourceList = new ArrayList();
        }
        this.mResourceList.add(pChild);
    }

    public boolean parse(KElement pElem) {
        this.mQueueEntryID = pElem.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        this.mTaskID = pElem.GetAttribute(ATTRIBUTE_TASKID);
        this.mProcessType = pElem.GetAttribute(ATTRIBUTE_PROCESSTYPE);
        // When Priority is absent the current value stays (50 on a new object), so build still
        // writes Priority="50".
        if (pElem.HasAttribute(ATTRIBUTE_PRIORITY)) {
            // A non-numeric Priority makes parse return false.
            try {
                this.mPriority = Integer.parseInt(pElem.GetAttribute(ATTRIBUTE_PRIORITY));
            } catch (NumberFormatException e) {
                return false;
            }
        }

        // The no-argument call takes all child elements, not only those of one name or namespace,
        // and each one becomes an UnparsedElement.
        vElement vTmp = pElem.GetChildElementVector();
        int vSize = (null == vTmp) ? 0 : vTmp.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            UnparsedElement vChild = new UnparsedElement();
            // The first child that fails ends parse with false. Earlier children remain in the
            // list, and the list is not reset between calls.
            if (!vChild.parse(new KElement(vTmp.Item(vCnt)))) {
                return false;
            }
            this.addResource(vChild);
        }
        // Priority has no range check, so a parsed value such as -5 or 1000 still passes.
        return isValid();
    }

    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        String vEleName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        KElement vElem = pElem.AppendElement(vEleName, JMFUtility.getScrNamespaceURI());
        vElem.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, this.mQueueEntryID);
        vElem.AppendAttribute(ATTRIBUTE_TASKID, this.mTaskID);
        vElem.AppendAttribute(ATTRIBUTE_PROCESSTYPE, this.mProcessType);
        // Priority is always written, converted with String.valueOf, so 50 becomes "50".
        vElem.AppendAttribute(ATTRIBUTE_PRIORITY, String.valueOf(this.mPriority));
        int vSize = (null == this.mResourceList) ? 0 : this.mResourceList.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            // Children are built in the order they were added or parsed. A failure returns false
            // with the new element already attached to pElem.
            if (!((UnparsedElement)this.mResourceList.get(vCnt)).build(vElem)) {
                return false;
            }
        }
        return true;
    }

    public boolean isValid() {
        // Only QueueEntryID, TaskID and ProcessType are required. Only null fails; empty strings
        // pass.
        if ((null == this.mQueueEntryID) || (null == this.mTaskID) || (null == this.mProcessType)) {
            return false;
        }
        return true;
    }

}
