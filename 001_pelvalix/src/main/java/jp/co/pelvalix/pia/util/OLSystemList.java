/*
 * Lists OL system server names and returns the info for one named server.
 */
package jp.co.pelvalix.pia.util;

public abstract interface OLSystemList
{
    public abstract String[] getOLSystemList();

    public abstract OLSystemInfo getOLSystemInfo(String a_strServerName)
		throws OptionalFileException;
}
