/*
 * Converts an SCR-extended TaskQueueSummary JMF signal between JDFLib objects and this class.
 * parse reads the ID and the namespaced summary element from a received message and delegates the
 * element to ScrTaskQueueSummary. build appends a new signal to a JMF and delegates the summary
 * the same way. The summary field is the shared state, and build needs it set first, either by
 * parse or by the setter.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrTaskQueueSummary;

/**
 * 拡張された <code>Signal(SCR)</code>を表すクラスです。
 * 拡張子SCR 固有の<code>TaskQueueSummary</code>を表します。 
 *
 */
public class SignalScrTaskQueueSummary extends Signal {
	
	private static final String TYPE_TASKQUEUESUMMARY = "TaskQueueSummary";
	
	private ScrTaskQueueSummary mScrTaskQueueSummary;
	
	/**
	 * 受信したSignalのTaskQueueSummary 情報を返します。
	 * @return 受信したSignalのTaskQueueSummary 情報。
	 */
	public ScrTaskQueueSummary getScrTaskQueueSummary() {
		return this.mScrTaskQueueSummary;
	}
	
	/**
	 * 送信しているSignal のTaskQueueSummary 情報を設定します。 
	 * @param scrInfo TaskQueueSummary情報を設定します。 
	 */
	public void setScrTaskQueueSummary(ScrTaskQueueSummary scrInfo) {
		this.mScrTaskQueueSummary = scrInfo;
	}
	
	/* (非 Javadoc)
	 * @see Signal#parse(JDFMessage)
	 */
	public boolean parse(JDFMessage msg) {
		JDFSignal signal = new JDFSignal(msg);
		
		// signal base parameter
		setFamily(JMFUtility.getFamilySignal());
		setID(signal.GetID());
		// The type is the SCR prefix plus ":TaskQueueSummary", the same string build writes.
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_TASKQUEUESUMMARY);
		
		// task queue summary
		mScrTaskQueueSummary = new ScrTaskQueueSummary();
		// The field is assigned before parsing, so after a failed parse it still holds a partly
		// filled object.
		if(!mScrTaskQueueSummary.parse(signal.GetElement(
				ScrTaskQueueSummary.getElementName(),
				ScrTaskQueueSummary.getNamespaceURI()))) {
			return false;
		}
		
		// The field is non-null here, so this always returns true.
		return isValid();
	}

	/* (非 Javadoc)
	 * @see Signal#build(JDFJMF)
	 */
	public boolean build(JDFJMF jmf) {
		// Returns false before anything is appended to jmf.
		if(!isValid()) return false;
		
		JDFSignal signal;
		signal = jmf.AppendSignal();
		signal.init();
		
		String idref = getID();
		// A null ID is skipped rather than written.
		if(null!=idref) signal.SetID(idref);
		
		signal.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_TASKQUEUESUMMARY);
		
		// The signal is already appended to jmf even when this returns false.
		return this.mScrTaskQueueSummary.build(signal);
	}

	/* (非 Javadoc)
	 * @see Signal#isValid()
	 */
	public boolean isValid() {
		return null!=mScrTaskQueueSummary;
	}

}
