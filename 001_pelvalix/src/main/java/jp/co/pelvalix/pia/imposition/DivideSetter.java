/*
 * Declares what a divided signature setting adds to SigSetter as getter and setter pairs: the
 * integer centres of the separation line in X and Y, and the counts placed across and down.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * DivideSigSetter 連刷設定用。
 *　SigSetterを継承しています。
 *
 */
public interface DivideSetter extends SigSetter{

	// セパレーションライン中心縦
	public int getSeparationLineX();
	public void setSeparationLineX(int sepLineX);

	// セパレーションライン中心横
	public int getSeparationLineY();
	public void setSeparationLineY(int sepLineY);

	// Number up まず幅(横)に置く数
	public int getNumberUpX();
	public void setNumberUpX(int numupx);

	// 高(縦)に同じものを置く数
	public int getNumberUpY();
	public void setNumberUpY(int numupy);

}
