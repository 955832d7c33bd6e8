/*
 * These tests check the normal default-resource rules with TestProcess steps built from resource
 * conditions and linked by `connect` the way a ticket links them. The work-flow check returns true
 * for a chained flow and throws with ordered error codes for a broken one. The layout-output
 * search returns the output that lacks a Layout input. Writing the defaults fills an empty root's
 * pool.
 */
package jp.co.pelvalix.pia.ticket.tec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TestProcess;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketResourceInfo;
import jp.co.pelvalix.pia.ticket.TicketResourceInfoRoot;

import org.junit.Test;

public class DefaultResourceTest {

    /**
     * A null condition adds nothing, so a process can have no input, no output or neither.
     */
    static TestProcess process(String type, String subType, ResourceCondition in, ResourceCondition out) {
        TestProcess p = new TestProcess(type, subType);
        if (in != null) p.inputs.add(in);
        if (out != null) p.outputs.add(out);
        return p;
    }

    /**
     * Takes a Document RunList and gives an Interpreted RunList, which is the input that `layout`
     * asks for.
     */
    static TestProcess interpreting() {
        return process("scr:TrpInterpreting", "", TestProcess.condition("RunList", "Document"),
            TestProcess.condition("RunList", "Interpreted"));
    }

    static TestProcess layout() {
        return process("scr:LayoutCreation", "scr:FitContentPage",
            TestProcess.condition("RunList", "Interpreted"), TestProcess.condition("Layout", ""));
    }

    /** Links the resources as a ticket does before it checks its work flow. */
    static TicketResourceInfoRoot connect(DefaultResource rules, TicketProcess[] processes) {
        TicketResourceInfoRoot root = new TicketResourceInfoRoot();
        List conditions = rules.getResourceCondtion(processes);
        for (int i = 0; i < conditions.size(); i++) {
            TicketResourceInfo info = new TicketResourceInfo();
            info.setResourceCondition((ResourceCondition) conditions.get(i));
            root.addTicketResourceInfo(info);
        }
        int ref = 0;
        for (int i = 0; i < processes.length; i++) {
            processes[i].setRefIndex(ref);
            root = processes[i].appendTicketResourceInfo(root);
            ref = processes[i].getRefIndex();
        }
        return root;
    }

    @Test
    public void aLinkedFlowPassesAndAWrongOneIsAnsweredWithItsErrors() throws Exception {
        DefaultResource rules = new NormalDefaultResourceInfo();
        TestProcess in = interpreting();
        TestProcess lay = layout();
        TestProcess out = process("scr:RipFileOutput", "scr:TiffIT", TestProcess.condition("Layout", ""), null);
        TicketProcess[] flow = {in, lay, out};
        // Interpreting gives the RunList to layout creation, which gives the Layout to TiffIT. The
        // check passes and marks the output's input as present.
        assertTrue(rules.checkWorkFlow(flow, connect(rules, flow)));
        assertTrue(out.isInputExist());

        TestProcess lay2 = layout();
        // The layout creation process comes first with no producer, followed by an Approval
        // process that has no conditions.
        TicketProcess[] wrong = {lay2, process("Approval", "Approval Action", null, null)};
        try {
            rules.checkWorkFlow(wrong, connect(rules, wrong));
            fail();
        } catch (IllegalWorkFlowException e) {
            WorkFlowErrorInfo[] errors = e.getWorkFlowErrorInfo();
            // The test expects four errors in this order, with the refusal error naming lay2.
            assertEquals(4, errors.length);
            assertEquals(WorkFlowErrorInfo.ERROR_CONNECT_PROCESS, errors[0].getErrorCode());
            assertEquals(WorkFlowErrorInfo.ERROR_NOT_FOUND_INPUT, errors[1].getErrorCode());
            assertEquals(WorkFlowErrorInfo.ERROR_NOT_FOUND_OUTPUT, errors[2].getErrorCode());
            assertEquals(WorkFlowErrorInfo.ERROR_REFUSAL_ACTION, errors[3].getErrorCode());
            assertSame(lay2, errors[3].getTicketProcess());
        }
    }

    @Test
    public void aLaterOutputWithoutLayoutIsFoundAfterOneThatHasIt() {
        DefaultResource rules = new NormalDefaultResourceInfo();
        TestProcess fed = layoutOutput();
        fed.inputs.add(TestProcess.condition("Layout", ""));
        TestProcess unfed = layoutOutput();
        TicketProcess[] flow = {interpreting(), layout(), fed, unfed};
        // Both output processes are layout outputs, but only `fed` takes a Layout. The search is
        // expected to return `unfed`, even though `fed` comes before it.
        assertSame(unfed, rules.checkInputLayoutOutputProcess(flow, connect(rules, flow)));
    }

    static TestProcess layoutOutput() {
        // Overrides isLayoutOutput so this plain TestProcess counts as a layout output.
        return new TestProcess("scr:RipFileOutput", "scr:TiffIT") {
            public boolean isLayoutOutput() { return true; }
        };
    }

    @Test
    public void theDefaultResourcesAreWrittenIntoTheTicket() {
        JDFRoot root = new JDFDoc(0).GetJDFRoot();
        // An empty root and an empty list are passed. The test expects four default Colors, a
        // ColorantControl that refers to COLORPOOL-0, and a RunList with ID RUNLIST-0.
        new NormalDefaultResourceInfo().saveJdf(root, interpreting(), new java.util.ArrayList());
        KElement pool = root.GetResourcePool();
        assertEquals(4, pool.GetElement("ColorPool").GetChildElementVector("Color").size());
        KElement control = pool.GetElement("ColorantControl");
        assertEquals("COLORPOOL-0", control.GetElement("ColorPoolRef").GetAttribute("rRef"));
        assertEquals("RUNLIST-0", pool.GetElement("RunList").GetAttribute("ID"));
    }
}
