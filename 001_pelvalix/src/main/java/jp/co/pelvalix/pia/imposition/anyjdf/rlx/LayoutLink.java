package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element LayoutLink, kept whole.
 */
public class LayoutLink extends RWholeElement {

    public LayoutLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "LayoutLink");
    }
}
