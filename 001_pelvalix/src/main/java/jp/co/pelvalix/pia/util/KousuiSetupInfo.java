/*
 * Loads a properties-format setup file into the inherited mSetupProp, cleaning each entry as it
 * copies it. One surrounding double quote is trimmed from each value, and the first two characters
 * are dropped from each key longer than two. get reads that map only after checkKey accepts the
 * key, so load must run first.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class KousuiSetupInfo
extends AbSetupInfo
{
	/** ファイル名 */
	public static final String FILE_NAME = "KOUSUI_Setup.txt";

	/** 2006RIP_VERSION_SW */
	public static final String KEY_2006_RIP_VERSION_SW = "2006RIP_VERSION_SW";
	/** パラメーター値:ON */
	public static final String VALUE_ON = "1";
	/** パラメーター値:OFF */
	public static final String VALUE_OFF = "0";

	public String get(String key) {
		if(!checkKey(key)) {
			return null;
		}
		return mSetupProp.getProperty(key);
	}

	public void load(File f) {
		mSetupProp = new Properties();
		// The map is replaced before the null check, so load(null) leaves an empty map and get
		// then returns null for every key.
		if(null == f) {
			return;
		}
		Properties prop = new Properties();
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			// A missing or unreadable file is only printed, and processing continues with whatever
			// prop holds, possibly nothing.
			prop.load(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if(null != fis) {
					fis.close();
				}
			} catch (IOException iEx) {
				// 握りつぶし
			}
			fis = null;
		}
		String xkey = null;
		String xvalue = null;
		for (Enumeration e = prop.keys(); e.hasMoreElements();) {
			xkey = (String)e.nextElement();
			xvalue = prop.getProperty(xkey);
			if(0 < xvalue.length()) {
				/*
				 * ""の除去
				 */
				if(xvalue.startsWith("\"")) {
					xvalue = xvalue.substring(1);
				}
				if(xvalue.endsWith("\"")) {
					xvalue = xvalue.substring(0, xvalue.length() - 1);
				}
			}
			// Example: key XXKEY becomes KEY and a value written as "1" becomes 1, while a key of
			// two characters or fewer is kept as is.
			if(2 < xkey.length()) {
				/*
				 * キー先頭2文字の除去
				 */
				xkey = xkey.substring(2);
			}
			mSetupProp.put(xkey, xvalue);
		}
	}
}
