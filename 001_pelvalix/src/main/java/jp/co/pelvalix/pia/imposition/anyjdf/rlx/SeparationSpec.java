/*
 * Keeps a SeparationSpec child in the JDF namespace as a deep copy, found by peeking at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element SeparationSpec, kept whole.
 */
public class SeparationSpec extends RWholeElement {

    public SeparationSpec(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "SeparationSpec");
    }
}
