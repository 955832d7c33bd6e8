/*
 * Checks the accessor classes Command, CommandResponse, Query and Signal, which store a message
 * type, IDs and named options in memory and write them into a JDFJMF or fill themselves from one
 * of its messages. Each test writes with setToJDFJMF, reads back with setByJDFMessage and compares
 * values. Several tests write more than one message into one JMF and pick each one out by its
 * index.
 */
package jp.co.pelvalix.pia.jmfrw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.NewJDFObject;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MessageAccessorTest {

    /**
     * Each call builds a new JDF document and JMF root, so messages written in one test never leak
     * into another.
     */
    private static JDFJMF newJMF() {
        return NewJDFObject.createJDFJMF(new JDFDoc(1).GetRoot());
    }

    /**
     * Wraps the message at the given position in the vector, counting from zero in the order the
     * messages were appended.
     */
    private static JDFMessage message(JDFJMF jmf, int index) {
        return new JDFMessage((JDFElement) jmf.GetMessageVector().elementAt(index));
    }

    @Test
    public void commandAndResponseRoundTrip() {
        Command command = new Command();
        command.setMessageType("scr:ApproveProgress");
        command.setQueueEntryID("QE1");
        command.setQueueEntryOption("ApprovalKey", "K1");
        command.setQueueEntryOption("IsSucceed", "true");
        JDFJMF jmf = newJMF();
        // setToJDFJMF appends the command and reports with a boolean whether the write was
        // accepted.
        assertTrue(command.setToJDFJMF(jmf));

        Command read = new Command();
        read.setByJDFMessage(message(jmf, 0));
        assertEquals("scr:ApproveProgress", read.getMessageType());
        assertEquals("QE1", read.getQueueEntryID());
        assertEquals("K1", read.getQueueEntryOption("ApprovalKey"));
        // ApprovalUnit was never set, yet reads back as "Task", so a default is filled in during
        // the write or the read.
        assertEquals("Task", read.getQueueEntryOption("ApprovalUnit"));
        assertEquals("true", read.getQueueEntryOption("IsSucceed"));

        CommandResponse response = new CommandResponse();
        // The response takes its type, queue entry and options from the command that was read,
        // which is how ApprovalKey reaches it.
        response.makeResponse(read);
        response.setQueueEntryOption("ProgressStatus", "Completed");
        assertTrue(response.setToJDFJMF(jmf));

        CommandResponse readResponse = new CommandResponse();
        readResponse.setByJDFMessage(message(jmf, 1));
        assertNotNull(read.getMessageID());
        // The message ID exists only after writing, and it becomes the response's refID.
        assertEquals(read.getMessageID(), readResponse.getRefID());
        assertEquals("QE1", readResponse.getQueueEntryID());
        assertEquals("K1", readResponse.getQueueEntryOption("ApprovalKey"));
        assertEquals("Completed", readResponse.getQueueEntryOption("ProgressStatus"));
    }

    @Test
    public void resourceCommandAndResponseRoundTrip() {
        ResourceCmdParams params = new ResourceCmdParams();
        params.setJobID("J1");
        params.setResourceList(new String[] {"<Media ID=\"M1\" Class=\"Consumable\"/>"});
        ArrayList<ResourceCmdParams> list = new ArrayList<ResourceCmdParams>();
        list.add(params);
        Command command = new Command();
        command.setMessageType("Resurce");
        // The option takes a list of ResourceCmdParams, and the params' job ID is what reads back
        // as the queue entry ID.
        command.setQueueEntryOption("Resurce", list);
        JDFJMF jmf = newJMF();
        assertTrue(command.setToJDFJMF(jmf));
        CommandResponse response = new CommandResponse();
        response.makeResponse(command);
        // Set after makeResponse, so this value replaces any refID copied from the command.
        response.setRefID("C1");
        // On the response the option is a list of resource names, and it reads back under the key
        // "ResourceInfo" as ResourceInfo objects.
        response.setQueueEntryOption("Resurce", Arrays.asList("Media"));
        assertTrue(response.setToJDFJMF(jmf));

        Command read = new Command();
        read.setByJDFMessage(message(jmf, 0));
        assertEquals("J1", read.getQueueEntryID());
        List resources = (List) read.getQueueEntryOption("Resurce");
        // Each resource reads back as its XML text.
        assertTrue(((String) resources.get(0)).contains("ID=\"M1\""));
        // a read command is written again
        JDFJMF again = newJMF();
        assertTrue(read.setToJDFJMF(again));
        Command reread = new Command();
        reread.setByJDFMessage(message(again, 0));
        assertEquals("J1", reread.getQueueEntryID());
        // Writing and reading again yields an equal list of resource strings.
        assertEquals(resources, reread.getQueueEntryOption("Resurce"));
        CommandResponse readResponse = new CommandResponse();
        readResponse.setByJDFMessage(message(jmf, 1));
        List infos = (List) readResponse.getQueueEntryOption("ResourceInfo");
        assertEquals("Media", ((ResourceInfo) infos.get(0)).getResourceName());
        // a read response is written again
        JDFJMF answer = newJMF();
        assertTrue(readResponse.setToJDFJMF(answer));
        CommandResponse reanswer = new CommandResponse();
        reanswer.setByJDFMessage(message(answer, 0));
        assertEquals("Media", ((ResourceInfo) ((List) reanswer.getQueueEntryOption("ResourceInfo")).get(0)).getResourceName());
    }

    @Test
    public void queueResponseAndQueryRoundTrip() {
        Query query = new Query();
        query.setMessageType("scr:DeviceResourceStatus");
        query.setQueueEntryOption("QueryResources", "Disk");
        JDFJMF jmf = newJMF();
        assertTrue(query.setToJDFJMF(jmf));
        Query readQuery = new Query();
        readQuery.setByJDFMessage(message(jmf, 0));
        assertEquals("Disk", readQuery.getQueueEntryOption("QueryResources"));
        // the filter is optional
        JDFJMF bareJMF = newJMF();
        // A query built directly on the JMF, with no filter attached.
        bareJMF.AppendQuery().SetType("scr:DeviceResourceStatus");
        Query bare = new Query();
        bare.setByJDFMessage(message(bareJMF, 0));
        CommandResponse bareResponse = new CommandResponse();
        bareResponse.makeResponse(bare);
        // A response made from a query copies its type.
        assertEquals("scr:DeviceResourceStatus", bareResponse.getMessageType());

        CommandResponse response = new CommandResponse();
        response.setMessageType("HoldQueueEntry");
        response.setRefID("C2");
        response.setReturnCode(0);
        response.setQueueDeviceID("Dev1");
        response.setQueueStatus("Held");
        response.setQueueEntryID("QE2");
        response.setQueueEntryStatus("Suspended");
        assertTrue(response.setToJDFJMF(jmf));
        CommandResponse read = new CommandResponse();
        read.setByJDFMessage(message(jmf, 1));
        assertEquals("Dev1", read.getQueueDeviceID());
        assertEquals("Held", read.getQueueStatus());
        assertEquals("Suspended", read.getQueueEntryStatus());

        response.setQueueEntryStatus(null);
        // With the queue entry status cleared, the write is refused.
        assertFalse(response.setToJDFJMF(newJMF()));

        CommandResponse redo = new CommandResponse();
        redo.setMessageType("scr:RedoTask");
        redo.setRefID("C3");
        redo.setQueueEntryID("QE3");
        redo.setQueueEntryOption("OriginalTaskID", "T1");
        redo.setQueueEntryOption("TaskID", "T2");
        redo.setQueueEntryOption("ProcessType", "Rip");
        // This response type carries a queue entry status alongside its task options.
        redo.setQueueEntryStatus("Running");
        JDFJMF redoJMF = newJMF();
        assertTrue(redo.setToJDFJMF(redoJMF));
        CommandResponse readRedo = new CommandResponse();
        readRedo.setByJDFMessage(message(redoJMF, 0));
        assertEquals("Running", readRedo.getQueueEntryStatus());
    }

    @Test
    public void signalRoundTrip() {
        Signal signal = new Signal();
        signal.setMessageType("scr:HfUploadCompleted");
        signal.setRefID("Q9");
        HfUploadParams params = signal.createHfUploadParams();
        params.setHotFolder("hf");
        params.setFileName("a.pdf");
        JDFJMF jmf = newJMF();
        // Completed needs a PoolFolder
        assertFalse(signal.setToJDFJMF(jmf));
        params.setPoolFolder("pool");
        assertTrue(signal.setToJDFJMF(jmf));

        Signal read = new Signal();
        // Index 1 is read because the refused write above left an element at index 0, and the
        // second write appended after it.
        read.setByJDFMessage(message(jmf, 1));
        assertEquals("Q9", read.getRefID());
        assertEquals("a.pdf", read.getHfUploadParams().getFileName());
        assertEquals("pool", read.getHfUploadParams().getPoolFolder());

        Signal status = new Signal();
        status.setMessageType("QueueEntryStatus");
        // The queue entry is created for the given message type and attached to the signal.
        QueueEntry entry = status.createQueueEntry("QueueEntryStatus");
        entry.setQueueEntryID("QE3");
        entry.setStatus("Running");
        assertTrue(status.setToJDFJMF(jmf));
        Signal readStatus = new Signal();
        // The status signal follows the two elements written earlier, so it sits at index 2.
        readStatus.setByJDFMessage(message(jmf, 2));
        assertEquals("Running", readStatus.getQueueEntry().getStatus());
    }
}
