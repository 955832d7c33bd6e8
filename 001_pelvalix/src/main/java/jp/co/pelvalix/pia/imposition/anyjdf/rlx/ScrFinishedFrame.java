/*
 * Keeps a FinishedFrame child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:FinishedFrame, kept whole.
 */
public class ScrFinishedFrame extends RWholeElement {

    public ScrFinishedFrame(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "FinishedFrame");
    }
}
