/*
 * Keeps a ColorantOrder child in the JDF namespace as a deep copy, found by peeking at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorantOrder, kept whole.
 */
public class ColorantOrder extends RWholeElement {

    public ColorantOrder(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorantOrder");
    }
}
