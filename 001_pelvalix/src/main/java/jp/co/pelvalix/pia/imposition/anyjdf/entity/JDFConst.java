package jp.co.pelvalix.pia.imposition.anyjdf.entity;

/**
 * @interface	JDFConst
 *
 * @description	
 * <h3>JDF処理に関する定数</h3>
 */
public interface JDFConst {
	
	//--- JDFの属性名・属性値
	//--------------------------------------------------------------------------------
	// 全体で使用
	//--------------------------------------------------------------------------------
	
	/**
	 * JDFIDCI属性<br>
	 * JDFコンポーネント（StrorageItem、Processなど）で使用。
	 */
	public static final String ATT_ID = "ID";
	
	/**
	 * JDF状態属性<br>
	 * JDFコンポーネント（StrorageItem、Processなど）で使用。
	 */
	public static final String ATT_STATUS = "Status";
	
	/**
	 * JDF種別属性<br>
	 * JDFコンポーネント（StrorageItem、Processなど）で使用。
	 */
	public static final String ATT_TYPE = "Type";

	/**
	 *【属性値】利用可（Resource属性用）
	 */
	public static final String VAL_AVAILABLE = "Available";

	/**
	 *【属性値】利用不可（Resource属性用）
	 */
	public static final String VAL_UNAVAILABLE = "Unavailable";

	//--------------------------------------------------------------------------------
	// メニュー関連
	//--------------------------------------------------------------------------------

	/**
	 * JDFを変換処理用のインデックス
	 */
	public static final int TO_IMP_JDF	= 0;

	/**
	 * JDFをテンプレート化する処理用のインデックス
	 */
	public static final int TO_PREPS_JDF	= 1;
	
	
	//--------------------------------------------------------------------------------
	// ResourceLinkPool
	//--------------------------------------------------------------------------------
	/**
	 * DocumentRunListインデックス
	 */
	public static final int DOCUMENT_RUNLIST = 0;

	/**
	 * MarkRunListインデックス
	 */
	public static final int MARK_RUNLIST = 1;

	//--------------------------------------------------------------------------------
	// Phase（インポジション）関連
	//--------------------------------------------------------------------------------

	/**
	 * 【Phase処理】Phaseで不完全の属性値
	 */
	public static final String VAL_INCOMPLETE = "Incomplete";

	/**
	 * キー情報（未押下）
	 */
	public static final int KEY_NOTPRESSED = 0;
	
	/**
	 * キー情報（シフトキー押下）
	 */
	public static final int SHIFT_KEY = 1;
	/**
	 * キー情報（Ctrlキー押下）
	 */
	public static final int CTRL_KEY = 2;
	/**
	 * キー情報（右クリック）
	 */
	public static final int RIGHT_BUTTON = 3;
	
}
