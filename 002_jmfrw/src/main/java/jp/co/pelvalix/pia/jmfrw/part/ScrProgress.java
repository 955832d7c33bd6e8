/*
 * Maps an SCR Progress element with a required QueueEntryID and Status and an optional
 * ApprovalKey. parse reads all three and returns isValid, which checks only the two required ones.
 * build appends a prefixed Progress child and writes ApprovalKey only when it is non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrProgress extends PartElement {

    private static final String ELEMENT_NAME = "Progress";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";

    private static final String ATTRIBUTE_APPROVALKEY = "ApprovalKey";

    private static final String ATTRIBUTE_STATUS = "Status";

    private String mQueueEntryID;

    private String mApprovalKey;

    private String mStatus;

    public String getQueueEntryID() {
        return mQueueEntryID;
    }

    public String getApprovalKey() {
        return mApprovalKey;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setQueueEntryID(final String queueEntryID) {
        mQueueEntryID = queueEntryID;
    }

    public void setApprovalKey(final String approvalKey) {
        mApprovalKey = approvalKey;
    }

    public void setStatus(final String status) {
        mStatus = status;
    }

    @Override
    public boolean parse(final KElement element) {
        mQueueEntryID = element.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        // ApprovalKey is read like the others, but isValid never checks it, so its value has no
        // effect on the result.
        mApprovalKey = element.GetAttribute(ATTRIBUTE_APPROVALKEY);
        mStatus = element.GetAttribute(ATTRIBUTE_STATUS);

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        if (!isValid()) {
            return false;
        }

        KElement e = null;
        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, this.mQueueEntryID);
        // A null ApprovalKey is left out of the output. The two required attributes are written
        // unconditionally, since isValid has already checked them.
        if (null != mApprovalKey) {
            e.AppendAttribute(ATTRIBUTE_APPROVALKEY, this.mApprovalKey);
        }
        e.AppendAttribute(ATTRIBUTE_STATUS, this.mStatus);

        return true;
    }

    @Override
    public boolean isValid() {
        // Returns false at the first missing required field; ApprovalKey plays no part in the
        // check.
        if (null == mQueueEntryID) {
            return false;
        }

        return null != mStatus;
    }
}
