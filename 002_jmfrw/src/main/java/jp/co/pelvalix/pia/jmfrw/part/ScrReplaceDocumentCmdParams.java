/*
 * Maps the Scr-namespace ReplaceDocumentCmdParams element to fields and back. parse reads the
 * attributes from a KElement and turns every child element into an UnparsedElement; build appends
 * a new prefixed element under a parent and writes the fields out again. Optional numbers and
 * flags are held as wrapper objects, so null means the attribute was absent. That lets build omit
 * the attribute and lets the getters return a fallback. QueueEntryID, SinglePage, ReplaceOrder and
 * DocumentURL are required, and isValid checks them at the end of parse and at the start of build.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - ReplaceDocumentCmdParams要素部分
*/
public class ScrReplaceDocumentCmdParams extends PartElement {
	/** 要素名 */
	private static final String ELEMENT_NAME = "ReplaceDocumentCmdParams";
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
	/** アトリビュート: SinglePage */
	private static final String ATTRIBUTE_SINGLEPAGE = "SinglePage";
	/** アトリビュート: ReplaceOrder */
	private static final String ATTRIBUTE_REPLACEORDER = "ReplaceOrder";
	/** アトリビュート: DocumentURL */
	private static final String ATTRIBUTE_DOCUMENTURL = "DocumentURL";
	/** アトリビュート: Page */
	private static final String ATTRIBUTE_PAGE = "Page";
	/** アトリビュート: PageArrangeManner */
	private static final String ATTRIBUTE_PAGEARRANGEMANNER = "PageArrangeManner";
	/** アトリビュート: TrimBasePoint */
	private static final String ATTRIBUTE_TRIMBASEPOINT = "TrimBasePoint";
	/** アトリビュート: QueueEntryPartID */
	private static final String ATTRIBUTE_QUEUEENTRYPARTID = "QueueEntryPartID";

	/** アトリビュートフィールド: QueueEntryID */
	private String mQueueEntryID;
	/** アトリビュートフィールド: SinglePage */
	private Boolean mSinglePage;
	/** アトリビュートフィールド: ReplaceOrder */
	private Integer mReplaceOrder;
	/** アトリビュートフィールド: DocumentURL */
	private String mDocumentURL;
	/** アトリビュートフィールド: Page */
	private Integer mPage;
	/** アトリビュートフィールド: PageArrangeManner */
	private String mPageArrangeManner;
	/** アトリビュートフィールド: TrimBasePoint */
	private String mTrimBasePoint;
	/** アトリビュートフィールド: QueueEntryPartID */
	private String mQueueEntryPartID;

	/** 子要素リスト */
	private List mResourceList;

	/** 【GET】QueueEntryID */
	public String getQueueEntryID() {
		return mQueueEntryID;
	}
	/** 【SET】QueueEntryID */
	public void setQueueEntryID(final String queueEntryID) {
		mQueueEntryID = queueEntryID;
	}
	/** 【GET】SinglePage */
	public boolean getSinglePage() {
		// An absent SinglePage reads as false, so this getter alone cannot tell a missing
		// attribute from an explicit false.
		return null==mSinglePage? false: mSinglePage.booleanValue();
	}
	/** 【SET】SinglePage */
	public void setSinglePage(final boolean singlePage) {
		mSinglePage = new Boolean(singlePage);
	}
	/** 【GET】ReplaceOrder */
	public int getReplaceOrder() {
		// Returns -1 when ReplaceOrder was never set or parsed, so a stored -1 reads the same as
		// an unset one.
		return null==mReplaceOrder? -1: mReplaceOrder.intValue();
	}
	/** 【SET】ReplaceOrder */
	public void setReplaceOrder(final int replaceOrder) {
		mReplaceOrder = new Integer(replaceOrder);
	}
	/** 【GET】DocumentURL */
	public String getDocumentURL() {
		return mDocumentURL;
	}
	/** 【SET】DocumentURL */
	public void setDocumentURL(final String documentURL) {
		mDocumentURL = documentURL;
	}
	/** 【GET】Page */
	public int getPage() {
		// An absent Page reads as 0, the same as a stored 0.
		return null==mPage? 0: mPage.intValue();
	}
	/** 【SET】Page */
	public void setPage(final int page) {
		mPage = new Integer(page);
	}
	/** 【GET】PageArrangeManner */
	public String getPageArrangeManner() {
		return mPageArrangeManner;
	}
	/** 【SET】PageArrangeManner */
	public void setPageArrangeManner(final String pageArrangeManner) {
		mPageArrangeManner = pageArrangeManner;
	}
	/** 【GET】TrimBasePoint */
	public String getTrimBasePoint() {
		return mTrimBasePoint;
	}
	/** 【SET】TrimBasePoint */
	public void setTrimBasePoint(final String trimBasePoint) {
		mTrimBasePoint = trimBasePoint;
	}
	/** 【GET】QueueEntryPartID */
	public String getQueueEntryPartID() {
		return mQueueEntryPartID;
	}
	/** 【SET】QueueEntryPartID */
	public void setQueueEntryPartID(final String queueEntryPartID) {
		mQueueEntryPartID = queueEntryPartID;
	}

	/** 【GET配列】UnparsedElement要素 */
	public UnparsedElement[] getResources() {
		// Gives null, not an empty array, until the first addResource; otherwise a new array in
		// insertion order.
		return null==mResourceList? null: (UnparsedElement[])mResourceList.toArray(new UnparsedElement[0]);
	}

	/** 【ADD】UnparsedElement要素 */
	public void addResource(final UnparsedElement resource) {
		// The list is created lazily, so a null list means no child has been added yet.
		if( null==mResourceList ) mResourceList = new ArrayList();
		mResourceList.add(resource);
	}

	/** パース */
	public boolean parse(final KElement e){
		mQueueEntryID = e.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		mDocumentURL = e.GetAttribute(ATTRIBUTE_DOCUMENTURL);
		// new Boolean(String) yields true only for "true" in any letter case; a value such as
		// "yes" or "1" stores false but still counts as present for isValid.
		if( e.HasAttribute(ATTRIBUTE_SINGLEPAGE) ) mSinglePage = new Boolean(e.GetAttribute(ATTRIBUTE_SINGLEPAGE));
		// A non-numeric ReplaceOrder or Page makes new Integer throw NumberFormatException, which
		// leaves parse uncaught with the fields read so far already set.
		if( e.HasAttribute(ATTRIBUTE_REPLACEORDER) ) mReplaceOrder = new Integer(e.GetAttribute(ATTRIBUTE_REPLACEORDER));
		if( e.HasAttribute(ATTRIBUTE_PAGE) ) mPage = new Integer(e.GetAttribute(ATTRIBUTE_PAGE));
		if( e.HasAttribute(ATTRIBUTE_PAGEARRANGEMANNER) ) mPageArrangeManner = e.GetAttribute(ATTRIBUTE_PAGEARRANGEMANNER);
		if( e.HasAttribute(ATTRIBUTE_TRIMBASEPOINT) ) mTrimBasePoint = e.GetAttribute(ATTRIBUTE_TRIMBASEPOINT);
		if( e.HasAttribute(ATTRIBUTE_QUEUEENTRYPARTID) ) mQueueEntryPartID = e.GetAttribute(ATTRIBUTE_QUEUEENTRYPARTID);

		// 子要素(UnparsedElement)のパース
		final vElement es = e.GetChildElementVector();
		final int size = null==es? 0: es.size();
		for( int i=0; i<size; i++ ){
			final UnparsedElement child = new UnparsedElement();
			// The first child that fails to parse stops the loop with false, and the children
			// before it stay in the list. The list is not cleared first, so parsing twice into one
			// object appends both sets.
			if( false==child.parse(new KElement(es.Item(i))) ) return false;
			addResource(child);
		}

		// Children are parsed before this check, so a missing required attribute is reported only
		// after all children have been added.
		return isValid();
	}

	/** ビルド */
	public boolean build(final KElement e){
		// The check comes before AppendElement, so an invalid object adds nothing to e.
		if( false == isValid() ) return false;

		// 自身の要素を構築
		final KElement item = e.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			,JMFUtility.getScrNamespaceURI());

		// アトリビュート構築
		item.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		// mSinglePage and mReplaceOrder are non-null here because isValid passed; Boolean.toString
		// gives "true" or "false".
		item.AppendAttribute(ATTRIBUTE_SINGLEPAGE, mSinglePage.toString());
		item.AppendAttribute(ATTRIBUTE_REPLACEORDER, mReplaceOrder.toString());
		item.AppendAttribute(ATTRIBUTE_DOCUMENTURL, mDocumentURL);
		// Optional attributes are written only when they were set or parsed, matching the
		// HasAttribute checks in parse.
		if( null != mPage ) item.AppendAttribute(ATTRIBUTE_PAGE, mPage.toString());
		if( null != mPageArrangeManner ) item.AppendAttribute(ATTRIBUTE_PAGEARRANGEMANNER, mPageArrangeManner);
		if( null != mTrimBasePoint ) item.AppendAttribute(ATTRIBUTE_TRIMBASEPOINT, mTrimBasePoint);
		if( null != mQueueEntryPartID ) item.AppendAttribute(ATTRIBUTE_QUEUEENTRYPARTID, mQueueEntryPartID);

		// 子要素(UnparsedElement)構築
		final int size = null==mResourceList? 0: mResourceList.size();
		for( int i=0; i<size; i++ ){
			final UnparsedElement child = (UnparsedElement)mResourceList.get(i);
			// A failing child returns false after the element and the children before it have
			// already been appended to e.
			if( false==child.build(item) ) return false;
		}
		return true;
	}

	/** 妥当性チェック */
	public boolean isValid(){
		return null != mQueueEntryID
			&& null != mSinglePage
			&& null != mReplaceOrder
			&& null != mDocumentURL;
	}
}
