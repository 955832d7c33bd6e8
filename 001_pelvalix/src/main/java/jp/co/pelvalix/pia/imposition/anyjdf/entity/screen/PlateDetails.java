/*
 * Models a scr:PlateDetails element that has at most one PlateToPaper child and any number of
 * Media children, and no attributes. During parsing, setChildNode sends each child element by
 * name: a later PlateToPaper replaces an earlier one, and each Media is appended. getMedia looks
 * up a Media by its media type. makeTextDocument writes the element back with PlateToPaper first
 * and then the Media in list order. clear() clears each Media and drops both children.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.Media;

import org.w3c.dom.Element;

/**
 * scr:PlateDetails エンティティ
 */
public class PlateDetails extends XMLEntity {

	// --------------------------------------------------
	//		定数宣言
	// --------------------------------------------------
	/**
	 * エンティティ名称
	 */
	public final static String NODE_PLATEDETAILS = "scr:PlateDetails";

	// ノード名称
	/** ノード：PlateToPaper */
	public final static String NODE_PLATETOPAPER = "scr:PlateToPaper";
	/** ノード：Media */
	public final static String NODE_MEDIA = "Media";


	// --------------------------------------------------
	//		変数宣言
	// --------------------------------------------------
	/**
	 * PlateToPaper
	 */
	private PlateToPaper mPlateToPaper = null;
	/**
	 * Media
	 */
	private List mMediaList = new ArrayList();


	// --------------------------------------------------
	//		メソッド
	// --------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public PlateDetails() {
		// The empty second argument goes to XMLEntity along with the element name that this class
		// reads and writes.
		super(NODE_PLATEDETAILS, "");
	}

	/**
	 * DOM leaks対策：子ノードをクリアしクリーンな状態に戻す.
	 */
	public void clear() {
		// 子ノード
		mPlateToPaper = null;
		if (mMediaList != null) {
			Media objMedia = null;
			for (int i = 0; i < mMediaList.size(); i++) {
				objMedia = (Media)mMediaList.get(i);
				// Each Media is cleared before the list is emptied so that it releases its own
				// content.
				objMedia.clear();
			}
			mMediaList.clear();
		}
		mMediaList = null;
	}

	/**
	 * 子ノードを取得
	 * @return mPlateToPaper PlateToPaper
	 */
	public PlateToPaper getNodePlateToPaper() { return mPlateToPaper; }
	/**
	 * 子ノードを取得
	 * @return mMediaList Media
	 */
	public List getNodeMedia() { return mMediaList; }

	/**
	 * メディア種類を指定して子ノードのMediaを取得
	 * @param mediatype メディアタイプ
	 * @return メディア
	 */
	public Media getMedia(String mediatype) {
		Media objMedia = null;
		
		for (int i = 0; i < mMediaList.size(); i++) {
			objMedia = (Media)mMediaList.get(i);
			// An exact, case-sensitive match; the earliest Media in list order wins, and null
			// comes back when none matches.
			if (objMedia.getAttMediaType().equals(mediatype)) {
				return objMedia;
			}
		}
		return(null);
	}

	/**
	 * 子ノードを設定
	 * @param node PlateToPaper
	 */
	public void setNodePlateToPaper(PlateToPaper node) { mPlateToPaper = node; }
	/**
	 * 子ノードを設定
	 * @param nodelist Media
	 */
	public void setNodeMedia(List nodelist) { mMediaList = nodelist; }

	/**
	 * 属性の設定
	 * @param name 属性名
	 * @param value 値
	 */
	public void setAttribute(String name, String value) {
	}

	/**
	 * 子ノードの設定
	 * @param elm 設定対象のエレメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public boolean setChildNode(Element elm) throws ToImpJDFException {

		String name = elm.getNodeName();

		if (name.equals(NODE_PLATETOPAPER)) {
			PlateToPaper node = new PlateToPaper();
			node.init(elm);
			setNodePlateToPaper(node);
			return true;
		}
		else if (name.equals(NODE_MEDIA)) {
			Media MediaNode = new Media();
			// Media are appended without checking their type, so duplicate types are kept and
			// getMedia returns the first.
			MediaNode.init(elm);
			
			mMediaList.add(MediaNode);
			return true;
		}

		return false;
	}

	/**
	 * エンティティのテキストドキュメントとして処理
	 * @return テキストドキュメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public String makeTextDocument() throws ToImpJDFException {

		StringBuffer sb = new StringBuffer();

		sb.append("<" + NODE_PLATEDETAILS);

		// No attributes are written, to match setAttribute, which ignores every name.
		sb.append(">\n");

		// The output order is fixed (PlateToPaper, then Media), whatever the input order was.
		if (mPlateToPaper != null) {
			sb.append(mPlateToPaper.makeTextDocument());
		}
		Media objMedia = null;
		if (mMediaList != null) {
			for (int i = 0; i < mMediaList.size(); i++) {
				objMedia = (Media)mMediaList.get(i);
				objMedia.makeTextDocument(sb);
			}
		}

		sb.append("</" + NODE_PLATEDETAILS + ">\n");

		return sb.toString();
	}

}
