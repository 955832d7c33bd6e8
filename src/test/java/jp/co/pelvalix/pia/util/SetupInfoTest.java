/*
 * Checks the key=value setup file readers. Each test writes a file into a temporary folder, loads
 * it, and reads values back through the reader's key constants. The last test checks what a later
 * load does to values kept from an earlier one.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetupInfoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        // Bytes are Latin-1, and every text written here is ASCII, so bytes and characters match.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    @Test
    public void guiSetupDropsKeyPrefixAndQuotes() throws IOException {
        GuiSetupInfo info = new GuiSetupInfo();
        // A quoted, an unquoted and an empty value; all come back without quotes, and the empty
        // one as "" rather than null.
        info.load(write(GuiSetupInfo.FILE_NAME, "G_Language=\"ja\"\nG_Unit=mm\nG_HttpPort=\n"));
        assertEquals("ja", info.get(GuiSetupInfo.KEY_LANGUAGE));
        assertEquals("mm", info.get(GuiSetupInfo.KEY_UNIT));
        assertEquals("", info.get(GuiSetupInfo.KEY_HTTPPORT));
    }

    @Test
    public void kousuiSetupReadsSwitch() throws IOException {
        KousuiSetupInfo info = new KousuiSetupInfo();
        // The quoted "1" must read back as VALUE_ON, and an extra key "AB" stays readable by its
        // literal name.
        info.load(write(KousuiSetupInfo.FILE_NAME, "K_2006RIP_VERSION_SW=\"1\"\nAB=\"x\"\n"));
        assertEquals(KousuiSetupInfo.VALUE_ON, info.get(KousuiSetupInfo.KEY_2006_RIP_VERSION_SW));
        assertEquals("x", info.get("AB"));
    }

    @Test
    public void ripVersionListReadsBaseName() throws IOException {
        RipVerSWListAccessor info = new RipVerSWListAccessor();
        info.load(write(RipVerSWListAccessor.FILE_NAME, "R_BASE_NAME=\"BaseAsdf\"\n"));
        assertEquals("BaseAsdf", info.get(RipVerSWListAccessor.KEY_BASE_NAME));
    }

    @Test
    public void multiColorSetupReadsNamesColorsAndSwath() throws IOException {
        File file = write(MultiColorSetupInfo.FILE_NAME,
            "M_MCLR_O=\"MultiColor_Orange\"\nM_MCLR_SWATH_BANDING=\"1,2,3\"\n");
        MultiColorSetupInfo info = new MultiColorSetupInfo();
        info.load(file);
        assertEquals("MultiColor_Orange", info.get(MultiColorSetupInfo.KEY_MCLR_O));
        // The lookup matches the stored value ignoring case and returns the stored spelling; an
        // unknown name such as "Spot" comes back as given.
        assertEquals("MultiColor_Orange", info.getMultiColorName("multicolor_orange"));
        assertEquals("Spot", info.getMultiColorName("Spot"));
        // loadEx is called before getColorList and getSwath, which read the color list and the
        // swath split at commas: "1,2,3" gives three entries.
        info.loadEx(file);
        assertArrayEquals(new String[] {"MultiColor_Orange"}, info.getColorList());
        assertArrayEquals(new String[] {"1", "2", "3"}, info.getSwath());
    }

    @Test
    public void missingFileClearsEarlierValues() throws IOException {
        GuiSetupInfo gui = new GuiSetupInfo();
        gui.load(write(GuiSetupInfo.FILE_NAME, "G_Language=ja\n"));
        // Loading a file that does not exist clears the language read by the earlier load instead
        // of keeping it.
        gui.load(new File(folder.getRoot(), "none.txt"));
        assertNull(gui.get(GuiSetupInfo.KEY_LANGUAGE));
        MultiColorSetupInfo multi = new MultiColorSetupInfo();
        // After a null file, the name list is an empty array, not null.
        multi.load(null);
        assertEquals(0, multi.getMultiColorNames().length);
    }
}
