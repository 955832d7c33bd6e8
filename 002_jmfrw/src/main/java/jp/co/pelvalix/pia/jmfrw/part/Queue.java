/*
 * Reads and writes a Queue element with DeviceID and Status attributes and a list of QueueEntry
 * children. parse reads the attributes, then parses each QueueEntry child in order into the list,
 * stopping at the first invalid one. build appends a Queue under the parent and calls each entry's
 * build on it. Validity depends only on DeviceID and Status, not on the entries.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Invalid
 * <pre>
 * a）DeviceID,Status == null
 * </pre>
 */
public class Queue
extends PartElement
{
	private static final String ELEMENT_NAME = "Queue";
	private static final String ATTRIBUTE_DEVICEID = "DeviceID";
	private static final String ATTRIBUTE_STATUS = "Status";

	private String mDeviceID;
	private String mStatus;
	/**
	 * Raw list of QueueEntry created on the first addQueueEntry. Null means no entries, in which
	 * case getQueueEntries returns null and getQueueEntriesLength returns 0.
	 */
	private List mQueueEntryList;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	public String getDeviceID() {
		return mDeviceID;
	}

	public void setDeviceID(String deviceID) {
		this.mDeviceID = deviceID;
	}
	public String getStatus() {
		return mStatus;
	}
	public void setStatus(String status) {
		this.mStatus = status;
	}
	public QueueEntry [] getQueueEntries() {
		return (null == mQueueEntryList ? null : ((QueueEntry [])mQueueEntryList.toArray(new QueueEntry [0])));
	}

	public int getQueueEntriesLength() {
		return (null == mQueueEntryList ? 0 : mQueueEntryList.size());
	}

	public void addQueueEntry(QueueEntry queueentry) {
		if(null == mQueueEntryList) {
			mQueueEntryList = new ArrayList();
		}
		mQueueEntryList.add(queueentry);
	}

	@Override
	public boolean parse(KElement e)
	{
		mDeviceID = e.GetAttribute(ATTRIBUTE_DEVICEID);
		mStatus = e.GetAttribute(ATTRIBUTE_STATUS);

		vElement vqe = e.GetChildElementVector(QueueEntry.getElementName());
		int qenum = (null == vqe ? 0 : vqe.size());
		for(int i = 0; i < qenum; i++) {
			QueueEntry qe = new QueueEntry();
			// On failure, the entries parsed before this one stay in the list, and the Queue's own
			// fields keep their new values.
			if(!qe.parse(new KElement(vqe.Item(i)))) {
				return false;
			}
			addQueueEntry(qe);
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
		qe.AppendAttribute(ATTRIBUTE_DEVICEID, mDeviceID);
		qe.AppendAttribute(ATTRIBUTE_STATUS, mStatus);

		int l = getQueueEntriesLength();
		for(int i = 0; i < l; i++) {
			if(!((QueueEntry)mQueueEntryList.get(i)).build(qe)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean isValid()
	{
		return !(null == mDeviceID || null == mStatus);
	}
}
