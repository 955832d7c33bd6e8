package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.Media;

import org.w3c.dom.Element;

/**
 * scr:PlateSurface エンティティ
 */
public class PlateSurface extends XMLEntity {

	// --------------------------------------------------
	//		定数宣言
	// --------------------------------------------------
	/**
	 * エンティティ名称
	 */
	public final static String NODE_PLATESURFACE = "scr:PlateSurface";

	// ノード名称
	/** ノード：FinishedBox */
	public final static String NODE_FINISHEDBOX = "scr:FinishedBox";
	/** ノード：PlateDetails */
	public final static String NODE_PLATEDETAILS = "scr:PlateDetails";

	// 属性名称
	/** 属性：Rotate */
	public final static String ATT_ROTATE = "scr:Rotate";
	/** 属性：Side */
	public final static String ATT_SIDE = "scr:Side";


	// --------------------------------------------------
	//		変数宣言
	// --------------------------------------------------
	/**
	 * FinishedBox
	 */
	private FinishedBox mFinishedBox = null;
	/**
	 * PlateDetails
	 */
	private PlateDetails mPlateDetails = null;

	// 属性
	/**
	 * Rotate
	 */
	private String mRotate = "";
	/**
	 * Side
	 */
	private String mSide = "";

	// --------------------------------------------------
	//		メソッド
	// --------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public PlateSurface() {
		// FinishedBox and PlateDetails start null and are left out of the output until read or
		// set.
		super(NODE_PLATESURFACE, "");
	}

	/**
	 * DOM leaks対策：子ノードをクリアしクリーンな状態に戻す.
	 */
	public void clear() {
		// 属性
		mRotate = null;
		// After clear, Rotate and Side are null. They are then left out of the output, and
		// getAttSide returns null.
		mSide = null;

		// 子ノード
		mFinishedBox = null;
		mPlateDetails = null;
	}

	/**
	 * 属性 取得処理
	 * @return mRotate Rotate
	 */
	public String getAttRotate() { return mRotate; }
	/**
	 * 属性 取得処理
	 * @return mSide Side
	 */
	public String getAttSide() { return mSide; }

	/**
	 * 子ノードを取得
	 * @return mFinishedBox FinishedBox
	 */
	public FinishedBox getNodeFinishedBox() { return mFinishedBox; }
	/**
	 * 子ノードを取得
	 * @return mPlateDetails PlateDetails
	 */
	public PlateDetails getNodePlateDetails() { return mPlateDetails; }

	/**
	 * メディア種類を指定して子ノードMediaを取得
	 * @param mediatype メディアタイプ
	 * @return Media
	 */
	public Media getMedia(String mediatype) {
		// No PlateDetails means no Media, so null is returned.
		if (mPlateDetails == null) {
			return(null);
		}
		return(mPlateDetails.getMedia(mediatype));
	}
	
	/**
	 * PlateDetails配下のPlateToPaperを取得
	 * @return PlateToPaper
	 */
	public PlateToPaper getPlateToPaper() {
		// Also null when PlateDetails holds no PlateToPaper.
		if (mPlateDetails == null) {
			return(null);
		}
		return(mPlateDetails.getNodePlateToPaper());
	}

	
	/**
	 * 属性 設定処理
	 * @param value Rotate
	 */
	public void setAttRotate(String value) { mRotate = value; }
	/**
	 * 属性 設定処理
	 * @param value Side
	 */
	public void setAttSide(String value) { mSide = value; }

	/**
	 * 子ノードを設定
	 * @param node FinishedBox
	 */
	public void setNodeFinishedBox(FinishedBox node) { mFinishedBox = node; }
	/**
	 * 子ノードを設定
	 * @param node PlateDetails
	 */
	public void setNodePlateDetails(PlateDetails node) { mPlateDetails = node; }

	/**
	 * 属性の設定
	 * @param name 属性名
	 * @param value 値
	 */
	public void setAttribute(String name, String value) {

		// Rotate is kept as text, as read, and is not parsed into a number here.
		if (name.equals(ATT_ROTATE)) {
			setAttRotate(toNormalString(value));

		} else if (name.equals(ATT_SIDE)) {
			setAttSide(toNormalString(value));

		}
	}

	/**
	 * 子ノードの設定
	 * @param elm 設定対象のエレメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public boolean setChildNode(Element elm) throws ToImpJDFException {

		String name = elm.getNodeName();

		// A repeated FinishedBox or PlateDetails replaces the earlier one.
		if (name.equals(NODE_FINISHEDBOX)) {
			FinishedBox node = new FinishedBox();
			node.init(elm);
			setNodeFinishedBox(node);
			return true;
		}
		else if (name.equals(NODE_PLATEDETAILS)) {
			PlateDetails node = new PlateDetails();
			node.init(elm);
			setNodePlateDetails(node);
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

		sb.append("<" + NODE_PLATESURFACE);

		if (mRotate != null) {
			sb.append(" " +	ATT_ROTATE + "=\"" + toXMLString(mRotate) + "\"");
		}
		if (mSide != null) {
			sb.append(" " +	ATT_SIDE + "=\"" + toXMLString(mSide) + "\"");
		}

		sb.append(">\n");

		// FinishedBox is always written before PlateDetails, whatever order they were read in.
		if (mFinishedBox != null) {
			sb.append(mFinishedBox.makeTextDocument());
		}
		if (mPlateDetails != null) {
			sb.append(mPlateDetails.makeTextDocument());
		}

		sb.append("</" + NODE_PLATESURFACE + ">\n");

		return sb.toString();
	}


}
