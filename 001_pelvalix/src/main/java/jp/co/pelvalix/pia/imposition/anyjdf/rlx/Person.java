package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element Person, kept whole.
 */
public class Person extends RWholeElement {

    public Person(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "Person");
    }
}
