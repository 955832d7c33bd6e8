/*
 * Converts an InspectionStarting signal to and from one ScrInspectionStarting part; the signal
 * type carries the namespace prefix from JMFUtility. parse finds the part by element name and
 * namespace URI. build appends a signal to a JDFJMF and writes the part into it. isValid needs
 * only a non-null part; it gives parse its final result and stops build before anything is
 * appended.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrInspectionStarting;

/**
 * ScrInspectionStarting Signal クラス
 */
public class SignalScrInspectionStarting extends Signal {
	// Member variables=================================================================================================
	// ScrInspectionStarting
	private ScrInspectionStarting mScrInspectionStarting;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_INSPECTIONSTARTING = "InspectionStarting";

	// Accessor=========================================================================================================
	/**
	 * ScrInspectionStartingを取得する。
	 * @return ScrInspectionStarting
	 */
	public ScrInspectionStarting getScrInspectionStarting() {
		return mScrInspectionStarting;
	}
	
	/**
	 * ScrInspectionStartingを設定する。
	 * @param scrInspectionStarting ScrInspectionStarting
	 */
	public void setScrInspectionStarting(ScrInspectionStarting scrInspectionStarting) {
		mScrInspectionStarting = scrInspectionStarting;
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
				+ ":" + TYPE_INSPECTIONSTARTING);
		
		// ScrInspectionStartingを解析
		mScrInspectionStarting = new ScrInspectionStarting();
		// The lookup passes the namespace URI along with the element name. The field was replaced
		// just before, so a failure leaves the partly parsed object there.
		if (!mScrInspectionStarting.parse(
				jdfsignal.GetElement(
						ScrInspectionStarting.getElementName(),
						ScrInspectionStarting.getNamespaceURI()))) {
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
		// An object without the part adds no signal. A failing part build later returns false with
		// the signal already appended.
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// The ID is written only when set. The type becomes the prefix, a colon and
		// InspectionStarting, for example P:InspectionStarting for a prefix P.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(JMFUtility.getScrNamespacePrefix() 
				+ ":" + TYPE_INSPECTIONSTARTING);
		
		// ScrInspectionStartingを作成
		if (!mScrInspectionStarting.build(jdfsignal)) {
			return false;
		}
		
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		// Only presence of the part is checked here.
		if (null == mScrInspectionStarting) {
			return false;
		} else {
			return true;
		}
	}
}
