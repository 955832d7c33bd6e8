/*
 * Edits a loaded sheet through BasicSetterS, PlateSetterS and SigSetterS, then writes the edited
 * document and reads it back so the asserts check what was saved rather than what a setter holds
 * in memory. It also checks the work-style lists ImpUtil derives from a plate setter. load and
 * saveAndRead share mDoc, so each test calls load before it saves.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.heidelberg.JDFLib.core.JDFDoc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.pelvalix.pia.imposition.BasicSetter;
import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.imposition.SigSetter;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SheetSettersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds the document from the most recent load; saveAndRead serializes this same object, so
     * setters must act on the sheet taken from it.
     */
    private JDFDoc mDoc;

    /**
     * Writes in.jdf again on each call, so a later load in the same test replaces mDoc.
     */
    private JdfLCPSheet load(String pool) throws Exception {
        mDoc = ImpUtil.getRootForMemory(Templates.write(tmp, "in.jdf", pool).getPath());
        return (JdfLCPSheet) ImpUtil.getLCPSheet(mDoc);
    }

    /** Writes the edited document and reads its sheet back. */
    private LCPSheet saveAndRead() throws Exception {
        File out = tmp.newFile();
        // The XML is written as UTF-8, which matches the declaration Templates puts at the top of
        // each file.
        Files.write(out.toPath(), mDoc.toXML().getBytes(StandardCharsets.UTF_8));
        return ImpUtil.getLCPSheet(out.getPath());
    }

    /** Bleeds, film margins and number-up edited through BasicSetterS. */
    @Test
    public void basicSetterChangesSheet() throws Exception {
        BasicSetter basic = new BasicSetterS(load(Templates.SHEET));
        // Both the front and the back ImposedPageCell have trim 210 297, so the sizes agree.
        assertTrue(basic.isSamePageSize());
        assertEquals(210, basic.getPageSizeW(), 0);
        basic.setBleedTop(7);
        basic.setFilmLeft(20);
        basic.setNumberUpW(4);
        LCPSheet read = saveAndRead();
        assertEquals(7, read.getBleedMargin().getTop(), 0);
        // Only the top bleed was set, so the bottom keeps the template's 4.
        assertEquals(4, read.getBleedMargin().getBottom(), 0);
        assertEquals(20, read.getFilmMargin().getLeft(), 0);
        // Setting the width count to 4 replaces the first value of NumberUp "2 1" and leaves the
        // height count at 1.
        assertArrayEquals(new int[] {4, 1}, read.getNumberUp());
        // a sheet without a lock keeps none
        assertNull(read.getLockPageSize());
        // Only the front trim becomes 148 210 (the replaced text is anchored on the following Back
        // surface), so front and back now differ.
        assertFalse(new BasicSetterS(load(Templates.SHEET.replace("TrimSize=\"210 297\"/></scr:LCPSurface><scr:LCPSurface scr:Side=\"Back\"",
            "TrimSize=\"148 210\"/></scr:LCPSurface><scr:LCPSurface scr:Side=\"Back\""))).isSamePageSize());
    }

    /** Plate, paper and rotation of one side edited through PlateSetterS. */
    @Test
    public void plateSetterChangesSheet() throws Exception {
        PlateSetter plate = new PlateSetterS(load(Templates.SHEET));
        // Surface keys are built from a side name plus this default key, which is why the calls
        // below use "Front00" and "Back00".
        assertEquals("00", plate.getDefSurfaceKey());
        assertTrue(plate.hasFrontSurface("00"));
        assertTrue(plate.hasBackSurface("00"));
        assertEquals("P2", plate.getPlateName("Back00"));
        // The position is PositionX and PositionY joined by a hyphen; the template has Center and
        // Bottom.
        assertEquals("Center-Bottom", plate.getPaperPosition("Front00"));
        assertTrue(plate.hasPaper("Front00"));
        plate.setPlateSize("Back00", new double[] {1000, 700});
        // The hyphenated value is split again on save, giving PositionX Left and PositionY Top in
        // the asserts below.
        plate.setPaperPosition("Front00", "Left-Top");
        plate.setPlateGripper("Front00", Double.valueOf(35));
        plate.setRotate("Back00", "Rotate180");
        LCPSheet read = saveAndRead();
        PlateDetails front = read.getPlateStyle().getPlateSurface()[0].getPlateDetails();
        PlateDetails back = read.getPlateStyle().getPlateSurface()[1].getPlateDetails();
        assertArrayEquals(new double[] {1000, 700}, back.getPlateMedia().getDimension(), 0);
        // Only the back plate size was changed, so the front keeps the template's 1030 x 800.
        assertArrayEquals(new double[] {1030, 800}, front.getPlateMedia().getDimension(), 0);
        assertEquals("Left", front.getPlateToPaper().getPositionX());
        assertEquals("Top", front.getPlateToPaper().getPositionY());
        // The new gripper width replaces the template's 40.
        assertEquals(Double.valueOf(35), front.getPlateMedia().getGripperWidth());
        assertEquals("Rotate180", read.getPlateStyle().getPlateSurface()[1].getRotate());
        // Setting the rotation on Back00 leaves the front surface at Rotate0.
        assertEquals("Rotate0", read.getPlateStyle().getPlateSurface()[0].getRotate());
    }

    /** A plate surface without PlateDetails leaves the other surface's values loaded. */
    @Test
    public void plateSurfaceWithoutDetailsKeepsTheOtherSide() throws Exception {
        // The lazy pattern with replaceFirst removes only P1's details, so the front PlateSurface
        // element remains but is empty.
        String noFrontDetails = Templates.SHEET.replaceFirst("<scr:PlateDetails scr:Name=\"P1\">.*?</scr:PlateDetails>", "");
        PlateSetter plate = new PlateSetterS(load(noFrontDetails));
        assertTrue(plate.hasFrontSurface("00"));
        // Loading doesn't stop at the empty front surface, so the back plate's name is still read.
        assertEquals("P2", plate.getPlateName("Back00"));
    }

    /** Work and turn: the centre offset is finish width plus film margins, its sign the front position. */
    @Test
    public void workAndTurnSetsCentreOffset() throws Exception {
        PlateSetter plate = new PlateSetterS(load(Templates.SHEET));
        plate.setFinishSize(new double[] {210, 297});
        plate.setWorkStyle("WorkAndTurn");
        // 235 is the finish width 210 plus the film margins left 12 and right 13.
        assertEquals(Double.valueOf(235), plate.getSurfaceCenterOffSet());
        assertEquals(Integer.valueOf(0), plate.getFrontPosition());
        plate.setFrontPosition(Integer.valueOf(1));
        LCPSheet read = saveAndRead();
        assertEquals("WorkAndTurn", read.getPlateStyle().getWorkStyle());
        // A front position of 1 is saved as a negative offset, here -235.
        assertEquals(Double.valueOf(-235), read.getPlateStyle().getSurfaceCenterOffset());
        // No repeated-sheet direction is written for this work style.
        assertNull(read.getPlateStyle().getRepeatedSheetDirection());
        // The setter still reports the unsigned offset after the save; the sign exists only in the
        // written sheet.
        assertEquals(Double.valueOf(235), plate.getSurfaceCenterOffSet());
    }

    /** The flags SigSetterS reads, and the work styles a sheet allows. */
    @Test
    public void sigSetterFlagsAndWorkStyles() throws Exception {
        SigSetter sig = new SigSetterS(load(Templates.SHEET));
        // Comes from the sheet's Sides attribute.
        assertEquals("TwoSidedHeadToHead", sig.getBackSetting());
        assertTrue(sig.hasBackSurface());
        assertTrue(sig.isBasicEditable());
        // The plate style's Editable="false" is reported as this string rather than as a boolean.
        assertEquals("NotEditable", sig.getPlateEditable());
        assertTrue(sig.hasPlateBothSides());
        assertTrue(sig.hasPlate());

        PlateSetter twoSided = ImpUtil.createPlateSetter(load(Templates.SHEET));
        assertFalse(twoSided.hasAccessory());
        // A two-sided sheet without accessories allows three work styles, returned in this order.
        assertArrayEquals(new Integer[] {1, 2, 0}, ImpUtil.getWorkStyleList(twoSided, null));
        // Removing the Back LCPSurface makes the sheet one-sided.
        String oneSided = Templates.SHEET.replace("<scr:LCPSurface scr:Side=\"Back\"><scr:ImposedPageCell scr:TrimSize=\"210 297\"/></scr:LCPSurface>", "");
        // Without a back surface the list shrinks to two styles, and 2 is the one left out.
        assertArrayEquals(new Integer[] {1, 0}, ImpUtil.getWorkStyleList(ImpUtil.createPlateSetter(load(oneSided)), null));
        // a collation mark on the plate forbids the abnormal work styles
        String marked = Templates.SHEET.replace("</scr:PlateDetails>",
            "<scr:NormalAccessory scr:AccessoryType=\"SignatureCollationMark\"/></scr:PlateDetails>");
        PlateSetter withMark = ImpUtil.createPlateSetter(load(marked));
        assertTrue(withMark.hasAccessory());
        assertArrayEquals(new Integer[] {0}, ImpUtil.getWorkStyleList(withMark, null));
        // A marked setter passed as the second argument restricts the list as well, even though
        // the first setter has no mark.
        assertArrayEquals(new Integer[] {0}, ImpUtil.getWorkStyleList(twoSided, withMark));
    }
}
