package jp.co.pelvalix.pia.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * @deprecated
 */ 
public class ServerNameReader {
    private static final String KEY_LAST_SERVER = "LAST_SERVER";

   /**
	* acquisition of last connecting core server name(mdac)
	* <P>comment
	* <IL>
	* 	<LI>Nosave to lastserver.txt
	* </IL>
	* @return	LastConnectServer 
    */
    public static String getLastServerName() {
		return getLastServerName("");

    }

    /**
     *  @deprecated
     */
    public static String getLastServerName(String ROOTPATH) {
    	String res;
		// if server name is set to sysenv
		res = System.getProperty(KEY_LAST_SERVER);
		// The system property takes precedence over the file.
		if(null!=res){
			return res;
		}
		
		// if don't set to sysenv, read it from lastserver.txt
		Properties prop = new Properties();
		
		// The file is read relative to the current working directory. If it is missing or
		// unreadable, the result is null.
		try {
			FileInputStream in = new FileInputStream("./work/tmp/lastserver.txt");
			try {
				prop.load(in);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException fe) {
		} catch (IOException e) {
		}
		res = prop.getProperty("lastconnect");
    	return res;
    }

}
