/*
 * Keeps a PaperFrame child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:PaperFrame, kept whole.
 */
public class ScrPaperFrame extends RWholeElement {

    public ScrPaperFrame(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "PaperFrame");
    }
}
