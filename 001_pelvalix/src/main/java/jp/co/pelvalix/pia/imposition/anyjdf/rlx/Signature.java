package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element Signature, kept whole.
 */
public class Signature extends RWholeElement {

    public Signature(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "Signature");
    }
}
