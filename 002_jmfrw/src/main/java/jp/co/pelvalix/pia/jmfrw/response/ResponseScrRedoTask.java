/*
 * Converts a RedoTask response to and from a JDF JMF response that carries one mandatory
 * ScrRedoTaskStatus part. parse copies ID, refID and ReturnCode from the element, sets Family and
 * Type from JMFUtility, and parses the status child found by name and namespace. build checks
 * isValid, appends a response to the given JDFJMF, writes the header and returns the status part's
 * own build result. isValid needs both refID and the status part.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrRedoTaskStatus;

/**
 * ScrRedoTaskResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrRedoTask extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_REDOTASK	= "RedoTask";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/
	private ScrRedoTaskStatus	mScrRedoTaskStatus;

	/*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrRedoTask() {
    }

    /**
     * Getter (ScrRedoTaskStatus)
     * 取得.<br />
     * @return ScrRedoTaskStatus
     */
    public ScrRedoTaskStatus getScrRedoTaskStatus() {
	   return mScrRedoTaskStatus;
    }

    /**
     * Setter (ScrRedoTaskStatus)
     * 設定.<br />
     * @param scrRedoTaskStatus ScrRedoTaskStatus
     */
    public void setScrRedoTaskStatus(ScrRedoTaskStatus scrRedoTaskStatus) {
	   mScrRedoTaskStatus = scrRedoTaskStatus;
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
		 // Type is composed from the namespace prefix and "RedoTask", not taken from the incoming
		 // element.
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_REDOTASK);

		 // ====================================================
		 // 以下通常はヘッダ以降のパートパースになるが
		 // スクリーングループ独自型の場合は全く異なる
		 // ====================================================
		 // ScrRedoTaskStatusの解析 (必須)
		 String name  = ScrRedoTaskStatus.getElementName();
		 // The lookup passes the part's namespace URI as well as its element name, unlike the
		 // Queue-based responses, which look up by name alone.
		 String space = ScrRedoTaskStatus.getNamespaceURI();
		 // The field is replaced before parsing, so after a failed parse it holds this new object,
		 // not any earlier status.
		 mScrRedoTaskStatus = new ScrRedoTaskStatus();

		 // The element returned by GetElement goes directly to the part's parse, which decides how
		 // an absent child is treated.
		 boolean ret = mScrRedoTaskStatus.parse(response.GetElement(name, space));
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
    		// Returning before AppendResponse keeps an invalid object from adding anything to jmf.
    		return false;
    	}

    	// Messageクラス生成
    	JDFResponse response = jmf.AppendResponse();
    	// 初期化
    	response.init();

    	// 各ヘッダ設定
    	String id = this.getID();
    	// ID is written only when set; refID and ReturnCode follow without a null check, which
    	// isValid has already covered for refID.
    	if(null != id) {
    		response.SetID(id);
    	}
    	// refID設定
    	response.SetrefID(this.getRefID());
    	// ReturnCode設定
    	response.SetReturnCode(this.getReturnCode());
    	// Type処理
    	response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_REDOTASK);
    	// ==============================================
    	// 以下通常はヘッダのビルド後パートビルドになるが
    	// スクリーングループ独自型の場合は異なる
    	// ==============================================
    	// ScrRedoTaskStatusの設定 (必須なのでvalidateチェックはしない)
    	return mScrRedoTaskStatus.build(response);
   }

   /**
    * 必須情報検査.<br />
    *  子クラスのパース/ビルド時に必須情報が揃っているかチェックされる.
    *  本メソッドがオーバーライドされている場合は必ずチェックすること.
    * @return 必須情報が全て正常な場合はtrue (validation OK)
    */
   public boolean isValid() {
	   // 必須情報承知
	   if((null == this.getRefID()) || (null == mScrRedoTaskStatus)) {
		   // Both refID and the status part must be present; ID and ReturnCode are not checked.
		   return false;
	   }
	   // すべて正常
	   return true;
   }

}
