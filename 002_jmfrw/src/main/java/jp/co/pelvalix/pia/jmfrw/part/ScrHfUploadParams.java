/*
 * Carries the attributes of an HfUploadParams element in the Scr namespace. HotFolder and FileName
 * are required by isValid, while PoolFolder and RetryPhase are optional. parse reads the optional
 * pair only when present, and build writes them only when non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrHfUploadParams extends PartElement {
	private static final String ELEMENT_NAME		= "HfUploadParams";
	
	private static final String ATTRIBUTE_HOTFOLDER		= "HotFolder";		// attribute
	private static final String ATTRIBUTE_FILENAME		= "FileName";		// attribute
	private static final String ATTRIBUTE_POOLFOLDER	= "PoolFolder";		// attribute

	private String mHotFolder;
	private String mFileName;
  private String mPoolFolder;
  
  /**
   * Named RetryPhase values. Neither setRetryPhase nor parse checks a value against them, so any
   * string passes through.
   */
  public static final String RETRY_PHASE_NOTRETRY = "NotRetry";
  public static final String RETRY_PHASE_FIRST = "First";
  public static final String RETRY_PHASE_RETRY = "Retry";
  public static final String RETRY_PHASE_LAST = "Last";
	private static final String ATTRIBUTE_RETRYPHASE			= "RetryPhase";
	private String mRetryPhase = null;

	/**
	 * <b>HfUploadParams</b> 要素名を返します。
	 * @return
	 */
	public static String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * <b>HfUploadParams</b> 要素の名前空間URIを返します。
	 * @return
	 */
	public static String getNamespaceURI() {
		return JMFUtility.getScrNamespaceURI();
	}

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

	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		mHotFolder = parm.GetAttribute(ATTRIBUTE_HOTFOLDER);
		mFileName = parm.GetAttribute(ATTRIBUTE_FILENAME);
		// Read only when present, so an absent attribute keeps whatever value this object already
		// held rather than clearing it.
		if (parm.HasAttribute(ATTRIBUTE_POOLFOLDER))
			mPoolFolder = parm.GetAttribute(ATTRIBUTE_POOLFOLDER);
		if (parm.HasAttribute(ATTRIBUTE_RETRYPHASE))
			mRetryPhase = parm.GetAttribute(ATTRIBUTE_RETRYPHASE);

		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement docNode) {
		// Fails before touching docNode when HotFolder or FileName is null, so no partial element
		// is appended.
		if (!this.isValid()) return false;

		// HfUploadParams
		KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// attribute
		element.AppendAttribute(ATTRIBUTE_HOTFOLDER, mHotFolder);
		element.AppendAttribute(ATTRIBUTE_FILENAME, mFileName);
    // Optional attributes are skipped when null, so a parse followed by build reproduces only the
    // attributes that were present.
    if (null != mPoolFolder)
      element.AppendAttribute(ATTRIBUTE_POOLFOLDER, mPoolFolder);
		if (null != mRetryPhase)
			element.AppendAttribute(ATTRIBUTE_RETRYPHASE, mRetryPhase);

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// Empty strings still pass; only null fails.
		return !( 	null == mHotFolder ||
					null == mFileName );			
	}
	public String getRetryPhase() {
		return mRetryPhase;
	}
	public void setRetryPhase(String retryPhase) {
		mRetryPhase = retryPhase;
	}
}
