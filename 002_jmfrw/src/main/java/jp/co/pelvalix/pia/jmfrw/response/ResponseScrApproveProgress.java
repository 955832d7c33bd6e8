/*
 * Reads and writes a JMF response of the Scr-prefixed ApproveProgress type that carries one
 * ScrProgress child. parse copies ID, refID and return code from the message into the inherited
 * fields and hands the child element to ScrProgress. build appends a new response to a JMF, writes
 * the same fields back, and then lets ScrProgress add its element. isValid gates both directions:
 * a refID and a ScrProgress object must both be present.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrProgress;

/**
 * ApproveProgressのResponseを扱うクラス
 */
public class ResponseScrApproveProgress extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_APPROVEPROGRESS = "ApproveProgress";
	/** ScrProgress要素 */
	private ScrProgress mScrProgress;

	public ScrProgress getScrProgress() {
		return mScrProgress;
	}

	public void setScrProgress(ScrProgress scrProgress) {
		mScrProgress = scrProgress;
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_APPROVEPROGRESS);
		// A fresh ScrProgress replaces any earlier one before its parse runs, so after a failed
		// parse the getter returns this new, unfilled object.
		mScrProgress = new ScrProgress();
		if (!mScrProgress.parse(response.GetChildByTagName(ScrProgress.getElementName(), ScrProgress.getNamespaceURI())))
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
		if (!isValid())
			return false;
		// The response is appended only after the validity check, so an invalid object leaves
		// acJMF unchanged. A false result from ScrProgress.build still leaves this appended
		// response in place.
		JDFResponse response = acJMF.AppendResponse();
		response.init();
		String id = getID();
		if (null != id)	
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_APPROVEPROGRESS);
		return (mScrProgress.build(response));
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		return (null != getRefID()) && (null != mScrProgress);
	}
	
}
