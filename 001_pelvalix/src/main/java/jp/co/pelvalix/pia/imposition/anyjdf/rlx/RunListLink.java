package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element RunListLink, kept whole.
 */
public class RunListLink extends RWholeElement {

    public RunListLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "RunListLink");
    }
}
