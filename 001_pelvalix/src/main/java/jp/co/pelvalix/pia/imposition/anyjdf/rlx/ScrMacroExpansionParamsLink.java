/*
 * Keeps a MacroExpansionParamsLink child in the extension namespace as a deep copy, found by
 * peeking at the stack.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The extension element scr:MacroExpansionParamsLink, kept whole.
 */
public class ScrMacroExpansionParamsLink extends RWholeElement {

    public ScrMacroExpansionParamsLink(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, SCR, "MacroExpansionParamsLink");
    }
}
