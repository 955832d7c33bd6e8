/*
 * Reads and writes the Scr-namespace ReplaceDocumentStatus element, which carries only a
 * QueueEntryID string and an integer ReplaceOrder. Both are required, and isValid checks them
 * after parse and before build.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - ReplaceDocumentStatus要素部分
*/
public class ScrReplaceDocumentStatus extends PartElement {

	/** 要素名 */
	private static final String ELEMENT_NAME = "ReplaceDocumentStatus";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** 名前空間URI取得 */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}

	/** アトリビュート: QueueEntryID */
	private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
	/** アトリビュート: ReplaceOrder */
	private static final String ATTRIBUTE_REPLACEORDER = "ReplaceOrder";

	/** アトリビュートフィールド: QueueEntryID */
	private String mQueueEntryID;
	/** アトリビュートフィールド: ReplaceOrder */
	private Integer mReplaceOrder;

	/** 【GET】QueueEntryID */
	public String getQueueEntryID() {
		return mQueueEntryID;
	}
	/** 【SET】QueueEntryID */
	public void setQueueEntryID(final String queueEntryID) {
		mQueueEntryID = queueEntryID;
	}
	/** 【GET】ReplaceOrder */
	public int getReplaceOrder() {
		// Returns -1 when ReplaceOrder is unset, so a stored -1 cannot be told apart from a
		// missing one.
		return null==mReplaceOrder? -1: mReplaceOrder.intValue();
	}
	/** 【SET】ReplaceOrder */
	public void setReplaceOrder(final int replaceOrder) {
		mReplaceOrder = new Integer(replaceOrder);
	}

	/** パース */
	public boolean parse(final KElement e){
		final String strReplaceOrder = e.GetAttribute(ATTRIBUTE_REPLACEORDER);
		mQueueEntryID = e.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		// A null attribute leaves mReplaceOrder null so that isValid fails. A non-numeric value
		// such as "2a" makes new Integer throw NumberFormatException out of parse.
		mReplaceOrder = null==strReplaceOrder? null: new Integer(strReplaceOrder);
		return isValid();
	}

	/** ビルド */
	public boolean build(final KElement e){
		// Returning before AppendElement keeps an invalid object from adding an element to e.
		if( false == isValid() ) return false;

		// 自身の要素を構築
		final KElement item = e.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			,JMFUtility.getScrNamespaceURI());

		// アトリビュート構築
		item.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		item.AppendAttribute(ATTRIBUTE_REPLACEORDER, mReplaceOrder.toString());
		return true;
	}

	/** 妥当性チェック */
	public boolean isValid(){
		return null != mQueueEntryID
			&& null != mReplaceOrder;
	}
}
