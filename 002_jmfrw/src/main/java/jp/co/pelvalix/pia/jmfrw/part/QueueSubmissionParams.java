package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQueueSubmissionParams;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDFQueueSubmissionParams Wrapper
 * 
 */
public class QueueSubmissionParams extends PartElement {


	/**
	 * ELEMENT_NAME
	 * Elemnt Name
	 * 
	 */
	private static final String ELEMENT_NAME = "QueueSubmissionParams";

// Attribute
	/**
	 * URL
	 * Attribute URL
	 * 
	 */
	private static final String ATTRIBUTE_URL = "URL";
	private String mURL;

	/**
	 * WatchURL
	 * Attribute WatchURL
	 * 
	 */

	private static final String ATTRIBUTE_WATCHURL= "WatchURL";
	private String mWatchURL;

	/**
	 * Priority
	 * Attribute Priority
	 * 
	 */

	private static final String ATTRIBUTE_PRIORITY= "Priority";
	private Integer mPriority;

	/**
	 * DataCollectionMode
	 * Attribute DataCollectionMode
	 * 
	 */

	private static final String ATTRIBUTE_DATA_COLLECTION_MODE= "DataCollectionMode";
	private String mDataCollectionMode;

	/**
	 * GroupID
	 * Attribute GroupID
	 * 
	 */

	private static final String ATTRIBUTE_GROUPID= "GroupID";
	private String mGroupId = null;

	/**
	 * ExtensionControlParam
	 * child Elemet ExtensionControlParam
	 * 
	 */
	private static final String ELEMENT_NAME_SCR_EXTENSION_CONTROL_PARAMS= "ExtensionControlParams";
	/**
	 * This stays null until the first add. clearScrExtensionControlParams sets it back to null,
	 * which the getters report as length 0 and a null array.
	 */
	private List<ScrExtensionControlParam> mExtensionControlParamList = null;


	/**
	 * URLを取得します
	 * @return URL
	 */
	public String getURL() {
		return mURL;
	}

	/**
	 * URLを設定します
	 * @param url URL
	 */
	public void setURL(String url) {
		this.mURL = url;
	}


	/**
	 * WatchURLを取得します
	 * @return WatchURL
	 */
	public String getWatchURL() {
		return mWatchURL;
	}

	/**
	 * WatchURLを設定します
	 * @param watchURL WatchURL
	 */
	public void setWatchURL(String watchURL) {
		this.mWatchURL = watchURL;
	}

	/**
	 * QueueEntry投入時プライオリティ設定値を取得します。
	 * @return QueueEntry投入時プライオリティ設定値
	 */
	public int getPriority () {
		// -1 means no priority was set. isSetPriority tells that apart from a stored -1.
		return (null == mPriority) ? -1 : mPriority.intValue();
	}

	/**
	 * QueueEntry投入時プライオリティを設定します。
	 * @param priority QueueEntry投入時プライオリティ設定値
	 */
	public void setPriority (int priority) {
		this.mPriority = new Integer(priority);
	}

	/**
	 * QueueEntry投入時プライオリティの設定有無を返します。
	 * @return true 設定有り
	 */
	public boolean isSetPriority () {
		return (null != mPriority);
	}

	 /**
	   * Loads this message wrapper from an XML Document or JDF Element.
	   * @param parent the XML Node to read the data from 
	   * @return true if successfull
	   */
	@Override
	public boolean parse(KElement parent) {
		JDFQueueSubmissionParams jdfEl = new JDFQueueSubmissionParams(parent);
		mURL = jdfEl.GetAttribute(ATTRIBUTE_URL);

		if (jdfEl.HasAttribute(ATTRIBUTE_WATCHURL)) {
			mWatchURL = jdfEl.GetAttribute(ATTRIBUTE_WATCHURL);
		}
		if (jdfEl.HasAttribute(ATTRIBUTE_PRIORITY)) {
			// A non-numeric Priority makes parse return false.
			try {
				mPriority = new Integer(jdfEl.GetAttribute(ATTRIBUTE_PRIORITY));
			} catch (NumberFormatException e) {
				return false;
			}
		}

		// Extension attributes are looked up by the prefixed name built from the JMFUtility
		// prefix.
		if (jdfEl.HasAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_DATA_COLLECTION_MODE)) {
			mDataCollectionMode = jdfEl.GetAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_DATA_COLLECTION_MODE);
		}

		if (jdfEl.HasAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_GROUPID)) {
			mGroupId = jdfEl.GetAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_GROUPID);
		}

		// Every ExtensionControlParams wrapper may hold several children. All children of all
		// wrappers are flattened into one list, whatever their element names.
		vElement embed = parent.GetChildElementVector(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME_SCR_EXTENSION_CONTROL_PARAMS);
		int embedSize = (null == embed) ? 0 : embed.size();
		for (int index = 0; index < embedSize; ++index) {
			KElement extensionControlParams = new KElement(embed.Item(index));
			vElement controlParams = extensionControlParams.GetChildElementVector();
			int c = (null == controlParams) ? 0 : controlParams.size();
			for (int i = 0; i < c; i++) {
				ScrExtensionControlParam extensionControlParam = new ScrExtensionControlParam();
				// One failing child aborts parse, and params already added remain in the list.
				if (!(extensionControlParam.parse(new KElement(controlParams.Item(i))))) {
					return false;
				}
				addScrExtensionControlParam(extensionControlParam);
			}
		}
		return isValid ();
	}

	 /**
	   *  Builds the wrapper around the JDFElement and adds the DOM tree to the parent KElement
	   * @param parent the XML Node to write the data to
	   * @return true if successfull
	   */
	@Override
	public boolean build(KElement parent) {
		if (!isValid ()) {
			return false;
		}

		JDFMessage jdfEl = new JDFMessage(parent);

		// The element is appended through a JDFMessage wrapper around parent.
		KElement el = jdfEl.AppendElement(ELEMENT_NAME);
		// URL is always written because isValid requires it. The other attributes are written only
		// when set.
		el.AppendAttribute(ATTRIBUTE_URL, mURL);
		if (null != mWatchURL) {
			el.AppendAttribute(ATTRIBUTE_WATCHURL, mWatchURL);
		}
		if (null != mPriority) {
			el.AppendAttribute(ATTRIBUTE_PRIORITY, mPriority.toString());
		}
		if (null != mDataCollectionMode) {
			el.AppendAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_DATA_COLLECTION_MODE, 
					mDataCollectionMode, JMFUtility.getScrNamespaceURI());
		}

		if (null != mGroupId) {
			el.AppendAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_GROUPID, mGroupId);
		}

		int embedSize = getScrExtensionControlParamsLength();
		// The wrapper element is created only when at least one param exists, so an empty list
		// writes no ExtensionControlParams element. All params go into a single wrapper, even if
		// parsing read them from several.
		if (0 < embedSize) {
			KElement extensionControlParams  = el.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME_SCR_EXTENSION_CONTROL_PARAMS, JMFUtility.getScrNamespaceURI());
			for (int index = 0; index < embedSize; ++index) {
				ScrExtensionControlParam extensionControlParam = mExtensionControlParamList.get(index);
				if (!(extensionControlParam.build(extensionControlParams))) {
					return false;
				}
			}
		}

		return true;
	}

	 /**
	   * Checks if the contents are skeleton compliant.
	   * @return true if successfull
	   */
	@Override
	public boolean isValid() {

		// URL is the only required field. Everything else may be absent.
		if (null == mURL) {
			return false;
		}

		return true;
	}

	/**
	 * DataCollectionModeを取得します
	 * @return DataCollectionMode
	 */
	public String getDataCollectionMode () {
		return mDataCollectionMode;
	}

	/**
	 * DataCollectionModeを設定します
	 * @param dataCollectionMode DataCollectionMode
	 */
	public void setDataCollectionMode (String dataCollectionMode) {
		mDataCollectionMode = dataCollectionMode;
	}

	/**
	 * GroupIDを取得します
	 * @return GroupID
	 */
	public String getGroupId() {
		return mGroupId;
	}

	/**
	 * GroupIDを設定します
	 * @param groupId GroupID
	 */
	public void setGroupId(String groupId) {
		this.mGroupId = groupId;
	}

	/**
	 * ScrExtensionControlParamを取得します
	 * @return ScrExtensionControlParam
	 */
	public ScrExtensionControlParam[] getScrExtensionControlParams () {
		// Returns a new array, or null when nothing was added.
		return (null == mExtensionControlParamList) ? null : mExtensionControlParamList.toArray(new ScrExtensionControlParam[0]);
	}

	/**
	 * ScrExtensionControlParamの個数を取得します。
	 * @return ScrExtensionControlParam個数
	 */
	public int getScrExtensionControlParamsLength () {
		return (null == mExtensionControlParamList) ? 0 : mExtensionControlParamList.size();
	}

	/**
	 * ScrExtensionControlParamを追加します。
	 * @param extensionControlParam ScrExtensionControlParam
	 */
	public void addScrExtensionControlParam (ScrExtensionControlParam extensionControlParam) {
		if (null == mExtensionControlParamList) {
			mExtensionControlParamList = new ArrayList<ScrExtensionControlParam> ();
		}
		mExtensionControlParamList.add (extensionControlParam);
	}

	/**
	 * ScrExtensionControlParamをクリアします。
	 */
	public void clearScrExtensionControlParams () {
		mExtensionControlParamList = null;
	}


}
