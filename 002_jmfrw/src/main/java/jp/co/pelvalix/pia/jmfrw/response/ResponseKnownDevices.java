/*
 * Models a KnownDevices response whose optional DeviceList is kept twice, as an XML string and as
 * an UnparsedElement. setDeviceList and parse each update both forms so they stay in step, and
 * build writes only the element form. parse copies ID, refID and ReturnCode from a JDFResponse and
 * fixes family and type. build appends a Response node to a JMF document after isValid, which
 * wants a refID plus either a non-zero ReturnCode or a DeviceList.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.UnparsedElement;

/**
 * <b>KnownDevices</b>応答を表現するクラス。<br>
 * <br>
 *
 */
public class ResponseKnownDevices extends Response {
	/** KnownDevicesの種類を表すタイプ文字列 */
	private static final String TYPE_KNOWN_DEVICES
		= "KnownDevices";

	/** DeviceListエレメント */
	private String mDeviceList;

	/** DeviceListエレメント（UnparsedElement表現）*/
	private UnparsedElement mDeviceListElement;

	/**
	 * DeviceListを取得する。<br>
	 * 
	 * @return	DeviceList。XML文字列で表現される。
	 */
	public String getDeviceList() {
		return mDeviceList;
	}

	/**
	 * DeviceListを設定する。<br>
	 * 
	 * @param deviceList	DeviceList。XML文字列で表現される。
	 */
	public void setDeviceList(String deviceList) {
		mDeviceList = deviceList;

		// UnparsedElementに格納する。
		mDeviceListElement = new UnparsedElement();
		mDeviceListElement.setXMLString(mDeviceList);
	}

	/**
	 * 「JDFResponseから値を読み取る」という趣旨のコメント。<br>
	 *
	 * @param jdfMessage JDFMessageのノード
	 */
	public boolean parse(JDFMessage jdfMessage) {
		JDFResponse jdfResponse = new JDFResponse(jdfMessage);
		setFamily(JMFUtility.getFamilyResponse());
		setID(jdfResponse.GetID());
		setRefID(jdfResponse.GetrefID());
		setReturnCode(jdfResponse.GetReturnCode());
		setType(TYPE_KNOWN_DEVICES);

		// DeviceList要素を読み取る。
		KElement deviceList = jdfResponse.GetElement("DeviceList");
		if (null != deviceList) {
			// An element already created by setDeviceList is reused and filled from the parsed
			// node.
			if (null == mDeviceListElement) {
				mDeviceListElement = new UnparsedElement();
			}
			if (!mDeviceListElement.parse(deviceList)) {
				return false;
			}
			// The string form is refreshed from the element so that getDeviceList matches what was
			// read.
			mDeviceList = mDeviceListElement.getXMLString();
		}

		return isValid();
	}

	/**
	 * 「JDFResponseを構築する」という意味のコメント。<br>
	 *
	 * @param jdfJMF JMFのノード
	 */
	public boolean build(JDFJMF jdfJMF) {
		// フィールドが正当かチェックする。
		if (!isValid()) {
			return false;
		}

		// JDFResponseを生成する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		jdfResponse.init();

		// 属性を設定する。
		String id = getID();
		if (null != id) {
			jdfResponse.SetID(id);
		}
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		jdfResponse.SetType(TYPE_KNOWN_DEVICES);

		// DeviceList要素があれば生成する。
		if ((null != mDeviceListElement)
			&& !mDeviceListElement.build(jdfResponse)) {
			// Reached only when a held DeviceList fails to build; with none held, the response is
			// written without one.
			return false;
		}

		return true;
	}

	/**
	 * 「JDFResponseから有効な文字列か数値かをチェックする」という趣旨のコメント。<br>
	 *
	 * @return refIDが存在し、ReturnCodeがゼロ以外の場合、またはDeviceList要素が含まれているならtrue。
	 */
	public boolean isValid() {
		// refIDが存在する、かつReturnCodeがゼロ以外の場合か、DeviceListが存在すればtrue。
		if ((null == getRefID())
			|| ((0 == getReturnCode())
				&& ((null == mDeviceListElement)))){
			// Rejects a missing refID, or ReturnCode 0 with no DeviceList. For example, with a
			// refID set: code 0 and no list fails, code 3 and no list passes, and code 0 with a
			// list passes.
			return false;
		}

		return true;
	}
}
