/*
 * These tests load the settings of a DotTIFFInputSetting node through its accessor: the divide
 * character, the file count, the plate-recognise status and four parallel colour lists. They then
 * change the settings and call saveJDF. Saving writes the values back and also renumbers the node,
 * its resources and the rRefs that point at them.
 */
package jp.co.pelvalix.pia.ticket.dottiffinputsetting;

import static org.junit.Assert.assertEquals;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;

import java.util.List;

import org.junit.Test;

public class DotTIFFInputSettingJDFAccessorTest {

    /**
     * Node N7 has one PlateRecogniseParams, holding one Cyan colour, and one LinkParams, each
     * linked as Input.
     */
    static final String JDF = "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
        + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\" ID=\"N7\" Type=\"scr:DotTIFFInputSetting\">\n"
        + "<ResourcePool>\n"
        + " <scr:PlateRecogniseParams ID=\"R1\" Class=\"Parameter\" Status=\"Unavailable\" scr:DivideChar=\"_\">\n"
        + "  <ColorPool><Color Name=\"Cyan\" CMYK=\"1 0 0 0\" scr:CompareChar=\"C\" scr:ColorCode=\"1\"/></ColorPool>\n"
        + " </scr:PlateRecogniseParams>\n"
        + " <scr:LinkParams ID=\"R2\" Class=\"Parameter\" scr:NumOfFile=\"4\" scr:TimeOutSec=\"60\"/>\n"
        + "</ResourcePool>\n"
        + "<ResourceLinkPool>\n"
        + " <scr:PlateRecogniseParamsLink Usage=\"Input\" rRef=\"R1\"/>\n"
        + " <scr:LinkParamsLink Usage=\"Input\" rRef=\"R2\"/>\n"
        + "</ResourceLinkPool>\n"
        + "</JDF>\n";

    @Test
    public void readsAndWritesTheSettingsOfTheNode() {
        JDFDoc doc = new JDFDoc(0);
        doc.StringParse(JDF, true);
        JDFNode node = doc.GetJDFRoot();

        DotTIFFInputSettingJDFAccessor acc = new DotTIFFInputSettingJDFAccessor();
        acc.loadParams(node);
        assertEquals("_", acc.getDivideChar());
        assertEquals("4", acc.getNumOfFile());
        assertEquals("Unavailable", acc.getStatusOfPlateRecogniseParams());
        List[] colors = acc.getColors();
        // The existing Cyan's CompareChar "C" is expected first in list 1.
        assertEquals("C", colors[1].get(0));

        acc.setTimeOutSec("90");
        acc.setStatusOfPlateRecogniseParams("Available");
        // Each colour takes one entry in each list. After saving, the test expects the new Color's
        // Name from list 2 and its CompareChar from list 1.
        colors[0].add("0 1 0 0");
        colors[1].add("M");
        colors[2].add("Magenta");
        colors[3].add("2");
        // With index 2, the node is expected to become CHILD-3 and its resources CHILD-3-1 and
        // CHILD-3-2, in pool order. The link's rRef follows its resource's new ID.
        acc.saveJDF(node, 2);

        KElement pool = node.GetResourcePool();
        KElement prp = pool.GetElement("scr:PlateRecogniseParams");
        assertEquals("CHILD-3", node.GetAttribute("ID"));
        assertEquals("CHILD-3-1", prp.GetAttribute("ID"));
        assertEquals("CHILD-3-2",
            node.GetResourceLinkPool().GetElement("scr:LinkParamsLink").GetAttribute("rRef"));
        assertEquals("Available", prp.GetAttribute("Status"));
        assertEquals("90", pool.GetElement("scr:LinkParams").GetAttribute("scr:TimeOutSec"));
        List written = prp.GetElement("ColorPool").GetChildElementVector("Color");
        assertEquals(2, written.size());
        assertEquals("Magenta", ((KElement) written.get(1)).GetAttribute("Name"));
        assertEquals("M", ((KElement) written.get(1)).GetAttribute("scr:CompareChar"));
    }
}
