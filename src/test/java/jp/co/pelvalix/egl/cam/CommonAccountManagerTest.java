/*
 * Runs CommonAccountManager against a TemporaryFolder used as the install folder, as a server and
 * once as a client. Before and after each test, reflection sets its static singleton field to
 * null, so every test starts with no instance. The helpers build ControlList, Group and User
 * values. errCode turns an expected CamException into its error code. After restart, the
 * assertions see only what the manager wrote to config/users.enc and read back, not what it held
 * in memory.
 */
package jp.co.pelvalix.egl.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The account jobs in a temporary install folder: the server store, login and the client
 * permission check.
 */
public class CommonAccountManagerTest {

    /**
     * TemporaryFolder gives each test a new empty root and deletes it afterwards, so users.enc
     * never carries over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File installDir;

    @Before
    public void setUp() throws Exception {
        installDir = tmp.getRoot();
        // The singleton is static and outlives a test, so it is cleared before use as well as in
        // tearDown; otherwise getServerInstance could return an instance bound to an earlier
        // test's folder.
        clearInstance();
    }

    @After
    public void tearDown() throws Exception {
        clearInstance();
    }

    /** Each test is a fresh program start: the singleton is dropped. */
    private static void clearInstance() throws Exception {
        // The field is looked up by name, so renaming it in CommonAccountManager makes every test
        // here fail with NoSuchFieldException.
        Field f = CommonAccountManager.class.getDeclaredField("commonAccountManager_");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A fresh start on the same install folder, reading the users file again. */
    private CommonAccountManager restart() throws Exception {
        clearInstance();
        return CommonAccountManager.getServerInstance(installDir);
    }

    private static ControlList controls(String... names) {
        ControlList cl = new ControlList();
        for (String name : names) {
            Control c = new Control();
            c.setName(name);
            cl.addControl(c);
        }
        return cl;
    }

    private static Group group(String id, String description, String... controls) {
        Group g = new Group();
        g.setGroupID(id);
        g.setDescription(description);
        g.setControlList(controls(controls));
        return g;
    }

    private static User user(String id, String password, String groupId, String... controls) {
        User u = new User();
        u.setID(id);
        u.setPassWord(password);
        UserInfo info = new UserInfo();
        // Every user gets the same fixed info; only the last name is checked after a reload.
        info.setMisID("06");
        info.setFirstName("Taro");
        info.setLastName("Yamada");
        u.setUserInfo(info);
        // Each user carries its own Group built from the id and controls given, with a null
        // description.
        u.setGroup(group(groupId, null, controls));
        return u;
    }

    private interface Call {
        void run() throws CamException;
    }

    /**
     * Returns the code of the CamException that the call throws. Any other exception propagates
     * out of the test, and a call that throws nothing fails it.
     */
    private static int errCode(Call call) {
        try {
            call.run();
        } catch (CamException e) {
            return e.getErrCode();
        }
        fail("no CamException");
        // fail throws AssertionError, so this return only satisfies the compiler.
        return 0;
    }

    @Test
    public void serverStoreKeepsChangesInEncryptedFile() throws Exception {
        CommonAccountManager cam = CommonAccountManager.getServerInstance(installDir);
        assertTrue(cam.addGroup(group("rc", "組版", "JOB_BASIC", "HF_BASIC")));
        assertTrue(cam.addUser(user("ABC3", "DDD", "rc", "JOB_BASIC")));
        assertTrue(cam.addUser(user("XYZ", "pw", "rc", "HF_BASIC")));

        File enc = new File(installDir, "config/users.enc");
        // ISO_8859_1 maps every byte to one char, so contains checks the raw file bytes for the
        // plain id and password without any decoding errors.
        String onDisk = new String(Files.readAllBytes(enc.toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(onDisk.contains("ABC3"));
        assertFalse(onDisk.contains("DDD"));

        cam = restart();
        assertEquals(2, cam.getUserList().getUserList().size());
        // The first entry is ABC3, the first user added at 152, so the reloaded list keeps
        // insertion order.
        User read = (User) cam.getUserList().getUserList().get(0);
        assertEquals("ABC3", read.getID());
        assertEquals("DDD", read.getPassWord());
        assertEquals("Yamada", read.getUserInfo().getLastName());
        assertEquals("rc", read.getGroup().getGroupID());
        assertEquals("JOB_BASIC", ((Control) read.getGroup().getControlList().getControl().get(0)).getName());
        assertEquals("組版", cam.getGroup("rc").getDescription());

        assertTrue(cam.updateUser(user("ABC3", "EEE", "rc", "BIND_BASIC")));
        Group changed = group("rc", "changed", "BIND_BASIC");
        changed.setModified(true);
        assertTrue(cam.updateGroup(changed));
        // Deletion finds the user by id; the null password and empty control list do not stop the
        // match.
        assertTrue(cam.deleteUser(user("XYZ", null, "rc")));

        cam = restart();
        assertEquals(1, cam.getUserList().getUserList().size());
        read = (User) cam.getUserList().getUserList().get(0);
        assertEquals("EEE", read.getPassWord());
        // The user was updated at 170 with an unmodified group, yet it reports the flag set on the
        // group at 172, so updating a group reaches the users of that group.
        assertTrue(read.getGroup().getModified());
        assertEquals("changed", cam.getGroup("rc").getDescription());

        assertTrue(cam.deleteUser(read));
        assertTrue(cam.addGroup(group("other", null, "HF_BASIC")));
        // rc can be deleted now because its last user went at 183; while it had a user, deleting
        // it gave code 8 at 204.
        assertTrue(cam.deleteGroup(group("rc", null)));
        cam = restart();
        assertTrue(cam.getUserList().getUserList().isEmpty());
        assertNull(cam.getGroup("rc"));
        assertEquals(1, cam.getGroupList().getGroupList().size());
    }

    @Test
    public void duplicateOrUnknownIdsGiveTheirCodes() throws Exception {
        final CommonAccountManager cam = CommonAccountManager.getServerInstance(installDir);
        // The codes seen here: 5 for a user whose group does not exist, 6 for a duplicate group, 7
        // for an unknown group, 3 for a duplicate user id, 4 for an unknown user and 8 for a group
        // that still has a user.
        assertEquals(5, errCode(() -> cam.addUser(user("ABC3", "DDD", "rc"))));
        assertTrue(cam.addGroup(group("rc", null, "JOB_BASIC")));
        assertEquals(6, errCode(() -> cam.addGroup(group("rc", null))));
        assertEquals(7, errCode(() -> cam.updateGroup(group("none", null))));
        assertEquals(7, errCode(() -> cam.deleteGroup(group("none", null))));
        assertTrue(cam.addUser(user("ABC3", "DDD", "rc")));
        assertEquals(3, errCode(() -> cam.addUser(user("ABC3", "x", "rc"))));
        assertEquals(4, errCode(() -> cam.updateUser(user("none", "x", "rc"))));
        assertEquals(4, errCode(() -> cam.deleteUser(user("none", "x", "rc"))));
        assertEquals(8, errCode(() -> cam.deleteGroup(group("rc", null))));
    }

    @Test
    public void loginChecksPasswordOnlyWithCertification() throws Exception {
        CommonAccountManager cam = CommonAccountManager.getServerInstance(installDir);
        // no users file yet
        assertEquals(1, errCode(() -> cam.getUser("GeneralUser", null)));
        cam.addGroup(group("rc", null, "JOB_BASIC"));
        cam.addUser(user("ABC3", "DDD", "rc"));
        cam.addUser(user("GeneralUser", "gu", "rc"));
        cam.addUser(user("system", "sys", "rc"));
        // The setting is stored in the file, as the restart that follows shows.
        assertTrue(cam.updateUseCertification(true));

        final CommonAccountManager on = restart();
        assertTrue(on.getUseCertification());
        assertEquals("ABC3", on.getUser("ABC3", "DDD").getID());
        // With certification on, a wrong password gives 2, and an unknown id gives 1 even with
        // another user's correct password.
        assertEquals(2, errCode(() -> on.getUser("ABC3", "wrong")));
        assertEquals(1, errCode(() -> on.getUser("ABCa", "DDD")));

        assertTrue(on.updateUseCertification(false));
        final CommonAccountManager off = restart();
        assertFalse(off.getUseCertification());
        // With certification off, the password is ignored for GeneralUser and system (wrong or
        // null), while ABC3 is refused with 1 even with its stored password.
        assertEquals("GeneralUser", off.getUser("GeneralUser", "wrong").getID());
        assertEquals("system", off.getUser("system", null).getID());
        assertEquals(1, errCode(() -> off.getUser("ABC3", "DDD")));
    }

    @Test
    public void clientChecksControlsAgainstShippedCatalogue() throws Exception {
        // The catalogue is read from ./system/resource/common under the working directory, as the
        // installed client starts in its install folder.
        File catalogue = new File(installDir, "system/resource/common/ControlList.xml");
        catalogue.getParentFile().mkdirs();
        // getResourceAsStream returns null if the catalogue is not on the test classpath, and
        // Files.copy then throws NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/system/resource/common/ControlList.xml")) {
            Files.copy(in, catalogue.toPath());
        }
        String userDir = System.getProperty("user.dir");
        CommonAccountManager cam;
        try {
            // user.dir is changed only around getClientInstance and restored in finally, so later
            // code sees the original value even if the call throws.
            System.setProperty("user.dir", installDir.getAbsolutePath());
            cam = CommonAccountManager.getClientInstance("ABC3", controls("JOB_BASIC", "HF_BASIC"));
        } finally {
            System.setProperty("user.dir", userDir);
        }
        assertTrue(cam.existControlName("HF_BASIC"));
        assertFalse(cam.existControlName("BIND_BASIC"));
        // getControlName maps a catalogue name to its control name; with the grant of JOB_BASIC
        // and HF_BASIC, Binding gives null.
        assertEquals("HF_BASIC", cam.getControlName("HotFolder"));
        assertEquals("JOB_BASIC", cam.getControlName("Job"));
        assertNull(cam.getControlName("Binding"));
    }
}
