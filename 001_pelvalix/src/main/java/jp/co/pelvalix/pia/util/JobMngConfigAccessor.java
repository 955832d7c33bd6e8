/*
 * Exposes job-management settings: two boolean flags and string parameters looked up by key.
 */
package jp.co.pelvalix.pia.util;

public interface JobMngConfigAccessor {
	public boolean isRitecontrol();
	public String getParameter(String key);
	public boolean isGetTicketPostURL();
}
