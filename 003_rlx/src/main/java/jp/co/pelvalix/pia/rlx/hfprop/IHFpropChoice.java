package jp.co.pelvalix.pia.rlx.hfprop;

/**
 * The content of an HFprop: a HotFolder or a Container.
 */
public interface IHFpropChoice {

	/**
	 * The Activation attribute, "true" or "false" as text, or null when absent.
	 */
	public String getActivation();
}
