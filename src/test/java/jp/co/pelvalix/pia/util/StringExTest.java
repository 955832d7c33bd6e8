/*
 * Checks StringEx.put: %s, %d and %f are filled in order from the arguments, and %% becomes one
 * literal percent sign.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringExTest {

    @Test
    public void fillsEachSpecifierWithItsType() throws EccException {
        StringEx format = new StringEx("%s: %d pages, 100%% at %f");
        assertEquals("job: 12 pages, 100% at 0.5",
            format.put("job", Integer.valueOf(12), Double.valueOf(0.5)));
    }

    @Test
    public void escapedSpecifierIsSkipped() throws EccException {
        assertEquals("%d then 7", new StringEx("%%d then %d").put(Integer.valueOf(7)));
        // A percent sign inside an argument is not scanned again, so "50%" is followed directly by
        // 3.
        assertEquals("50%3", new StringEx("%s%d").put("50%", Integer.valueOf(3)));
    }

    @Test
    public void unknownArgumentTypeLeavesText() throws EccException {
        // A Long does not fill %d, so the specifier stays as text while %% still collapses to %.
        assertEquals("%d%", new StringEx("%d%%").put(Long.valueOf(7)));
    }
}
