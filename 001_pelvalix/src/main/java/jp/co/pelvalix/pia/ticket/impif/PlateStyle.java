/*
 * Interface over a plate style: its plate surfaces, work style, surface center offset and repeat
 * direction, and two read-only Boolean flags, editable and not-compatible.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateStyleに対応するインタフェース.
 *
 */
public interface PlateStyle {

	/**
	 * PlateSurfaceオブジェクトを取得する.
	 *
	 * @return PlateSurfaceオブジェクトの配列(無い場合は空の配列)
	 */
	public PlateSurface[] getPlateSurface();

	public String getWorkStyle();

	public void setWorkStyle(String workStyle);

	/**
	 * 版型中心距離を取得する.
	 */
	public Double getSurfaceCenterOffset();

	/**
	 * 版型中心距離を設定する(nullの場合は属性を削除).
	 */
	public void setSurfaceCenterOffset(Double offset);

	/**
	 * 繰り返し方向を取得する.
	 */
	public String getRepeatedSheetDirection();

	/**
	 * 繰り返し方向を設定する(nullの場合は属性を削除).
	 */
	public void setRepeatedSheetDirection(String direction);

	/**
	 * Boxed Boolean, so a missing attribute can be reported as null; the jdflib implementation
	 * does this.
	 */
	public Boolean getEditable();

	public Boolean getNotCompatible();
}
