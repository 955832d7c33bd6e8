/*
 * Reads a LocationMap from a File and from that file's URL through the LocationMapAccessor
 * interface. It checks that the Update attribute comes back as a string and that both pool
 * elements come back as text. A missing file gives null for all three.
 */
package jp.co.pelvalix.egl.cdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.co.pelvalix.pia.util.LocationMapAccessor;

public class LocationMapTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String DEVICE_POOL = "<DevicePool><Device ID=\"D1\"/></DevicePool>";
    private static final String DEVICE_LINK_POOL = "<DeviceLinkPool><DeviceLink From=\"D1\" To=\"D2\"/></DeviceLinkPool>";

    @Test
    public void readsUpdateAndPools() throws Exception {
        File file = tmp.newFile("LocationMap.xml");
        // The Update value is compared as text, unparsed, at 352.
        Files.write(file.toPath(), ("<DeviceList Update=\"2024-05-01T10:00:00\">"
            + DEVICE_POOL + DEVICE_LINK_POOL + "</DeviceList>").getBytes(StandardCharsets.UTF_8));

        for (LocationMapAccessor map : new LocationMapAccessor[] {
                LocationMap.newInstance(file), LocationMap.newInstance(file.toURI().toURL()) }) {
            assertEquals("2024-05-01T10:00:00", map.getUpdate());
            assertEquals(DEVICE_POOL, map.getDevicePool().makeTextDocument());
            assertEquals(DEVICE_LINK_POOL, map.getDeviceLinkPool().makeTextDocument());
        }
    }

    @Test
    public void missingFileGivesEmptyMap() throws Exception {
        File missing = new File(tmp.getRoot(), "none.xml");

        for (LocationMapAccessor map : new LocationMapAccessor[] {
                LocationMap.newInstance(missing), LocationMap.newInstance(missing.toURI().toURL()) }) {
            assertNull(map.getUpdate());
            assertNull(map.getDevicePool());
            assertNull(map.getDeviceLinkPool());
        }
    }
}
