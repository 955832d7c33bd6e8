package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * A binding that holds the namespace declarations of its element.
 */
public interface IRNSContainer {

    RNSContext rGetRNSContext();

    void rSetRNSContext(RNSContext context);
}
