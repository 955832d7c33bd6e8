/*
 * Converts a SearchFolders response to and from a JDF JMF response with an optional
 * ScrSearchResult part. parse copies ID, refID and ReturnCode, sets Family and Type from
 * JMFUtility, and parses the result child only when one with the part's element name exists. build
 * appends a response to the JDFJMF, writes the header and builds the result part only if one is
 * set. isValid always returns true, so neither the header fields nor the result part are required.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrSearchResult;

/**
 * ScrSearchFoldersResponseパース/ビルドクラス
 *  スクリーングループ独自型のレスポンスクラス最小単位.
 */
public class ResponseScrSearchFolders extends Response {
	/**
	 * レスポンスメッセージタイプ (対象定義ドキュメントのコマンド名から「Response」を除く) 
	 */
	private static final String TYPE_SEARCHFOLDERS	= "SearchFolders";

    /*--------------------------------------------------------------
     * メンバ
     *--------------------------------------------------------------*/
	/**
	 * 検索結果
	 */
	private ScrSearchResult mSearchResult = null;

	 /*--------------------------------------------------------------
     * コンストラクタ
     *--------------------------------------------------------------*/
    /**
     * コンストラクタ.<br />
     */
	public ResponseScrSearchFolders() {
    }

    /**
     * Getter (ScrSearchResult)
     * 取得.<br />
     * @return ScrSearchResult
     */
    public ScrSearchResult getScrSearchResult() {
    	return mSearchResult;
    }

    /**
     * Setter (ScrSearchResult)
     * 設定.<br />
     * @param searchResult ScrSearchResult
     */
    public void setScrSearchResult(ScrSearchResult searchResult) {
    	mSearchResult = searchResult;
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
		 // The type is always the namespace prefix plus ":SearchFolders", not the type in the
		 // message.
		 this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SEARCHFOLDERS);

		 // ====================================================
		 // 以下通常はヘッダ以降のパートパースになるが
		 // スクリーングループ独自型の場合は全く異なる
		 // ====================================================
		 // SearchResultの解析 (オプション)
		 String searchResultName = ScrSearchResult.getElementName();
		 // The child is looked up by element name only, with no namespace; when it is absent,
		 // mSearchResult keeps its previous value.
		 if(response.HasChildElement(searchResultName)) {
			 ScrSearchResult part = new ScrSearchResult();
			 // searchResultの解析
			 boolean ret = part.parse(response.GetElement(searchResultName));
			 if(!ret) {
				 // A failing part parse returns false before the setter, so a half-parsed result
				 // is never stored.
				 return false;
			 }
			 // 解析成功したのでセット
			 this.setScrSearchResult(part);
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
    		// This follows the common pattern of the other responses; here isValid accepts every
    		// state.
    		return false;
    	}

    	// Messageクラス生成
    	JDFResponse response = jmf.AppendResponse();
    	// 初期化
    	response.init();

    	// 各ヘッダ設定
    	String id = this.getID();
    	// ID is written only when present; refID and ReturnCode are written even when null, since
    	// nothing requires them here.
    	if(null != id) {
    		response.SetID(id);
    	}
    	// refID設定
    	response.SetrefID(this.getRefID());
    	// ReturnCode設定
    	response.SetReturnCode(this.getReturnCode());
    	// Type処理
    	response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SEARCHFOLDERS);

    	// ==============================================
    	// 以下通常はヘッダのビルド後パートビルドになるが
    	// スクリーングループ独自型の場合は異なる
    	// ==============================================
    	// ScrSearchResultの設定 (オプション設定なのでチェックしない)
    	if(null != mSearchResult) {
    		// The response is already in jmf, so a false result from the part leaves the
    		// header-only response appended.
    		return mSearchResult.build(response);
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
	   // このレスポンスには必須情報はなし
	   return true;
   }

}
