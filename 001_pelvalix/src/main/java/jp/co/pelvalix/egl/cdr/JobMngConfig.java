/*
 * Loads job-management settings from a configuration file into a Properties table that maps each
 * parameter type to its URL, and serves lookups through the JobMngConfigAccessor methods. The
 * private constructor limits creation to the two newInstance factories: the URL form reads the
 * resource through ResourceReader and passes the result on, and the File form parses the file in
 * load.
 */
package jp.co.pelvalix.egl.cdr;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import jp.co.pelvalix.egl.stuff.rac.ResourceReader;
import jp.co.pelvalix.pia.rlx.jobmngconfig.RlxJobMngConfig;
import jp.co.pelvalix.pia.rlx.jobmngconfig.RlxParameter;
import jp.co.pelvalix.pia.util.JobMngConfigAccessor;

public class JobMngConfig
	implements JobMngConfigAccessor {
	public static String TICKET_POST_URL = "TicketPostURL";
	public static String JOB_MNG_URL = "JobMngURL";

	private Properties mProp = new Properties();
	private boolean	mIsRitecontrol = false;
	
	public static JobMngConfig newInstance(URL inURL) {
		if (null == inURL)
			throw new IllegalArgumentException("inURL is null");

		ResourceReader rr = new ResourceReader(inURL);

		// A read failure is printed and yields an empty config, so getParameter returns null for
		// every type and isRitecontrol is false.
		try {
			rr.readResource();
		} catch (IOException e) {
			e.printStackTrace();
			return new JobMngConfig();
		}

		return newInstance(rr.getResource());
	}

	public static JobMngConfig newInstance(File inFile) {
		if (null == inFile)
			throw new IllegalArgumentException("inFile is null");

		JobMngConfig jmc = new JobMngConfig();
		jmc.load(inFile);

		return jmc;
	}

	private JobMngConfig() {
	}

	public String getParameter(String inType) {
		return mProp.getProperty(inType);
	}

	public boolean isRitecontrol() {
		return mIsRitecontrol;
	}
	
	public boolean isGetTicketPostURL() {
		// Blank values count as unset: a value of "  " trims to length zero, so the result is
		// false.
		if ( getParameter(TICKET_POST_URL) != null 
				 && getParameter(TICKET_POST_URL).trim().length() != 0 ) {
				return true;
		}
		return false;
	}

	private void load(File inFile) {
		if (!inFile.exists())
			return;
		if (!inFile.isFile())
			throw new IllegalArgumentException("inFile is not File");

		// Set before parsing, so a file that fails to parse still reports true but has no
		// parameters.
		mIsRitecontrol = true;
		
		RlxJobMngConfig jmc = null;
		try {
			jmc = new RlxJobMngConfig(inFile);
		}catch( Exception e ) {
			e.printStackTrace();
			return;
		}

		for( int i = 0 ; i < jmc.sizeParameter() ; i ++ ) {
			RlxParameter p = jmc.getParameter(i);
			// If the same type appears twice, the later entry's URL overwrites the earlier one.
			mProp.setProperty( p.getType() , p.getURL() );
		}

	}
}
