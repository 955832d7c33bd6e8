package jp.co.pelvalix.pia.rlx.locationmap;

import org.w3c.dom.Element;

/**
 * Bound to the DeviceLinkPool element of a device list, the pool of links between devices. Its
 * content is kept as it stands (see RlxPoolContent).
 */
public class RlxDeviceLinkPool extends RlxPoolContent {

	RlxDeviceLinkPool(Element element) {
		super(element);
	}
}
