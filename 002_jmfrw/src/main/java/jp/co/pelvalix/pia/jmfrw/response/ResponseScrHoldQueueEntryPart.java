/*
 * Reads and writes a JMF response of the Scr-prefixed HoldQueueEntryPart type that carries one or
 * more ScrQueueEntryPart children, held in a list. parse copies ID, refID and return code and then
 * parses each child with the part's element name and namespace, keeping those that succeed. build
 * appends a response to a JMF, writes the header fields and has each stored part add its element.
 * isValid requires a refID and at least one part, so both parse and build fail on a response with
 * no parts.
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
 * HoldQueueEntryPartのResponseを扱うクラス
 * @note ScrQueueEntryPart要素は複数もつことがあるようなので注意
 */
public class ResponseScrHoldQueueEntryPart extends Response
{
	/** Typeを表す文字列 */
	private final static String TYPE_HOLDQUEUEENTRYPART = "HoldQueueEntryPart";

	// ScrQueueEntryPart要素(複数もつことがあるのでリスト)
	private List mScrQueueEntryPartList;
	
	/**
	 * Returns null rather than an empty array when no part was ever added.
	 */
	public ScrQueueEntryPart[] getScrQueueEntryParts() {
		return (null == mScrQueueEntryPartList) ? null : (ScrQueueEntryPart[])mScrQueueEntryPartList.toArray(new ScrQueueEntryPart[0]);
	}

	public void addScrQueueEntryPart(ScrQueueEntryPart acScrQueueEntryPart)
	{
		// The list is created lazily, so it stays null until the first part is added.
		if (null == mScrQueueEntryPartList)		mScrQueueEntryPartList = new ArrayList();
		mScrQueueEntryPartList.add(acScrQueueEntryPart);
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
		setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_HOLDQUEUEENTRYPART);
		// ScrQueueEntryPart
		vElement elements = response.GetChildElementVector(ScrQueueEntryPart.getElementName(), ScrQueueEntryPart.getNamespaceURI());
		int nEntryPart = (null == elements) ? 0 : elements.size();
		// Only children matching the part's name and namespace are visited. For example, with
		// three such elements where the second fails to parse, the list ends with two parts.
		for (int i = 0; i < nEntryPart; i++)
		{
			ScrQueueEntryPart scrQueueEntryPart = new ScrQueueEntryPart();
			// Each vector item is wrapped in a new KElement before being handed to the part's
			// parse.
			KElement element = new KElement(elements.Item(i));
			if (scrQueueEntryPart.parse(element))
			{
				addScrQueueEntryPart(scrQueueEntryPart);
			}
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
		if (!isValid())	return false;
		JDFResponse response = acJMF.AppendResponse();
		response.init();
		String id = getID();
		if (null != id)
		{
			response.SetID(id);
		}
		response.SetrefID(getRefID());
		response.SetReturnCode(getReturnCode());
		response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_HOLDQUEUEENTRYPART);
		
		// ScrQueueEntryPart要素を追加
		int nEntryPart = (null == mScrQueueEntryPartList) ? 0 : mScrQueueEntryPartList.size();
		for (int i = 0; i < nEntryPart; i++)
		{
			ScrQueueEntryPart scrQueueEntryPart = (ScrQueueEntryPart)mScrQueueEntryPartList.get(i);
			// Building stops at the first part that fails and returns false; the response and any
			// parts written before it remain in acJMF.
			if (!scrQueueEntryPart.build(response)) return false;
		}
		return true;
	}	

	/**
	 * 各データが有効かどうか
	 * @return 
	 * 		有効ならtrue
	 */
	public boolean isValid()
	{
		// The list must exist and hold at least one part, so an empty list makes the object
		// invalid just as a null one does.
		return (null != getRefID() && (null != mScrQueueEntryPartList && 0 < mScrQueueEntryPartList.size()));
	}
	
	
}
