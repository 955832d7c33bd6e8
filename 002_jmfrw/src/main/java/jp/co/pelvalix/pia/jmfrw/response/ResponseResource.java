/*
 * Models a Resource response holding any number of ResourceInfo entries in a lazily created list.
 * parse copies ID, refID and ReturnCode from a JDFResponse, fixes the family and type, and parses
 * each ResourceInfo child in order into the list. build appends a Response node to a JMF document
 * and builds the entries in the same order. isValid, called by both, needs only a refID, so zero
 * entries is acceptable.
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
import jp.co.pelvalix.pia.jmfrw.part.ResourceInfo;

/**
 * <b>Resource</b>応答を表現するクラス。<br>
 * <br>
 *
 */
public class ResponseResource extends Response {
	/** Resourceの種類を表すタイプ文字列 */
	private static final String TYPE_RESOURCE
		= "Resource";

	/** ResourceInfo要素のリスト */
	private List mResourceInfoList;

	/**
	 * ResourceInfo要素を取得する。<br>
	 * 
	 * @return ResourceInfo要素
	 */
	public ResourceInfo[] getResourceInfos() {
		// Returns null, not an empty array, until an entry has been added; otherwise it returns a
		// new array in insertion order.
		return (null == mResourceInfoList)
			? null : (ResourceInfo[])mResourceInfoList.toArray(
				new ResourceInfo[0]);
	}

	/**
	 * ResourceInfo要素を追加する。<br>
	 * 
	 * @param ResourceInfo要素
	 */
	public void addResourceInfo(ResourceInfo resourceInfo) {
		// The list is created on the first add, which is why the readers test it for null.
		if (null == mResourceInfoList) {
			mResourceInfoList = new ArrayList();
		}

		mResourceInfoList.add(resourceInfo);
	}

	/**
	 * 「JDFResponseから値を読み取る」という趣旨のメソッド。<br>
	 *
	 * @param jdfMessage JDFMessageのノード
	 * @return            boolean 解析できたらtrue、解析できなかったらfalse
	 */
	public boolean parse(JDFMessage jdfMessage) {
		JDFResponse jdfResponse = new JDFResponse(jdfMessage);
		setFamily(JMFUtility.getFamilyResponse());
		setID(jdfResponse.GetID());
		setRefID(jdfResponse.GetrefID());
		setReturnCode(jdfResponse.GetReturnCode());
		setType(TYPE_RESOURCE);

		// ResourceInfo要素がある場合は読み取る。
		String resourceInfoName = ResourceInfo.getElementName();
		// Collects the child elements named like ResourceInfo; a null result counts as zero
		// entries.
		vElement resourceInfoElements = jdfResponse.GetChildElementVector(
			resourceInfoName);
		int numResourceInfos = (null == resourceInfoElements) ? 0
			: resourceInfoElements.size();
		for (int i = 0; i < numResourceInfos; i++) {
			ResourceInfo resourceInfo = new ResourceInfo();
			// Each node is wrapped in a KElement for ResourceInfo.parse; the first failure stops
			// the loop and returns false, keeping the entries added before it.
			if (!resourceInfo.parse(
				new KElement(resourceInfoElements.Item(i)))) {
				return false;
			}
			// Entries are appended to any list already held; parse does not clear it, so a second
			// parse into the same object adds to the earlier entries.
			addResourceInfo(resourceInfo);
		}

		return isValid();
	}

	/**
	 * 「Resource応答を構築する」という意味のコメント。<br>
	 *
	 * @param jdfJMF JMFのノード
	 * @return         boolean  構築できたらtrue、フィールドが無効か構築に失敗したらfalse
	 */
	public boolean build(JDFJMF jdfJMF) {
		// フィールドが正当かチェックする。
		if (!isValid()) {
			return false;
		}

		// Resourceのノードを生成する。
		JDFResponse jdfResponse = jdfJMF.AppendResponse();
		jdfResponse.init();

		// 属性を設定する。
		String id = getID();
		if (null != id) {
			jdfResponse.SetID(id);
		}
		jdfResponse.SetrefID(getRefID());
		jdfResponse.SetReturnCode(getReturnCode());
		String type = getType();
		// A type set by parse or elsewhere wins; only a null type falls back to "Resource".
		jdfResponse.SetType((null == type) ? TYPE_RESOURCE : type);

		// ResourceInfo要素を生成する。
		int numResourceInfos = (null == mResourceInfoList) ? 0
			: mResourceInfoList.size();
		// Entries are built in list order; the first failing build returns false, with the earlier
		// entries already appended.
		for (int i = 0; i < numResourceInfos; i++) {
			ResourceInfo resourceInfo
				= (ResourceInfo)mResourceInfoList.get(i);
			if (!resourceInfo.build(jdfResponse)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 「refIDが存在すればtrue」という意味のコメント。<br>
	 *
	 * @return boolean  有効な文字列か数値ならtrue、有効な文字列か数値でないならfalse
	 */
	public boolean isValid() {
		// A refID is the sole requirement; entries and ReturnCode are not checked.
		if (null == getRefID()) {
			return false;
		}

		return true;
	}
}
