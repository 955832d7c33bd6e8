package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class is ripmaster-version info reading class.<br>
 */
public class RipVerSWListAccessor extends AbSetupInfo {

	/** setup file name	 */
    public static final String FILE_NAME = "RipVerSWList.txt";
    /** key BASE_NAME */
    public static final String KEY_BASE_NAME = "BASE_NAME";

    /**
     * Get the value that corresponds to the received key.<br>
     * When not existing key, null will return.<br>
     * @param key key
     * @return value
     */
    public String get(String key) {
        String res = null;

        if (this.checkKey(key)) {
        	// Only keys accepted by checkKey are looked up; any other key gives null.
        	res = mSetupProp.getProperty(key);
        }
        
        return res;
    }

    /**
     * Input file reading.
     * <PRE>
     * reading - Key value that does not have many overlaps is starting.
     * that for example like the following.
     * "c:"1.6"
     *  ->reading and saving destination "i:c" , "asdf"
     * "BASE_NAME"""BaseAsdf"
     * "NAME"""Asdf"
     * </PRE>
     * @param file Reading file
     */
    public void load(File file) {
    	
    	//Whenever reading, recreate.
    	mSetupProp = new Properties();
    	
    	// A null file leaves the accessor empty instead of keeping values from an earlier load.
    	if (null == file) {
    		return;
    	}
    	
    	Properties prop  = new Properties();
    	FileInputStream fis = null;
        try {
        	fis = new FileInputStream(file);
        	// A missing or unreadable file is only reported. Whatever was read, possibly nothing,
        	// is still copied below.
        	prop.load(fis);
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
	        try {
	        	if (null != fis) { 
	        		fis.close();
				}
			} catch (IOException ioe) {
				//no care
			}
		}

        String value = null;

        // attribute
        for (Enumeration e = prop.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            value = prop.getProperty(key);

            //Cuts off the head and tail of ".
            if (0 < value.length()) {
                // One leading and one trailing double quote are stripped, so "\"1.6\"" is stored
                // as 1.6.
                if (value.startsWith("\"")) {
                    value = value.substring(1);
                }
            }

            if (value.endsWith("\"")) {
                value = value.substring(0, (value.length() - 1));
            }

            // Keys longer than two characters lose their first two, so "i:c" is stored as "c".
            // Keys of two characters or fewer are kept as they are.
            if (2 < key.length()) {
                key = key.substring(2);
            }

            mSetupProp.setProperty(key, value);
        }
    }
}
