package jp.co.pelvalix.pia.rlx.locationmap;

import org.w3c.dom.Element;

/**
 * Bound to the DevicePool element of a device list, the pool of devices. Its content is kept as it
 * stands (see RlxPoolContent).
 */
public class RlxDevicePool extends RlxPoolContent {

	RlxDevicePool(Element element) {
		super(element);
	}
}
