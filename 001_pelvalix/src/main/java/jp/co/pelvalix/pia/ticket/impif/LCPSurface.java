/*
 * Interface over an LCP surface: imposed page cells and accessories, each read as a whole array or
 * by index, plus one file spec and a Side value.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPSurfaceに対応するインタフェース.
 *
 */
public interface LCPSurface {

	public ImposedPageCell[] getImposedPageCell();

	public ImposedPageCell getImposedPageCell(int n) throws IndexOutOfBoundsException;

	public FileSpec getFileSpec();

	public void setFileSpec(FileSpec fs);

	public Accessory[] getAccessory();

	public Accessory getAccessory(int n) throws IndexOutOfBoundsException;

	public void setAccessory(Accessory[] l) throws IndexOutOfBoundsException;

	/**
	 * @return Sideの値。
	 */
	public String getSide();

	/**
	 * @param side Sideの値。
	 */
	public void setSide(String side);
}
