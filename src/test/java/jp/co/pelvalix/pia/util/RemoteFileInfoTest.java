/*
 * Browses a live WebDAV folder through FileInfo. The class setup reads the base URL once, and the
 * test builds a fresh tree under it with HTTP PUTs. It then lists that tree three ways: plainly,
 * filtered by suffix, and one level down from a listed folder. The asserts check names, kinds,
 * sizes and modification times.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;

/**
 * Browses a folder on the WebDAV server whose folder URL is in the environment variable DAV_URL
 * (.ci/run starts one); skipped without it.
 */
public class RemoteFileInfoTest {

    /**
     * Base folder URL shared by every test; each test builds its own URLs under it.
     */
    private static String sBase;

    @BeforeClass
    public static void setUpServer() {
        sBase = System.getenv("DAV_URL");
        // Because this runs in @BeforeClass, a null value skips the whole class instead of failing
        // each test.
        Assume.assumeNotNull(sBase);
    }

    private static void put(String url, String text) throws Exception {
        HttpResponse<Void> res = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(url)).PUT(HttpRequest.BodyPublishers.ofString(text)).build(),
            HttpResponse.BodyHandlers.discarding());
        // Only 201 Created passes, so every PUT must make a new resource; the unique root below
        // keeps all paths new.
        assertEquals(201, res.statusCode());
    }

    @Test
    public void listsRemoteFolder() throws Exception {
        // The nanoTime suffix gives each run its own folder, so leftovers from earlier runs cannot
        // change the counts below.
        String root = sBase + "/r" + System.nanoTime();
        long now = System.currentTimeMillis();
        // the first call registers the protocol service (RemoteFileInfo.list does it too)
        FileInfo top = FileInfoCreater.getTopFileInfo(root);
        // Before the folder exists, list returns null rather than an empty array.
        assertNull(top.list(new ArrayList()));
        // Root is created before sub, since sub sits inside it and later shows up as a directory.
        PlayClient.create(new URL(root));
        PlayClient.create(new URL(root + "/sub"));
        // "%PDF-1" is 6 bytes and "hi" is 2, matching the lengths asserted below.
        put(root + "/page.pdf", "%PDF-1");
        put(root + "/note.txt", "hi");
        put(root + "/sub/inner.pdf", "%PDF");

        FileInfo[] all = top.list(new ArrayList());
        // Three entries: page.pdf, note.txt and sub; inner.pdf is not counted because the listing
        // is one level deep.
        assertEquals(3, all.length);
        // Entries are keyed by name because the test does not rely on listing order.
        Map byName = new HashMap();
        for (int i = 0; i < all.length; i++) {
            byName.put(all[i].getName(), all[i]);
        }
        FileInfo page = (FileInfo) byName.get("page.pdf");
        assertTrue(page.isFile());
        assertEquals(6, page.length());
        assertTrue(Math.abs(page.lastModified() - now) < 60000);
        assertEquals(2, ((FileInfo) byName.get("note.txt")).length());
        FileInfo sub = (FileInfo) byName.get("sub");
        assertTrue(sub.isDirectory());

        // suffixes match ignoring case; folders always pass
        FileInfo[] pdf = top.list(Arrays.asList(new String[] {".PDF"}));
        // The two entries are page.pdf and the folder sub; note.txt is dropped.
        assertEquals(2, pdf.length);
        assertEquals(1, top.getSubFolders().length);

        // a listed folder can be browsed in turn
        FileInfo[] inner = sub.list(new ArrayList());
        assertEquals(1, inner.length);
        assertEquals("inner.pdf", inner[0].getName());
    }
}
