/*
 * Keeps a ScrFileSpec child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:ScrFileSpec, kept whole.
 */
public class ScrScrFileSpec extends RWholeElement {

    public ScrScrFileSpec(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "ScrFileSpec");
    }
}
