/*
 * Checks that MacEncoder percent-encodes a path or HTTP URL as UTF-8 bytes, keeping slashes and
 * the scheme, host and port as they are. MacDecoder restores the original.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MacEncoderTest {

    @Test
    public void encodesAndDecodesPlainPath() {
        String path = "/Volumes/\u30c7\u30a3\u30b9\u30af/a b+c.pdf";
        String enc = MacEncoder.encode(path);
        // A space becomes %20 and a plus %2B, so decoding returns both exactly as they were.
        assertEquals("/Volumes/%E3%83%87%E3%82%A3%E3%82%B9%E3%82%AF/a%20b%2Bc.pdf", enc);
        assertEquals(path, MacDecoder.decode(enc));
        // Backslashes become slashes and the drive colon stays.
        assertEquals("D:/a%20b/c", MacEncoder.encode("D:\\a b\\c"));
    }

    @Test
    public void encodesAndDecodesHttpURL() {
        String url = "http://host:8080/image/a b/\u30d5+.pdf";
        String enc = MacEncoder.encode(url);
        assertEquals("http://host:8080/image/a%20b/%E3%83%95%2B.pdf", enc);
        assertEquals(url, MacDecoder.decode(enc));
        // A trailing slash survives the round trip.
        assertEquals("http://host/image/", MacDecoder.decode(MacEncoder.encode("http://host/image/")));
    }
}
