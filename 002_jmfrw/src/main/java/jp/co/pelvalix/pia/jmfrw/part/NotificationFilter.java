package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;

/**
 * Invalid
 * <pre>
 * a）deviceID,jobID,jobPartID
 * </pre>
 */
public class NotificationFilter
extends PartElement
{
	private static final String ELEMENT_NAME = "NotificationFilter";
	private static final String ATTRIBUTE_DEVICEID = "DeviceID";
	private static final String ATTRIBUTE_JOBID = "JobID";
	private static final String ATTRIBUTE_JOBPARTID = "JobPartID";

	private String mDeviceID;
	private String mJobID;
	private String mJobPartID;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	/**
	 * get Device ID.
	 * @return Device ID
	 */
	public String getDeviceID() {
		return mDeviceID;
	}

	/**
	 * set Device ID.
	 * @param deviceID Device ID.
	 */
	public void setDeviceID(String deviceID) {
		this.mDeviceID = deviceID;
	}

	/**
	 * get Job ID.
	 * @return Job ID.
	 */
	public String getJobID() {
		return mJobID;
	}

	/**
	 * set Job ID.
	 * @param jobID Job ID.
	 */
	public void setJobID(String jobID) {
		this.mJobID = jobID;
	}

	/**
	 * get JobPart ID.
	 * @return Job Part ID
	 */
	public String getJobPartID() {
		return mJobPartID;
	}

	/**
	 * set JobPart ID.
	 * @param jobPartID JobPart ID.
	 */
	public void setJobPartID(String jobPartID) {
		this.mJobPartID = jobPartID;
	}

	@Override
	public boolean parse(KElement e)
	{
		// No presence check is made. All three attributes must come back non-null for the filter
		// to be valid.
		mDeviceID = e.GetAttribute(ATTRIBUTE_DEVICEID);
		mJobID = e.GetAttribute(ATTRIBUTE_JOBID);
		mJobPartID = e.GetAttribute(ATTRIBUTE_JOBPARTID);

		return isValid();
	}

	@Override
	public boolean build(KElement e)
	{
		if(!isValid()) {
			return false;
		}

		// The filter is appended under a JDFMessage view of the parent.
		KElement ne = new JDFMessage(e).AppendElement(ELEMENT_NAME);
		ne.AppendAttribute(ATTRIBUTE_DEVICEID, mDeviceID);
		ne.AppendAttribute(ATTRIBUTE_JOBID, mJobID);
		ne.AppendAttribute(ATTRIBUTE_JOBPARTID, mJobPartID);

		return true;
	}

	@Override
	public boolean isValid()
	{
		// DeviceID, JobID and JobPartID are all required. Their contents are not checked.
		return !(null == mDeviceID || null == mJobID || null == mJobPartID);
	}
}
