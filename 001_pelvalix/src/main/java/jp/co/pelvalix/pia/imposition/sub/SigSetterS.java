/*
 * Wraps one LCPSheet and caches its sides setting, back-surface presence, editability flags, plate
 * double-sidedness and NotCompatible value, read once when built from a JdfLCPSheet. The Layout
 * constructor only sets the back-surface flag from the first signature's first sheet and leaves
 * mSheet null. setSheet swaps the sheet without re-reading it, so the cached values keep
 * describing the sheet parsed at construction.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.imposition.SigSetter;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;

import org.w3c.dom.Node;

/**
 * シート情報を取得するインタフェース
 */
class SigSetterS implements SigSetter, ImpConstant {

	/** シート情報 */
	protected JdfLCPSheet mSheet;

	/**
	 * Raw Sides value; stays null when the sheet has none.
	 */
	protected String mBackSetting; 
	private boolean mBackSurface;
	/**
	 * These three stay null when the attribute or the plate style is missing, and the getters turn
	 * null into a default.
	 */
	private Boolean mBasicEditable;
	private Boolean mPlateEditable;
	private Boolean mCompatible;
	private boolean mPlateBothSides; 


	/**
	 * コンストラクタ(JDF/JMFから実行)
	 * @param  sheet JdfLCPSheetのオブジェクト
	 */
	SigSetterS(JdfLCPSheet sheet){
		mSheet = sheet;
		passSheet();
	}

	/**
	 * コンストラクタ(JobTicketから実行)
	 * @param  layout Layout
	 */
	SigSetterS(Layout layout){

		// Only the first signature's first sheet is examined; the other flags keep their defaults.
		if (layout.getSignature()[0].getSheet()[0].getBackSurface() != null){
			mBackSurface = true;
		}
	}

	/**
	 * シート情報のパース
	 */
	private void passSheet(){

		Boolean editable = null;
		//各プロパティの初期化
		mBasicEditable = null;
		mPlateEditable = null;
		mCompatible = null;

		if (null == mSheet){
			DebugLog.getInstance().errorWrite("SigSetterS", "pass()", "Sheet is null");
			return;
		}

		//Sidesの設定
		if (null != mSheet.getSides()) {
			// When Sides is absent, mBackSetting keeps its earlier value.
			mBackSetting = mSheet.getSides();
		}

		//裏面の設定
		if (null != mSheet.getBackLCPSurface()){
			mBackSurface = true;
		} else {
			mBackSurface = false;
		}

		//基本情報の編集可否
		editable = mSheet.getEditable();
		mBasicEditable = editable;

		//プレートに関する設定
		PlateStyle style = mSheet.getPlateStyle();
		// Without a plate style the plate flags remain unset, so getPlateEditable reports Editable
		// and getCompatible returns false.
		if (null == style){
			return;
		}

		//プレートの両面
		if (style.getPlateSurface().length == 2) {
			// Set only when exactly two plate surfaces are listed.
			mPlateBothSides = true;
		}

		editable = style.getEditable();
		mPlateEditable = editable;

		//NotCompatibleの設定
		Boolean notComp = style.getNotCompatible();
		mCompatible = notComp;
	}


	/**
	 * シート情報の複製の取得
	 * @return LCPSheet JdfLCPSheetのオブジェクト、シートがない場合はnull
	 */
	public synchronized LCPSheet getLCPSheet() {
		if (mSheet == null)
			return null;

		// Returns a new wrapper over a deep-cloned element, so changes made through it do not
		// reach mSheet.
		Node node= mSheet.getJdfElement().cloneNode(true);
		KElement kele = new KElement(node);
		LCPSheet lcpSheet  = new JdfLCPSheet(kele);
		return (lcpSheet);
	}


	/**
	 * シート情報のセット
	 * @param sheet JdfLCPSheetのオブジェクト
	 */
	public void setSheet(JdfLCPSheet sheet) {
		mSheet = sheet;
	}


	/**
	 * 裏面設定(Sides)の取得
	 * @return Sidesの値
	 */
	public String getBackSetting() {
		return mBackSetting;
	}


	/**
	 * BackSurfaceの取得
	 * @return true:裏面が存在する false:存在しない
	 */
	public boolean hasBackSurface(){
		return mBackSurface;
	}


	/** 基本情報の編集可否 */
	public boolean isBasicEditable(){
		//未設定の場合は編集可能とする
		if (null == mBasicEditable){
			return true;
		}
		return mBasicEditable.booleanValue();
	}

	/** プレートに関する編集可否(Editable / NotEditable) */
	public String getPlateEditable(){
		//プレートにEditableがないかもしれないので
		if ((null == mPlateEditable) || (mPlateEditable.booleanValue())){
			return "Editable";
		}
		return "NotEditable";
	}


	/** NotCompatible属性の値 */
	public boolean getCompatible(){
		// Holds the NotCompatible attribute; its absence reads as false.
		if (null == mCompatible) {
			return false;
		}
		return mCompatible.booleanValue();
	}


	/** プレート両面設定 */
	public boolean hasPlateBothSides(){
		return mPlateBothSides;
	}

	/**
	 * プレートの有無を取得する
	 * @return True:プレートあり、False:プレートなし
	 */
	public boolean hasPlate() {
		// Builds a fresh clone on each call just to check for a plate style.
		return getLCPSheet().getPlateStyle() != null;
	}
}
