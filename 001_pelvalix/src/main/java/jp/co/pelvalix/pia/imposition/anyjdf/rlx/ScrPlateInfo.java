/*
 * Keeps a PlateInfo child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:PlateInfo, kept whole.
 */
public class ScrPlateInfo extends RWholeElement {

    public ScrPlateInfo(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "PlateInfo");
    }
}
