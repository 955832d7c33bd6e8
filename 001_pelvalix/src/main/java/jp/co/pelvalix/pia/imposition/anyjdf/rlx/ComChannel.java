package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ComChannel, kept whole.
 */
public class ComChannel extends RWholeElement {

    public ComChannel(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ComChannel");
    }
}
