/*
 * Checks ClipPathChecker on a square, two self-crossing paths and a curve, reusing one checker
 * whose path each setClipPathStr replaces before the next queries. It also checks a Surface built
 * from a small Surface element: a mouse press selects a page, and draw paints pages and marks into
 * an image at a fifth of their size.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

import org.junit.Test;

/**
 * The surface preview and the clip path checks.
 */
public class PreviewTest {

    @Test
    public void clipPathCheckerTellsValidFromInvalid() throws Exception {
        ClipPathChecker checker = new ClipPathChecker();
        // A closed square from 50 50 to 100 100 in PDF path operators (m move, l line, h close);
        // its sides meet only at corners, so no intersection is reported.
        checker.setClipPathStr("50 50 m  100 50 l  100 100 l  50 100 l  50 50 l  h");
        assertTrue(checker.isValidClipPath());
        assertFalse(checker.intersects());
        Polygon polygon = checker.toPolygon();
        // Five points match the one m and four l operators, the last l repeating the start; h adds
        // no point.
        assertEquals(5, polygon.npoints);
        // The second point, written as x 100 in the path, is expected at 110, so toPolygon does
        // not pass coordinates through unchanged.
        assertEquals(110, polygon.xpoints[1]);

        // A bow tie: 0 0 to 100 100 and 100 0 to 0 100 cross at 50 50, so the path parses but
        // intersects, is not supported, and gets the message below.
        checker.setClipPathStr("0 0 m  100 100 l  100 0 l  0 100 l  0 0 l  h");
        assertTrue(checker.isValidClipPath());
        assertTrue(checker.intersects());
        assertFalse(checker.isSupported());
        assertEquals(" [NG] SourceClipPath is intersected.", checker.getErrorMessage());
        // the last segment crosses the second one
        checker.setClipPathStr("0 0 m  100 0 l  100 100 l  150 100 l  150 20 l  0 0 l  h");
        assertTrue(checker.isValidClipPath());
        assertTrue(checker.intersects());

        // A path with the c (curve) operator is not judged invalid by a false result:
        // isValidClipPath throws, with error code 10153.
        checker.setClipPathStr("0 0 m  10 10 20 20 30 30 c  h");
        try {
            checker.isValidClipPath();
            fail();
        } catch (ToImpJDFException e) {
            assertEquals(10153, e.getErrorCode());
        }
    }

    @Test
    public void surfaceDrawsItsPlacedObjects() throws Exception {
        Surface surface = new Surface();
        // A 1000 by 700 surface with a whole-surface mark, a small mark at 10 10 to 60 30, and one
        // content page clipped to 100 100 to 400 500 whose CTM moves its origin to 100 100.
        surface.init(JDFConvertTest.parse(
            "<Surface Side=\"Front\" SurfaceContentsBox=\"0 0 1000 700\">"
            + "<MarkObject Ord=\"0\" ClipBox=\"0 0 1000 700\"/>"
            + "<MarkObject Ord=\"1\" ClipBox=\"10 10 60 30\"/>"
            + "<ContentObject Ord=\"0\" ClipBox=\"100 100 400 500\" CTM=\"1 0 0 1 100 100\"/>"
            + "</Surface>").getDocumentElement());
        // Scale 0.2 maps the surface to 200 by 140 pixels, the size of the image below; the other
        // two arguments are left null here.
        surface.setOffScreenInfo(null, AffineTransform.getScaleInstance(0.2, 0.2), null);
        surface.initOrigin(new Point2D.Double(0, 0));
        // A press with no key held must leave exactly one page selected, which the draw below
        // shows in the selection fill.
        surface.mousePressed(new Point2D.Double(200, 200), JDFConst.KEY_NOTPRESSED);
        assertEquals(1, surface.getSelectPage().length);

        BufferedImage image = new BufferedImage(200, 140, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        // The CTM puts the page origin at surface 100 100, pixel 20 20 at this scale, and the red
        // origin mark is expected to cover pixel 22 20 beside it.
        surface.draw(g2);
        g2.dispose();

        // the selected page, the small mark, and no mark over the whole surface
        assertEquals(new Color(200, 220, 255).getRGB(), image.getRGB(50, 60));
        // Pixel 6 4 is surface 30 20 at scale 0.2, inside the small mark, drawn light gray.
        assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(6, 4));
        // Pixel 150 120 is surface 750 600, outside the page and the small mark; it keeps the
        // image's initial black, since the whole-surface mark paints nothing there.
        assertEquals(Color.BLACK.getRGB(), image.getRGB(150, 120));
        // the page origin mark
        assertEquals(Color.RED.getRGB(), image.getRGB(22, 20));
    }
}
