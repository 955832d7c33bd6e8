/*
 * Exercises JMFRoot as the reader and writer of a whole JMF document: importJMFString fills the
 * header fields and a list of typed message objects in document order, and exportJMFString turns
 * the header and the added messages back into XML. Most tests export a root and import the result
 * again. The asserts show that import returns false and export returns null when any part is
 * refused.
 */
package jp.co.pelvalix.pia.jmfrw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.command.CommandHoldQueueEntry;
import jp.co.pelvalix.pia.jmfrw.command.CommandScrLockQueueEntry;
import jp.co.pelvalix.pia.jmfrw.common.JMFDateTime;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventDetails;
import jp.co.pelvalix.pia.jmfrw.part.ScrLockKey;
import jp.co.pelvalix.pia.jmfrw.part.ScrReport;
import jp.co.pelvalix.pia.jmfrw.query.QueryQueueStatus;
import jp.co.pelvalix.pia.jmfrw.query.QueryScrKnownUsers;
import jp.co.pelvalix.pia.jmfrw.response.ResponseHoldQueueEntry;
import jp.co.pelvalix.pia.jmfrw.response.ResponseKnownDevices;
import jp.co.pelvalix.pia.jmfrw.response.ResponseResubmitQueueEntry;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrLockQueueEntry;
import jp.co.pelvalix.pia.jmfrw.signal.SignalQueueEntryStatus;
import jp.co.pelvalix.pia.jmfrw.signal.SignalScrEventDetails;
import jp.co.pelvalix.pia.jmfrw.signal.SignalScrHfUploadCompleted;

import org.junit.Test;

public class JMFRootTest {

    /**
     * Opening JMF element with sender ID, sender name and timestamp; tests add messages and the
     * closing tag, and some edit this text by string replacement.
     */
    private static final String HEAD = "<JMF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
            + " xmlns:scr=\"http://www.maker.example/JDF/JDFSchema_3_0\" Version=\"1.2\""
            + " SenderID=\"Sender1\" scr:SenderName=\"Prepress\" TimeStamp=\"2024-05-01T10:00:00+09:00\">";

    @Test
    public void importReadsHeaderAndTypedMessages() {
        JMFRoot root = new JMFRoot();
        // Each message type maps to its own class, including the prefixed scr: types.
        assertTrue(root.importJMFString(HEAD
                + "<Command ID=\"C1\" Type=\"HoldQueueEntry\"><QueueEntryDef QueueEntryID=\"QE1\"/></Command>"
                + "<Command ID=\"C2\" Type=\"scr:LockQueueEntry\"><QueueEntryDef QueueEntryID=\"QE1\"/>"
                + "<scr:LockKey KeyID=\"QE1.k\"/></Command>"
                + "<Query ID=\"Q1\" Type=\"QueueStatus\"/>"
                + "<Query ID=\"Q2\" Type=\"scr:KnownUsers\"/>"
                + "<Response ID=\"R1\" refID=\"C1\" Type=\"HoldQueueEntry\" ReturnCode=\"3\">"
                + "<Queue DeviceID=\"Dev1\" Status=\"Held\"/></Response>"
                + "<Response ID=\"R2\" refID=\"C2\" Type=\"scr:LockQueueEntry\"><Queue DeviceID=\"Dev1\" Status=\"Running\"/></Response>"
                + "<Response ID=\"R3\" refID=\"Q3\" Type=\"KnownDevices\"><DeviceList/></Response>"
                + "<Signal ID=\"S1\" Type=\"QueueEntryStatus\"><QueueEntry QueueEntryID=\"QE1\" ProcessJobID=\"P1\" Status=\"Running\"/></Signal>"
                + "<Signal ID=\"S2\" Type=\"scr:HfUploadCompleted\">"
                + "<scr:HfUploadParams HotFolder=\"hf\" FileName=\"a.pdf\" PoolFolder=\"pool\"/></Signal>"
                + "<Signal ID=\"S3\" Type=\"scr:EventDetails\"/>"
                + "</JMF>"));

        assertEquals("Sender1", root.getSenderID());
        assertEquals("Prepress", root.getScrSenderName());
        // The timestamp is returned as epoch milliseconds, so it is compared with the same text
        // parsed by JMFDateTime.
        assertEquals(JMFDateTime.stringToDate("2024-05-01T10:00:00+09:00").getTime(), root.getTimeStamp());
        List list = root.getMessageList();
        // Two commands, two queries, three responses and three signals, kept in the order they
        // appear.
        assertEquals(10, list.size());
        assertEquals("QE1", ((CommandHoldQueueEntry) list.get(0)).getQueueEntryDef().getQueueEntryID());
        CommandScrLockQueueEntry lock = (CommandScrLockQueueEntry) list.get(1);
        assertEquals("scr:LockQueueEntry", lock.getType());
        assertEquals("QE1.k", lock.getScrLockKey().getKeyID());
        assertEquals("Q1", ((QueryQueueStatus) list.get(2)).getID());
        assertEquals("scr:KnownUsers", ((QueryScrKnownUsers) list.get(3)).getType());
        ResponseHoldQueueEntry held = (ResponseHoldQueueEntry) list.get(4);
        assertEquals("C1", held.getRefID());
        // The ReturnCode attribute is read as an int.
        assertEquals(3, held.getReturnCode());
        assertEquals("Held", held.getQueue().getStatus());
        assertEquals("Running", ((ResponseScrLockQueueEntry) list.get(5)).getQueue().getStatus());
        // The refID points at a query that is not in the document, and import still accepts it.
        assertEquals("Q3", ((ResponseKnownDevices) list.get(6)).getRefID());
        assertEquals("Running", ((SignalQueueEntryStatus) list.get(7)).getQueueEntry().getStatus());
        assertEquals("pool", ((SignalScrHfUploadCompleted) list.get(8)).getScrHfUploadParams().getPoolFolder());
        // A signal with no body is still imported and keeps its prefixed type.
        assertEquals("scr:EventDetails", ((SignalScrEventDetails) list.get(9)).getType());
    }

    @Test
    public void utcJmfKeepsTheDeviceListOfKnownDevices() {
        JMFRoot in = new JMFRoot();
        // Replacing "+09:00" with ".5Z" gives a UTC stamp with half a second, so the expected
        // value below ends in 500 milliseconds.
        assertTrue(in.importJMFString(HEAD.replace("+09:00", ".5Z")
                + "<Response ID=\"R2\" Type=\"KnownDevices\" refID=\"q2\" ReturnCode=\"0\"><DeviceList>"
                + "<DeviceInfo DeviceID=\"Dev-X\"/><DeviceInfo DeviceID=\"Dev-Y\"/></DeviceList></Response></JMF>"));
        assertEquals(Instant.parse("2024-05-01T10:00:00.500Z").toEpochMilli(), in.getTimeStamp());
        ResponseKnownDevices known = (ResponseKnownDevices) in.getMessageList().get(0);
        // The device list is kept as raw XML text starting at the DeviceList element; the
        // assertion message prints it when the check fails.
        assertTrue(known.getDeviceList(), known.getDeviceList().startsWith("<DeviceList"));
        assertTrue(known.getDeviceList().contains("DeviceID=\"Dev-Y\""));

        JMFRoot out = sender();
        out.addMessageList(known);
        String xml = out.exportJMFString();
        // The xml is the failure message; matching first and last index means the export holds
        // exactly one Response element, so the device list isn't written as a second one.
        assertEquals(xml, xml.indexOf("<Response"), xml.lastIndexOf("<Response"));
        JMFRoot again = new JMFRoot();
        assertTrue(again.importJMFString(xml));
        // The raw device list text is the same after a full export and import.
        assertEquals(known.getDeviceList(), ((ResponseKnownDevices) again.getMessageList().get(0)).getDeviceList());
    }

    @Test
    public void importAnswersIncompleteDocuments() {
        JMFRoot noSender = new JMFRoot();
        assertTrue(noSender.importJMFString(HEAD.replace("SenderID=\"Sender1\"", "")
                + "<Query ID=\"Q1\" Type=\"QueueStatus\"/></JMF>"));
        // Import doesn't require a SenderID, although export does.
        assertEquals(1, noSender.getMessageList().size());
        // UserPermissionParams is optional
        assertTrue(new JMFRoot().importJMFString(HEAD
                + "<Response ID=\"R1\" refID=\"Q1\" Type=\"scr:UserPermission\" ReturnCode=\"5\"/></JMF>"));
        // CommandScrSetDocumentPart is mapped but does not exist
        assertFalse(new JMFRoot().importJMFString(HEAD + "<Command ID=\"C1\" Type=\"scr:SetDocumentPart\"/></JMF>"));
        // An unmapped message type makes the whole import fail.
        assertFalse(new JMFRoot().importJMFString(HEAD + "<Command ID=\"C1\" Type=\"Unknown\"/></JMF>"));
        // HfUploadCompleted needs a PoolFolder
        assertFalse(new JMFRoot().importJMFString(HEAD + "<Signal ID=\"S2\" Type=\"scr:HfUploadCompleted\">"
                + "<scr:HfUploadParams HotFolder=\"hf\" FileName=\"a.pdf\"/></Signal></JMF>"));
        // A JMF element without any messages is refused.
        assertFalse(new JMFRoot().importJMFString(HEAD + "</JMF>"));
        // Text that doesn't parse as XML is refused.
        assertFalse(new JMFRoot().importJMFString("<JMF"));
    }

    @Test
    public void exportedCommandReadsBack() {
        CommandHoldQueueEntry command = new CommandHoldQueueEntry();
        command.setID("C1");
        QueueEntryDef def = new QueueEntryDef();
        def.setQueueEntryID("QE1");
        command.setQueueEntryDef(def);

        JMFRoot out = new JMFRoot();
        out.setSenderID("Workflow");
        out.addMessageList(command);
        String xml = out.exportJMFString();

        JMFRoot in = new JMFRoot();
        // The return value is not checked here; the asserts below show that the import succeeded.
        in.importJMFString(xml);
        CommandHoldQueueEntry read = (CommandHoldQueueEntry) in.getMessageList().get(0);

        assertEquals("Workflow", in.getSenderID());
        assertEquals(1, in.getMessageList().size());
        assertEquals("C1", read.getID());
        assertEquals("QE1", read.getQueueEntryDef().getQueueEntryID());
    }

    @Test
    public void eventDetailsKeepTheirMessagesAndNeedAReportText() {
        JMFRoot in = new JMFRoot();
        assertTrue(in.importJMFString(HEAD + "<Signal ID=\"S1\" Type=\"scr:EventDetails\">"
                + "<scr:EventDetails EventID=\"E1\"><scr:EventBody><scr:Additional Message=\"disk full\"/>"
                + "</scr:EventBody></scr:EventDetails></Signal></JMF>"));
        ScrEventDetails details = ((SignalScrEventDetails) in.getMessageList().get(0)).getScrEventDetails()[0];
        assertEquals("disk full", details.getScrEventBody().getScrAdditionals()[0].getMessage());
        JMFRoot out = sender();
        out.addMessageList((SignalScrEventDetails) in.getMessageList().get(0));
        // The Additional message text survives the export.
        assertTrue(out.exportJMFString().contains("Message=\"disk full\""));

        // a report whose text was never set is refused
        details.setReport(new ScrReport());
        // One invalid part makes the whole export return null, not just that message.
        assertNull(out.exportJMFString());
    }

    @Test
    public void exportWithoutSenderOrMessagesOrValidMessageGivesNull() {
        JMFRoot root = new JMFRoot();
        root.addMessageList(new QueryQueueStatus());
        // Without a SenderID the export fails even though a message was added.
        assertNull(root.exportJMFString());

        // A sender alone, with no messages, also exports as null.
        assertNull(sender().exportJMFString());

        JMFRoot invalid = sender();
        invalid.addMessageList(new CommandHoldQueueEntry());
        // A command with no QueueEntryDef can't be written, so the export is refused.
        assertNull(invalid.exportJMFString());
    }

    @Test
    public void commandResponseCarriesRefIDThroughJMF() {
        CommandScrLockQueueEntry command = new CommandScrLockQueueEntry();
        command.setID("C7");
        QueueEntryDef def = new QueueEntryDef();
        def.setQueueEntryID("QE7");
        command.setQueueEntryDef(def);
        ScrLockKey key = new ScrLockKey();
        key.setKeyID("QE7.lock");
        command.setScrLockKey(key);

        // makeResponse returns the response class matching the command and copies its ID into the
        // response's refID, which is why the cast succeeds and the refID reads back as C7.
        ResponseScrLockQueueEntry response = (ResponseScrLockQueueEntry) command.makeResponse();
        response.setID("R7");
        response.getQueue().setDeviceID("Dev1");
        response.getQueue().setStatus("Running");

        JMFRoot out = sender();
        // The ampersand checks that the attribute is escaped on export and restored on import.
        out.setScrSenderName("Prepress & Co");
        out.addMessageList(command);
        out.addMessageList(response);
        JMFRoot in = new JMFRoot();
        assertTrue(in.importJMFString(out.exportJMFString()));

        assertEquals("Prepress & Co", in.getScrSenderName());
        assertEquals("QE7.lock", ((CommandScrLockQueueEntry) in.getMessageList().get(0)).getScrLockKey().getKeyID());
        ResponseScrLockQueueEntry read = (ResponseScrLockQueueEntry) in.getMessageList().get(1);
        assertEquals("C7", read.getRefID());
        assertEquals("scr:LockQueueEntry", read.getType());
        assertEquals("Dev1", read.getQueue().getDeviceID());
    }

    @Test
    public void exportKeepsEveryResponse() {
        JMFRoot out = sender();
        // Two responses of the same type that differ only in refID both survive; the export
        // doesn't drop either as a duplicate.
        for (String refID : new String[] {"C1", "C2"}) {
            ResponseResubmitQueueEntry response = new ResponseResubmitQueueEntry();
            response.setRefID(refID);
            out.addMessageList(response);
        }
        JMFRoot in = new JMFRoot();
        assertTrue(in.importJMFString(out.exportJMFString()));
        assertEquals(2, in.getMessageList().size());
        assertEquals("C1", ((ResponseResubmitQueueEntry) in.getMessageList().get(0)).getRefID());
        assertEquals("C2", ((ResponseResubmitQueueEntry) in.getMessageList().get(1)).getRefID());
    }

    /**
     * Gives a root with a SenderID set, which export needs before it will write anything.
     */
    private static JMFRoot sender() {
        JMFRoot root = new JMFRoot();
        root.setSenderID("Sender1");
        return root;
    }
}
