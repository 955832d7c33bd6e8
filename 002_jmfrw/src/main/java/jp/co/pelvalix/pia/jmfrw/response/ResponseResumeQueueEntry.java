/*
 * Models a ResumeQueueEntry response that must carry a refID and a Queue. parse copies the ID,
 * refID and ReturnCode from a JDFResponse, fixes the family and ResumeQueueEntry type, and reads
 * the first Queue child into a new Queue. build appends a Response node to a JMF document once
 * isValid passes, writes the attributes and lets the Queue build beneath it. isValid fails when
 * either the refID or the Queue is missing.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * <b>ResumeQueueEntry</b>応答を表現するクラス。<br>
 * <br>
 *
 */

public class ResponseResumeQueueEntry extends Response {
	/** ResumeQueueEntryの種類を表すタイプ文字列 */
	private static final String TYPE_RESUMEQUEUEENTRY
		= "ResumeQueueEntry";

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
		setType(TYPE_RESUMEQUEUEENTRY);

		// Queue要素を読み取る。
		mQueue = new Queue();
		// Only the first Queue child, index 0, is read; because the field is assigned before
		// parsing, it is non-null even on failure.
		if (!mQueue.parse(jdfResponse.GetQueue(0))) {
			return false;
		}

		// With the Queue just stored, only a missing refID can make this false.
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

		// ResumeQueueEntryResponseを生成する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		jdfResponse.init();

		// 新たに属性を設定する。
		String id = getID();
		if (null != id) {
			jdfResponse.SetID(id);
		}
		// A null refID is excluded by the earlier isValid check, while a null ID is simply not
		// written.
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		jdfResponse.SetType(TYPE_RESUMEQUEUEENTRY);

		// Queue要素を生成する。
		if (!mQueue.build(jdfResponse)) {
			// If the Queue fails to build, false is returned with the Response node already
			// appended to jdfJMF.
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
