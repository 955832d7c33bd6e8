package jp.co.pelvalix.pia.rlx.locationmap;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Bound to the DeviceList element, the device location map: an Update attribute (the time of the
 * last update), then an optional DevicePool and an optional DeviceLinkPool.
 */
public class RlxDeviceList {

	private final String update_;
	private RlxDevicePool devicePool_;
	private RlxDeviceLinkPool deviceLinkPool_;

	/**
	 * Reads the root element, whatever its name, and its children in this order: DevicePool?,
	 * DeviceLinkPool?. An absent Update or pool stays null.
	 */
	public RlxDeviceList(File file) throws IOException, SAXException, ParserConfigurationException {
		Element element = UJAXP.getDocument(file.toURL(), 0).getDocumentElement();
		RStack stack = new RStack(element);
		update_ = URelaxer.getAttributePropertyAsString(element, "Update");
		if (isNext(stack, "DevicePool")) {
			devicePool_ = new RlxDevicePool(stack.popElement());
		}
		if (isNext(stack, "DeviceLinkPool")) {
			deviceLinkPool_ = new RlxDeviceLinkPool(stack.popElement());
		}
	}

	/**
	 * True when the next element on the stack has that name, whatever it holds.
	 */
	private static boolean isNext(RStack stack, String name) {
		Element element = stack.peekElement();
		return element != null && URelaxer.isTargetElement(element, name);
	}

	public final String getUpdate() {
		return update_;
	}

	public final RlxDevicePool getDevicePool() {
		return devicePool_;
	}

	public final RlxDeviceLinkPool getDeviceLinkPool() {
		return deviceLinkPool_;
	}
}
