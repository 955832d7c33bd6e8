/*
 * Checks how ContentsCheckUtil.isHttp classifies lists of content addresses.
 */
package jp.co.pelvalix.pia.util.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ContentsCheckUtilTest {

    @Test
    public void firstAddressDecidesHttp() {
        // True although the second entry is a local path.
        assertTrue(ContentsCheckUtil.isHttp(Arrays.asList("http://srv/hot", "C:/local")));
        // An https address does not count as http here.
        assertFalse(ContentsCheckUtil.isHttp(Arrays.asList("https://srv/hot")));
        assertFalse(ContentsCheckUtil.isHttp(Arrays.asList("C:/local")));
        // An empty list gives false rather than an error.
        assertFalse(ContentsCheckUtil.isHttp(Collections.emptyList()));
    }
}
