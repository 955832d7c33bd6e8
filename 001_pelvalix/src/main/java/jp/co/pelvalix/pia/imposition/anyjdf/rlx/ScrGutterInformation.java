/*
 * Keeps a GutterInformation child in the extension namespace as a deep copy, found by peeking at
 * the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:GutterInformation, kept whole.
 */
public class ScrGutterInformation extends RWholeElement {

    public ScrGutterInformation(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "GutterInformation");
    }
}
