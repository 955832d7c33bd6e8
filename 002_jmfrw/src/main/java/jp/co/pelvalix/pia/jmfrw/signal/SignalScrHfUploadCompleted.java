/*
 * Converts an HfUploadCompleted signal to and from one ScrHfUploadParams part; the signal type is
 * prefixed with the namespace prefix from JMFUtility. parse finds the part by element name and
 * namespace URI. build appends a signal and writes the part into it. Both rely on isValid, which
 * requires the part and its pool folder to be non-null.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrHfUploadParams;

/**
 * ScrHfUploadCompleted Signal クラス
 */
public class SignalScrHfUploadCompleted extends Signal {
	// Member variables=================================================================================================
	// ScrHfUploadParams
	private ScrHfUploadParams mScrHfUploadParams;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_HFUPLOADCOMPLETED = "HfUploadCompleted";

	// Accessor=========================================================================================================
	/**
	 * ScrHfUploadParamsを取得する。
	 * @return ScrHfUploadParams
	 */
	public ScrHfUploadParams getScrHfUploadParams() {
		return mScrHfUploadParams;
	}
	
	/**
	 * ScrHfUploadParamsを設定する。
	 * @param scrHfUploadParams ScrHfUploadParams
	 */
	public void setScrHfUploadParams(ScrHfUploadParams scrHfUploadParams) {
		mScrHfUploadParams = scrHfUploadParams;
	}
	
	// Implementation===================================================================================================
	/**
	 * Signalの解析を行う。
	 * @param jdfmsg JDFMessage
	 * @return boolean 成否
	 */
	public boolean parse(JDFMessage jdfmsg) {
		// JDFSignalに変換
		JDFSignal jdfsignal = new JDFSignal(jdfmsg);

		// family はsignal
		setFamily(JMFUtility.getFamilySignal());
		// ID
		setID(jdfsignal.GetID());
		// type
		setType(JMFUtility.getScrNamespacePrefix() 
				+ ":" + TYPE_HFUPLOADCOMPLETED);
		
		// ScrHfUploadParamsを解析
		mScrHfUploadParams = new ScrHfUploadParams();
		// The lookup passes the namespace URI along with the element name. Params that parse but
		// carry no pool folder still fail afterwards at isValid.
		if (!mScrHfUploadParams.parse(
				jdfsignal.GetElement(
						ScrHfUploadParams.getElementName(),
						ScrHfUploadParams.getNamespaceURI()))) {
			return false;
		}

		return isValid();
	}
	
	/**
	 * Signalの作成を行う。
	 * @param jdfjmf JDFJMF
	 * @return boolean 成否
	 */
	@Override
	public boolean build(JDFJMF jdfjmf) {
		// Validity is checked before AppendSignal, so params without a pool folder add nothing to
		// the JMF.
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// The ID is written only when set. The type becomes the prefix, a colon and the name: for
		// a prefix P, that is P:HfUploadCompleted, matching what parse sets.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(JMFUtility.getScrNamespacePrefix() 
				+ ":" + TYPE_HFUPLOADCOMPLETED);
		
		// ScrHfUploadParamsを作成
		if (!mScrHfUploadParams.build(jdfsignal)) {
			return false;
		}
		
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		// Unlike the Failed and Requested signals in this package, this check also requires a pool
		// folder, so build refuses params that lack one.
		if ((null == mScrHfUploadParams) || (null == mScrHfUploadParams.getPoolFolder())) {
			return false;
		} else {
			return true;
		}
	}
}
