/*
 * Interface that places the paper on the plate through string X and Y positions and a numeric
 * offset, each with a getter and setter.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateToPaperに対応するインタフェース.
 *
 */
public interface PlateToPaper {

	/**
	 * 版に対する用紙のX位置を取得する.
	 */
	public String getPositionX();

	public void setPositionX(String positionX);

	/**
	 * 版に対する用紙のY位置を取得する.
	 */
	public String getPositionY();

	public void setPositionY(String positionY);

	/**
	 * 用紙位置のオフセット値を取得する.
	 */
	public double[] getOffset();

	public void setOffset(double[] offset);
}
