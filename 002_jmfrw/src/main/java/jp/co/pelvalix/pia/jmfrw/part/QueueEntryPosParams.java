/*
 * Holds a QueueEntryID and one position for that entry, given as a previous entry ID, a next entry
 * ID, or a numeric Position. The three forms share one name-value pair, so each setter replaces
 * whichever form was set before, and each getter answers only for its own form. parse picks the
 * first attribute found among PrevQueueEntryID, NextQueueEntryID and Position, in that order.
 * build writes the ID and the chosen pair into a new position-params element under the parent,
 * viewed as a message.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQueueEntryPosParams;

/**
 * Invalid
 * <pre>
 * a）QueueEntryID,(PrevQueueEntryID|NextQueueEntryID|Position)==null
 * b）Position &lt; 0
 * </pre>
 */
public class QueueEntryPosParams
extends PartElement
{
	private static final String ELEMENT_NAME = "QueueEntry";
	private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
	private static final String ATTRIBUTE_PREVQUEUEENTRYID = "PrevQueueEntryID";
	private static final String ATTRIBUTE_NEXTQUEUEENTRYID = "NextQueueEntryID";
	private static final String ATTRIBUTE_POSITION = "Position";

	private String mQueueEntryID;
	/**
	 * Attribute name of the chosen form, one of the three position constants. It is null until a
	 * setter or parse picks one, and isValid rejects that null state.
	 */
	private String mPositionName;
	private String mPositionValue;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	/**
	 * get QueueEntryID.
	 * @return QueueEntryID.
	 */
	public String getQueueEntryID() {
		return mQueueEntryID;
	}

	/**
	 * set QueueEntryID.
	 * @param queueEntryID QueueEntryID.
	 */
	public void setQueueEntryID(String queueEntryID) {
		this.mQueueEntryID = queueEntryID;
	}

	/**
	 * get PrevQueueEntryID.
	 * @return PrevQueueEntryID.
	 */
	public String getPrevQueueEntryID() {
		return(ATTRIBUTE_PREVQUEUEENTRYID.equals(mPositionName) ? mPositionValue : null);
	}

	/**
	 * set PrevQueueEntryID.
	 * @param prevQueueEntryID PrevQueueEntryID.
	 */
	public void setPrevQueueEntryID(String prevQueueEntryID) {
		this.mPositionName = ATTRIBUTE_PREVQUEUEENTRYID;
		this.mPositionValue = prevQueueEntryID;
	}

	/**
	 * get NextQueueEntryID.
	 * @return NextQueueEntryID.
	 */
	public String getNextQueueEntryID() {
		return(ATTRIBUTE_NEXTQUEUEENTRYID.equals(mPositionName) ? mPositionValue : null);
	}

	/**
	 * set NextQueueEntryID.
	 * @param nextQueueEntryID NextQueueEntryID.
	 */
	public void setNextQueueEntryID(String nextQueueEntryID) {
		this.mPositionName = ATTRIBUTE_NEXTQUEUEENTRYID;
		this.mPositionValue = nextQueueEntryID;
	}

	/**
	 * get Position.
	 * @return Position.
	 */
	public int getPosition() {
		// Returns 0 when another form is set or the stored text is not an integer, so a result of
		// 0 does not prove Position was set.
		int p = 0;
		if(ATTRIBUTE_POSITION.equals(mPositionName)) {
			try {
				p = Integer.parseInt(mPositionValue);
			}
			catch(NumberFormatException nfe) {
				// Position is not valid: no problem
			}
		}
		return p;
	}

	/**
	 * set Position.
	 * @param position Position.
	 */
	public void setPosition(int position) {
		this.mPositionName = ATTRIBUTE_POSITION;
		// A negative argument is stored as given, so -2 becomes "-2", which then fails isValid.
		this.mPositionValue = String.valueOf(position);
	}

	@Override
	public boolean parse(KElement e)
	{
		JDFQueueEntryPosParams qepp = new JDFQueueEntryPosParams(e);
		mQueueEntryID = qepp.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		if(qepp.HasAttribute(ATTRIBUTE_PREVQUEUEENTRYID)) {
			mPositionName = ATTRIBUTE_PREVQUEUEENTRYID;
		}
		else if(qepp.HasAttribute(ATTRIBUTE_NEXTQUEUEENTRYID)) {
			mPositionName = ATTRIBUTE_NEXTQUEUEENTRYID;
		}
		else if(qepp.HasAttribute(ATTRIBUTE_POSITION)) {
			mPositionName = ATTRIBUTE_POSITION;
		}
		// When none of the three attributes exists, both position fields keep their previous
		// values, null on a new instance, and isValid returns false.
		if(null != mPositionName) {
			mPositionValue = qepp.GetAttribute(mPositionName);
		}

		return isValid();
	}

	@Override
	public boolean build(KElement e)
	{
		if(!isValid()) {
			return false;
		}

		JDFQueueEntryPosParams qepp = new JDFMessage(e).AppendQueueEntryPosParams();
		qepp.init();
		qepp.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		qepp.AppendAttribute(mPositionName, mPositionValue);

		return true;
	}

	@Override
	public boolean isValid()
	{
		if(null == mQueueEntryID || null == mPositionName || null == mPositionValue) {
			return false;
		}
		if(ATTRIBUTE_POSITION.equals(mPositionName)) {
			try {
				if(0 > Integer.parseInt(mPositionValue)) {
					return false;
				}
			}
			catch(NumberFormatException nfe) {
				return false;
			}
		}

		return true;
	}

}
