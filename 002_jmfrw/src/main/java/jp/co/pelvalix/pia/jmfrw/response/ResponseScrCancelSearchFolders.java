/*
 * Reads and writes a JMF response of the Scr-prefixed CancelSearchFolders type that carries only
 * header fields: ID, refID and return code. parse fills the inherited fields from the message, and
 * build appends a response to a JMF and writes those fields back.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * CancelSearchFoldersのResponseを扱うクラス
 */
public class ResponseScrCancelSearchFolders extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_CANCEL_SEARCHFOLDERS = "CancelSearchFolders";
	
	public ResponseScrCancelSearchFolders() {}

	/**
	 * JDFMessageからのBuild
	 * @param 
	 * 		acMessage   /// JDF内のMessage要素
	 * @return 
	 * 		成功・失敗
	 */
	public boolean parse(JDFMessage acMessage)
	{
		JDFResponse response = new JDFResponse(acMessage);
		setFamily(JMFUtility.getFamilyResponse());
		setID(response.GetID());
		setRefID(response.GetrefID());
		setReturnCode(response.GetReturnCode());
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CANCEL_SEARCHFOLDERS);
		
		return isValid();
	}
	
	/**
	 * JDFMessageの構築
	 * @param 	acJMF   /// JDF内のJMF要素
	 * @return 
	 * 		成功・失敗
	 */
	public boolean build( JDFJMF acJMF )
	{
		if (!isValid())
			return false;
		JDFResponse response = acJMF.AppendResponse();
		response.init();
		String id = getID();
		// The ID attribute is written only when one is set; refID and return code are passed on
		// without a check.
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CANCEL_SEARCHFOLDERS);
		return true;
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		// Always true, so parse always reports success and build always appends a response, even
		// when no refID was ever set.
		return true;
	}
	
}
