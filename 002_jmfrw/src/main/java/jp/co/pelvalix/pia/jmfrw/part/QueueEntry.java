/*
 * Reads and writes a QueueEntry element with a required QueueEntryID and Status, plus optional
 * Priority, ProcessJobID and StartTime. parse copies each optional attribute only when it is
 * present, and build writes each only when its field is non-null, so absent values stay absent
 * through a parse and build. Priority is kept as a nullable Integer so that "unset" can be told
 * apart from any number.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

/**
 * Invalid
 * <pre>
 * a）QueueEntryID,Status==null
 * b）Priority set and not in 1..100</pre><br>
 * parse()<br>
 * Priority is not int type,without to check valid<br>
 */
public class QueueEntry
extends PartElement
{
	private static final String ELEMENT_NAME = "QueueEntry";
	private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
	private static final String ATTRIBUTE_STATUS = "Status";
	private static final String ATTRIBUTE_PRIORITY = "Priority";
	private static final String ATTRIBUTE_PROCESSJOBID = "ProcessJobID";
	private static final String ATTRIBUTE_STARTTIME = "StartTime";

	private String mQueueEntryID;
	private String mStatus;
	private Integer mPriority;
	private String mProcessJobID;
	private String mStartTime;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	public String getQueueEntryID() {
		return mQueueEntryID;
	}

	public void setQueueEntryID(String queueentryid) {
		this.mQueueEntryID = queueentryid;
	}
	public String getStatus() {
		return mStatus;
	}
	public void setStatus(String status) {
		this.mStatus = status;
	}

	/**
	 * Returns -1 when Priority is unset; use isSetPriority to tell that case apart from a stored
	 * -1.
	 */
	public int getPriority() {
		return (null == mPriority ? -1 : mPriority.intValue());
	}

	public void setPriority(int priority) {
		this.mPriority = new Integer(priority);
	}

	public boolean isSetPriority() {
		return (null == mPriority ? false : true);
	}

	public String getProcessJobID() {
		return mProcessJobID;
	}

	public void setProcessJobID(String processjobid) {
		this.mProcessJobID = processjobid;
	}

	public String getStartTime() {
		return mStartTime;
	}

	public void setStartTime(String starttime) {
		this.mStartTime = starttime;
	}

	@Override
	public boolean parse(KElement e)
	{
		mQueueEntryID = e.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		mStatus = e.GetAttribute(ATTRIBUTE_STATUS);

		if(e.HasAttribute(ATTRIBUTE_PRIORITY)) {
			try {
				// A non-numeric value such as "high" leaves mPriority null, so the entry counts as
				// having no Priority and can still be valid. A number out of range is kept and
				// later fails isValid.
				mPriority = new Integer(e.GetAttribute(ATTRIBUTE_PRIORITY));
			}
			catch(NumberFormatException nfe) {
				// Priority is not valid: no problem
			}
		}
		if(e.HasAttribute(ATTRIBUTE_PROCESSJOBID)) {
			mProcessJobID = e.GetAttribute(ATTRIBUTE_PROCESSJOBID);
		}
		if(e.HasAttribute(ATTRIBUTE_STARTTIME)) {
			mStartTime = e.GetAttribute(ATTRIBUTE_STARTTIME);
		}
		return isValid();
	}

	@Override
	public boolean build(KElement e)
	{
		if(!isValid()) {
			return false;
		}

		KElement qe = e.AppendElement(ELEMENT_NAME);
		qe.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		qe.AppendAttribute(ATTRIBUTE_STATUS, mStatus);
		if(null != mPriority) {
			// Written back in decimal form, so a parsed "007" is rebuilt as "7".
			qe.AppendAttribute(ATTRIBUTE_PRIORITY, mPriority.toString());
		}
		if(null != mProcessJobID) {
			qe.AppendAttribute(ATTRIBUTE_PROCESSJOBID, mProcessJobID);
		}
		if(null != mStartTime) {
			qe.AppendAttribute(ATTRIBUTE_STARTTIME, mStartTime);
		}

		return true;
	}

	@Override
	public boolean isValid()
	{
		boolean result = false;
		if(null != mQueueEntryID && null != mStatus) {
			// When set, Priority must be from 1 to 100: 0 and 101 are rejected, and 1 and 100 are
			// accepted.
			if(null != mPriority) {
				int p = mPriority.intValue();
				if(0 < p && 100 >= p) {
					result = true;
				}
			}
			else {
				result = true;
			}
		}
		return result;
	}
}
