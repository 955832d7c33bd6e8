/*
 * Writes a default layout JDF whose inner LayoutCreation node holds AutoSpreadParams, points a
 * TestProcess at it, and checks that readJdfOfAutoSpread copies those settings into the process
 * parameters.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.pelvalix.pia.ticket.TestProcess;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssignRememberTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void putsTheAutoSpreadSettingsOfTheDefaultJDFIntoTheProcess() throws Exception {
        File def = tmp.newFile("DefaultLayout.jdf");
        // The settings sit on a child JDF node of Type scr:LayoutCreation, the same type the
        // TestProcess is given below.
        Files.write(def.toPath(), ("<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
            + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\" ID=\"Root\" Type=\"Product\">"
            + "<JDF ID=\"N1\" Type=\"scr:LayoutCreation\"><ResourcePool>"
            + "<scr:AutoSpreadParams scr:AutoSpreadFlag=\"true\" scr:SpreadHeadAndTail=\"2\""
            + " scr:PageArrangeManner=\"Grid\"/></ResourcePool></JDF></JDF>")
            .getBytes(StandardCharsets.UTF_8));
        TestProcess p = new TestProcess("scr:LayoutCreation", "");
        p.defaultJDFPath = def.getPath();
        // Preset so the test can see readJdfOfAutoSpread overwrite it.
        p.putParam("PageAdaptationEnum", "Fit");

        new AssignRemember(p).readJdfOfAutoSpread();
        // Each attribute maps to one parameter: AutoSpreadFlag to AutoSpreadSW, SpreadHeadAndTail
        // to SpreadSW, PageArrangeManner to PageArrangeEnum.
        assertEquals("true", p.getParam("AutoSpreadSW"));
        assertEquals("2", p.getParam("SpreadSW"));
        assertEquals("Grid", p.getParam("PageArrangeEnum"));
        // The params carry no page adaptation, and the preset Fit is replaced by an empty string
        // rather than kept.
        assertEquals("", p.getParam("PageAdaptationEnum"));
    }
}
