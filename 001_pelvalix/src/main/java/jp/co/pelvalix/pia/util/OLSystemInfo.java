/*
 * Extends SpmInfo with the details of one OL system: its device link profiles, a display type by
 * index, a CLz menu flag, a nickname, and a recorder name.
 */
package jp.co.pelvalix.pia.util;

public abstract interface OLSystemInfo
extends SpmInfo
{
    public static final String DEFAULT_OL_SYSTSEM_OUT_NAME = "OLSystem";

    public abstract ProfileList getDeviceLinkProfile()
		throws OptionalFileException;

    public abstract String getDisplayType(int a_nIndex)
		throws OptionalFileException;

    public abstract boolean isDisplayCLzMenu();

    public abstract String getNickName();
	
	public abstract String getRecorderName();
}
