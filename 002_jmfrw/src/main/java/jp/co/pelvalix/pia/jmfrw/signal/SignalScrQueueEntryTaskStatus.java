/*
 * Converts a QueueEntryTaskStatus signal to and from one ScrQueueEntryTask part; the signal type
 * carries the namespace prefix from JMFUtility. parse finds the part by element name and namespace
 * URI. build appends a signal to a JDFJMF and writes the part into it. isValid requires only a
 * non-null part; it gives parse its result and stops build before anything is appended.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrQueueEntryTask;

/**
 * ScrQueueEntryTaskStatus Signal クラス
 */
public class SignalScrQueueEntryTaskStatus extends Signal {
	// Member variables=================================================================================================
	// ScrQueueEntryTask
	private ScrQueueEntryTask mScrQueueEntryTask;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_QUEUEENTRYTASKSTATUS = "QueueEntryTaskStatus";

	// Accessor=========================================================================================================
	/**
	 * ScrQueueEntryTaskを取得する。
	 * @return ScrQueueEntryTask
	 */
	public ScrQueueEntryTask getScrQueueEntryTask() {
		return mScrQueueEntryTask;
	}
	
	/**
	 * ScrQueueEntryTaskを設定する。
	 * @param scrQueueEntryTask ScrQueueEntryTask
	 */
	public void setScrQueueEntryTask(ScrQueueEntryTask scrQueueEntryTask) {
		mScrQueueEntryTask = scrQueueEntryTask;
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
				+ ":" + TYPE_QUEUEENTRYTASKSTATUS);
		
		// ScrQueueEntryTaskを解析
		mScrQueueEntryTask = new ScrQueueEntryTask();
		// The element is matched by name and namespace URI. Because the field was replaced first,
		// a failure leaves the partly parsed object in it.
		if (!mScrQueueEntryTask.parse(
				jdfsignal.GetElement(
						ScrQueueEntryTask.getElementName(),
						ScrQueueEntryTask.getNamespaceURI()))) {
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
		// An object without the part adds no signal. A later failing part build returns false with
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
		// QueueEntryTaskStatus, for example P:QueueEntryTaskStatus for a prefix P.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(JMFUtility.getScrNamespacePrefix() 
				+ ":" + TYPE_QUEUEENTRYTASKSTATUS);
		
		// ScrQueueEntryTaskを作成
		if (!mScrQueueEntryTask.build(jdfsignal)) {
			return false;
		}
		
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		// Only presence of the part is checked; its contents are left to the part's own parse and
		// build.
		if ((null == mScrQueueEntryTask)) {
			return false;
		} else {
			return true;
		}
	}
}
