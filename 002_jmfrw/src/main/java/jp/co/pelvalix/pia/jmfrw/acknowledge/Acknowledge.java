/*
 * Adds to Message a return code, zero until set, and the ID of the message being acknowledged.
 */
package jp.co.pelvalix.pia.jmfrw.acknowledge;

import jp.co.pelvalix.pia.jmfrw.common.Message;

public abstract class Acknowledge extends Message {
	private int mReturnCode;
	private String mRefID;
	public int getReturnCode() {
		return mReturnCode;
	}
	public void setReturnCode(int returnCode) {
		mReturnCode = returnCode;
	}
	public String getRefID() {
		return mRefID;
	}
	public void setRefID(String refID) {
		mRefID = refID;
	}
}
