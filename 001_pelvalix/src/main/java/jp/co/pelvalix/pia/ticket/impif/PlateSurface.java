/*
 * Interface over one plate surface: its side, separation IDs and rotation, and its plate details
 * and finished box children.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateSurfaceに対応するインタフェース.
 *
 */
public interface PlateSurface {

	/**
	 * 表裏(Front/Back)を取得する.
	 */
	public String getSide();

	/**
	 * 色分解IDを取得する.
	 */
	public int[] getSeparationID();

	public PlateDetails getPlateDetails();

	/**
	 * 版上の向きを取得する.
	 */
	public String getRotate();

	public void setRotate(String rotate);

	public FinishedBox getFinishedBox();
}
