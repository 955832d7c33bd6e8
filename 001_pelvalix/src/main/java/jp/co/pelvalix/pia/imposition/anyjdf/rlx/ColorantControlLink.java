/*
 * Keeps a ColorantControlLink child in the JDF namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorantControlLink, kept whole.
 */
public class ColorantControlLink extends RWholeElement {

    public ColorantControlLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorantControlLink");
    }
}
