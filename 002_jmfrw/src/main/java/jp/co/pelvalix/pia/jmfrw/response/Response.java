package jp.co.pelvalix.pia.jmfrw.response;

import jp.co.pelvalix.pia.jmfrw.common.Message;

/**
 * 応答メッセージに関する要素を表現する抽象クラス。<br>
 * すべての応答メッセージはこのクラスを継承する。<br>
 *
 */
public abstract class Response extends Message {
	/** refIDフィールド */
	private String mRefID;
	/** ReturnCodeフィールド */
	private int mReturnCode;

	/**
	 * ReturnCodeを取得する。<br>
	 * 
	 * @return	ReturnCode
	 */
	public int getReturnCode() {
		// Defaults to 0 until it is set; parse copies it from GetReturnCode.
		return mReturnCode;
	}

	/**
	 * ReturnCodeを設定する。<br>
	 * 
	 * @param	ReturnCode
	 */
	public void setReturnCode(int returnCode) {
		mReturnCode = returnCode;
	}

	/**
	 * refIDを取得する。<br>
	 * 
	 * @return	refID
	 */
	public String getRefID() {
		// Null until it is set; the isValid of every shown subclass requires it.
		return mRefID;
	}

	/**
	 * refIDを設定する。<br>
	 * 
	 * @param	refIDを設定する。
	 */
	public void setRefID(String refID) {
		mRefID = refID;
	}

}
