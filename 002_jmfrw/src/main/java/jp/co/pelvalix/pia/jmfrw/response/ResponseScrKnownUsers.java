/*
 * Converts a KnownUsers response between a JDF JMF response element and this object, which holds a
 * single ScrUserList part. parse copies ID, refID and ReturnCode from the element. It takes Family
 * and Type from JMFUtility rather than from the message, then parses a ScrUserList child if one
 * exists. build does the reverse: it appends a new response to a JDFJMF, writes the header and
 * delegates the part to ScrUserList.build. Both methods end on or start with isValid, which
 * requires the ScrUserList, so a message without that child parses to false even though the lookup
 * treats it as optional.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrUserList;

/**
 * ScrKnownUsersResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrKnownUsers extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_KNOWNUSERS	= "KnownUsers";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/
	/**
	 * ScrUserListパート
	 */
	private ScrUserList 			mScrUserList;

    /*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrKnownUsers() {
    }

    /**
     * Setter (ScrUserList)
     * 設定.<br />
     * @param scrUserList ScrUserList
     */
    public void setScrUserList(ScrUserList scrUserList) {
    	mScrUserList = scrUserList;
    }

    /**
     * Getter (ScrUserList)
     * 取得.<br />
     * @return ScrUserList
     */
    public ScrUserList getScrUserList() {
    	return mScrUserList;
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
	   // Type is not read from the message; it is the namespace prefix joined with the constant,
	   // so a prefix P yields P:KnownUsers whatever the element carried.
	   this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNUSERS);

	   // ====================================================
	   // 以下通常はヘッダ以降のパートパースになるが
	   // スクリーングループ独自型の場合は全く異なる
	   // ====================================================
	   // ScrUserListの解析 (オプション)
	   String scrUserListName = ScrUserList.getElementName();
	   // Only a child named by ScrUserList.getElementName() is examined; without one the field
	   // keeps whatever it held before and isValid decides the result.
	   if(response.HasChildElement(scrUserListName)) {
		   ScrUserList part = new ScrUserList();

		   boolean ret = part.parse(response.GetElement(scrUserListName));
		   if(!ret) {
			   // Returning before the setter means a failed part parse never replaces mScrUserList
			   // with a half-filled part.
			   return false;
		   }
		   // 解析成功したのでセット
		   this.setScrUserList(part);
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
		   // The check runs before AppendResponse, so an invalid object adds nothing to jmf.
		   return false;
	   }

	   // Messageクラス生成
	   JDFResponse response = jmf.AppendResponse();
	   // 初期化
	   response.init();

	   // 各ヘッダ設定
	   String id = this.getID();
	   // ID is written only when present, whereas refID and ReturnCode below are written even when
	   // null.
	   if(null != id) {
		   response.SetID(id);
	   }
	   // refID設定
	   response.SetrefID(this.getRefID());
	   // ReturnCode設定
	   response.SetReturnCode(this.getReturnCode());
	   // Type処理
	   response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNUSERS);

	   // ==============================================
	   // 以下通常はヘッダのビルド後パートビルドになるが
	   // スクリーングループ独自型の場合は異なる
	   // ==============================================
	   // ScrUserListの設定 (オプション)
	   if(null != mScrUserList) {
		   // The response is already appended to jmf here, so a false result from the part leaves
		   // that header-only response inside jmf.
		   return mScrUserList.build(response);
	   }

	   // ================================
	   // ビルド正常終了
	   // ================================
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
	   if(null == mScrUserList) {
		   // Only the ScrUserList is required; ID, refID and ReturnCode are not checked.
		   return false;
	   }
	   // すべて正常
	   return true;
   }

}
