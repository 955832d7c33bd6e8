/*
 * Moves the four attributes of the scr:HfUploadParams element between this bean and a JMF signal.
 * setToJDFSignal appends the element from the fields, and setByJDFSignal fills the fields from it.
 * Both use the same namespace constant, so an element written here is found again when read here.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFSignal;

/**
 * scr:HfUploadRequested, scr:HfUploadCompleted, scr:HfUploadFailed シグナルの
 * <b>scr:HfUploadParams</b>要素に対応するクラス。<br>
 */
public class HfUploadParams {
	private static final String NAMESPACE_URI = "http://www.vendor.example/JDF/JDFSchema_3_0";
	private String mHotFolder;
	private String mFileName;
	private String mPoolFolder;
	private String mRetryPhase;

	public String getHotFolder() {
		return mHotFolder;
	}
	public void setHotFolder(String hotFolder) {
		mHotFolder = hotFolder;
	}
	public String getFileName() {
		return mFileName;
	}
	public void setFileName(String fileName) {
		mFileName = fileName;
	}
	public String getPoolFolder() {
		return mPoolFolder;
	}
	public void setPoolFolder(String poolFolder) {
		mPoolFolder = poolFolder;
	}
	public String getRetryPhase() {
		return mRetryPhase;
	}
	public void setRetryPhase(String retryPhase) {
		mRetryPhase = retryPhase;
	}

	/**
	 * HotFolder and FileName are required; scr:HfUploadCompleted also requires PoolFolder.
	 * Returns false with nothing appended when one is missing.
	 */
	public boolean setToJDFSignal(JDFSignal signal, String messageType){
		if( null == mHotFolder || null == mFileName ){
			return false;
		}
		// For other message types, such as scr:HfUploadRequested, PoolFolder stays optional.
		if( "scr:HfUploadCompleted".equals(messageType) && null == mPoolFolder ){
			return false;
		}
		// The checks run before anything is appended, so a rejected call leaves the signal
		// unchanged.
		KElement params = signal.AppendElement("scr:HfUploadParams", NAMESPACE_URI);
		params.SetAttribute("HotFolder", mHotFolder);
		params.SetAttribute("FileName", mFileName);
		if( null != mPoolFolder ){
			params.SetAttribute("PoolFolder", mPoolFolder);
		}
		if( null != mRetryPhase ){
			params.SetAttribute("RetryPhase", mRetryPhase);
		}
		return true;
	}

	/**
	 * Returns with no change when the element is absent. Absent optional attributes keep their
	 * values.
	 */
	public void setByJDFSignal(JDFSignal signal){
		// The lookup uses the local name in the namespace, without the scr prefix that is used
		// when writing.
		KElement params = signal.GetElement("HfUploadParams", NAMESPACE_URI);
		if( null == params ){
			return;
		}
		// HotFolder and FileName are always replaced by what GetAttribute returns, while the two
		// optional fields change only when HasAttribute finds them.
		mHotFolder = params.GetAttribute("HotFolder");
		mFileName = params.GetAttribute("FileName");
		if( params.HasAttribute("PoolFolder") ){
			mPoolFolder = params.GetAttribute("PoolFolder");
		}
		if( params.HasAttribute("RetryPhase") ){
			mRetryPhase = params.GetAttribute("RetryPhase");
		}
	}
}
