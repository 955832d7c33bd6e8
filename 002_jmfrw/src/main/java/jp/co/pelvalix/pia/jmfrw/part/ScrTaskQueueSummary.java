/*
 * Reads and writes an Scr-namespace element named EventEntry that holds Status and DeviceID string
 * attributes and a list of ScrDeviceGroupSummary children. parse collects only the children
 * matching that class's element name and namespace, and parses each in order. build appends the
 * prefixed element, writes both attributes and has each child build under it. parse returns true
 * without calling isValid, while build writes nothing unless both attributes are non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ELEMENT_NAME is EventEntry, so getElementName returns that name; callers locating this element
 * must match on it.
 */
public class ScrTaskQueueSummary extends PartElement {

	//============================================================
	// Element Info
	//============================================================

	/** Element Name */
	private static final String ELEMENT_NAME = "EventEntry";
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** Namespace URI */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}

	/** Attribute: Status */
	private static final String ATTRIBUTE_STATUS = "Status";

	/** Attribute: DeviceID */
	private static final String ATTRIBUTE_DEVICEID = "DeviceID";


	//============================================================
	// Value Member
	//============================================================

	/** Attribute Members */
	private String mStatus;
	private String mDeviceID;

	/** Sub-Element */
	private List mScrDeviceGroupSummaryList;


	//============================================================
	// Get/Set
	//============================================================

	public String getStatus() { 
		return mStatus; 
	}


	public void setStatus(final String status){
		mStatus = status;
	}

	public String getDeviceID() { 
		return mDeviceID; 
	}


	public void setDeviceID(final String deviceID){
		mDeviceID = deviceID;
	}

	/**
	 * Null until the first addScrDeviceGroupSummary; otherwise a new array in insertion order.
	 */
	public ScrDeviceGroupSummary[] getScrDeviceGroupSummaries() {
		return null == mScrDeviceGroupSummaryList ? 
				null : (ScrDeviceGroupSummary[])mScrDeviceGroupSummaryList.toArray(new ScrDeviceGroupSummary[0]);
	}


	public void addScrDeviceGroupSummary(final ScrDeviceGroupSummary scrDeviceGroupSummary){
		if( null==mScrDeviceGroupSummaryList) mScrDeviceGroupSummaryList = new ArrayList();
		mScrDeviceGroupSummaryList.add(scrDeviceGroupSummary);
	}

	//============================================================
	// Operations
	//============================================================
	public boolean parse(final KElement e){
		mStatus	= e.GetAttribute(ATTRIBUTE_STATUS);
		mDeviceID = e.GetAttribute(ATTRIBUTE_DEVICEID);

		// 子要素(ScrDeviceGroupSummary)のパース
		final vElement es = e.GetChildElementVector(ScrDeviceGroupSummary.getElementName(), ScrDeviceGroupSummary.getNamespaceURI());
		// Matching on both name and namespace means children with the same local name in another
		// namespace are skipped.
		final int size = null==es? 0: es.size();
		for( int i=0; i<size; i++ ){
			final ScrDeviceGroupSummary child = new ScrDeviceGroupSummary();
			// A failing child stops parsing with false; the children parsed before it remain in
			// the list, which parse never clears.
			if( false==child.parse(new KElement(es.Item(i))) ) return false;
			addScrDeviceGroupSummary(child);
		}
		// Returns true even when Status or DeviceID is missing, so such an object parses but then
		// fails in build.
		return true;
	}

	public boolean build(final KElement e){
		// Checked before AppendElement, so a missing attribute adds nothing to e.
		if( false == isValid() ) return false;

		final KElement item = e
			.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
				,JMFUtility.getScrNamespaceURI());

		item.AppendAttribute(ATTRIBUTE_STATUS, mStatus );

		item.AppendAttribute(ATTRIBUTE_DEVICEID, mDeviceID );

		// 子要素(ScrDeviceGroupSummary)構築
		final int size = null==mScrDeviceGroupSummaryList ? 0 : mScrDeviceGroupSummaryList.size();
		for( int i=0; i<size; i++ ){
			final ScrDeviceGroupSummary child
				= (ScrDeviceGroupSummary)mScrDeviceGroupSummaryList.get(i);
			// A child failure returns false after the element, both attributes and the earlier
			// children have already been written.
			if( false==child.build(item) ) return false;
		}
		return true;
	}

	public boolean isValid(){
		return null != mStatus
			&& null != mDeviceID;

	}
}
