/*
 * Converts a ResumeQueueEntryPart response to and from a JDF JMF response holding one or more
 * ScrQueueEntryPart parts in a raw list created on first add. parse copies the header attributes,
 * fixes Family and Type from JMFUtility, and parses every child that matches the part's name and
 * namespace, keeping the successes. build requires isValid, appends a response to the JDFJMF,
 * writes the header and builds each part in order. isValid needs a refID and at least one part, so
 * the list must be non-empty after parse and before build.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrQueueEntryPart;

/**
 * ScrResumeQueueEntryPartResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrResumeQueueEntryPart extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_RESUMEQUEUEENTRYPART	= "ResumeQueueEntryPart";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/

	private List mScrQueueEntryPartList;

	/*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
    public ResponseScrResumeQueueEntryPart() {
    }

    /**
     * Getter (ScrQueueEntryParts)
     * 取得.<br />
     * @return ScrQueueEntryParts
     */
    public ScrQueueEntryPart[] getScrQueueEntryParts() {
    	if(null == mScrQueueEntryPartList) {
    		// Null, not an empty array, means no part was ever added.
    		return null;
    	}
    	// toArray copies into a new array; the part objects themselves are shared with the list.
    	return (ScrQueueEntryPart[])mScrQueueEntryPartList.toArray(new ScrQueueEntryPart[0]);
    }

    /**
     * ScrQueueEntryPart追加設定.<br />
     * @param scrQueueEntryPart ScrQueueEntryPart
     */
    public void addScrQueueEntryPart(ScrQueueEntryPart scrQueueEntryPart) {
    	// The list is created on first add, so an object with no parts keeps it null.
    	if(null == mScrQueueEntryPartList) {
    		mScrQueueEntryPartList = new ArrayList();
    	}
    	// Parts are stored as given, without null or validity checks.
    	mScrQueueEntryPartList.add(scrQueueEntryPart);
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
		 // Type is built from the namespace prefix and the constant rather than read from the
		 // element.
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_RESUMEQUEUEENTRYPART);

		 // ====================================================
		 // 以下通常はヘッダ以降のパートパースになるが
		 // スクリーングループ独自型の場合は全く異なる
		 // ====================================================
		 // ScrQueueEntryPart数分繰り返し
		 vElement elms = response.GetChildElementVector(ScrQueueEntryPart.getElementName(),
				 										ScrQueueEntryPart.getNamespaceURI());
		 // Only children matching the part's element name and namespace are collected, and a null
		 // vector is treated as zero items.
		 int elmNum = (null == elms) ? 0 : elms.size();

		 for(int i = 0; i < elmNum; i++) {
			 // Each vector item is wrapped in a new KElement before the part parses it.
			 ScrQueueEntryPart part = new ScrQueueEntryPart();
			 // ScrQueueEntryPartの解析
			 boolean ret = part.parse(new KElement(elms.Item(i)));

			 // Failed parts are dropped silently: of three children where one fails, two are kept.
			 // If all fail, the list stays null and isValid returns false. Parts are added to any
			 // existing list, so a reused object accumulates entries.
			 if(ret) {
				 this.addScrQueueEntryPart(part);
			 }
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
    		// Returning before AppendResponse keeps jmf unchanged when refID or parts are missing.
    		return false;
    	}

    	// Messageクラス生成
    	JDFResponse response = jmf.AppendResponse();
    	// 初期化
    	response.init();

    	// 各ヘッダ設定
    	String id = this.getID();
    	// ID is written only when set; refID and ReturnCode are always written.
    	if(null != id) {
    		response.SetID(id);
    	}
    	// refID設定
    	response.SetrefID(this.getRefID());
    	// ReturnCode設定
    	response.SetReturnCode(this.getReturnCode());
    	// Type処理
    	response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_RESUMEQUEUEENTRYPART);

    	// ==============================================
    	// 以下通常はヘッダのビルド後パートビルドになるが
    	// スクリーングループ独自型の場合は異なる
    	// ==============================================
    	// ScrQueueEntryPartの設定
    	int listNum = (null == mScrQueueEntryPartList) ? 0 : mScrQueueEntryPartList.size();
    	// The list is non-empty here because isValid passed; parts are built in insertion order.
    	for(int i = 0; i < listNum; i++) {
    		boolean ret = ((ScrQueueEntryPart)mScrQueueEntryPartList.get(i)).build(response);
    		// The first failing part stops the build, leaving the appended response and earlier
    		// parts in jmf.
    		if(!ret) {
    			return false;
    		}
    	}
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
	   if((null == this.getRefID()) ||
	      (null == mScrQueueEntryPartList) ||
	      (0 >= mScrQueueEntryPartList.size())) {
		   // Fails when refID is missing, when no part was ever added, or when the list is empty.
		   return false;
	   }
	   // すべて正常
	   return true;
   }

}
