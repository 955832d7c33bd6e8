/*
 * Keeps a FinishedInfo child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:FinishedInfo, kept whole.
 */
public class ScrFinishedInfo extends RWholeElement {

    public ScrFinishedInfo(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "FinishedInfo");
    }
}
