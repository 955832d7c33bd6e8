/*
 * Checks whether the first address in the list is a URL whose protocol is http; an empty list or
 * malformed address gives false.
 */
package jp.co.pelvalix.pia.util.check;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * An utility class of the contents check function.
 *
 */
public class ContentsCheckUtil
{
	public static boolean isHttp(List addressList)
	{
		boolean isHttp = false;
		if(addressList.size() < 1)
		{
			return isHttp;
		}
		
		try
		{
			URL url = new URL((String)addressList.get(0));
			// Only the first entry is checked, and an https address gives false.
			isHttp = url.getProtocol().equals("http");
		}
		catch(MalformedURLException e)
		{
			isHttp = false;		
		}
		
		return isHttp;
	}
}
