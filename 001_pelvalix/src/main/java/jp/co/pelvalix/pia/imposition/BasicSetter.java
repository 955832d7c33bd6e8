/*
 * Declares the getters and setters that a basic signature setting adds to SigSetter: sheet width
 * and height with a lock on the size, the four bleed margins, the four film margins, and the
 * counts placed across and down, plus a query for whether the sheet sizes match. The interface
 * holds no state, so each pair only promises a matching read and write.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * 基本設定用。
 *　SigSetter を継承しています。
 *
 */

public interface BasicSetter extends SigSetter{

	// 用紙幅
	public double getPageSizeW();
	public void setPageSizeW(double pgSizeW);

	// 用紙高
	public double getPageSizeH();
	public void setPageSizeH(double pgSizeH);

	// 用紙LOCK
	public boolean getLockPageSize();
	public void setLockPageSize(boolean lockSize);

	// 上断裁代
	public double getBleedTop();
	public void setBleedTop(double bleedTop);

	// 下断裁代
	public double getBleedBottom();
	public void setBleedBottom(double bleedBottom);

	// 左断裁代
	public double getBleedLeft();
	public void setBleedLeft(double bleedLeft);

	// 右断裁代
	public double getBleedRight();
	public void setBleedRight(double bleedRight);

	// 上フィルム入り
	public double getFilmTop();
	public void setFilmTop(double filmTop);

	// 下フィルム入り
	public double getFilmBottom();
	public void setFilmBottom(double filmBottom);

	// 左フィルム入り
	public double getFilmLeft();
	public void setFilmLeft(double filmLeft);

	// 右フィルム入り
	public double getFilmRight();
	public void setFilmRight(double filmRight);

	// Number up まず幅(横)に置く数
	public int getNumberUpW();
	public void setNumberUpW(int numberUpW);

	// 高(縦)に同じものを置く数
	public int getNumberUpH();
	public void setNumberUpH(int numberUpH);

	// 同じ用紙サイズかどうか
	public boolean isSamePageSize();
}
