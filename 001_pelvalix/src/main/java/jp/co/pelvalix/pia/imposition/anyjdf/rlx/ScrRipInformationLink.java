/*
 * Keeps a RipInformationLink child in the extension namespace as a deep copy, found by peeking at
 * the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:RipInformationLink, kept whole.
 */
public class ScrRipInformationLink extends RWholeElement {

    public ScrRipInformationLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "RipInformationLink");
    }
}
