package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element Address, kept whole.
 */
public class Address extends RWholeElement {

    public Address(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "Address");
    }
}
