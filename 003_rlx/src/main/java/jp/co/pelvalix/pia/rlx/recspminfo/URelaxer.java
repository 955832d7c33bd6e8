package jp.co.pelvalix.pia.rlx.recspminfo;

/**
 * The shared attribute and text helpers, under the name the bindings of this package use.
 */
public class URelaxer extends jp.co.pelvalix.pia.rlx.URelaxer {
}
