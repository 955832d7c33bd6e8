/*
 * Reads and writes a JMF response of the Scr-prefixed ImportQueueEntry type that has no child
 * elements, only ID, refID and return code. parse fills these inherited fields from the message,
 * and build appends a response to a JMF and writes them back. Without a refID, parse returns false
 * and build refuses before appending anything.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ImportQueueEntryのResponseを扱うクラス
 * ・ImportQueueEntryはInteractiveMessageではないので、InteractiveMessage要素もResult要素も持たない
 * 　代わりにReturnCodeAttributeを使用する
 */
public class ResponseScrImportQueueEntry extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_IMPORTQUEUEENTRY = "ImportQueueEntry";

	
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_IMPORTQUEUEENTRY);
		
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
		// ID is optional and written only when set; refID is already known to be non-null here.
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_IMPORTQUEUEENTRY);
		return (true);
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		// Only refID is required; a null ID is accepted and skipped by build.
		return (null != getRefID());
	}
	
}
