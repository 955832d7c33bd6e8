/*
 * Reads and writes a DeviceFilter element whose DeviceDetails attribute must equal Details or
 * Capability, ignoring case. parse copies the attribute only when it is present, and isValid
 * rejects a missing value.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

/**
 * Invalid
 * <pre>
 * a）DeviceDetails is neither Details nor Capability
 * </pre>
 */
public class DeviceFilter
extends PartElement
{
	private static final String ELEMENT_NAME = "DeviceFilter";
	private static final String ATTRIBUTE_DEVICE_DETAILS = "DeviceDetails";

	private String mDeviceDetails;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	public String getDeviceDetails() {
		return mDeviceDetails;
	}

	public void setDeviceDetails(String deviceDetails) {
		this.mDeviceDetails = deviceDetails;
	}

    @Override
    public boolean parse(KElement e)
    {
        if(e.HasAttribute(ATTRIBUTE_DEVICE_DETAILS)) {
        	mDeviceDetails = e.GetAttribute(ATTRIBUTE_DEVICE_DETAILS);
        }

        return isValid();
    }

    @Override
    public boolean build(KElement e)
    {
        // The child is appended before validity is checked. A false result therefore still leaves
        // a DeviceFilter element under e, without DeviceDetails when the field is null.
        KElement c = e.AppendElement(ELEMENT_NAME);
        if(null != mDeviceDetails) {
            c.AppendAttribute(ATTRIBUTE_DEVICE_DETAILS, mDeviceDetails);
        }

        return isValid();
    }

    @Override
    public boolean isValid()
    {
        return ("Details".equalsIgnoreCase(mDeviceDetails) || "Capability".equalsIgnoreCase(mDeviceDetails));
    }
}
