package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

/**
 * The JDF element FileSpec, kept whole.
 */
public class FileSpec extends RWholeElement {

    public FileSpec(RStack stack) {
        super(stack);
    }

    public static boolean isMatch(RStack stack) {
        return isMatch(stack, JDF, "FileSpec");
    }
}
