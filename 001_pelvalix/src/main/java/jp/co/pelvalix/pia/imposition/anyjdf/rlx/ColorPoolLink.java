/*
 * Recognizes a ColorPoolLink element from the stack through isMatch and keeps it whole through
 * RWholeElement.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element ColorPoolLink, kept whole.
 */
public class ColorPoolLink extends RWholeElement {

    public ColorPoolLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "ColorPoolLink");
    }
}
