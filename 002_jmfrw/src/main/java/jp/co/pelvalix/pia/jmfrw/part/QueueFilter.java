/*
 * Wraps a QueueFilter element: a QueueEntryDetails attribute that defaults to "Brief" and a list
 * of QueueEntryDef children. parse fills the attribute and appends one parsed QueueEntryDef per
 * matching child. build writes the attribute, then asks each stored child to build itself under
 * the new element. Both directions stop at the first child that fails.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDFQueueFilter Wrapper
 * 
 */
public class QueueFilter extends PartElement {
	private static final String ELEMENT_NAME = "QueueFilter";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

	private static final String DEFAULT_QUEUEENTRYDETAILS = "Brief";

// Attribute QueueEntryDetails
	private String mQueueEntryDetails = DEFAULT_QUEUEENTRYDETAILS;
	private static final String ATTRIBUTE_QUEUEENTRYDETAILS = "QueueEntryDetails";

	public String getQueueEntryDetails () {
		return mQueueEntryDetails;
	}

	public void setQueueEntryDetails (String queueEntryDetails) {
		mQueueEntryDetails = queueEntryDetails;
	}

// Child Element QueueEntryDef
	private List<QueueEntryDef> mQueueEntryDefList = null;

	public QueueEntryDef[] getQueueEntryDefs () {
		// Builds a new array on each call and returns null, not an empty array, before any entry
		// is added.
		return (null == mQueueEntryDefList) ? null : mQueueEntryDefList.toArray(new QueueEntryDef[0]);
	}

	public int getQueueEntryDefsLength () {
		return (null == mQueueEntryDefList) ? 0 : mQueueEntryDefList.size();
	}

	public void addQueueEntryDef (QueueEntryDef queueEntryDef) {
		if (null == mQueueEntryDefList) {
			mQueueEntryDefList = new ArrayList<QueueEntryDef>();
		}
		mQueueEntryDefList.add (queueEntryDef);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean parse(KElement parent) {
		// A missing or empty attribute falls back to the "Brief" default.
		String queueEntryDetails = parent.GetAttribute(ATTRIBUTE_QUEUEENTRYDETAILS);
		mQueueEntryDetails = (null == queueEntryDetails || queueEntryDetails.length() == 0) ? DEFAULT_QUEUEENTRYDETAILS : queueEntryDetails;

		vElement embed = parent.GetChildElementVector(QueueEntryDef.getElementName());
		int embedSize = (null == embed) ? 0 : embed.size();
		for (int index = 0; index < embedSize; ++index) {
			QueueEntryDef queueEntryDef = new QueueEntryDef();
			// The first child that fails aborts parse with false, and children added before it
			// stay in the list. The list is appended to, not reset, so parsing twice on one
			// instance accumulates entries.
			if (!(queueEntryDef.parse(new KElement(embed.Item(index))))) {
				return false;
			}
			addQueueEntryDef(queueEntryDef);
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
		boolean ret = true;
		// The element is appended before the children are built, so a child failure leaves a
		// partly built QueueFilter under the parent.
		KElement queueFilter = parent.AppendElement(ELEMENT_NAME);
// Attribute processing
		queueFilter.AppendAttribute(ATTRIBUTE_QUEUEENTRYDETAILS, mQueueEntryDetails);
// child Element processing
		int embedSize = getQueueEntryDefsLength();
		for (int index = 0; index < embedSize; ++index) {
			QueueEntryDef queueEntryDef = mQueueEntryDefList.get(index);
			if (!(queueEntryDef.build(queueFilter))) {
				return false;
			}
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		// Only setQueueEntryDetails(null) can fail this, because parse always stores a non-null
		// value.
		if (null == mQueueEntryDetails) {
			return false;
		}
		return true;
	}


}
