package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * One of the JDF elements ContentObject and MarkObject placed on a Surface, kept whole.
 */
public class SurfaceChoice extends RWholeElement {

    public SurfaceChoice(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ContentObject", "MarkObject");
    }
}
