/*
 * Extends the placed-object interface with setters for Ord and PageOrd, and a readable, writable
 * accessory.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * MarkObjectに対応するインタフェース.
 *
 */
public interface MarkObject extends PlacedObject {

	public void setOrd(Integer ord);

	public void setPageOrd(Integer pageOrd);

	public void setAccessory(Accessory accessory);

	public Accessory getAccessory();
}
