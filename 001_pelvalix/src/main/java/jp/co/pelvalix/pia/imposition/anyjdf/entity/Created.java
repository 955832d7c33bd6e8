/*
 * Represents the Created audit record, adding TemplateID and TemplateVersion to what Audit already
 * handles. Other attributes go to Audit, and the element has no children. Output is the start tag,
 * then Audit's text, then the template attributes, then an empty body.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.w3c.dom.Element;

/**
 * <p>Title: Createdクラス</p>
 * <p>Description: Createdエンティティ</p>
 */
public class Created extends Audit {
	public static final String NODE_CREATED         = "Created";
	public static final String ATT_TEMPLATEID       = "TemplateID";
	public static final String ATT_TEMPLATEVERSION  = "TemplateVersion";

	private String mTemplateID = null;
	private String mTemplateVersion = null;

	/**
	 * Resets the Audit part first, then the template fields.
	 */
	public void clear() {
		super.clear();
		mTemplateID = null;
		mTemplateVersion = null;
	}

	/**
	 * コンストラクタ
	 */
	public Created() {
		super(NODE_CREATED);
	}

	/**
	 * テンプレートのIDを取得
	 * @return String
	 */
	public String getAttTemplateID() {
		return mTemplateID;
	}

	/**
	 * テンプレートのバージョンを取得
	 * @return String
	 */
	public String getAttTemplateVersion() {
		return mTemplateVersion;
	}

	/**
	 * テンプレートのIDを設定
	 * @param templateID String
	 */
	public void setAttTemplateID(String templateID) {
		mTemplateID = templateID;
	}

	/**
	 * テンプレートのバージョンを設定
	 * @param templateVersion String
	 */
	public void setAttTemplateVersion(String templateVersion) {
		mTemplateVersion = templateVersion;
	}

	//---------------------------【オーバーライドメソッド】
	/**
	 * 属性を設定
	 * @param attributeName String 属性名
	 * @param value String 値
	 */
	public void setAttribute(String attributeName, String value) {
		// Attribute names are matched exactly and case-sensitively; unmatched names go to Audit.
		if (attributeName.equals(ATT_TEMPLATEID)) {
			setAttTemplateID(value);
		} else if (attributeName.equals(ATT_TEMPLATEVERSION)) {
			setAttTemplateVersion(value);
		} else {
			super.setAttribute(attributeName, value);
		}
	}

	/**
	 * 子ノードを設定
	 * @param childNode Element 子ノード
	 */
	public boolean setChildNode(Element childNode) throws ToImpJDFException {
		// Accepts no child elements; returning false marks every child as not handled.
		return false;
	}

	/**
	 * エンティティ情報をテキストファイル用に編集
	 * @return String
	 */
	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer doc = new StringBuffer();

		doc.append("<" + NODE_CREATED);
		// The Audit text is appended right after the tag name, before this class's own attributes.
		doc.append(super.makeTextDocument());

		// A null value leaves the attribute out; set values are escaped with toXMLString.
		if (mTemplateID != null) {
			doc.append(" " + ATT_TEMPLATEID + "=\"" + toXMLString(mTemplateID) + "\"");
		}

		if (mTemplateVersion  != null) {
			doc.append(" " + ATT_TEMPLATEVERSION + "=\"" + toXMLString(mTemplateVersion) + "\"");
		}
		doc.append(">\n");

		// 各種子ノード
		// なし

		doc.append("</" + NODE_CREATED + ">\n");
		return doc.toString();
	}
}
