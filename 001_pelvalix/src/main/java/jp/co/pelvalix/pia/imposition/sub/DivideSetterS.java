/*
 * Keeps a sheet's proof-style separation line and number-up as fields, read from a JdfLCPSheet at
 * construction. output() writes them back and asks the owning JdfTable's signature to rebuild from
 * its part list, so the table matches the new division. Only the separation-line setters call
 * output(). The number-up setters change their fields alone, and those values reach the sheet the
 * next time a separation line is set.
 */
package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.imposition.DivideSetter;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;

/**
 * 分割情報を設定するクラス
 */
class DivideSetterS extends SigSetterS implements DivideSetter{
	/** 切れ目X */
	private int mSeparationLineX;
	/** 切れ目Y */
	private int mSeparationLineY;
	/** 面付け数 横 */
	private int mNumberUpX;
	/** 面付け数 縦 */
	private int mNumberUpY;

	/** 呼び出し元のテーブル */
	private JdfTable mTable;

	/**
	 * セットアップ
	 * @param sheet 入力シート
	 * @param table テーブルインスタンス
	 */
	DivideSetterS(JdfLCPSheet sheet, JdfTable table){
		super(sheet);
		mTable = table;

		input();
	}

	/**
	 * Containerから属性値を取得する
	 * 
	 */
	private void input(){
		
		try{
			// A missing sheet or proof style is logged and ends reading, so number-up then stays 0
			// even when the sheet has a value.
			if(null == mSheet) throw new Exception("Sheet is null");
			ProofStyle proofStyle = mSheet.getProofStyle();
			if(null == proofStyle) throw new Exception("ProofStyle is null");
			chargeSeparation(proofStyle);
			chargeNumberUp();
			
		} catch (Exception e){
			DebugLog.getInstance().errorWrite("DivideSetter","input", e.getMessage());
		}
		
	}
	
	private void chargeSeparation(ProofStyle ps){
		
		// Index 0 is taken as X and index 1 as Y; a null array leaves both at 0.
		int sp[] = ps.getSeparationLine();
		
		if(null != sp){
			mSeparationLineX = sp[0];
			mSeparationLineY = sp[1];
		}
	}
	
	private void chargeNumberUp(){

		int numUp[] = mSheet.getNumberUp();
		if(null != numUp){
			mNumberUpX = numUp[0];
			mNumberUpY = numUp[1];
		}
	}

	/**
	 * コンテナに変更を反映する
	 * 
	 */
	void output(){
		
		try{
			// The table refresh runs only after both writes succeed; an exception before it skips
			// the refresh and is only logged.
			if(null == mSheet) throw new Exception("Sheet is null");
			ProofStyle proofStyle = mSheet.getProofStyle();
			if(null == proofStyle) throw new Exception("ProofStyle is null");
			releaseSeparation(proofStyle);
			releaseNumberUp();

			/** 変更した分割設定をテーブルの内容にも反映させる */
			mTable.mSignature.call(mTable.getPartList());

		} catch (Exception e) {
			DebugLog.getInstance().errorWrite("DivideSetter","output", e.getMessage());
		}
	}

	private void releaseSeparation(ProofStyle ps){

		if(null != ps.getSeparationLine()){
			// Like the number-up write, this only replaces a value the proof style already has; a
			// null separation line stays null.
			int sp[] = new int[2];
			sp[0] = getSeparationLineX();
			sp[1] = getSeparationLineY();
			ps.setSeparationLine(sp);
		}

	}

	private void releaseNumberUp() {

		if(null != mSheet.getNumberUp()){
			int numUp[] = new int[2];
			numUp[0] = getNumberUpX();
			numUp[1] = getNumberUpY();
			mSheet.setNumberUp(numUp);
		}
	}

	/*
	 * アクセッサ
	 */
	public int getSeparationLineX() {
		return mSeparationLineX;
	}
	public void setSeparationLineX(int separationLineX) {
		mSeparationLineX = separationLineX;
		output();
	}
	public int getSeparationLineY() {
		return mSeparationLineY;
	}
	public void setSeparationLineY(int separationLineY) {
		mSeparationLineY = separationLineY;
		output();
	}
	public int getNumberUpX() {
		return mNumberUpX;
	}
	public void setNumberUpX(int numberUpX) {
		mNumberUpX = numberUpX;
	}
	public int getNumberUpY() {
		return mNumberUpY;
	}
	public void setNumberUpY(int numberUpY) {
		mNumberUpY = numberUpY;
	}
}
