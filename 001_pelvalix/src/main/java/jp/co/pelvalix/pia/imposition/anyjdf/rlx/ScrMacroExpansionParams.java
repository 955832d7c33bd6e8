/*
 * Keeps a MacroExpansionParams child in the extension namespace as a deep copy, found by peeking
 * at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:MacroExpansionParams, kept whole.
 */
public class ScrMacroExpansionParams extends RWholeElement {

    public ScrMacroExpansionParams(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "MacroExpansionParams");
    }
}
