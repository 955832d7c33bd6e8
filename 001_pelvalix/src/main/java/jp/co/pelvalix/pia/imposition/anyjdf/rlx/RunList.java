package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element RunList, kept whole.
 */
public class RunList extends RWholeElement {

    public RunList(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "RunList");
    }
}
