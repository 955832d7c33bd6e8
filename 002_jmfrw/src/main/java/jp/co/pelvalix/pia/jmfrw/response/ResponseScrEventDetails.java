/*
 * Reads and writes a JMF response of the Scr-prefixed EventDetails type that may carry any number
 * of ScrEventDetails children, held in a list. parse copies the header fields, then tries every
 * child element of the message as an event detail and keeps the ones that parse. build appends a
 * response to a JMF, writes the header fields and lets each stored detail add its element. Only a
 * refID is needed for validity, so zero details is accepted.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventDetails;

/**
 * EventDetailsのResponseを扱うクラス
 * @note ScrEventDetails要素は複数もつことがある
 */
public class ResponseScrEventDetails extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_EVENTDATAILS = "EventDetails";
	
	// ScrEventDetails要素(複数もつことがあるのでリスト)
	private List mScrEventDetailList;
	
	/**
	 * Returns null rather than an empty array when no detail was ever added.
	 */
	public ScrEventDetails[] getScrEventDetails()
	{		
		return (null == mScrEventDetailList) ? null : (ScrEventDetails[])mScrEventDetailList.toArray(new ScrEventDetails[0]);
	}

	/**
	 * Creates the list lazily on the first add, which is why getScrEventDetails can return null.
	 */
	public void addScrEventDatails(ScrEventDetails acScrEventDetails)
	{
		if (mScrEventDetailList == null)
		{
			mScrEventDetailList = new ArrayList();
		}
		mScrEventDetailList.add(acScrEventDetails);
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EVENTDATAILS);
		
		// All child elements are tried, not only ones matching a name, so any child whose parse
		// fails is simply skipped. For example, with three children where two parse, two details
		// are added.
		List childElementVector = acMessage.GetChildElementVector();
		int nElement = (null == childElementVector) ? 0 : childElementVector.size();
		KElement childElement = null;
		// The list is not cleared first, so parsing twice appends to what is already stored.
		try {
			for (int i = 0; i < nElement; i++)
			{
				ScrEventDetails scrEventDetails = new ScrEventDetails();
				childElement = (KElement)childElementVector.get(i);
				if (scrEventDetails.parse(childElement))
				{
					if (mScrEventDetailList == null)
						mScrEventDetailList = new ArrayList();
					mScrEventDetailList.add(scrEventDetails);
				}
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}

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
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EVENTDATAILS);
		int nEventDetails = (null == mScrEventDetailList) ? 0 : mScrEventDetailList.size();
		for (int i = 0; i < nEventDetails; i++)
		{
			ScrEventDetails scrEventDetails  = (ScrEventDetails)mScrEventDetailList.get(i);
			// Each detail's build result is ignored, so build returns true even if some details
			// fail to write.
			scrEventDetails.build(response);
		}
		
		return (true);
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		return null != getRefID();
	}
	
}
