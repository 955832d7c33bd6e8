/*
 * Reads and writes a QueueEntryDef element holding one QueueEntryID. parse reads the attribute and
 * returns isValid, which only needs the ID to be non-null. build appends a new element under the
 * parent only in that case; otherwise it returns false and leaves the parent unchanged.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

/**
 * Invalid
 * <pre>
 * a）QueueEntryID == null
 * </pre>
 */
public class QueueEntryDef
extends PartElement
{
	private static final String ELEMENT_NAME = "QueueEntryDef";
	private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";

	private String mQueueEntryID;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

    /**
     * get QueueEntryID.
     * @return QueueEntryID
     */
    public String getQueueEntryID() {
		return mQueueEntryID;
	}

    /**
     * set QueueEntryID.
     * @param queueEntryId QueueEntryID to set
     */
    public void setQueueEntryID(String queueEntryId) {
		this.mQueueEntryID = queueEntryId;
	}

    @Override
    public boolean parse(KElement e)
    {
        mQueueEntryID = e.GetAttribute(ATTRIBUTE_QUEUEENTRYID);

        return isValid();
    }

    @Override
    public boolean build(KElement e)
    {
        if(!isValid()) {
        	return false;
        }

        // The ID is written exactly as held, with no trimming or format check.
        KElement qed = e.AppendElement(ELEMENT_NAME);
        qed.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);

        return true;
    }

    @Override
    public boolean isValid()
    {
        return (null != mQueueEntryID);
    }
}
