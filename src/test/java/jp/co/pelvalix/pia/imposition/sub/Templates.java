/*
 * Builds the JDF templates the tests in this package load: a layout element, a two-sided sheet
 * element, and a writer that wraps any such pool text into a complete JDF file in the temporary
 * folder. Tests change SHEET with plain string replacement, so several of them depend on the exact
 * text of these constants.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;

/** Writes single-sheet imposition templates for the tests of this package. */
final class Templates {

    /**
     * Shared version element placed in both the layout and the sheet.
     */
    static final String VERSION = "<scr:TplVersion scr:Creator=\"Maker\" scr:Modifier=\"Maker\""
        + " scr:CreatedDate=\"1000\" scr:ModifiedDate=\"2000\" scr:DataSchema=\"1\"/>";

    /** A layout whose one signature points at SHEET-1. */
    static final String LAYOUT = "<scr:LCPLayout ID=\"LCPLAYOUT-1\">" + VERSION
        + "<scr:LCPSignature><scr:LCPSheetRef rRef=\"SHEET-1\"/></scr:LCPSignature></scr:LCPLayout>";

    /**
     * Both sides get the same plate 1030 x 800 with gripper 40, paper 939 x 636, and a
     * Center/Bottom position; only the side and the plate name differ.
     */
    private static String plateSurface(String side, String name) {
        return "<scr:PlateSurface scr:Side=\"" + side + "\" scr:Rotate=\"Rotate0\"><scr:PlateDetails scr:Name=\"" + name + "\">"
            + "<Media MediaType=\"Plate\" Dimension=\"1030 800\" scr:GripperWidth=\"40\"/>"
            + "<Media MediaType=\"Paper\" Dimension=\"939 636\" scr:GripperWidth=\"10\"/>"
            + "<scr:PlateToPaper scr:PositionX=\"Center\" scr:PositionY=\"Bottom\" scr:Offset=\"0 10\"/>"
            + "</scr:PlateDetails></scr:PlateSurface>";
    }

    /** SHEET-1: two-sided A4, bleed 3 4 5 6, film 10 11 12 13, a plate of 1030 x 800 with paper 939 x 636. */
    static final String SHEET = "<scr:LCPSheet ID=\"SHEET-1\" scr:Sides=\"TwoSidedHeadToHead\""
        + " scr:OriginalURL=\"./A4tpl.jdf\" scr:DefaultPageSize=\"210 297\" scr:NumberUp=\"2 1\""
        + " scr:AccessoryGathering=\"Ordered\">" + VERSION
        + "<scr:LCPMargin scr:ResourceUsage=\"Bleed\" scr:Top=\"3\" scr:Bottom=\"4\" scr:Left=\"5\" scr:Right=\"6\"/>"
        + "<scr:LCPMargin scr:ResourceUsage=\"Film\" scr:Top=\"10\" scr:Bottom=\"11\" scr:Left=\"12\" scr:Right=\"13\"/>"
        + "<scr:LCPSurface scr:Side=\"Front\"><scr:ImposedPageCell scr:TrimSize=\"210 297\"/></scr:LCPSurface>"
        + "<scr:LCPSurface scr:Side=\"Back\"><scr:ImposedPageCell scr:TrimSize=\"210 297\"/></scr:LCPSurface>"
        + "<scr:PlateStyle scr:WorkStyle=\"Normal\" scr:Editable=\"false\">"
        + plateSurface("Front", "P1") + plateSurface("Back", "P2") + "</scr:PlateStyle></scr:LCPSheet>";

    /**
     * Holds only static members and is never instantiated.
     */
    private Templates() {
    }

    /**
     * The pool text goes unchanged inside ResourcePool, so it must be well-formed XML fragments
     * for the result to parse; writing the same name twice overwrites the file.
     */
    static File write(TemporaryFolder tmp, String name, String pool) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Creates the folder the file sits in before the write, since Files.write does not create
        // directories.
        f.getParentFile().mkdirs();
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
            + " ID=\"Root\" Type=\"Imposition\"><ResourcePool>" + pool + "</ResourcePool></JDF>";
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }
}
