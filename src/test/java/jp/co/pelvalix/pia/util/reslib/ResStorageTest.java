/*
 * Writes .res files in MS932 and reads sections through three singletons. LangStorage gives
 * unquoted text, ResStorage keeps raw values, and FontStorage turns each value into an AWT Font.
 */
package jp.co.pelvalix.pia.util.reslib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Font;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResStorageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String write(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        // Written in MS932 so the katakana title must decode back unchanged.
        Files.write(f.toPath(), text.getBytes(Charset.forName("MS932")));
        return f.getPath();
    }

    @Test
    public void readsTextResources() throws Exception {
        // The comment and the key before the first header are ignored. msg continues with quoted
        // lines up to the blank line, giving "a\nb". The stray "c" joins no key, so the section
        // has exactly three keys: title, msg and items.
        String path = write("Main.res", "// comment\nignored = \"x\"\n[Main]\ntitle = \"\u30bf\u30a4\u30c8\u30eb\"\n"
                + "msg = \"a\"\n\"b\"\n\n\"c\"\nitems = \"x,y\", \"z\"\n[Other]\nk=v\n");
        Properties p = LangStorage.getInstance().getProperties(path, "Main");
        assertEquals("\u30bf\u30a4\u30c8\u30eb", p.getProperty("title"));
        assertEquals("a\nb", p.getProperty("msg"));
        assertEquals(3, p.size());
        // A section that is not in the file gives null, not an empty Properties.
        assertNull(LangStorage.getInstance().getProperties(path, "None"));

        Properties raw = ResStorage.getInstance().getProperties(path, "Main");
        // The raw value keeps its quotes and only the first line.
        assertEquals("\"a\"", raw.getProperty("msg"));
        // Commas inside quotes stay in the item: "x,y", "z" gives two items.
        assertArrayEquals(new String[] {"x,y", "z"}, ResUtil.getResStrs(raw.getProperty("items")));
        assertEquals("v", ResUtil.getProperty(ResStorage.getInstance().getProperties(path, "Other"), "k"));
    }

    @Test
    public void readsFontResources() throws Exception {
        // The section is named after the test class, which the Class overload looks up by name.
        String path = write("font.res", "[" + ResStorageTest.class.getName() + "]\n"
                + "title = \"Dialog\",BOLD+ITALIC,14\n");
        Properties p = FontStorage.getInstance().getProperties(path, ResStorageTest.class);
        Font f = (Font) p.get("title");
        assertEquals("Dialog", f.getName());
        // Style tokens joined with + combine into one style.
        assertEquals(Font.BOLD | Font.ITALIC, f.getStyle());
        assertEquals(14, f.getSize());
        // A spec without a size is skipped; the other fonts of the file stay.
        String bad = write("bad.res", "[A]\nok = Dialog,PLAIN,10\nbad = \"Dialog\",PLAIN\n");
        Properties partial = FontStorage.getInstance().getProperties(bad, "A");
        assertEquals(10, ((Font) partial.get("ok")).getSize());
        assertNull(partial.get("bad"));
    }
}
