/*
 * Drives the static PlayClient against a live WebDAV server. Each test creates its own folder
 * under the base URL. Files are uploaded with java.net.http directly, so the test does not depend
 * on PlayClient for its setup. The results are checked with PlayClient.head, or through a PROPFIND
 * listing parsed by SaxManager.
 */
package jp.co.pelvalix.egl.stuff.rac.dav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against the WebDAV server whose folder URL is in the environment variable DAV_URL
 * (.ci/run starts one); skipped without it.
 */
public class PlayClientTest {

    private static String sBase;
    private String mRoot;

    @BeforeClass
    public static void setUpServer() {
        sBase = System.getenv("DAV_URL");
        // assumeNotNull in @BeforeClass marks every test of the class as skipped, not failed, when
        // DAV_URL is unset.
        Assume.assumeNotNull(sBase);
        // The HTTP protocol service is registered before any PlayClient call in this class.
        PlayClient.addProtocolService(new HttpProtocolService());
    }

    @Before
    public void setUp() throws Exception {
        // The nanoTime suffix gives each test a distinct folder, so reruns against the same server
        // do not meet earlier content.
        mRoot = sBase + "/t" + System.nanoTime();
        assertTrue(PlayClient.create(new URL(mRoot)));
    }

    private static void put(String url, String text) throws Exception {
        HttpResponse<Void> res = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(url)).PUT(HttpRequest.BodyPublishers.ofString(text)).build(),
            HttpResponse.BodyHandlers.discarding());
        // A PUT answers 201 only when it creates a new resource, so an existing file at that URL
        // fails the test.
        assertEquals(201, res.statusCode());
    }

    /** The template copy of AccessControl: sig folder, copy without "lock", delete. */
    @Test
    public void createCopyDeleteLeavesOutExcludedNames() throws Exception {
        String in = mRoot + "/in";
        PlayClient.create(new URL(in));
        PlayClient.create(new URL(in + "/sub"));
        put(in + "/page.pdf", "%PDF");
        put(in + "/lock", "x");
        put(in + "/sub/a.txt", "a");
        put(in + "/sub/LOCK", "x");
        String sig = mRoot + "/out/sig/";
        PlayClient.create(new URL(mRoot + "/out"));
        // head is false before creation, which proves the sig folder starts out absent.
        assertFalse(PlayClient.head(new URL(sig)));
        PlayClient.create(new URL(sig));
        assertTrue(PlayClient.head(new URL(sig)));

        // Only "lock" is listed, yet sub/LOCK is also left out at 468, so the exclusion ignores
        // case and applies inside subfolders.
        List except = Arrays.asList(new String[] {"lock"});
        assertTrue(PlayClient.copy(new URL(in), new URL(sig + "tpl"), except));
        assertTrue(PlayClient.head(new URL(sig + "tpl/page.pdf")));
        assertTrue(PlayClient.head(new URL(sig + "tpl/sub/a.txt")));
        assertFalse(PlayClient.head(new URL(sig + "tpl/lock")));
        assertFalse(PlayClient.head(new URL(sig + "tpl/sub/LOCK")));
        // a retried copy meets the destination already there
        assertTrue(PlayClient.copy(new URL(in), new URL(sig + "tpl"), except));
        // A source that does not exist makes copy return false.
        assertFalse(PlayClient.copy(new URL(mRoot + "/none"), new URL(sig + "none"), except));

        assertTrue(PlayClient.delete(new URL(sig)));
        assertFalse(PlayClient.head(new URL(sig)));
        assertFalse(PlayClient.delete(new URL(sig)));
        assertTrue(PlayClient.head(new URL(in + "/lock")));
    }

    /** A folder listed as RemoteFileInfo lists it: PROPFIND depth 1, read by SaxManager. */
    @Test
    public void listsFolderThroughSaxManager() throws Exception {
        PlayClient.create(new URL(mRoot + "/sub"));
        put(mRoot + "/a%20b.txt", "hello");
        long now = System.currentTimeMillis();

        InputStream is = PlayClient.getSubResourcePath(mRoot, 1);
        assertNotNull(is);
        // The two entries are the file and the sub folder; the listed folder itself is not among
        // them with these flags.
        List list = new SaxManager().getAllResoucesData(is, true, false);
        assertEquals(2, list.size());
        Hashtable file = (Hashtable) list.get(0);
        Hashtable dir = (Hashtable) list.get(1);
        // The server fixes no order for the entries, so the two are swapped when the first one has
        // the collection property.
        if (file.get("a:collection") != null) {
            file = dir;
            dir = (Hashtable) list.get(0);
        }
        assertEquals("a b.txt", file.get("a:displayname"));
        // The href keeps the percent-encoding, while the displayname at 496 is decoded.
        assertEquals(mRoot + "/a%20b.txt", file.get("a:href"));
        assertEquals("5", file.get("a:getcontentlength"));
        assertNull(file.get("a:collection"));
        // getlastmodified comes back as a string of epoch milliseconds, and the one-minute margin
        // allows for clock skew between this machine and the server.
        long modified = Long.parseLong((String) file.get("a:getlastmodified"));
        assertTrue(Math.abs(modified - now) < 60000);
        assertEquals("sub", dir.get("a:displayname"));
        assertNotNull(dir.get("a:collection"));
        assertTrue(((String) dir.get("a:href")).startsWith(mRoot + "/sub"));

        // A folder that does not exist gives null instead of a stream.
        assertNull(PlayClient.getSubResourcePath(mRoot + "/none", 1));
    }
}
