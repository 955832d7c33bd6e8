/*
 * Checks how RecorderSPMInfo reads a recorder screening XML. It gives recorder nicknames, the
 * resolutions of each recorder, the shapes for one resolution, the line values of one shape and
 * the halftone angle of each color. A missing file gives empty answers instead of an exception.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecorderSPMInfoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsRecordersShapesLinesAndAngles() throws Exception {
        // The file takes the class's FILE_NAME, though the constructor receives the full path.
        File file = tmp.newFile(RecorderSPMInfo.FILE_NAME);
        // PT-R has two resolutions, the first with one shape and two line entries; the second
        // resolution and PT-S are empty but must still be listed.
        Files.write(file.toPath(), ("<RecorderSpmInformation><RecorderInformation>"
            + "<Recorder Nickname=\"PT-R\">"
            + "<Spm Dpi=\"2400\"><ShapeB Key=\"R\" Name=\"Round\">"
            + "<Lines Key=\"L1\">150.sgd</Lines><Lines Key=\"L2\">175</Lines></ShapeB></Spm>"
            + "<Spm Dpi=\"1200\"></Spm></Recorder>"
            + "<Recorder Nickname=\"PT-S\"></Recorder>"
            + "</RecorderInformation><HalftoneAngle>"
            + "<Angle Key=\"15\">C</Angle><Angle Key=\"75\">M</Angle>"
            + "</HalftoneAngle></RecorderSpmInformation>").getBytes(StandardCharsets.UTF_8));

        RecorderSPMInfo info = new RecorderSPMInfo(file.getPath());

        assertArrayEquals(new String[] {"PT-R", "PT-S"}, info.getRecorders());
        // Resolutions come from the Dpi attributes in document order.
        assertArrayEquals(new String[] {"2400", "1200"}, info.getResolution("PT-R"));
        List shapes = info.getShapes("PT-R", "2400");
        // Each shape is a pair of Key and Name.
        assertArrayEquals(new String[] {"R", "Round"}, (String[]) shapes.get(0));
        List lines = info.getLines("PT-R", "2400", "R");
        // The text 150.sgd comes back as 150, dropping everything from the period on; 175 stays as
        // it is.
        assertArrayEquals(new String[] {"L1", "150"}, (String[]) lines.get(0));
        assertArrayEquals(new String[] {"L2", "175"}, (String[]) lines.get(1));
        // The color letter becomes the key and the angle's Key attribute the value, the reverse of
        // how the XML holds them.
        Properties cmyk = info.getCMYK();
        assertEquals("15", cmyk.getProperty("C"));
        assertEquals("75", cmyk.getProperty("M"));
    }

    @Test
    public void missingFileGivesEmptyAnswers() {
        // The constructor does not throw; the getters return an empty array, null for a recorder
        // and empty Properties.
        RecorderSPMInfo info = new RecorderSPMInfo(new File(tmp.getRoot(), "none.xml").getPath());

        assertEquals(0, info.getRecorders().length);
        assertNull(info.getRecorder("PT-R"));
        assertTrue(info.getCMYK().isEmpty());
    }
}
