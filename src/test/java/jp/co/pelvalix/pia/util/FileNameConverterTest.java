/*
 * Checks how characters a file name may not hold are turned into bracketed codes and back. It also
 * covers the search for names that need this, how duplicate names are numbered, and that the
 * resource files shipped on the class path give the same character pairs the converters use. The
 * resources are copied into a system/resource/common folder under a temporary root, the same
 * relative location they have on the class path.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import jp.co.pelvalix.pia.util.reslib.LangStorage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileNameConverterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsFileNamesBothWays() {
        FileNameConverter conv = FileNameConverter.getInstance();
        // The name mixes colon, space, question mark, backslash and double quotes. Each becomes a
        // bracketed code while letters and the extension stay, and restoreConvert gives back the
        // exact original.
        String name = "a:b c?\\\"x\".pdf";
        String enc = conv.punctuateConvert(name);
        assertEquals("a[3A]b[20]c[3F][5C][22]x[22].pdf", enc);
        assertEquals(name, conv.restoreConvert(enc));
        // getPath keeps the folder of the first path, drops its file name and appends the
        // converted second name without adding an extension.
        assertEquals("x/y/a[3A]b", conv.getPath("x/y/z.pdf", "a:b"));
        // getDispName takes only the last path segment and restores its codes.
        assertEquals("a b", conv.getDispName("/d/a[20]b"));
    }

    @Test
    public void prohibitedNamesTrailingSpaceAndDuplicates() {
        // Only paths whose file name holds a prohibited character come back, each as a container
        // of original and converted name; ok.pdf is left out.
        List conv = FileNameUtil.getProhibitConvertList(Arrays.asList("/d/a:b.pdf", "/d/ok.pdf"));
        assertEquals(1, conv.size());
        FileNameContainer c = (FileNameContainer) conv.get(0);
        assertEquals("a:b.pdf", c.getOriginalName());
        assertEquals("a[3A]b.pdf", c.getProhibitConvertName());

        // Names ending in a period or a space are returned in input order; c.pdf is not.
        List trailing = FileNameUtil.checkSpaceOrPeriod(Arrays.asList("/d/a.", "/d/b ", "/d/c.pdf"));
        assertEquals(2, trailing.size());
        assertEquals("b ", ((FileNameContainer) trailing.get(1)).getOriginalName());

        // Worked example: the first occurrence keeps its name, and later repeats get -0, -1 in
        // order of appearance. The number goes before the extension (a b-0.txt), or at the end
        // when there is none (y-0).
        assertArrayEquals(new String[] {"a b.txt", "a b-0.txt", "y", "a b-1.txt", "y-0"},
                FileNameUtil.createNameList(new String[] {"a b.txt", "a b.txt", "y", "a b.txt", "y"}));
        // The same file name in two folders gives one entry, whose converted name carries both the
        // space code and the -0 suffix.
        List same = FileNameUtil.getConvertSameNameList(Arrays.asList("/d/job 1.pdf", "/e/job 1.pdf"));
        assertEquals(1, same.size());
        assertEquals("job[20]1-0.pdf", ((FileNameContainer) same.get(0)).getConvertName());
        assertEquals("a[3A]b.pdf", FileNameUtil.getProhibitConvPath("a:b.pdf"));
        // Thirteen prohibited strings, the same count as the pairs in common.res.
        assertEquals(13, FileNameUtil.getProhibitStrList().length);
    }

    /** The shipped data files give the same pairs as the converters use. */
    @Test
    public void shippedCharacterFilesAreRead() throws Exception {
        // common.res is read through LangStorage with FileNameConverter as the class argument; a
        // space is looked up under the word SPACE, not the character.
        File common = copy("common.res");
        Properties p = LangStorage.getInstance().getProperties(common.getPath(), FileNameConverter.class);
        assertEquals(13, p.size());
        assertEquals("[22]", p.getProperty("\""));
        assertEquals("[5C]", p.getProperty("\\"));
        assertEquals("[20]", p.getProperty("SPACE"));

        // ProhibitConverter reads its file by path, and its list must equal FileNameUtil's;
        // contain is true for a pipe but not for hyphen or period.
        ProhibitConverter pc = new ProhibitConverter(copy("prohibitedcharacter.res").getPath());
        assertArrayEquals(FileNameUtil.getProhibitStrList(), pc.getProhibitStrList());
        assertEquals("a[22]b[20]c[3A]", pc.encode("a\"b c:"));
        assertTrue(pc.contain("a|b"));
        assertFalse(pc.contain("a-b.pdf"));
    }

    /**
     * Copies one class path resource into the temporary tree. Files.copy throws if the target
     * already exists, so each name can be copied only once per test.
     */
    private File copy(String name) throws Exception {
        File dir = new File(tmp.getRoot(), "system/resource/common");
        dir.mkdirs();
        File f = new File(dir, name);
        try (InputStream in = getClass().getResourceAsStream("/system/resource/common/" + name)) {
            Files.copy(in, f.toPath());
        }
        return f;
    }
}
