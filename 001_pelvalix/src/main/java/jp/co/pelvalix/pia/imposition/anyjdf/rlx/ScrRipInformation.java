/*
 * Keeps a RipInformation child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:RipInformation, kept whole.
 */
public class ScrRipInformation extends RWholeElement {

    public ScrRipInformation(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "RipInformation");
    }
}
