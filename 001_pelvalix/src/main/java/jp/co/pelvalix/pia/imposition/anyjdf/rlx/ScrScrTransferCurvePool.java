/*
 * Keeps a ScrTransferCurvePool child in the extension namespace as a deep copy, found by peeking
 * at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:ScrTransferCurvePool, kept whole.
 */
public class ScrScrTransferCurvePool extends RWholeElement {

    public ScrScrTransferCurvePool(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "ScrTransferCurvePool");
    }
}
