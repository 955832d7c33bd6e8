/*
 * Keeps a ColorantParams child in the JDF namespace as a deep copy, found by peeking at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorantParams, kept whole.
 */
public class ColorantParams extends RWholeElement {

    public ColorantParams(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorantParams");
    }
}
