package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element Company, kept whole.
 */
public class Company extends RWholeElement {

    public Company(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "Company");
    }
}
