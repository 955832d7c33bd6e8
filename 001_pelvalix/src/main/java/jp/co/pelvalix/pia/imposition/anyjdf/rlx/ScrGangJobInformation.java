/*
 * Keeps a GangJobInformation child in the extension namespace as a deep copy, found by peeking at
 * the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:GangJobInformation, kept whole.
 */
public class ScrGangJobInformation extends RWholeElement {

    public ScrGangJobInformation(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "GangJobInformation");
    }
}
