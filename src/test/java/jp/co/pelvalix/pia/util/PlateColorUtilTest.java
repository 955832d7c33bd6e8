/*
 * Checks how PlateColorUtil maps full process color names to one-letter plate names and back,
 * tells process from spot colors, and splits a combined plate string.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlateColorUtilTest {

    private final PlateColorUtil util = new PlateColorUtil();

    @Test
    public void convertsPlateNamesBothWays() {
        // Known names map to letters and back; other names pass through unchanged both ways.
        assertEquals("C", util.convertPlateName("Cyan"));
        assertEquals("Black", util.reversePlateName("K"));
        assertEquals("Orange", util.convertPlateName("Orange"));
        assertEquals("Orange", util.reversePlateName("Orange"));
        // magenta still maps, so full names compare ignoring case; a name that is already a letter
        // gives an empty string.
        assertEquals("M", util.getConvertCMYK("magenta"));
        assertEquals("", util.getConvertCMYK("M"));
    }

    @Test
    public void tellsProcessFromSpotColors() {
        // Color names compare ignoring case; Orange counts as spot, and isCMYK rejects the single
        // letter K.
        assertTrue(util.isProcessColor("y"));
        assertFalse(util.isSpotColor("BLACK"));
        assertTrue(util.isSpotColor("Orange"));
        assertFalse(util.isCMYK("K"));
    }

    @Test
    public void splitsFourPlatesFromTheRest() {
        // The four process letters are split from the rest, which comes first; a string of only
        // the four gives null.
        assertArrayEquals(new String[] {"Spot 1", "C M Y K"}, util.splitName("C M Y K Spot 1"));
        assertNull(util.splitName("C M Y K"));
    }
}
