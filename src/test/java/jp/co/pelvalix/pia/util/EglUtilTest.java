/*
 * Checks the URL helpers of EglUtil and FileNameUtil. They split a URL into host, port and path,
 * swap a host name for its address and back, and fall back when a part is absent or the input is
 * not a URL.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;

public class EglUtilTest {

    @Test
    public void splitsHostPortAndFolderOfUrl() {
        String url = "http://srv:8080/jobs/in";
        assertEquals("srv:8080", EglUtil.getHostName(url));
        assertEquals("srv", EglUtil.getHostNameWithoutPort(url));
        assertEquals(8080, EglUtil.getPortFromURL(url));
        // getDirName always ends the path with a slash, while getURLWithoutHost returns the path
        // as written.
        assertEquals("/jobs/in/", EglUtil.getDirName(url));
        assertEquals("/jobs/in", EglUtil.getURLWithoutHost(url));
    }

    @Test
    public void hostSwapKeepsTheRestOfTheUrl() throws Exception {
        assertEquals("http://127.0.0.1/a/b.pdf", EglUtil.changeDnsToIp("http://localhost/a/b.pdf"));
        // A port written in the URL, even the default 80, is kept after the swap; when there is
        // none, none is added.
        assertEquals("http://127.0.0.1:80/a/b.pdf", EglUtil.changeDnsToIp("http://localhost:80/a/b.pdf"));
        assertEquals(Arrays.asList("http://" + InetAddress.getByName("127.0.0.1").getHostName() + "/a/b.pdf"),
                FileNameUtil.getIpToDnsList(Arrays.asList("http://127.0.0.1/a/b.pdf")));
    }

    @Test
    public void hostsThatCannotBeLookedUpKeepTheirNames() {
        String url = "http://nohost.invalid:8080/a/b.pdf";
        // The .invalid domain never resolves, so the URL comes back unchanged and getHostIP
        // returns the name itself.
        assertEquals(url, EglUtil.changeDnsToIp(url));
        assertEquals("nohost.invalid", EglUtil.getHostIP(url));
        assertEquals("nohost", EglUtil.getHostNameWithoutSuffix(url));
    }

    @Test
    public void missingPartsFallBack() {
        assertEquals(80, EglUtil.getPortFromURL("http://srv/jobs"));
        // A URL without a port and text that is no URL both give 80.
        assertEquals(80, EglUtil.getPortFromURL("not a url"));
        assertEquals("/", EglUtil.getDirName("http://srv"));
        // Empty or null input gives null instead of an exception.
        assertNull(EglUtil.getHostName(""));
        assertNull(EglUtil.getDirName(null));
    }
}
