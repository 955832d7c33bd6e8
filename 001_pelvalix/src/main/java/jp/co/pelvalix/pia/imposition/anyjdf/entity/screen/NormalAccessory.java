package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.FileSpec;

import org.w3c.dom.Element;

/**
 * scr:NormalAccessory エンティティ
 */
public class NormalAccessory extends XMLEntity implements TreeNode  {

	// --------------------------------------------------
	//		定数宣言
	// --------------------------------------------------
	/**
	 * エンティティ名称
	 */
	public final static String NODE_NORMALACCESSORY = "scr:NormalAccessory";

	// ノード名称
	/** ノード：FileSpec */
	public final static String NODE_FILESPEC = "FileSpec";
	/** ノード：scr:MarkLocation */
	public final static String NODE_MARKLOCATION = "scr:MarkLocation";

	// 属性名称
	/** 属性：AccessoryType */
	public final static String ATT_ACCESSORYTYPE = "scr:AccessoryType";
	/** 属性：ClipBox */
	public final static String ATT_CLIPBOX = "scr:ClipBox";
	/** 属性：DotGain */
	public final static String ATT_DOTGAIN = "scr:DotGain";
	/** 属性：LayerType */
	public final static String ATT_LAYERTYPE = "scr:LayerType";
	/** 属性：RotateDeg */
	public final static String ATT_ROTATEDEG = "scr:RotateDeg";

	// --------------------------------------------------
	//		変数宣言
	// --------------------------------------------------
	/**
	 * FileSpec
	 */
	private FileSpec mFileSpec = new FileSpec();
	/**
	 * MarkLocation
	 */
	private MarkLocation mMarkLocation = new MarkLocation();

	// 属性
	/**
	 * Type
	 */
	private String mAccessoryType = "";
	/**
	 * ClipBox
	 */
	private Rectangle2D.Double mClipBox = new Rectangle2D.Double();
	/**
	 * DotGain
	 */
	private boolean mDotGain = false;
	/**
	 * LayerType
	 */
	private String mLayerType = "";
	/**
	 * RotateDeg
	 */
	private double mRotateDeg = 0;

	// --------------------------------------------------
	//		メソッド
	// --------------------------------------------------
	/**
	 * コンストラクタ
	 */
	public NormalAccessory() {
		// The element is written as scr:NormalAccessory; the second argument stays empty for every
		// entity here.
		super(NODE_NORMALACCESSORY, "");
	}

	/**
	 * DOM leaks対策：子ノードをクリアしクリーンな状態に戻す.
	 */
	public void clear() {
		// 属性
		mAccessoryType = null;
		// After clear, these null fields make makeTextDocument leave out their attributes and
		// child elements.
		mClipBox = null;
		mLayerType = null;

		// 子ノード
		mFileSpec = null;
		mMarkLocation = null;
	}

	/**
	 * 子ノードを取得
	 * @return mFileSpec FileSpec
	 */
	public FileSpec getNodeFileSpec() { return mFileSpec; }
	/**
	 * 子ノードを取得
	 * @return mMarkLocation MarkLocation
	 */
	public MarkLocation getNodeMarkLocation() { return mMarkLocation; }

	/**
	 * 属性：AccessoryType 取得処理
	 * @return mAccessoryType Type
	 */
	public String getAttAccessoryType() { return mAccessoryType; }
	/**
	 * 属性：ClipBox 取得処理
	 * @return mClipBox ClipBox
	 */
	public Rectangle2D.Double getAttClipBox() { return mClipBox; }
	/**
	 * 属性：DotGain 取得処理
	 * @return mDotGain DotGain
	 */
	public boolean getAttDotGain() { return mDotGain; }
	/**
	 * 属性：LayerType 取得処理
	 * @return mLayerType LayerType
	 */
	public String getAttLayerType() { return mLayerType; }
	/**
	 * 属性：RotateDeg 取得処理
	 * @return mRotateDeg RotateDeg
	 */
	public double getAttRotateDeg() { return mRotateDeg; }

	/**
	 * 子ノードを設定
	 * @param node FileSpec
	 */
	public void setNodeFileSpec(FileSpec node) { mFileSpec = node; }
	/**
	 * 子ノードを設定
	 * @param node MarkLocation
	 */
	public void setNodeMarkLocation(MarkLocation node) { mMarkLocation = node; }

	/**
	 * 属性：AccessoryType 設定処理
	 * @param value Type
	 */
	public void setAttAccessoryType(String value) { mAccessoryType = value; }
	/**
	 * 属性：ClipBox 設定処理
	 * @param value ClipBox
	 */
	public void setAttClipBox(Rectangle2D.Double value) { mClipBox = value; }
	/**
	 * 属性：ClipBox 設定処理
	 * @param value ClipBox
	 */
	public void setAttClipBox(String value) {
		// The text is parsed by StrTo; makeTextDocument writes it back as "x y width height", e.g.
		// 10.0 20.0 100.0 50.0.
		mClipBox = StrTo.StrToRectangle2DDouble(value);
	}
	/**
	 * 属性：DotGain 設定処理
	 * @param value DotGain
	 */
	public void setAttDotGain(boolean value) { mDotGain = value; }
	/**
	 * 属性：DotGain 設定処理
	 * @param value DotGain
	 */
	public void setAttDotGain(String value) {
		// Null or empty input keeps the previous value. Any other text is true only for "true" in
		// any letter case, so "yes" or "1" gives false.
		if (value != null && value.length() != 0) {
			mDotGain = (new Boolean(value)).booleanValue();
		} else {
			// Noop.
		}
	}
	/**
	 * 属性：LayerType 設定処理
	 * @param value LayerType
	 */
	public void setAttLayerType(String value) { mLayerType = value; }
	/**
	 * 属性：RotateDeg 設定処理
	 * @param value RotateDeg
	 */
	public void setAttRotateDeg(double value) {
		mRotateDeg = value;
	}
	/**
	 * 属性：RotateDeg 設定処理
	 * @param value RotateDeg
	 */
	public void setAttRotateDeg(String value) {
		// Null or empty input keeps the previous value. Text that is not a number throws
		// NumberFormatException.
		if (value != null && value.length() != 0) {
			mRotateDeg = (new Double(value)).doubleValue();
		} else {
			// Noop.
		}
	}

	/**
	 * 属性の設定
	 * @param name 属性名
	 * @param value 値
	 */
	public void setAttribute(String name, String value) {

		// Attribute names are matched exactly, prefix included; unknown names are ignored.
		if (name.equals(ATT_ACCESSORYTYPE)) {
			setAttAccessoryType(toNormalString(value));

		} else if (name.equals(ATT_CLIPBOX)) {
			setAttClipBox(value);

		} else if (name.equals(ATT_DOTGAIN)) {
			setAttDotGain(value);

		} else if (name.equals(ATT_LAYERTYPE)) {
			setAttLayerType(toNormalString(value));

		} else if (name.equals(ATT_ROTATEDEG)) {
			setAttRotateDeg(value);

		}
	}

	/**
	 * 子ノードの設定
	 * @param elm 設定対象のエレメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public boolean setChildNode(Element elm) throws ToImpJDFException {

		String name = elm.getNodeName();

		// Returning true tells the caller this element was taken. A repeated child of the same
		// name replaces the earlier one.
		if (name.equals(NODE_FILESPEC)) {
			FileSpec node = new FileSpec();
			node.init(elm);
			setNodeFileSpec(node);
			return true;
		}
		else if (name.equals(NODE_MARKLOCATION)) {
			MarkLocation node = new MarkLocation();
			node.init(elm);
			setNodeMarkLocation(node);
			return true;
		}

		// Other element names are left for the caller to handle.
		return false;
	}

	/**
	 * エンティティのテキストドキュメントとして処理
	 * @return テキストドキュメント
	 * @throws ToImpJDFException 変換時例外
	 */
	public String makeTextDocument() throws ToImpJDFException {

		StringBuffer sb = new StringBuffer();

		// Attributes come out in a fixed order. A null string attribute or a null ClipBox is left
		// out.
		sb.append("<" + NODE_NORMALACCESSORY);

		if (mAccessoryType != null) {
			sb.append(" " +	ATT_ACCESSORYTYPE + "=\"" + toXMLString(mAccessoryType) + "\"");
		}
		if (mClipBox != null) {
			sb.append(" " +	ATT_CLIPBOX + "=\"" + mClipBox.x + " " +
				mClipBox.y + " " +
				mClipBox.width + " " +
				mClipBox.height + "\"");
		}
		// DotGain and RotateDeg are primitives, so they are always written, e.g.
		// scr:DotGain="false" scr:RotateDeg="0.0".
		sb.append(" " +	ATT_DOTGAIN + "=\"" + mDotGain + "\"");
		if (mLayerType != null) {
			sb.append(" " +	ATT_LAYERTYPE + "=\"" + toXMLString(mLayerType) + "\"");
		}
		sb.append(" " +	ATT_ROTATEDEG + "=\"" + mRotateDeg + "\"");

		sb.append(">\n");

		// FileSpec is always written before MarkLocation, whatever order they were read in.
		if (mFileSpec != null) {
			sb.append(mFileSpec.makeTextDocument());
		}
		if (mMarkLocation != null) {
			sb.append(mMarkLocation.makeTextDocument());
		}

		sb.append("</" + NODE_NORMALACCESSORY + ">\n");

		return sb.toString();
	}

	/**
	 * toString
	 * @return String
	 */
	 public String toString() {
		StringBuffer sb =new StringBuffer(); //文字配列の作成
		sb.append("Accessory [Type=") //タイプ
		  .append(mAccessoryType)
		  .append("]");
		return sb.toString();
	}

	 /**
	  * 子ノードの数を返す
	  * @return 子ノードの数
	  */
	public int getChildCount() {
		// Shown in a tree as a leaf with no children and no parent.
		return 0;
	}
	 /**
	  * このノードにノードが許可されていればtrue
	  * @return このノードにノードが許可されていればtrue
	  */
	public boolean getAllowsChildren() {
		return false;
	}
	 /**
	  * このノードがツリーの葉の位置にあるノードであればtrue
	  * @return このノードが葉ノードならtrue
	  */
	public boolean isLeaf() {
		return true;
	}
	 /**
	  *  このノードの子ノードである javax.swing.tree.TreeNode 要素を持った java.util.Enumeration を返す
	  * @return Enumeration
	  */
	public Enumeration children() {
		return null;
	}
	/**
	 *  このノードの親ノードである javax.swing.tree.TreeNode
	 * @return プロジェクトノード
	 */
	public TreeNode getParent() {
		return null;
	}
	/**
	 *  指定したインデックスにある子ノードを返す
	 * @param childIndex 子ノードのインデックス
	 * @return プロジェクトノード
	 */
	public TreeNode getChildAt(int childIndex) {
		return null;
	}
	/**
	 *  指定したノードにあたる子ノードのインデックスを返す
	 * @param node ノード
	 * @return ノードのインデックス
	 */
	public int getIndex(TreeNode node) {
		return -1;
	}

}
