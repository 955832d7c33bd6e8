package jp.co.pelvalix.pia.jmfrw.common;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

/**
 * JMFメッセージの抽象クラス。<br>
 * すべてのメッセージ(Command, Query, Response, Acknowledge, Signal)はこのクラスを継承する。<br>
 * MessageMapが引数なしのコンストラクタで生成する。
 */
public abstract class Message {
	/** Familyフィールド */
	private String mFamily;
	/** IDフィールド */
	private String mID;
	/** Typeフィールド */
	private String mType;

	public void setFamily(String family) {
		mFamily = family;
	}

	public String getID() {
		return mID;
	}

	public void setID(String id) {
		mID = id;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	/**
	 * Messageエレメントを解析してこのオブジェクトにセットする。
	 * @param message Messageエレメント
	 * @return 成否
	 */
	public abstract boolean parse(JDFMessage message);

	/**
	 * このオブジェクトのMessageエレメントをjmf要素に追加する。
	 * @param jmf jmf要素
	 * @return 成否
	 */
	public abstract boolean build(JDFJMF jmf);

	/**
	 * 必須パラメータが設定されているかチェックする。
	 * @return 成否
	 */
	public abstract boolean isValid();
}
