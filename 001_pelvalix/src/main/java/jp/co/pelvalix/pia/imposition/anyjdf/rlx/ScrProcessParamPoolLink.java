/*
 * Keeps a ProcessParamPoolLink child in the extension namespace as a deep copy, found by peeking
 * at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:ProcessParamPoolLink, kept whole.
 */
public class ScrProcessParamPoolLink extends RWholeElement {

    public ScrProcessParamPoolLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "ProcessParamPoolLink");
    }
}
