/*
 * Base for the UI item wrappers. Each of the three accessors throws IllegalAccessError unless a
 * subclass overrides it, so callers may use only what the concrete item supplies.
 */
package jp.co.pelvalix.pia.ofa;

import jp.co.pelvalix.pia.util.PodUiItem;

public abstract class PodUiItemImpl implements PodUiItem {
	public String getResource() {
		throw new java.lang.IllegalAccessError();
	}

	public String getResourceKey() {
		throw new java.lang.IllegalAccessError();
	}

	public String getAttributeValue(String key) {
		throw new java.lang.IllegalAccessError();
	}
}
