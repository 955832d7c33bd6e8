/*
 * Drives AccessControl and FlexManagerS against a live WebDAV server: each test builds its own
 * folder tree with mkcol and put, runs a copy, waits with waitAccessory and then checks with
 * PlayClient.head which files exist. Starting a copy and learning its outcome are separate steps:
 * operateTpl can return true while the copy fails, which only waitAccessory reports. Lock release
 * is observed through RecordingUnLock, handed to AccessControl as its unlock class before any test
 * runs.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.dav.HttpProtocolService;
import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;
import jp.co.pelvalix.pia.imposition.UnLock;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Copies templates and plates on the WebDAV server whose folder URL is in DAV_URL (.ci/run starts
 * one); skipped without it.
 */
public class AccessControlTest {

    /** The caller's lock service: records what is released. */
    public static class RecordingUnLock implements UnLock {
        /**
         * Static, so every instance of this class records into the one list the tests read; setUp
         * clears it before each test.
         */
        static final List RELEASED = Collections.synchronizedList(new ArrayList());

        /**
         * Receives the URL of each released lock; the tests expect the template and plate folder
         * URLs here.
         */
        public void refunlock(String url) {
            RELEASED.add(url);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String sBase;
    private String mRoot;

    @BeforeClass
    public static void setUpServer() {
        sBase = System.getenv("DAV_URL");
        // Without DAV_URL every test in the class is skipped, not failed.
        Assume.assumeNotNull(sBase);
        // Lets PlayClient reach the server over HTTP; it must be registered before mkcol or exists
        // run.
        PlayClient.addProtocolService(new HttpProtocolService());
        // AccessControl gets the class of the unlock service, not an instance.
        AccessControl.setObject(RecordingUnLock.class);
    }

    @Before
    public void setUp() throws Exception {
        // A fresh folder per test, named by nanoTime, keeps tests and repeated runs from seeing
        // each other's files.
        mRoot = sBase + "/a" + System.nanoTime();
        mkcol(mRoot);
        mkcol(mRoot + "/out");
        // The release list is static and would otherwise still hold entries from an earlier test.
        RecordingUnLock.RELEASED.clear();
    }

    private static void mkcol(String url) throws Exception {
        // Fails the test unless PlayClient.create reports success.
        assertTrue(PlayClient.create(new URL(url)));
    }

    private static void put(String url, String text) throws Exception {
        HttpResponse<Void> res = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(url)).PUT(HttpRequest.BodyPublishers.ofString(text)).build(),
            HttpResponse.BodyHandlers.discarding());
        // 201 Created means each path is new; a PUT over an existing file would answer 200 or 204
        // and fail here.
        assertEquals(201, res.statusCode());
    }

    private static boolean exists(String url) throws Exception {
        return PlayClient.head(new URL(url));
    }

    /** A template and a plate copied under out/sig, stale copies deleted, locks released. */
    @Test
    public void operateTplCopiesTemplateAndPlate() throws Exception {
        // The template folder holds a signature file and a lock file; only the signature file may
        // be copied.
        String tpl = mRoot + "/tpl/A4";
        mkcol(mRoot + "/tpl");
        mkcol(tpl);
        put(tpl + "/signature.jdf", "<JDF/>");
        put(tpl + "/lock", "x");
        String plate = mRoot + "/P1";
        mkcol(plate);
        put(plate + "/plate.jdf", "<JDF/>");
        put(plate + "/lock", "x");
        String out = mRoot + "/out";
        mkcol(out + "/sig");
        put(out + "/sig/old.jdf", "<JDF/>");
        mkcol(out + "/sig/plate");
        mkcol(out + "/sig/plate/P0");

        ResourceDelivery delivery = new ResourceDelivery();
        // Kind 1 with structure 001 sends the template folder to out/sig/001, as the checks below
        // expect.
        delivery.setKind(1);
        delivery.setCopyURL(tpl);
        delivery.setStructure("001");
        // A stale file to delete and the template lock to release once the copy is done.
        delivery.getDeleteURLList().add(out + "/sig/old.jdf");
        delivery.getLockList().add(tpl);
        PlateInfo info = new PlateInfo();
        info.setPlateUrl(plate);
        // The plate goes to out/sig/plate/P1; P0 is an old plate folder to remove.
        info.setPlateFolder("P1");
        info.setPlateDelList(new ArrayList(Arrays.asList(new String[] {"P0"})));
        info.setPlateLockList(new ArrayList(Arrays.asList(new String[] {plate})));

        AccessControl control = new AccessControl(Arrays.asList(new Object[] {delivery}),
            Arrays.asList(new Object[] {info}), out);
        // operateTpl starts the work and waitAccessory must then report that it succeeded.
        assertTrue(control.operateTpl());
        assertTrue(control.waitAccessory());

        assertTrue(exists(out + "/sig/001/signature.jdf"));
        // The lock file is not copied with the template.
        assertFalse(exists(out + "/sig/001/lock"));
        assertFalse(exists(out + "/sig/old.jdf"));
        assertTrue(exists(out + "/sig/plate/P1/plate.jdf"));
        assertFalse(exists(out + "/sig/plate/P1/lock"));
        assertFalse(exists(out + "/sig/plate/P0"));
        assertTrue(RecordingUnLock.RELEASED.contains(tpl));
        assertTrue(RecordingUnLock.RELEASED.contains(plate));
        // The source lock stays on the server: it is released through refunlock, not by deleting
        // the file.
        assertTrue(exists(tpl + "/lock"));
    }

    /** A flexible template's folder copy replaces everything under out/sig. */
    @Test
    public void operateFolderReplacesSigFolder() throws Exception {
        String tpl = mRoot + "/flex";
        mkcol(tpl);
        put(tpl + "/signature.jdf", "<JDF/>");
        String out = mRoot + "/out";
        mkcol(out + "/sig");
        put(out + "/sig/stale.jdf", "<JDF/>");

        // The FlexManagerS only needs a readable template; the URL set next is what
        // opeAccessFolder copies from.
        FlexManagerS flex = new FlexManagerS(Templates.write(tmp, "A4tpl.jdf", Templates.SHEET).getPath());
        flex.setURL(tpl);
        assertTrue(flex.opeAccessFolder(out));
        assertTrue(flex.waitAccessory());
        assertTrue(exists(out + "/sig/001/signature.jdf"));
        // The stale file is gone although no delete list was given, so the folder copy clears
        // out/sig itself.
        assertFalse(exists(out + "/sig/stale.jdf"));
    }

    /** A source missing on the server fails the copy, seen by waitAccessory. */
    @Test
    public void missingSourceFailsWait() throws Exception {
        ResourceDelivery delivery = new ResourceDelivery();
        delivery.setKind(1);
        // Nothing was put at this URL.
        delivery.setCopyURL(mRoot + "/none");
        delivery.setStructure("001");
        AccessControl control = new AccessControl(Arrays.asList(new Object[] {delivery}),
            new ArrayList(), mRoot + "/out");
        // Starting succeeds even though the source is missing; the failure shows only in
        // waitAccessory.
        assertTrue(control.operateTpl());
        assertFalse(control.waitAccessory());
    }
}
