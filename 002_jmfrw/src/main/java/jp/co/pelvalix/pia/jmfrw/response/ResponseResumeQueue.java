/*
 * Models a ResumeQueue response in which a refID and a Queue are mandatory. parse pulls ID, refID
 * and ReturnCode from a JDFResponse, sets the response family and ResumeQueue type, and reads the
 * first Queue child. build checks isValid, then appends a Response node to a JMF document, copies
 * the attributes back and delegates the Queue to Queue.build.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * <b>ResumeQueue</b>応答を表現するクラス。<br>
 * <br>
 *
 */

public class ResponseResumeQueue extends Response {
	/** ResumeQueueの種類を表すタイプ文字列 */
	private static final String TYPE_RESUMEQUEUE
		= "ResumeQueue";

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
		setType(TYPE_RESUMEQUEUE);

		// Queue要素を読み取る。
		mQueue = new Queue();
		// Only the Queue at index 0 is parsed; the field is replaced first, so it holds a Queue
		// even when parsing fails.
		if (!mQueue.parse(jdfResponse.GetQueue(0))) {
			return false;
		}

		// The Queue is set at this point, so the result turns on whether a refID was present.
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

		// ResumeQueueResponseを生成する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		jdfResponse.init();

		// 新たに属性を設定する。
		String id = getID();
		if (null != id) {
			jdfResponse.SetID(id);
		}
		// isValid has made sure the refID is non-null; the ID is optional and left out when null.
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		jdfResponse.SetType(TYPE_RESUMEQUEUE);

		// Queue要素を生成する。
		if (!mQueue.build(jdfResponse)) {
			// The Response node is already appended to jdfJMF when a failed Queue build returns
			// false here.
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
