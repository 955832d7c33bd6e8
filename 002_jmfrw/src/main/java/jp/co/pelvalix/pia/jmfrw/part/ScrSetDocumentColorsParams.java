/*
 * Reads and writes the Scr-namespace SetDocumentColorsParams element: four string attributes,
 * QueueEntryID, RunListID, Ord and URL, all required, plus a list of Color children. parse fills
 * the attributes, then parses each Color child in document order. build validates, appends the
 * prefixed element, writes the attributes and then has each stored Color build itself under it.
 * Ord is kept as text, so no numeric check is made on it.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - SetDocumentColorsParams要素部分
*/
public class ScrSetDocumentColorsParams extends PartElement {
	/** 要素名 */
	private static final String ELEMENT_NAME = "SetDocumentColorsParams";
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
	/** アトリビュート: RunListID */
	private static final String ATTRIBUTE_RUNLISTID = "RunListID";
	/** アトリビュート: Ord */
	private static final String ATTRIBUTE_ORD = "Ord";
	/** アトリビュート: URL */
	private static final String ATTRIBUTE_URL = "URL";

	/** アトリビュートフィールド: QueueEntryID */
	private String mQueueEntryID;
	/** アトリビュートフィールド: RunListID */
	private String mRunListID;
	/** アトリビュートフィールド: Ord */
	private String mOrd;
	/** アトリビュートフィールド: URL */
	private String mURL;

	/** 子要素リスト */
	private List mColorList;

	/** 【GET】QueueEntryID */
	public String getQueueEntryID() {
		return mQueueEntryID;
	}
	/** 【SET】QueueEntryID */
	public void setQueueEntryID(final String queueEntryID) {
		mQueueEntryID = queueEntryID;
	}
	/** 【GET】RunListID */
	public String getRunListID() {
		return mRunListID;
	}
	/** 【SET】RunListID */
	public void setRunListID(final String runListID) {
		mRunListID = runListID;
	}
	/** 【GET】Ord */
	public String getOrd() {
		return mOrd;
	}
	/** 【SET】Ord */
	public void setOrd(final String ord) {
		mOrd = ord;
	}
	/** 【GET】URL */
	public String getURL() {
		return mURL;
	}
	/** 【SET】URL */
	public void setURL(final String url) {
		mURL = url;
	}

	/** 【GET配列】Color要素 */
	public Color[] getColors() {
		// Null until addColor is first called; otherwise a new array in insertion order.
		return null==mColorList? null: (Color[])mColorList.toArray(new Color[0]);
	}

	/** 【ADD】Color要素 */
	public void addColor(final Color m) {
		if( null==mColorList ) mColorList = new ArrayList();
		mColorList.add(m);
	}

	/** パース */
	public boolean parse(final KElement node){

		mQueueEntryID = node.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		mRunListID = node.GetAttribute(ATTRIBUTE_RUNLISTID);
		mOrd = node.GetAttribute(ATTRIBUTE_ORD);
		mURL = node.GetAttribute(ATTRIBUTE_URL);

		// Only children named by Color.getElementName are collected; other children are skipped
		// rather than failing the parse.
		final vElement es = node.GetChildElementVector(Color.getElementName());

		final int size = null==es? 0:es.size();
		for( int i=0; i<size; i++ ) {
			Color c = new Color();
			// One bad Color ends parse with false and keeps the Colors added before it. The list
			// is not reset between calls, so a second parse appends to it.
			if(false == c.parse(new KElement(es.Item(i)))) return false;
			addColor(c);
		}
		// The attributes are checked only after all Colors are parsed.
		return isValid();
	}

	/** ビルド */
	public boolean build(final KElement node){
		// Validating before AppendElement keeps an incomplete object from adding anything to node.
		if( false == isValid() ) return false;

		final KElement element = node.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			, JMFUtility.getScrNamespaceURI());

		element.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
		element.AppendAttribute(ATTRIBUTE_RUNLISTID, mRunListID);
		element.AppendAttribute(ATTRIBUTE_ORD, mOrd);
		element.AppendAttribute(ATTRIBUTE_URL, mURL);

		final int size = null==mColorList? 0: mColorList.size();
		for( int i=0; i<size; i++ ){
			final Color m = (Color)mColorList.get(i);
			// A Color that fails to build returns false with the element and any earlier Colors
			// already under node.
			if( false==m.build(element) ) return false;
		}
		return true;
	}

	/** 妥当性チェック */
	public boolean isValid(){
		return null != mQueueEntryID
			&& null != mRunListID
			&& null != mOrd
			&& null != mURL;
	}
}
