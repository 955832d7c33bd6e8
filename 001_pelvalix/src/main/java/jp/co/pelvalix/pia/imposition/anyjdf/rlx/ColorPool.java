package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorPool, kept whole.
 */
public class ColorPool extends RWholeElement {

    public ColorPool(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorPool");
    }
}
