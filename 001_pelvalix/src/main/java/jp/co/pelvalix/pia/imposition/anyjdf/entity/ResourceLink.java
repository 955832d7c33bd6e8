/*
 * Holds the rRef, Usage and ProcessUsage attributes of a resource link element and writes them
 * back as an attribute string. The parser calls setAttribute, which matches each name exactly and
 * ignores any other, and setChildNode, which takes no children. makeTextDocument writes Usage,
 * then ProcessUsage, then rRef, skipping any that are null. A new object starts with rRef and
 * Usage as empty strings, which are written as empty attributes, and ProcessUsage as null, which
 * is left out until set.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * ResourceLinkタグ。
 */
public class ResourceLink extends XMLEntity {

	/** ResourceLinkタグ名*/
	public final static String NODE_RESOURCELINK	= "ResourceLink";
	/** rRef属性名*/
	public final static String ATT_RREF 			= "rRef";
	/** Usage属性名*/
	public final static String ATT_USAGE			= "Usage";
	/** ProcessUsage属性名*/
	public final static String ATT_PROCESSUSAGE		= "ProcessUsage";
	
	/** rRef属性値*/
	private String	mRRef 			= "";
	/** Usage属性値*/
	private String	mUsage 			= "";
	/** ProcessUsage属性値*/
	private String	mProcessUsage 	= null;

	/** このResourceLinkタグを親に持つResourceLinkPoolタグ*/
	private ResourceLinkPool mParent = null;
	
	/**
	 * コンストラクタ。
	 */
	public ResourceLink() {
		super(NODE_RESOURCELINK, "");
	}	
	
	/**
	 * コンストラクタ。
	 * @param tag タグ名
	 */
	public ResourceLink(String tag) {
		super(tag, "");
	}

	// ------------------------------------------------<
	// データクリア
	// ------------------------------------------------>
	/**
	 * オブジェクトのデータを破棄する。
	 */
	public void clear() {
		// Sets the values to null rather than back to the initial empty strings, so afterwards
		// makeTextDocument returns an empty string instead of empty attributes.
		mRRef = null;
		mUsage = null;
		mProcessUsage = null;
	}
	
	// ------------------------------------------------<
	// 属性取得メソッド群
	// ------------------------------------------------>
	/**
	 * rRef属性値を取得する。
	 * @return rRef属性値
	 */
	public String getAttrRef() {
		return mRRef;
	}
	/**
	 * Usage属性値を取得する。
	 * @return Usage属性値
	 */
	public String getAttUsage() {
		return mUsage;
	}
	/**
	 * ProcessUsage属性値を取得する。
	 * @return ProcessUsage属性値
	 */
	public String getAttProcessUsage() {
		return mProcessUsage;
	}
	
	// ------------------------------------------------<
	// 属性取得メソッド群　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// 属性設定メソッド群
	// ------------------------------------------------>
	/**
	 * rRef属性値を設定する。
	 * @param ref rRef属性値
	 */
	public void setAttrRef(String ref) {
		mRRef = ref;
	}
	/**
	 * Usage属性値を設定する。
	 * @param usage Usage属性値
	 */
	public void setAttUsage(String usage) {
		mUsage = usage;
	}
	/**
	 * ProcessUsage属性値を設定する。
	 * @param pusage ProcessUsage属性値
	 */
	public void setAttProcessUsage(String pusage) {
		mProcessUsage = pusage;
	}
	/**
	 * このResourceLinkタグを親に持つResourceLinkPoolタグを設定する。
	 * @param parent このResourceLinkタグを親に持つResourceLinkPoolタグ
	 */
	public void setParent(ResourceLinkPool parent) {
		mParent = parent;
	}
	// ------------------------------------------------<
	// 属性設定メソッド群　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド
	// ------------------------------------------------>
	/**
	 * パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(String, String)
	 */
	public void setAttribute(String attribute,String value) {
		// Case-sensitive matching; a repeated attribute overwrites the earlier value.
		if (attribute.equals(ATT_RREF)) {
			setAttrRef(value);

		}else if (attribute.equals(ATT_USAGE)) {
			setAttUsage(value);

		}else if (attribute.equals(ATT_PROCESSUSAGE)) {
			setAttProcessUsage(value);
		
		}
	}
	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド
	// ------------------------------------------------>
	/**
	 * パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(Element)
	 */
	public boolean setChildNode(Element node) throws ToImpJDFException {
		// Returns false for every element, since this entity keeps no child nodes.
		return false;
	}

	/**
	 * 完成したResourceLinkノードを文字列で取得する。
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {
		// Only the attributes are produced, each led by a space; the output order is fixed here
		// and does not follow the order the parser set them in.
		StringBuffer buf = new StringBuffer();
		
		//----- USAGE ----->
		if(mUsage  != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_USAGE).append("=\"")
					.append(mUsage).append("\"").toString());
		}
		//----- USAGE -----
	
		//----- PROCESSUSAGE ----->
		if(mProcessUsage  != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_PROCESSUSAGE).append("=\"")
					.append(mProcessUsage).append("\"").toString());
		}
		//----- PROCESSUSAGE -----
		
		//----- RREF ----->
		if(mRRef  != null) {
			buf.append(
					new StringBuffer().append(" ").append(ATT_RREF).append("=\"")
					.append(mRRef).append("\"").toString());
		}
		//----- RREF ----->
		return buf.toString();
	}
}
