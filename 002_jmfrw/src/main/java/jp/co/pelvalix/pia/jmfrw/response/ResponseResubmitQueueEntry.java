/*
 * Models a ResubmitQueueEntry response whose Queue is optional. The constructor fixes the family
 * and type, which parse does not set again. parse copies ID, refID and ReturnCode from a
 * JDFResponse and reads the first Queue only when one exists. build appends a Response node to a
 * JMF document, writes ID and Type as attributes in the JMF node's namespace, and builds the Queue
 * only if one is held. isValid requires just a refID.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * <b>ResubmitQueueEntry</b>応答を表現するクラス。
 * <br>
 *
 */
public class ResponseResubmitQueueEntry extends Response {
	/** QueueEntryの種類を表すタイプ文字列*/
	private static final String TYPE_RESUBMITQUEUEENTRY
			= "ResubmitQueueEntry";
	/**
	 * Queue要素。
	 */
	private Queue mQueue;

	/**
	 * 「ResponseResubmitQueueEntryクラスの初期化を行う」という趣旨のコメント。<br>
	 */
	public ResponseResubmitQueueEntry(){
		// Set here once, so each instance reports this family and type whether it is parsed or
		// built.
		setFamily(JMFUtility.getFamilyResponse());
		setType(TYPE_RESUBMITQUEUEENTRY);
	}

	/**
	 * Queueを取得する。
	 * @return	Queue要素のノード
	 */
	public Queue getQueue(){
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
	 * 「JDFMessageから値を読み取る」という趣旨のメソッド。
	 * @param jdfMessage	JDFMessageのノード。
	 * @return				処理の正常終了はtrue、失敗はfalseを返す。
	 */
	public boolean parse(JDFMessage jdfMessage){
		JDFResponse jdfResponse = new JDFResponse(jdfMessage);
		setID(jdfResponse.GetID());
		setRefID(jdfResponse.GetrefID());
		setReturnCode(jdfResponse.GetReturnCode());
		// Stays true when no Queue child exists, so a response without one still parses if it has
		// a refID.
		boolean result = true;
		// Queue要素が存在するときのみ実行
		if (jdfResponse.HasChildElement(Queue.getElementName())){
			// Queue要素を読み取る。
			mQueue = new Queue();
			// When present, the parsed Queue replaces any Queue held before; without a Queue
			// child, a Queue set earlier is kept.
			result = mQueue.parse(jdfResponse.GetQueue(0));
		}
		// isValid runs only after the Queue step succeeded, so a Queue failure returns false
		// regardless of the refID.
		if (result){
			result = isValid();
		}

		return result;
	}

	/**
	 * 「JDFMessageから有効な文字列か数値かをチェックする」という趣旨のメソッド。
	 * @return	フィールドが有効ならtrue、無効ならfalseを返す。
	 */
	public boolean isValid(){
		return (getRefID() != null);
	}

	/**
	 * 「JDFResponseを構築する」というコメント。
	 * @param jdfJMF	JMFのノード。
	 * @return			処理の正常終了はtrue、フィールドが無効な場合はfalseを返す。
	 */
	public boolean build(JDFJMF jdfJMF){
		if (!isValid()){
			return false;
		}

		// JDFResponseを取得し、ID, refID, ReturnCode, Typeを設定する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		// The ID and Type attributes are set with the namespace URI of the JMF node passed in.
		String namespace = jdfJMF.getNamespaceURI();
		String id = getID();
		if (id != null){
			jdfResponse.SetAttribute("ID", id, namespace);
		}
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		jdfResponse.SetAttribute("Type", TYPE_RESUBMITQUEUEENTRY,
			namespace);

		// Queue要素があれば構築する。
		if (null == mQueue){
			// With no Queue held, the response is complete once its attributes are written.
			return true;
		}
		return mQueue.build(jdfResponse);
	}
}
