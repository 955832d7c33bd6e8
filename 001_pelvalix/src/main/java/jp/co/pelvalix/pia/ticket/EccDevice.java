package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

/**
 * EccDevice<br>
 * <br>
 * @note Device<br>
 * Emulation
 */
public class EccDevice extends TicketResource {

    /**
     * Constructor
     * @param jdfElement
     */
    public EccDevice(KElement jdfElement) {
        super(jdfElement);
    }

    // getter

    /**
     * getDeviceID<br>
     * <br>
     * @return DeviceID
     */
    public String getDeviceID() {
        // Reads DeviceID with no HasAttribute check, so absence is not turned into null the way
        // the guarded getters do it.
        return jdfElement.GetAttribute("DeviceID");
    }

    /**
     * getFriendlyName<br>
     * <br>
     * @return FriendlyName
     */
    public String getFriendlyName() {
        return jdfElement.GetAttribute("FriendlyName");
    }

}
