/*
 * Models a HoldQueue response that needs both a refID and a Queue. parse takes the ID, refID and
 * ReturnCode from a JDFResponse, sets the response family and the HoldQueue type, then reads the
 * first Queue child. build refuses to run unless isValid passes, appends a Response node to the
 * JMF document, copies the attributes back and lets Queue.build add the Queue.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * <b>HoldQueue</b>応答を表現するクラス。<br>
 * <br>
 *
 */

public class ResponseHoldQueue extends Response {
	/** HoldQueueの種類を表すタイプ文字列 */
	private static final String TYPE_HOLDQUEUE
		= "HoldQueue";

	/** JMFQueueエレメント */
	private Queue mQueue;

	/**
	 * JMFQueueを取得する。<br>
	 * 
	 * @return JMFQueue
	 */
	public Queue getQueue() {
		return mQueue;
	}

	/**
	 * JMFQueueを設定する。<br>
	 * 
	 * @param queue JMFQueue
	 */
	public void setQueue(Queue queue) {
		mQueue = queue;
	}

	/**
	 * 「JDFResponseから値を読み取る」という趣旨のメソッド。<br>
	 *
	 * @param jdfMessage  JDFMessageのノード
	 */
	public boolean parse(JDFMessage jdfMessage) {
		JDFResponse jdfResponse = new JDFResponse(jdfMessage);
		setFamily(JMFUtility.getFamilyResponse());
		setID(jdfResponse.GetID());
		setRefID(jdfResponse.GetrefID());
		setReturnCode(jdfResponse.GetReturnCode());
		setType(TYPE_HOLDQUEUE);

		// Queue要素を読み取る。
		mQueue = new Queue();
		// Index 0 means only the first Queue child is used; the new Queue is stored before
		// parsing, so a failed parse still leaves it in the field.
		if (!mQueue.parse(jdfResponse.GetQueue(0))) {
			return false;
		}

		// The Queue is already non-null here, so only a missing refID can make this false.
		return isValid();
	}

	/**
	 * 「JMFResponseを構築する」という意味のメソッド。<br>
	 *
	 * @param  jdfJMF JMFのノード
	 * @return  構築できたらtrue、フィールドが無効か構築に失敗したらfalse
	 */
	public boolean build(JDFJMF jdfJMF) {
		// フィールドが正当かチェックする。
		if (!isValid()) {
			return false;
		}

		// HoldQueueResponseを生成する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		jdfResponse.init();

		// 新たに属性を設定する。
		String id = getID();
		if (null != id) {
			jdfResponse.SetID(id);
		}
		// isValid has ensured the refID is non-null; the ID, by contrast, is optional and skipped
		// when null.
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		jdfResponse.SetType(TYPE_HOLDQUEUE);

		// Queue要素を生成する。
		if (!mQueue.build(jdfResponse)) {
			// The Response node stays appended to jdfJMF even though false is returned for a
			// failed Queue build.
			return false;
		}

		return true;
	}

	/**
	 * 「JDFMessageから有効な文字列か数値かをチェックする」という趣旨のメソッド。<br>
	 *
	 * @return  refIDとQueueが存在すればtrue
	 */
	public boolean isValid() {
		// refIDとQueueが存在するか。
		if ((null == getRefID())
			|| (null == mQueue)) {
			return false;
		}

		return true;
	}

}
