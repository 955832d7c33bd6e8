/*
 * Converts a SubmitRegisteredFiles response to and from a JDF JMF response that consists only of
 * header attributes. parse copies ID, refID and ReturnCode from the element and sets Family and
 * Type from JMFUtility. build appends a response to the JDFJMF and writes the same header.
 * isValid, used by both methods, requires a refID.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ScrSubmitRegisteredFilesResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrSubmitRegisteredFiles extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_SUBMITREGISTEREDFILES	= "SubmitRegisteredFiles";

 	/*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrSubmitRegisteredFiles() {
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
		 // Type comes from the namespace prefix and "SubmitRegisteredFiles", not from the message.
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SUBMITREGISTEREDFILES);

		 // 必須情報チェック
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
    		// Because the check runs before AppendResponse, an object without a refID adds nothing
    		// to jmf.
    		return false;
    	}

    	// Messageクラス生成
    	JDFResponse response = jmf.AppendResponse();
    	// 初期化
    	response.init();

    	// 各ヘッダ設定
    	String id = this.getID();
    	// ID is written only when set; refID and ReturnCode are written directly.
    	if(null != id) {
    		response.SetID(id);
    	}
    	// refID設定
    	response.SetrefID(this.getRefID());
    	// ReturnCode設定
    	response.SetReturnCode(this.getReturnCode());
    	// Type処理
    	response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SUBMITREGISTEREDFILES);

    	// 正常の場合trueリターン
    	return true;
   }

   /**
    * 必須情報検査.<br />
    *  子クラスのパース/ビルド時に必須情報が揃っているかチェックされる.
    *  本メソッドがオーバーライドされている場合は必ずチェックすること.
    * @return 必須情報が全て正常な場合はtrue (validation OK)
    */
   public boolean isValid() {
	   // 必須情報承知
	   if(null == this.getRefID()) {
		   // refID is the only required field; ID and ReturnCode may be absent.
		   return false;
	   }
	   // すべて正常
	   return true;
   }

}
