/*
 * spreadJDF finds the Device linked to a node and copies its attributes into the process
 * parameters. makeJDF writes a changed parameter back into that same Device in the root pool.
 */
package jp.co.pelvalix.pia.ticket.piece;

import static org.junit.Assert.assertEquals;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import jp.co.pelvalix.pia.ticket.EccJDF;
import jp.co.pelvalix.pia.ticket.TestProcess;

import org.junit.Test;

public class PieceDeviceTest {

    /**
     * D0 comes first but is not linked. Only the DeviceLink's rRef can lead to D1.
     */
    static final String TICKET = "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" ID=\"Root\" Type=\"Product\">"
        + "<ResourcePool><Device ID=\"D0\" DeviceID=\"other\"/>"
        + "<Device ID=\"D1\" FriendlyName=\"Setter\" DeviceID=\"CTP-1\" DeviceFamily=\"CTP\"/></ResourcePool>"
        + "<JDF ID=\"N1\" Type=\"scr:DotTiffOutput\"><ResourcePool/><ResourceLinkPool>"
        + "<DeviceLink Usage=\"Input\" rRef=\"D1\"/></ResourceLinkPool></JDF></JDF>";

    @Test
    public void movesTheLinkedDeviceIntoTheProcessAndBack() {
        JDFDoc doc = new JDFDoc(0);
        doc.StringParse(TICKET, true);
        JDFRoot root = doc.GetJDFRoot();
        JDFNode node = (JDFNode) root.GetvJDFNode().elementAt(0);
        TestProcess p = new TestProcess();

        PieceDevice piece = new PieceDevice();
        piece.spreadJDF(node, p, new EccJDF(root));
        assertEquals("Setter", p.getParam(PieceDeviceKey.FRIENDLYNAME));
        assertEquals("CTP-1", p.getParam(PieceDeviceKey.DEVICEID));

        p.putParam(PieceDeviceKey.DEVICEID, "CTP-2");
        piece.makeJDF(root, node, p);
        // Index 1 is the second Device, D1. Its DeviceID takes the new value, and its DeviceFamily
        // "CTP", never changed through the process, is kept.
        assertEquals("CTP-2", root.GetResourcePool().GetElement("Device", "", 1).GetAttribute("DeviceID"));
        assertEquals("CTP", root.GetResourcePool().GetElement("Device", "", 1).GetAttribute("DeviceFamily"));
    }
}
