/*
 * Keeps a TransferCurvePool child in the JDF namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element TransferCurvePool, kept whole.
 */
public class TransferCurvePool extends RWholeElement {

    public TransferCurvePool(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "TransferCurvePool");
    }
}
