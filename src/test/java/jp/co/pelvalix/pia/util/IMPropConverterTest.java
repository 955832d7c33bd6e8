/*
 * Checks how IMPropConverter turns the XML of an imposition property file into Properties. It
 * reads the root and Summary attributes and the ThumbnailPath child, and fills in defaults where
 * values are empty or missing. A collection folder gets a smaller key set. The first test also
 * passes the result to ColFileNameCreater to check the file name derived from it, and every XML is
 * written to a fresh temporary file.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An imposition template folder's .improperty file turned into Properties. */
public class IMPropConverterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * TemporaryFolder.newFile throws when the name is taken, so a test can call this at most once;
     * further files come from improperty2.
     */
    private File improperty(String xml) throws Exception {
        File file = tmp.newFile(".improperty");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void templateWithSummary() throws Exception {
        // The root has no FolderType attribute, yet the result reports Template; the full-width
        // display name passes through unchanged.
        Properties p = IMPropConverter.getInstance().convertToProperties(improperty(
            "<IMprop type=\"Signature\" Displayname=\"ｓｉｇ 4\" Comment=\"c\" Created=\"5\" LastModified=\"6\">"
            + "<ThumbnailPath>thumb/a.png</ThumbnailPath>"
            + "<Summary NumberUp=\"2 2\" Sides=\"OneSidedFront\" PageDistributionScheme=\"\" VersionNumber=\"110\"/>"
            + "</IMprop>"));
        assertEquals("Template", p.getProperty("FolderType"));
        assertEquals("ｓｉｇ 4", p.getProperty("Displayname"));
        assertEquals("5", p.getProperty("Created"));
        assertEquals("thumb/a.png", p.getProperty("ThumbnailPath"));
        assertEquals("2 2", p.getProperty("NumberUp"));
        // The empty PageDistributionScheme becomes Perfect, and PatternFormat and
        // AccessoryGathering, absent from the XML, are filled with Normal and None.
        assertEquals("Perfect", p.getProperty("PageDistributionScheme"));
        assertEquals("Normal", p.getProperty("PatternFormat"));
        assertEquals("110", p.getProperty("VersionNumber"));
        assertEquals("None", p.getProperty("AccessoryGathering"));
        // The derived name holds NumberUp verbatim, space included, and ends with pieces derived
        // from the version and gathering values.
        assertEquals(".props.sig.tmp.2 2.of.no.t.pe.e.un.f.110.non", ColFileNameCreater.getColFileName("IMP", p));
    }

    @Test
    public void importedImpositionAndCollection() throws Exception {
        Properties p = IMPropConverter.getInstance().convertToProperties(improperty(
            "<IMprop type=\"ImportImposition\" FolderType=\"Template\" Displayname=\"i\" Comment=\"\">"
            + "<Summary/></IMprop>"));
        // An empty Summary gets these defaults: a default thumbnail path, None for Sides and
        // PageDistributionScheme (unlike Perfect for an empty attribute), and version 100.
        assertEquals("./defaultThumbnail", p.getProperty("ThumbnailPath"));
        assertEquals("None", p.getProperty("Sides"));
        assertEquals("None", p.getProperty("PageDistributionScheme"));
        assertEquals("100", p.getProperty("VersionNumber"));

        Properties col = IMPropConverter.getInstance().convertToProperties(improperty2(
            "<IMprop type=\"Signature\" FolderType=\"Collection\" Displayname=\"c\" Comment=\"\"/>"));
        // A Collection folder yields just six keys and no summary values such as NumberUp.
        assertEquals(6, col.size());
        assertFalse(col.containsKey("NumberUp"));
        // A missing display name cannot be put into Properties: no result at all.
        assertNull(IMPropConverter.getInstance().convertToProperties(improperty2("<IMprop type=\"Signature\" Comment=\"\"/>")));
    }

    /**
     * Same as improperty but with a generated file name, so a test can call it repeatedly.
     */
    private File improperty2(String xml) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
