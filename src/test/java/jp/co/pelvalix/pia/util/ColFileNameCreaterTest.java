/*
 * getColFileName builds a dotted collection file name from a kind and a property set. For "HF" and
 * "IMP", properties that are missing or not recognised give fixed fallback tokens, while any other
 * kind gives null. The tests pin the exact names.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

/** Collection file names of hot-folder and imposition property sets. */
public class ColFileNameCreaterTest {

    /**
     * Takes keys and values in turn. An odd count throws on the last key.
     */
    private static Properties props(String... pairs) {
        Properties p = new Properties();
        for (int i = 0; i < pairs.length; i += 2) {
            p.setProperty(pairs[i], pairs[i + 1]);
        }
        return p;
    }

    @Test
    public void hotFolderName() {
        assertEquals(".props.hc.t.a.sj.no.ki", ColFileNameCreater.getColFileName("HF",
            props("type", "Container", "Activation", "true", "Status", "Active", "FileType", "ImpJDF_SinglePageAcc")));
        // The only property is a Status outside the known values, so every token takes its
        // fallback.
        assertEquals(".props.col.f.r.psp.no.ki", ColFileNameCreater.getColFileName("HF", props("Status", "Odd")));
        assertNull(ColFileNameCreater.getColFileName("XX", props()));
    }

    @Test
    public void impositionName() {
        assertEquals(".props.imp.tmp.2 4.of.sr.l.sa.ne.un.t.120.non", ColFileNameCreater.getColFileName("IMP",
            props("type", "Imposition", "FolderType", "Template", "NumberUp", "2 4", "PatternFormat", "StepAndRepeat",
                "BindingDirection", "Left", "PageDistributionScheme", "Saddle", "EditableMakeup", "NotEditable",
                "ModifiedMakeupBasePoint", "true", "VersionNumber", "120")));
        assertEquals(".props.sig.col.1 1.of.no.t.pe.e.un.f.100.non",
            ColFileNameCreater.getColFileName("IMP", props("VersionNumber", "v2")));
        // An imported imposition has none of the four layout settings.
        assertEquals(".props.iim.col.1 1.non.non.non.non.e.un.f.100.non",
            ColFileNameCreater.getColFileName("IMP", props("type", "ImportImposition")));
    }
}
