/*
 * Holds a list of ScrEventDetails parts for an EventDetails signal whose type and child element
 * names carry the namespace prefix from JMFUtility. parse collects every prefixed child into the
 * list through addScrEventDetails. build writes each list entry, in list order, into a newly
 * appended signal. isValid always returns true, so zero entries are accepted in both directions.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventDetails;

/**
 * ScrEventDetails Signal クラス
 */
public class SignalScrEventDetails extends Signal {
	// Member variables=================================================================================================
	// ScrEventDetails
	private List mScrEventDetailsList;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_SCREVENTDETAILS = "EventDetails";

	// Accessor=========================================================================================================
	/**
	 * ScrEventDetailsを取得する。
	 * @return ScrEventDetails
	 */
	public ScrEventDetails[] getScrEventDetails() {
		// Returns a new array built from the list, or null when addScrEventDetails has never been
		// called.
		ScrEventDetails[] scrEventDetails = null == mScrEventDetailsList ? null: 
			(ScrEventDetails[]) mScrEventDetailsList.toArray(new ScrEventDetails[0]);
		return scrEventDetails;
	}
	
	/**
	 * ScrEventDetailsを追加する。
	 * @param scrEventDetails ScrEventDetails
	 */
	public void addScrEventDetails(ScrEventDetails scrEventDetails) {
		// The list is created on the first add. This is why the getter, parse and build all treat
		// a null list as zero entries.
		if (mScrEventDetailsList == null) {
			mScrEventDetailsList = new ArrayList();
		}
		mScrEventDetailsList.add(scrEventDetails);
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SCREVENTDETAILS);
		
		// ScrEventDetailsを解析
		vElement scrEventDetailsVec = jdfsignal.GetChildElementVector(
				JMFUtility.getScrNamespacePrefix() + ":" + ScrEventDetails.getElementName());
		// A null vector counts as zero children, so a signal with no details parses as valid and
		// adds nothing.
		int scrEventDetailsCount = null == scrEventDetailsVec ? 0: scrEventDetailsVec.size();
		for (int i = 0; i < scrEventDetailsCount; i++) {
			ScrEventDetails scrEventDetails = new ScrEventDetails();
			// Each item is wrapped in a new KElement before parsing. The first failing entry stops
			// the loop, with the earlier entries already in the list. The list is not cleared
			// first, so two parses of a signal with two children leave four entries.
			if (!scrEventDetails.parse(new KElement(scrEventDetailsVec.Item(i)))) {
				return false;
			}
			addScrEventDetails(scrEventDetails);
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
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SCREVENTDETAILS);
		
		// ScrEventDetailsを作成
		int scrEventDetailsCount = null == mScrEventDetailsList ? 0: mScrEventDetailsList.size();
		for (int i = 0; i < scrEventDetailsCount; i++) {
			// With three entries, indexes 0, 1 and 2 are built in order. A failure at index 1
			// leaves entry 0 already written into the appended signal.
			if (!((ScrEventDetails) mScrEventDetailsList.get(i)).build(jdfsignal)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		return true;
	}
}
