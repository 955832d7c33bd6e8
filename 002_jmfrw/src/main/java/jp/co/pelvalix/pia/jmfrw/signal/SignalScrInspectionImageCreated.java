/*
 * Converts an InspectionImageCreated signal to and from one ScrInspectionImageCreated part; the
 * signal type is prefixed with the namespace prefix from JMFUtility. parse locates the part by
 * element name and namespace URI. build appends a signal to a JDFJMF and writes the part into it.
 * isValid requires only a non-null part; it decides parse's result and gates build before any
 * signal is appended.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrInspectionImageCreated;

/**
 * ScrInspectionImageCreated Signal クラス
 */
public class SignalScrInspectionImageCreated extends Signal {
	// Member variables=================================================================================================
	// ScrInspectionImageCreated
	private ScrInspectionImageCreated mScrInspectionImageCreated;
	
	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_INSPECTIONIMAGECREATED = "InspectionImageCreated";

	// Accessor=========================================================================================================
	/**
	 * ScrInspectionImageCreatedを取得する。
	 * @return ScrInspectionImageCreated
	 */
	public ScrInspectionImageCreated getScrInspectionImageCreated() {
		return mScrInspectionImageCreated;
	}
	
	/**
	 * ScrInspectionImageCreatedを設定する。
	 * @param scrInspectionImageCreated ScrInspectionImageCreated
	 */
	public void setScrInspectionImageCreated(ScrInspectionImageCreated scrInspectionImageCreated) {
		mScrInspectionImageCreated = scrInspectionImageCreated;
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
				+ ":" + TYPE_INSPECTIONIMAGECREATED);
		
		// ScrInspectionImageCreatedを解析
		mScrInspectionImageCreated = new ScrInspectionImageCreated();
		// The part is looked up by both its element name and its namespace URI. The field is
		// already replaced, so a failure leaves the partly parsed object in it.
		if (!mScrInspectionImageCreated.parse(
				jdfsignal.GetElement(
						ScrInspectionImageCreated.getElementName(),
						ScrInspectionImageCreated.getNamespaceURI()))) {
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
		// Checked first so that an object without the part adds nothing to the JMF. A later
		// failing part build returns false after the signal has been appended.
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// The ID is written only when set. The type becomes the prefix, a colon and
		// InspectionImageCreated, the same string parse sets, for example P:InspectionImageCreated
		// for a prefix P.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(JMFUtility.getScrNamespacePrefix() 
				+ ":" + TYPE_INSPECTIONIMAGECREATED);
		
		// ScrInspectionImageCreatedを作成
		if (!mScrInspectionImageCreated.build(jdfsignal)) {
			return false;
		}
		
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		// Only presence of the part is checked; what it contains is left to the part's own parse
		// and build.
		if (null == mScrInspectionImageCreated) {
			return false;
		} else {
			return true;
		}
	}
}
