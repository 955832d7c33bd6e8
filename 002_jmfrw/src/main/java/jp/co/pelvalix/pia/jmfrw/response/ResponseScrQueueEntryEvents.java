/*
 * Converts a QueueEntryEvents response to and from a JDF JMF response that holds any number of
 * ScrQueueEntryEventList parts, kept in a raw list created on first use. parse reads the header
 * attributes and fixes Family and Type from JMFUtility. It then tries every child of the response
 * as a ScrQueueEntryEventList and keeps those that parse. build appends a response to the JDFJMF,
 * writes the header and builds each stored part in list order. isValid accepts every state, so
 * neither method fails for missing data, and the list may stay null.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrQueueEntryEventList;

/**
 * ScrQueueEntryEventsResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrQueueEntryEvents extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_QUEUEENTRYEVENTS	= "QueueEntryEvents";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/
	/**
	 * ScrQueueEntryEventListパートリスト
	 */
	private List                mScrQueueEntryEventList;

     /*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrQueueEntryEvents() {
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
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_QUEUEENTRYEVENTS);

		 // ====================================================
		 // 以下通常はヘッダ以降のパートパースになるが
		 // スクリーングループ独自型の場合は全く異なる
		 // ====================================================
		 // ScrQueueEntryEventListリストの解析
		 List list = response.GetChildElementVector();
		 // With no arguments GetChildElementVector returns children of any name, so every child is
		 // offered to the part parser; a null vector counts as zero.
		 int listNum = (null == list) ? 0 : list.size();

		 // An exception in the loop is printed and caught, and parsing continues to isValid; parts
		 // added before the exception remain in the list.
		 try {
			 for(int i = 0; i < listNum; i++) {
				 // 新規ScrQueueEntryEventList作成
				 ScrQueueEntryEventList part = new ScrQueueEntryEventList();
				 boolean ret = part.parse((KElement)list.get(i));
				 // A child that fails to parse is skipped without affecting the result; for
				 // example, with three children where the second fails, two parts are kept.
				 if(ret) {
					 // The list is created lazily, so a response with no usable children leaves it
					 // null. Parts are appended to any list already present, so parsing into a
					 // reused object adds to earlier entries.
					 if(null == mScrQueueEntryEventList) {
						 mScrQueueEntryEventList = new ArrayList();
					 }
					 // 追加設定
					 mScrQueueEntryEventList.add(part);
				 }
			 }
		 } catch(Exception e) {
			 // ログ出力
			 e.printStackTrace();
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
		   return false;
	   }

	   // Messageクラス生成
	   JDFResponse response = jmf.AppendResponse();
	   // 初期化
	   response.init();

	   // 各ヘッダ設定
	   String id = this.getID();
	   if(null != id) {
		   response.SetID(id);
	   }
	   // refID設定
	   response.SetrefID(this.getRefID());
	   // ReturnCode設定
	   response.SetReturnCode(this.getReturnCode());
	   // Type処理
	   response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_QUEUEENTRYEVENTS);

	   // ==============================================
	   // 以下通常はヘッダのビルド後パートビルドになるが
	   // スクリーングループ独自型の場合は異なる
	   // ==============================================
	   // ScrQueueEntryEventListの設定 (必ず設定しないといけないがリストの為１件以上あるかチェックしない)
	   int listNum = (null == mScrQueueEntryEventList) ? 0 : mScrQueueEntryEventList.size();
	   // Parts are built in insertion order, and the first false ends the loop with the response
	   // and the earlier parts already in jmf.
	   for(int i = 0; i < listNum; i++) {
		   boolean ret = ((ScrQueueEntryEventList)mScrQueueEntryEventList.get(i)).build(response);
		   // 異常時のみエラーリターンとする
		   if(!ret) {
			   return false;
		   }
	   }
	   // 正常の場合trueリターン
	   return true;
   }

   /**
    * ScrQueueEntryEventList追加設定.<br />
    *  本メソッドを使用して設定されたドキュメントはバリデーションチェックされない為、
    *  設定者が任意での必須チェックが必要になるので注意が必要.
    *  また、本リストの追加設定時、追加の際に正常か否かのチェックも行われない事にも注意が必要.
    * @param list ScrQueueEntryEventList
    * @see #isValid()
    */
   public void addScrQueueEntryEventList(ScrQueueEntryEventList list) {
	   if(null == mScrQueueEntryEventList) {
		   mScrQueueEntryEventList = new ArrayList();
	   }
	   // Entries are stored as given, with no null or validity check.
	   mScrQueueEntryEventList.add(list);
   }

   /**
    * Getter (ScrQueueEntryEventLists)
    * 取得.<br />
    * @return ScrQueueEntryEventLists
    */
   public ScrQueueEntryEventList[] getScrQueueEntryEventLists() {
	   if(null == mScrQueueEntryEventList) {
		   // Null rather than an empty array means nothing was ever added.
		   return null;
	   }
	   // toArray fills a new array, so changing the array leaves the stored list intact, though
	   // the part objects are shared.
	   return (ScrQueueEntryEventList[])mScrQueueEntryEventList.toArray(new ScrQueueEntryEventList[0]);
   }

   /**
    * 必須情報検査.<br />
    *  子クラスのパース/ビルド時に必須情報が揃っているかチェックされる.
    *  本メソッドがオーバーライドされている場合は必ずチェックすること.
    * @return 必須情報が全て正常な場合はtrue (validation OK)
    */
   public boolean isValid() {
	   // Always true, so a null or empty list passes both parse and build.
	   return true;
   }

}
