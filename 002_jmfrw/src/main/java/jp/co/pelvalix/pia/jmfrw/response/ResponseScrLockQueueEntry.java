/*
 * Converts a LockQueueEntry response to and from a JDF JMF response that carries one mandatory
 * Queue part. parse takes ID, refID and ReturnCode from the element, sets Family and Type from
 * JMFUtility and then parses the Queue child. build checks isValid, appends a response to the
 * supplied JDFJMF, writes the header and hands that element to Queue.build. isValid demands both a
 * refID and a Queue, so an object lacking either is rejected by both methods.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * ScrLockQueueEntryResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrLockQueueEntry extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_LOCKQUEUEENTRY	= "LockQueueEntry";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/
	private Queue				mQueue;

    /*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrLockQueueEntry() {
    }

    /**
     * Setter (Queue)
     * 設定.<br />
     * @param queue Queue
     */
    public void setQueue(Queue queue) {
    	mQueue = queue;
    }

    /**
     * Getter (Queue)
     * 取得.<br />
     * @return Queue
     */
    public Queue getQueue() {
    	return mQueue;
    }

 	 /*--------------------------------------------------------------
     * Parse/Build API
     *--------------------------------------------------------------*/
	 /**
	  * JDFレスポンスオブジェクトをパースしプロパティ情報として構築.<br />
	  * @param jdfResponse JDFResponse
	  * @return boolean true=正常 false=異常
	  */
	 public boolean parse(JDFMessage jdfResponse) {
		 // Responseオブジェクトに変換
		 JDFResponse response = new JDFResponse(jdfResponse);
		 // 以下ヘッダパースは共通
		 // Familyの正当性確認
		 this.setFamily(JMFUtility.getFamilyResponse());
		 // 属性値より取得
		 this.setID(response.GetID());
		 this.setRefID(response.GetrefID());
		 this.setReturnCode(response.GetReturnCode());
		 // The type string is fixed as prefix plus ":LockQueueEntry", independent of the incoming
		 // element.
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_LOCKQUEUEENTRY);

		 // ====================================================
		 // 以下通常はヘッダ以降のパートパースになるが
		 // スクリーングループ独自型の場合は全く異なる
		 // ====================================================
		 // Queueの解析 (必須)
		 String queueName = Queue.getElementName();
		 // The field is assigned before parsing, so after a failed Queue.parse it holds this new
		 // Queue instead of any earlier value.
		 mQueue = new Queue();

		 // Whatever GetElement returns for the name goes straight to Queue.parse; how a missing
		 // child is handled is up to Queue.parse.
		 boolean ret = mQueue.parse(response.GetElement(queueName));
		 if(!ret) {
			 return false;
		 }

		 // 正常終了
		 return this.isValid();
	 }

    /**
     * JDFMessageオブジェクトの構築.<br />
     * @param jmf JDFJMF
     * @return boolean true=正常 false=異常
     */
    public boolean build(JDFJMF jmf) {
    	// validになっていない場合エラーの可能性が高い
    	if(!this.isValid()) {
    		// Leaving before AppendResponse keeps an invalid object from adding any element to
    		// jmf.
    		return false;
    	}

    	// Messageクラス生成
    	JDFResponse response = jmf.AppendResponse();
    	// 初期化
    	response.init();

    	// 各ヘッダ設定
    	String id = this.getID();
    	// ID is optional and written only when set; refID and ReturnCode are always written.
    	if(null != id) {
    		response.SetID(id);
    	}
    	// refID設定
    	response.SetrefID(this.getRefID());
    	// ReturnCode設定
    	response.SetReturnCode(this.getReturnCode());
    	// Type処理
    	response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_LOCKQUEUEENTRY);

    	// ==============================================
    	// 以下通常はヘッダのビルド後パートビルドになるが
    	// スクリーングループ独自型の場合は異なる
    	// ==============================================
    	// Queueの設定
    	return mQueue.build(response);
   }

   /**
    * 必須情報検査.<br />
    *  子クラスのパース/ビルド時に必須情報が揃っているかチェックされる.
    *  本メソッドがオーバーライドされている場合は必ずチェックすること.
    * @return 必須情報が全て正常な場合はtrue (validation OK)
    */
   public boolean isValid() {
	   // 必須情報承知
	   if((null == this.getRefID()) || (null == mQueue)) {
		   // A missing refID or a missing Queue fails the check; ID and ReturnCode are not
		   // required.
		   return false;
	   }
	   // すべて正常
	   return true;
   }

}
