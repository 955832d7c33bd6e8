package jp.co.pelvalix.pia.rlx.recspminfo;

/**
 * The shared parser helpers, under the name the bindings of this package use.
 */
public class UJAXP extends jp.co.pelvalix.pia.rlx.UJAXP {
}
