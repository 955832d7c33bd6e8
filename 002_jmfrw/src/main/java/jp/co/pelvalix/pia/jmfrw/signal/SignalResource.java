/*
 * Reads and writes a Resource JMF signal that carries two required parts, ResourceQuParams and
 * ResourceInfo. parse fills both from child elements of the JDFMessage in that order and stops at
 * the first part that fails. build appends a signal to a JDFJMF and writes the parts in the same
 * order. isValid needs both parts to be non-null; it decides parse's result and gates build before
 * anything is appended.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ResourceInfo;
import jp.co.pelvalix.pia.jmfrw.part.ResourceQuParams;

/**
 * Resource Signal クラス
 */
public class SignalResource extends Signal {
	// Member variables=================================================================================================
	// ResourceQuParams
	private ResourceQuParams mResourceQuParams;
	// ResourceInfo
	private ResourceInfo mResourceInfo;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_RESOURCE = "Resource";

	// Accessor=========================================================================================================
	/**
	 * ResourceQuParamsを取得する。
	 * @return ResourceQuParams
	 */
	public ResourceQuParams getResourceQuParams() {
		return mResourceQuParams;
	}
	
	/**
	 * ResourceQuParamsを設定する。
	 * @param resourceQuParams ResourceQuParams
	 */
	public void setResourceQuParams(ResourceQuParams resourceQuParams) {
		mResourceQuParams = resourceQuParams;
	}
	
	/**
	 * ResourceInfoを取得する。
	 * @return ResourceInfo
	 */
	public ResourceInfo getResourceInfo() {
		return mResourceInfo;
	}
	
	/**
	 * ResourceInfoを設定する。
	 * @param resourceInfo ResourceInfo
	 */
	public void setResourceInfo(ResourceInfo resourceInfo) {
		mResourceInfo = resourceInfo;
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
		setType(TYPE_RESOURCE);
		
		// ResourceQuParamsを解析
		mResourceQuParams = new ResourceQuParams();
		// Each field is replaced with a new object just before its own parse. If ResourceQuParams
		// fails here, mResourceInfo still holds its earlier value.
		if (!mResourceQuParams.parse(jdfsignal.GetElement(ResourceQuParams.getElementName()))) {
			return false;
		}
		
		// ResourceInfoを解析
		mResourceInfo = new ResourceInfo();
		// Reaching this point means ResourceQuParams parsed, so a false result from here on comes
		// from ResourceInfo.
		if (!mResourceInfo.parse(jdfsignal.GetElement(ResourceInfo.getElementName()))) {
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
		// An object missing either part adds no signal. A failing part build later on returns
		// false with the signal already appended.
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// The ID is written only when it is set.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(TYPE_RESOURCE);
		
		// ResourceQuParamsを作成
		if (!mResourceQuParams.build(jdfsignal)) {
			return false;
		}
		
		// ResourceInfoを作成
		if (!mResourceInfo.build(jdfsignal)) {
			return false;
		}
		
		// Reached only when both parts have been written in order.
		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		if ((null == mResourceQuParams) || (null == mResourceInfo)) {
			return false;
		} else {
			return true;
		}
	}
}
