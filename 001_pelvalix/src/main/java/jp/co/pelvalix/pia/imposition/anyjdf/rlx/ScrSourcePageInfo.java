/*
 * Keeps a SourcePageInfo child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:SourcePageInfo, kept whole.
 */
public class ScrSourcePageInfo extends RWholeElement {

    public ScrSourcePageInfo(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "SourcePageInfo");
    }
}
