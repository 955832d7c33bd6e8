/*
 * Interface for a proof style whose only content is the separation line positions, which can be
 * read and set.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * ProofStyleに対応するインタフェース.
 *
 */
public interface ProofStyle {

	/**
	 * 分割線の位置(横,縦)を取得する.
	 */
	public int[] getSeparationLine();

	public void setSeparationLine(int[] separationLine);
}
