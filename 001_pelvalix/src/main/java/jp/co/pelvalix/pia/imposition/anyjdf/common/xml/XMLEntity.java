package jp.co.pelvalix.pia.imposition.anyjdf.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * JDFの要素1つを表すエンティティの基底クラス。
 * init(Element)で属性をsetAttribute、子要素をsetChildNodeに渡し、
 * makeTextDocument()で要素のテキストを生成する。
 */
public abstract class XMLEntity {

	/** 要素名 */
	protected String mNodeName;

	/** JDFファイルのパス（initより前に設定する） */
	protected Path mPath = null;

	/**
	 * コンストラクタ
	 * @param nodeName 要素名
	 * @param nameSpace 名前空間（使わない）
	 */
	public XMLEntity(String nodeName, String nameSpace) {
		mNodeName = nodeName;
	}

	/**
	 * JDFファイルのパスを取得する
	 * @return パス
	 */
	public Path getPath() {
		return mPath;
	}

	/**
	 * JDFファイルのパスを設定する
	 * @param path パス
	 */
	public void setPath(Path path) {
		mPath = path;
	}

	/**
	 * DOM要素から自身を構築する。属性は出現順にsetAttributeへ、子要素はsetChildNodeへ渡す。
	 * @param element DOM要素
	 */
	public void init(Element element) throws ToImpJDFException {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			setAttribute(attribute.getNodeName(), attribute.getNodeValue());
		}
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				setChildNode((Element)child);
			}
		}
	}

	/**
	 * 属性を設定する
	 * @param name 属性名
	 * @param value 属性値
	 */
	public abstract void setAttribute(String name, String value);

	/**
	 * 子要素を処理する
	 * @param element 子要素
	 * @return 処理対象となったか
	 */
	public abstract boolean setChildNode(Element element) throws ToImpJDFException;

	/**
	 * 自身のテキストを生成する
	 * @return テキスト
	 */
	public abstract String makeTextDocument() throws ToImpJDFException;

	/**
	 * 自身のテキストをバッファに追加する
	 * @param buf 追加先
	 */
	public void makeTextDocument(StringBuffer buf) throws ToImpJDFException {
		buf.append(makeTextDocument());
	}

	/**
	 * 保持データを破棄する
	 */
	public void clear() {
	}

	/**
	 * 属性値に出力する文字列をXML用にエスケープする
	 * @param str 文字列
	 * @return エスケープした文字列
	 */
	public String toXMLString(String str) {
		if (str == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&apos;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * toXMLStringの逆変換
	 * @param str エスケープされた文字列
	 * @return 元の文字列
	 */
	public String toNormalString(String str) {
		if (str == null) {
			return null;
		}
		return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}
}
