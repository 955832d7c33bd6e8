/*
 * Builds a recording log with two devices, the first holding two media, and checks that setRate
 * turns each amount into a share of its parent's amount. The rates are expected to reach both the
 * device level and the media level.
 */
package jp.co.pelvalix.pia.logsearch.reclog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RecordingOutputLogTest {

    @Test
    public void sharesPerDeviceAndMedia() {
        RecordingOutputLog rec = new RecordingOutputLog();
        // Before any device is added, the device array is null rather than empty.
        assertNull(rec.getDeviceOutputLogs());
        DeviceOutputLog dev1 = new DeviceOutputLog("dev1");
        MediaOutputLog a4 = new MediaOutputLog("A4", "210 297");
        MediaOutputLog b5 = new MediaOutputLog("B5", "182 257");
        a4.addAmount(30);
        b5.addAmount(10);
        dev1.addMediaOutputLog(a4);
        dev1.addMediaOutputLog(b5);
        dev1.addAmount(40);
        DeviceOutputLog dev2 = new DeviceOutputLog("dev2");
        dev2.addAmount(120);
        rec.addDeviceOutputLog(dev1);
        rec.addDeviceOutputLog(dev2);
        // The totals are added by hand: 160 is 40 + 120, and dev1's 40 is 30 + 10, so the shares
        // at each level add up to one.
        rec.addAmount(160);
        // A single setRate call on the recording is expected to reach the media two levels down:
        // dev1 is 40/160 = 0.25, dev2 is 120/160 = 0.75, A4 is 30/40 = 0.75 and B5 is 10/40 =
        // 0.25.
        rec.setRate();

        assertEquals(0.25f, rec.getDeviceOutputLog("dev1").getRate(), 1e-6);
        assertEquals(0.75f, rec.getDeviceOutputLog("dev2").getRate(), 1e-6);
        assertEquals(0.75f, a4.getRate(), 1e-6);
        assertEquals(0.25f, b5.getRate(), 1e-6);
        assertEquals(2, rec.getDeviceOutputLogs().length);
        // The dimension text "210 297" comes back split on the space as doubles.
        assertArrayEquals(new double[] {210, 297}, a4.getDimensionAsDoubleArray(), 0);

        // A device's rate can also be set directly, and 0 reads back as 0.
        dev2.setRate(0);
        assertEquals(0f, dev2.getRate(), 0);
    }
}
