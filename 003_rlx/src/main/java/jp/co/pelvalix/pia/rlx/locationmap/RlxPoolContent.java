package jp.co.pelvalix.pia.rlx.locationmap;

import org.w3c.dom.Element;

/**
 * Common part of the DevicePool and DeviceLinkPool bindings. Nothing reads into a pool and no
 * caller names its contents, so a pool keeps its element whole, as XML text.
 */
public abstract class RlxPoolContent {

	private final String text_;

	protected RlxPoolContent(Element element) {
		StringBuffer buffer = new StringBuffer();
		URelaxer.makeTextElement(element, buffer);
		text_ = new String(buffer);
	}

	/**
	 * The element as it was read, without an XML declaration.
	 */
	public String makeTextDocument() {
		return text_;
	}
}
