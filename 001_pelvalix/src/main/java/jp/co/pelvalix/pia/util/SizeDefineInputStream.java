package jp.co.pelvalix.pia.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class is InputStream which specifies a specific length.<br>
 */
public class SizeDefineInputStream extends InputStream{

	/** InputStream */
	private InputStream mIn = null;
	/** Expression input length */
	private long mContentLength = 0;
	/** The total number of reading byte */
	private long mAllByteData = 0;

	/**
	 * Constructor.
	 *
	 * @param in InputStream
	 * @param contentLength Expression input length
	 */
	public SizeDefineInputStream(InputStream in, long contentLength) {
		mIn = in;
		mContentLength = contentLength;
	}

	/**
	 * Reading data of one byte.
	 *
	 * @return Data of one byte.
	 * @exception IOException IOException
	 */
	public int read() throws IOException{

		int res = 0;

		// End of stream is reported once contentLength reads have been made. A negative length
		// removes the limit.
		if(  mAllByteData >= mContentLength && mContentLength >= 0){
			return -1;
		}

		res = mIn.read();
		// Every call is counted, including one that returned -1.
		mAllByteData++;

		return res;
	}

}
