/*
 * Declares a layer type string and a dot-gain flag, readable and settable as both primitive
 * boolean and Boolean.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * Accessoryに対応するインタフェース.
 *
 */
public interface Accessory {

	public boolean isDotGain();

	public String getLayerType();

	public void setDotGain(boolean dotGain);

	public void setLayerType(String layerType);

	public Boolean getDotGain();

	public void setDotGain(Boolean dotGain);

}
