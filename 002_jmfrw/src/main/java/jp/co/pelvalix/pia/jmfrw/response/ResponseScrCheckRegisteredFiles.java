/*
 * Reads and writes a JMF response of the Scr-prefixed CheckRegisteredFiles type that carries one
 * ScrRegisteredFilesResult child. parse fills ID, refID and return code from the message, then
 * builds the child from the element matching that part's name and namespace. build appends a
 * response to the given JMF, writes the header fields back and delegates the child element to the
 * part. Both directions depend on isValid, which needs a refID and a result object.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrRegisteredFilesResult;

/**
 * CheckRegisteredFilesのResponseを扱うクラス
 */
public class ResponseScrCheckRegisteredFiles extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_CHECKREGISTEREDFILES = "CheckRegisteredFiles";
	
	/** ScrRegisteredFilesResult要素 */
	private ScrRegisteredFilesResult mScrRegisteredFilesResult;
	
	public ScrRegisteredFilesResult getScrRegisteredFilesResult() {
		return mScrRegisteredFilesResult;
	}

	public void setScrRegisteredFilesResult(ScrRegisteredFilesResult scrRegisteredFilesResult) {
		mScrRegisteredFilesResult = scrRegisteredFilesResult;
	}
	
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHECKREGISTEREDFILES);
		
		// The result object is replaced before the child is parsed, so a failed child parse leaves
		// a new, unfilled result in the field and parse returns false.
		mScrRegisteredFilesResult = new ScrRegisteredFilesResult();
		if (!mScrRegisteredFilesResult.parse(response.GetChildByTagName(ScrRegisteredFilesResult.getElementName(), ScrRegisteredFilesResult.getNamespaceURI())))
			return false;
		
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
		// The check runs before anything is appended, so an invalid object adds nothing to acJMF.
		if (!isValid())
			return false;
		JDFResponse response = acJMF.AppendResponse();
		response.init();
		String id = getID();
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHECKREGISTEREDFILES);
		// The overall result is whatever the part's build reports; the response stays appended to
		// acJMF even when that is false.
		return (mScrRegisteredFilesResult.build(response));
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		return (null != getRefID()) && (null != mScrRegisteredFilesResult);
	}
	
}
