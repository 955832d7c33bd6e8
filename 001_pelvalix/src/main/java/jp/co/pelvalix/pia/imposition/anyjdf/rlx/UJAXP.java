package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The shared parser helpers, under the name the bindings of this package use. The bindings of
 * this package pass flag 2, so their documents are parsed with namespaces.
 */
public class UJAXP extends jp.co.pelvalix.pia.rlx.UJAXP {
}
