/*
 * Holds a sheet's default page size, page-size lock, bleed and film margins and number-up as plain
 * fields. When built from a JdfLCPSheet it copies them in once through input() and the charge
 * methods. Every setter stores its value and then calls output(), which writes all the groups back
 * through the release methods. Both directions skip any group the sheet does not already hold, so
 * output() only overwrites values that exist in the container. It also records whether every
 * imposed page cell on both surfaces has the default page size; a Layout-built instance reads
 * nothing and reports true.
 */
package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.imposition.BasicSetter;
import jp.co.pelvalix.pia.ticket.impif.ImposedPageCell;
import jp.co.pelvalix.pia.ticket.impif.LCPMargin;
import jp.co.pelvalix.pia.ticket.impif.LCPSurface;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;

/**
 * 基本情報を設定するクラス．<BR>
 * Sheetのコンテナアクセスを行う．<br>
 * Layoutを参照して設定する場合もこのクラスを使用する．<br>
 *
 * Containerとの外部用アクセッサ両方を持つため，変更箇所の反映もこのクラスで行う．<BR>
 *
 */
class BasicSetterS extends SigSetterS implements BasicSetter{
	/** 用紙サイズX */
	private double mPageSizeW;
	/** 用紙サイズY */
	private double mPageSizeH;
	/** 用紙サイズロック */
	private boolean mLockPageSize;
	/** 裁ち落としの天マージン */
	private double mBleedTop;
	/** 裁ち落としの地マージン */
	private double mBleedBottom;
	/** 裁ち落としの左マージン */
	private double mBleedLeft;
	/** 裁ち落としの右マージン */
	private double mBleedRight;
	/** フィルムの天マージン */
	private double mFilmTop;
	/** フィルムの地マージン */
	private double mFilmBottom;
	/** フィルムの左マージン */
	private double mFilmLeft;
	/** フィルムの右マージン */
	private double mFilmRight;
	/** 面付け数X */
	private int mNumberUpW;
	/** 面付け数Y */
	private int mNumberUpH;
	/** 同じページかどうか */
	private boolean mSamePage;

	/**
	 * コンテナアクセス用のセットアップ
	 * @param sheet 入力シートオブジェクト
	 */
	BasicSetterS(JdfLCPSheet sheet){
		super(sheet);
		// Reading happens only here; afterwards values flow the other way through the setters, so
		// each field starts as the container's value, or 0/false where the container has none.
		input();
	}

	/**
	 * 読み取り専用のセットアップ
	 * @param layout 入力レイアウト
	 */
	BasicSetterS(Layout layout){
		// Nothing is read from the layout, so every size, margin and count stays at its default of
		// 0 or false.
		super(layout);

		// 同じページ扱い
		mSamePage = true;
	}

	/**
	 * Containerから属性値を取得する
	 * 
	 */
	private void input(){
		try{
			// Any failure, including a null sheet, is only logged, and the groups after the
			// failing step keep their defaults.
			if(null == mSheet) throw new Exception("Sheet is null");

			chargePageSize();
			chargeBleed();
			chargeFilm();
			chargeNumberUp();

		} catch (Exception e) {
			DebugLog.getInstance().errorWrite("BasicSetter","input", e.getMessage());
		}
	}

	private void chargePageSize(){

		// 用紙サイズ
		if(null != mSheet.getDefaultPageSize()){
			double pp[] = mSheet.getDefaultPageSize();
			mPageSizeW = pp[0];
			mPageSizeH = pp[1];
		}
		// 用紙サイズロック
		if(null != mSheet.getLockPageSize()){
			// The lock is assigned only when the container holds one; the returned object is
			// unboxed to a boolean.
			mLockPageSize = mSheet.getLockPageSize();
		}

		// 用紙サイズ設定の有効性をチェック
		mSamePage = true;

		// 表面LCPSurface の ImposedPageCell のすべてが同じサイズなら有効、それ以外なら無効
		LCPSurface frontSurface = mSheet.getFrontLCPSurface();
		LCPSurface backSurface = mSheet.getBackLCPSurface();
		// The comparison is exact. With a default of 210 x 297, a cell trimmed to 210 x 297 keeps
		// the flag true, while 148 x 210, or even 210.0001 x 297, clears it. With no default page
		// size the fields stay 0, so any real cell clears it.
		if(null != frontSurface){
			ImposedPageCell fipc[] = frontSurface.getImposedPageCell();
			for(int i = 0; i < fipc.length; ++i){
				double pp[] = fipc[i].getTrimSize();
				if(mPageSizeW != pp[0] || mPageSizeH != pp[1]){
					mSamePage = false;
					break;
				}
			}
		}
		// 裏面LCPSurface の ImposedPageCell のすべてが同じサイズなら有効、それ以外なら無効
		if(null != backSurface){
			// Either surface may be missing; a sheet with neither surface, or with surfaces
			// holding no cells, keeps the flag true.
			ImposedPageCell bipc[] = backSurface.getImposedPageCell();
			for(int i = 0; i < bipc.length; ++i){
				double pp[] = bipc[i].getTrimSize();
				if(mPageSizeW != pp[0] || mPageSizeH != pp[1]){
					mSamePage = false;
					return;
				}
			}
		}
	}

	private void chargeBleed(){

		LCPMargin lcppp = mSheet.getBleedMargin();

		if(null != lcppp){
			mBleedTop    = lcppp.getTop();
			mBleedBottom = lcppp.getBottom();
			mBleedLeft   = lcppp.getLeft();
			mBleedRight  = lcppp.getRight();
		}
	}

	private void chargeFilm(){

		LCPMargin lcppp = mSheet.getFilmMargin();

		if(null != lcppp) {
			mFilmTop		= lcppp.getTop();
			mFilmBottom		= lcppp.getBottom();
			mFilmLeft		= lcppp.getLeft();
			mFilmRight		= lcppp.getRight();
		}
	}

	private void chargeNumberUp(){

		if(null != mSheet.getNumberUp()){
			int np[] = mSheet.getNumberUp();
			mNumberUpW = np[0];
			mNumberUpH = np[1];
		}
	}

	/**
	 * コンテナに変更を反映する
	 * 
	 */
	void output(){
		try{
			// Every setter lands here, so one change rewrites all four groups from the current
			// fields. A missing sheet or failure is only logged, leaving the setter's field
			// changed while the container may not be.
			if(null == mSheet) throw new Exception("Sheet is null");

			releasePageSize();
			releaseMargin();
			releaseFilm();
			releaseNumberUp();

		} catch (Exception e) {
			DebugLog.getInstance().errorWrite("BasicSetter","output", e.getMessage());
		}
	}

	private void releasePageSize(){

		// 用紙サイズ
		if(null != mSheet.getDefaultPageSize()){
			// A fresh array is passed in. Nothing is written when the sheet has no default size,
			// so setting a size on such a sheet changes only the field.
			double pp[] = new double[2];
			pp[0] = getPageSizeW();
			pp[1] = getPageSizeH();
			mSheet.setDefaultPageSize(pp);
		}
		// 用紙サイズロック
		if(null != mSheet.getLockPageSize()){
			mSheet.setLockPageSize(getLockPageSize());
		}
	}

	private void releaseMargin(){

		LCPMargin lcppp = mSheet.getBleedMargin();

		if(null != lcppp){
			// The margin object obtained from the sheet is edited in place; no setter is called on
			// the sheet itself.
			lcppp.setTop(getBleedTop());
			lcppp.setBottom(getBleedBottom());
			lcppp.setLeft(getBleedLeft());
			lcppp.setRight(getBleedRight());
		}
	}

	private void releaseFilm(){

		LCPMargin lcppp = mSheet.getFilmMargin();

		if(null != lcppp){
			lcppp.setTop(getFilmTop());
			lcppp.setBottom(getFilmBottom());
			lcppp.setLeft(getFilmLeft());
			lcppp.setRight(getFilmRight());
		}
	}

	private void releaseNumberUp(){

		if(null != mSheet.getNumberUp()){
			int np[] = new int[2];
			np[0] = getNumberUpW();
			np[1] = getNumberUpH();
			mSheet.setNumberUp(np);
		}
	}

	/*
	 * アクセッサ　設定時はコンテナに変更を反映する
	 */
	public double getPageSizeW() {
		return mPageSizeW;
	}
	public void setPageSizeW(double pageSizeW) {
		// isSamePageSize is not recomputed by any setter, so it keeps the result from construction
		// even after the size changes.
		mPageSizeW = pageSizeW;
		output();
	}
	public double getPageSizeH() {
		return mPageSizeH;
	}
	public void setPageSizeH(double pageSizeH) {
		mPageSizeH = pageSizeH;
		output();
	}
	public boolean getLockPageSize() {
		return mLockPageSize;
	}
	public void setLockPageSize(boolean lockPageSize) {
		mLockPageSize = lockPageSize;
		output();
	}
	public double getBleedTop() {
		return mBleedTop;
	}
	public void setBleedTop(double bleedTop) {
		mBleedTop = bleedTop;
		output();
	}
	public double getBleedBottom() {
		return mBleedBottom;
	}
	public void setBleedBottom(double bleedBottom) {
		mBleedBottom = bleedBottom;
		output();
	}
	public double getBleedLeft() {
		return mBleedLeft;
	}
	public void setBleedLeft(double bleedLeft) {
		mBleedLeft = bleedLeft;
		output();
	}
	public double getBleedRight() {
		return mBleedRight;
	}
	public void setBleedRight(double bleedRight) {
		mBleedRight = bleedRight;
		output();
	}
	public double getFilmTop() {
		return mFilmTop;
	}
	public void setFilmTop(double filmTop) {
		mFilmTop = filmTop;
		output();
	}
	public double getFilmBottom() {
		return mFilmBottom;
	}
	public void setFilmBottom(double filmBottom) {
		mFilmBottom = filmBottom;
		output();
	}
	public double getFilmLeft() {
		return mFilmLeft;
	}
	public void setFilmLeft(double filmLeft) {
		mFilmLeft = filmLeft;
		output();
	}
	public double getFilmRight() {
		return mFilmRight;
	}
	public void setFilmRight(double filmRight) {
		mFilmRight = filmRight;
		output();
	}
	public int getNumberUpW() {
		return mNumberUpW;
	}
	public void setNumberUpW(int numberUpW) {
		mNumberUpW = numberUpW;
		output();
	}
	public int getNumberUpH() {
		return mNumberUpH;
	}
	public void setNumberUpH(int numberUpH) {
		mNumberUpH = numberUpH;
		output();
	}

	public boolean isSamePageSize(){
		return mSamePage;
	}
}
