/*
 * Wraps a QueueEntryPriParams element holding a queue entry ID and a priority. parse reads both
 * attributes from the given element, and build appends a new element under a JDFMessage view of
 * the parent. Both paths go through isValid, which needs an ID and a priority from 1 to 100.
 * Priority is kept as an Integer so that "not set" stays distinct from every number.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQueueEntryPriParams;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDFQueueEntryPriParams Wrapper
 * 
 */
public class QueueEntryPriParams extends PartElement {
	private static final String ELEMENT_NAME = "QueueEntryPriParams";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

// Attribute QueueEntryID
	private String mQueueEntryID;
	private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";

	public String getQueueEntryID () {
		return mQueueEntryID;
	}

// Attribute Priority
	private Integer mPriority;
	private static final String ATTRIBUTE_PRIORITY = "Priority";

	public void setQueueEntryID (String queueEntryID) {
		mQueueEntryID = queueEntryID;
	}

	public int getPriority () {
		// Returns -1 when no priority has been set or parsed; use isSetPriority to tell that apart
		// from a real value.
		return (null == mPriority) ? -1 : mPriority.intValue();
	}

	public void setPriority (int priority) {
		this.mPriority = new Integer(priority);
	}

	public  boolean isSetPriority() {
		return (null != mPriority);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean parse(KElement parent) {
		JDFQueueEntryPriParams queueEntryPriParams = new JDFQueueEntryPriParams(parent);
		mQueueEntryID = queueEntryPriParams.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		if (queueEntryPriParams.HasAttribute(ATTRIBUTE_PRIORITY)) {
			try {
				// A non-numeric Priority is swallowed here and mPriority keeps its earlier value,
				// which is null on a fresh instance. isValid then rejects it, so for example
				// "high" makes parse return false.
				mPriority = new Integer(queueEntryPriParams.GetAttribute(ATTRIBUTE_PRIORITY));
			} catch (NumberFormatException e) {
			}
		}
		return isValid ();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean build(KElement parent) {
		if (!isValid ()) {
			return false;
		}
		JDFMessage msg = new JDFMessage(parent);
		JDFQueueEntryPriParams queueEntryPriParams = msg.AppendQueueEntryPriParams();
		queueEntryPriParams.init();
		queueEntryPriParams.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		// mPriority cannot be null here because isValid has just passed.
		queueEntryPriParams.AppendAttribute(ATTRIBUTE_PRIORITY,mPriority.toString());
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		if (null == mQueueEntryID || null == mPriority) {
			return false;
		}
		int priority = mPriority.intValue();
		// Accepts 1 through 100 inclusive: 0 and 101 are both rejected.
		if (0 >= priority || 100 < priority) {
			return false;
		}
		return true;
	}
}
