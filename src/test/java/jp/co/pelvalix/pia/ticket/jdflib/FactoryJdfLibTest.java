/*
 * These tests cover the JDF-library implementation of the imposition factory. The first builds an
 * LCPSheet and a Layout through the factory, copies their elements into a file's resource pool,
 * writes the file and reads both back with JdfJdf. The second reads a hand-written LCPSheet and
 * walks its plate style, surface, finished box, details, media and accessories. It then checks
 * that setters change the element underneath, and that a null removes an attribute.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.pelvalix.pia.ticket.JDFReader;
import jp.co.pelvalix.pia.ticket.JDFWriter;
import jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;
import jp.co.pelvalix.pia.ticket.impif.Signature;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FactoryJdfLibTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens the root and its resource pool. `write` appends the pool content and closes both.
     */
    static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
        + " ID=\"Root\" Type=\"Product\"><ResourcePool>";

    /**
     * TemporaryFolder.newFile throws if the name already exists, so each name is written once per
     * test.
     */
    private File write(String name, String pool) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), (HEAD + pool + "</ResourcePool></JDF>").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void createdResourcesAreWrittenIntoAJdfAndReadBack() throws Exception {
        AbstFactJdfLib factory = new FactoryJdfLib();
        LCPSheet sheet = factory.createLCPSheet();
        sheet.setID("LCPS1");
        PlateStyle style = factory.createPlateStyle();
        style.setWorkStyle("WorkAndTurn");
        style.setSurfaceCenterOffset(Double.valueOf(12.5));
        sheet.setPlateStyle(style);
        ProofStyle proof = factory.createProofStyle();
        proof.setSeparationLine(new int[] {1, 0});
        sheet.setProofStyle(proof);

        Layout layout = factory.createLayout();
        layout.setID("L1");
        Signature signature = factory.createSignature();
        signature.setSheet(new jp.co.pelvalix.pia.ticket.impif.Sheet[] {factory.createSheet("S1")});
        layout.addSignature(signature);

        File f = write("in.jdf", "");
        JDFRoot root = JDFReader.readJDFRoot(f.getPath());
        // The factory interfaces are cast to their JDF-library classes to reach the elements that
        // are copied into the pool.
        root.GetResourcePool().CopyElement(((JdfLCPSheet) sheet).getJdfElement());
        root.GetResourcePool().CopyElement(((JdfLayout) layout).getJdfElement());
        // Writing and reading again makes every checked value pass through the file.
        JDFWriter.write(root, f.getPath());

        JdfJdf jdf = new JdfJdf(JDFReader.readJDFRoot(f.getPath()));
        // Sheets and layouts are fetched with 1 for the only one written. In contrast,
        // getSignature and getSheet below start at 0.
        JdfLCPSheet read = jdf.getJdfLCPSheet(1);
        assertEquals("LCPS1", read.getID());
        assertEquals("WorkAndTurn", read.getPlateStyle().getWorkStyle());
        assertEquals(Double.valueOf(12.5), read.getPlateStyle().getSurfaceCenterOffset());
        // Values never set read as null and as an empty array rather than failing.
        assertNull(read.getPlateStyle().getRepeatedSheetDirection());
        assertEquals(0, read.getPlateStyle().getPlateSurface().length);
        assertArrayEquals(new int[] {1, 0}, read.getProofStyle().getSeparationLine());
        JdfLayout readLayout = jdf.getJdfLayout(1);
        assertEquals("L1", readLayout.getID());
        assertEquals("S1", readLayout.getSignature(0).getSheet(0).getName());
    }

    @Test
    public void plateDetailsPicksMediaByTypeAndSettersRemoveOnNull() throws Exception {
        // The surface has a FinishedBox and one PlateDetails with two Media, Paper listed before
        // Plate, plus one accessory.
        File f = write("tpl.jdf", "<scr:LCPSheet ID=\"S\"><scr:PlateStyle scr:WorkStyle=\"Normal\""
            + " scr:Editable=\"false\" scr:RepeatedSheetDirection=\"Horizontal\">"
            + "<scr:PlateSurface scr:Side=\"Front\" scr:SeparationID=\"1 2\" scr:Rotate=\"Rotate90\">"
            + "<scr:FinishedBox scr:PositionX=\"Center\"/>"
            + "<scr:PlateDetails scr:Name=\"P1\"><scr:PlateToPaper scr:PositionX=\"Left\" scr:Offset=\"5 6\"/>"
            + "<Media MediaType=\"Paper\" Dimension=\"100 200\"/><Media MediaType=\"Plate\" Dimension=\"300 400\"/>"
            + "<scr:NormalAccessory scr:AccessoryType=\"SignatureCollationMark\"/>"
            + "</scr:PlateDetails></scr:PlateSurface></scr:PlateStyle></scr:LCPSheet>");
        JDFRoot root = JDFReader.readJDFRoot(f.getPath());
        PlateStyle style = new JdfJdf(root).getJdfLCPSheet(1).getPlateStyle();
        // Editable "false" reads as Boolean.FALSE, and the absent NotCompatible reads as null.
        assertEquals(Boolean.FALSE, style.getEditable());
        assertNull(style.getNotCompatible());
        assertEquals("Front", style.getPlateSurface()[0].getSide());
        assertArrayEquals(new int[] {1, 2}, style.getPlateSurface()[0].getSeparationID());
        assertEquals("Center", style.getPlateSurface()[0].getFinishedBox().getPositionX());
        PlateDetails details = style.getPlateSurface()[0].getPlateDetails();
        assertEquals("P1", details.getName());
        // The Plate medium is the second Media element, yet it is returned for getPlateMedia, so
        // media are picked by MediaType and not by position.
        assertArrayEquals(new double[] {300, 400}, details.getPlateMedia().getDimension(), 0);
        assertArrayEquals(new double[] {100, 200}, details.getPaperMedia().getDimension(), 0);
        assertEquals("Left", details.getPlateToPaper().getPositionX());
        assertArrayEquals(new double[] {5, 6}, details.getPlateToPaper().getOffset(), 0);
        assertEquals(1, details.getAccessory().length);

        style.setRepeatedSheetDirection(null);
        style.getPlateSurface()[0].setRotate("Rotate0");
        details.setName("P2");
        KElement e = ((JdfPlateStyle) style).getJdfElement();
        // Setting null removed the attribute from the element rather than writing an empty value.
        assertEquals(false, e.HasAttribute("scr:RepeatedSheetDirection"));
        assertEquals("Rotate0", style.getPlateSurface()[0].getRotate());
        // Fresh getters see the changes, so setters on objects returned by getters write through
        // to the same element.
        assertEquals("P2", style.getPlateSurface()[0].getPlateDetails().getName());
    }
}
