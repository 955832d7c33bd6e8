/*
 * Keeps a ProcessParamPool child in the extension namespace as a deep copy, found by peeking at
 * the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:ProcessParamPool, kept whole.
 */
public class ScrProcessParamPool extends RWholeElement {

    public ScrProcessParamPool(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "ProcessParamPool");
    }
}
