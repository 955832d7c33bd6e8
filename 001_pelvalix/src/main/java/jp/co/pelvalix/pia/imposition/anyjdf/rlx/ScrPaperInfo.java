/*
 * Keeps a PaperInfo child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:PaperInfo, kept whole.
 */
public class ScrPaperInfo extends RWholeElement {

    public ScrPaperInfo(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "PaperInfo");
    }
}
