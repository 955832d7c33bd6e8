/*
 * Checks that ImpositionCreaterAPI loads the sheet of a signature template JDF. It then rewrites
 * the URLs of its register marks, normal accessories and surface thumbnail from lists of new URLs.
 * In the expected results each new URL replaces the FileSpec whose old file name matches it,
 * REG.eps taking the place of reg.eps. A FileSpec with no matching new URL keeps its old value.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import jp.co.pelvalix.pia.ticket.EccScrLCPSheet;
import jp.co.pelvalix.pia.ticket.EccScrLCPSurface;
import jp.co.pelvalix.pia.ticket.EccScrSCRRegisterMark;
import jp.co.pelvalix.pia.ticket.EccScrNormalAccessory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpositionCreaterAPITest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One layout, signature and sheet with a front surface holding a thumbnail FileSpec, a
     * register mark with Original and Replica FileSpecs, and a normal accessory.
     */
    static final String TEMPLATE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
        + " ID=\"Root\" Type=\"Product\"><ResourcePool>"
        + "<scr:LCPLayout ID=\"LL\"><scr:LCPSignature scr:SignatureIndex=\"0\">"
        + "<scr:LCPSheet ID=\"SH\"><scr:LCPSurface scr:Side=\"Front\">"
        + "<FileSpec URL=\"file:///old/thumb_front.png\"/>"
        + "<scr:SCRRegisterMark><FileSpec ResourceUsage=\"Original\" URL=\"file:///old/reg.eps\"/>"
        + "<FileSpec ResourceUsage=\"Replica\" URL=\"file:///old/reg_r.eps\"/></scr:SCRRegisterMark>"
        + "<scr:NormalAccessory><FileSpec URL=\"file:///old/cut.eps\"/></scr:NormalAccessory>"
        + "</scr:LCPSurface></scr:LCPSheet></scr:LCPSignature></scr:LCPLayout>"
        + "</ResourcePool></JDF>";

    @Test
    public void templateSheetGetsNewMarkAndThumbnailUrls() throws Exception {
        File f = tmp.newFile("signature.jdf");
        Files.write(f.toPath(), TEMPLATE.getBytes(StandardCharsets.UTF_8));

        // getJDFRoot parses the file and gives null for a missing one; getSignatureTemplate passes
        // that on as null instead of throwing.
        assertEquals("Root", JdfUtil.getJDFRoot(f.getPath()).GetAttribute("ID"));
        assertNull(JdfUtil.getJDFRoot(new File(tmp.getRoot(), "none.jdf").getPath()));
        assertNull(ImpositionCreaterAPI.getSignatureTemplate(new File(tmp.getRoot(), "none.jdf").getPath()));

        // The sheet returned is the LCPSheet element nested in the layout, identified by its ID
        // SH.
        EccScrLCPSheet sheet = ImpositionCreaterAPI.getSignatureTemplate(f.getPath());
        assertEquals("SH", sheet.getJdfElement().GetAttribute("ID"));
        ImpositionCreaterAPI.setMarkURL(sheet,
            Arrays.asList("http://h/parts/REG.eps", "http://h/parts/cut.eps"));
        // The thumbnail URL replaces the FileSpec held directly by the surface, not one inside a
        // mark or accessory.
        ImpositionCreaterAPI.setThumbNail(sheet, Arrays.asList("http://h/thumb_front.png"));

        EccScrLCPSurface surface = (EccScrLCPSurface) sheet.getScrLCPSurfaces().get(0);
        EccScrSCRRegisterMark mark = (EccScrSCRRegisterMark) surface.getScrSCRRegisterMarks().get(0);
        assertEquals("http://h/parts/REG.eps", mark.getOriginalFileSpec().getURL());
        // No new URL is named reg_r.eps, so the replica keeps its old URL.
        assertEquals("file:///old/reg_r.eps", mark.getReplicaFileSpec().getURL());
        EccScrNormalAccessory cut = (EccScrNormalAccessory) surface.getScrNormalAccessory().get(0);
        assertEquals("http://h/parts/cut.eps", cut.getFileSpec().getURL());
        assertEquals("http://h/thumb_front.png", surface.getFileSpec().getURL());
    }

    @Test
    public void marksWithOneFileSpecEachGetTheirNewUrls() throws Exception {
        File f = tmp.newFile("signature.jdf");
        // the first mark keeps only its original file, the second only its replica
        Files.write(f.toPath(), TEMPLATE.replace("<FileSpec ResourceUsage=\"Replica\"",
            "</scr:SCRRegisterMark><scr:SCRRegisterMark><FileSpec ResourceUsage=\"Replica\"")
            .getBytes(StandardCharsets.UTF_8));

        EccScrLCPSheet sheet = ImpositionCreaterAPI.getSignatureTemplate(f.getPath());
        // Here the Original and Replica FileSpecs sit in two separate marks, so each mark holds
        // only one FileSpec.
        ImpositionCreaterAPI.setMarkURL(sheet, Arrays.asList("http://h/parts/REG.eps", "http://h/parts/reg_r.eps"));

        EccScrLCPSurface surface = (EccScrLCPSurface) sheet.getScrLCPSurfaces().get(0);
        EccScrSCRRegisterMark original = (EccScrSCRRegisterMark) surface.getScrSCRRegisterMarks().get(0);
        EccScrSCRRegisterMark replica = (EccScrSCRRegisterMark) surface.getScrSCRRegisterMarks().get(1);
        assertEquals("http://h/parts/REG.eps", original.getOriginalFileSpec().getURL());
        // The absent FileSpec of each mark stays null; only the one present gets its new URL.
        assertNull(original.getReplicaFileSpec());
        assertEquals("http://h/parts/reg_r.eps", replica.getReplicaFileSpec().getURL());
        assertNull(replica.getOriginalFileSpec());
    }
}
