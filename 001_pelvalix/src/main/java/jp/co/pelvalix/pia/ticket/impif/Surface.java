/*
 * Gives a surface's side, ID and contents box as get/set pairs, and its PaperFrame and PaperInfo
 * as read-only values.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * Surfaceに対応するインタフェース.
 *
 */
public interface Surface {

	public PaperFrame getPaperFrame();

	public String getSide();

	public void setSide(String param);

	public double[] getSurfaceContentsBox();

	public void setSurfaceContentsBox(double[] param);

	public String getID();

	public void setID(String param);

	public PaperInfo getPaperInfo();
}
