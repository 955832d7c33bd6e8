/*
 * Reads and writes a JMF response of the Scr-prefixed ChooseEventOption type. It carries no child
 * elements, only ID, refID and return code. parse fills those inherited fields from the message,
 * and build appends a response to a JMF and writes them back. Both directions succeed only when a
 * refID is present.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ChooseEventOptionのResponseを扱うクラス
 * ・ChooseEventOptionはInteractiveMessageではないので、InteractiveMessage要素もResult要素も持たない
 * 　代わりにReturnCodeAttributeを使用する
 */
public class ResponseScrChooseEventOption extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_CHOOSEEVENTOPTION = "ChooseEventOption";
	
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHOOSEEVENTOPTION);
		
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
		// ID is optional and written only when set, while refID is guaranteed non-null by the
		// check above.
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHOOSEEVENTOPTION);
		return (true);
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		// Only refID is checked, so a response without an ID still counts as valid.
		return (null != getRefID());
	}
	
}
