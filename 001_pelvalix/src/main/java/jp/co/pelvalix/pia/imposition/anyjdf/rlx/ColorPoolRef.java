/*
 * Keeps a ColorPoolRef child in the JDF namespace as a deep copy, found by peeking at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorPoolRef, kept whole.
 */
public class ColorPoolRef extends RWholeElement {

    public ColorPoolRef(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorPoolRef");
    }
}
