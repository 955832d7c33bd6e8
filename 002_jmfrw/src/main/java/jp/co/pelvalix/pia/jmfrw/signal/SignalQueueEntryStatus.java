/*
 * Converts a QueueEntryStatus JMF signal to and from a single QueueEntry part. parse fills the ID
 * and the QueueEntry from a JDFMessage. build appends a signal to a JDFJMF and writes the entry
 * into it. Both go through isValid, which needs a QueueEntry with a non-null process job ID.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntry;

/**
 * QueueEntryStatus Signal クラス
 */
public class SignalQueueEntryStatus extends Signal {
	// Member variables=================================================================================================
	/** QueueEntry */
	private QueueEntry mQueueEntry;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_QUEUEENTRYSTATUS = "QueueEntryStatus";

	// Implementation===================================================================================================
	// Accessor
	/**
	 * QueueEntryの値（参照）を取得する。
	 * @return QueueEntry
	 */
	public QueueEntry getQueueEntry() {
		return mQueueEntry;
	}
	
	/**
	 * QueueEntryの値（参照）を設定する。
	 * @param queueEntry QueueEntry
	 */
	public void setQueueEntry(QueueEntry queueEntry) {
		mQueueEntry = queueEntry;
	}
	
	public boolean parse(JDFMessage jdfmsg) {
		// JDFSignalに変換
		JDFSignal jdfsignal = new JDFSignal(jdfmsg);

		// family はsignal
		setFamily(JMFUtility.getFamilySignal());
		// ID
		setID(jdfsignal.GetID());
		// type
		setType(TYPE_QUEUEENTRYSTATUS);
		
		// QueueEntryを解析
		mQueueEntry = new QueueEntry();
		// Only the queue entry at index 0 is read; any further queue entries in the signal are
		// ignored.
		if (!mQueueEntry.parse(jdfsignal.GetQueueEntry(0))) {
			return false;
		}
		
		// A QueueEntry that parsed successfully but has no process job ID still makes parse return
		// false here.
		return isValid();
	}
	
	public boolean build(JDFJMF jdfjmf) {
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// The ID is written only when set. The type is written in every case, and the last step's
		// result, the QueueEntry build, becomes build's return value.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(TYPE_QUEUEENTRYSTATUS);
		
		// QueueEntryを作成
		return mQueueEntry.build(jdfsignal);
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 * @return 正常（OK）／異常(Error)
	 */
	public boolean isValid() {
		// Both checks protect build, which calls mQueueEntry.build with no null check of its own.
		if ((null == mQueueEntry) || (null == mQueueEntry.getProcessJobID())) {
			return false;
		} else {
			return true;
		}
	}
}
