/*
 * Keeps a PlateFrame child in the extension namespace as a deep copy, found by peeking at the
 * stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:PlateFrame, kept whole.
 */
public class ScrPlateFrame extends RWholeElement {

    public ScrPlateFrame(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "PlateFrame");
    }
}
