/*
 * Interface over plate details: the plate name, the plate and paper Media told apart by MediaType,
 * the plate-to-paper placement and accessories.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateDetailsに対応するインタフェース.
 *
 */
public interface PlateDetails {

	/**
	 * 版名を取得する.
	 */
	public String getName();

	public void setName(String name);

	/**
	 * MediaTypeがPlateのMediaを取得する.
	 */
	public Media getPlateMedia();

	/**
	 * MediaTypeがPaperのMediaを取得する.
	 */
	public Media getPaperMedia();

	public PlateToPaper getPlateToPaper();

	public Accessory[] getAccessory();
}
