package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

/*
 *  パブリッククラスMessageAccessorクラスです。
 *
 */
public abstract class MessageAccessor {

	//--------------------------------------------------------------------------
	// フィールド変数
	//--------------------------------------------------------------------------

	/** Message method */
	protected String messageMethod_;
	/** Message ID */
	protected String messageID_;
	/** Type */
	protected String messageType_;

	//--------------------------------------------------------------------------
	// パブリックメソッド
	//--------------------------------------------------------------------------

	/**
	 * method属性の値を返します。
	 * @return 内部の method属性値
	 */
	public String getMessageMethod() {
		// Subclasses assign these protected fields directly, as Query's constructor does for the
		// method. The getters return whatever was assigned or parsed last.
		return messageMethod_;
	}

	/**
	 * method属性の値を設定します。
	 * @param in_messageMethod method属性値
	 */
	public void setMessageMethod(String in_messageMethod) {
		// No validation is done. Null is accepted.
		messageMethod_ = in_messageMethod;
	}

	/**
	 * ID属性の値を返します。
	 * @return 内部の ID属性値
	 */
	public String getMessageID() {
		return messageID_;
	}

	/**
	 * ID属性の値を設定します。
	 * @param in_messageID ID属性値
	 */
	public void setMessageID(String in_messageID) {
		messageID_ = in_messageID;
	}

	/**
	 * type属性の値を返します。
	 * @return 内部の type属性値
	 */
	public String getMessageType() {
		return messageType_;
	}

	/**
	 * type属性の値を設定します。
	 * @param in_messageType type属性値
	 */
	public void setMessageType(String in_messageType) {
		// Query.setToJDFJMF refuses to build anything while this value is null.
		messageType_ = in_messageType;
	}

	/**
	 * JDFMessageオブジェクトから内部メンバ変数に値を設定します。
	 * @param message JDFMessageオブジェクト
	 */
	abstract public void setByJDFMessage(JDFMessage message);

	/**
	 * 内部メンバ変数からJDFJMFオブジェクトに、値を設定します。
	 * @param jdfJMF JDFJMFオブジェクト
	 * @return true:処理成功/false:処理失敗
	 */
	abstract public boolean setToJDFJMF(JDFJMF jdfJMF);

} //MessageAccessor
