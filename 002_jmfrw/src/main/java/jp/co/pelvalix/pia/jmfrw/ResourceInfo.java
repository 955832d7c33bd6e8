/*
 * Holds a resource name as a plain settable property, null until set.
 */
package jp.co.pelvalix.pia.jmfrw;

public class ResourceInfo {
	protected String mResourceName;
	public void setResourceName(String resourceName) {
		mResourceName = resourceName;
	}
	public String getResourceName() {
		return mResourceName;
	}
}
