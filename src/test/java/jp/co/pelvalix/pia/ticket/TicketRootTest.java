/*
 * These tests cover TicketRoot from end to end. Ticket.load turns each node of a ticket file into
 * a plug-in process chosen by node type and subtype, and the tests check parameters, links,
 * imposition, page count, colours and contents. Other tests build a root from default properties,
 * edit its process list, check the work flow, link and save the processes, and rewrite the
 * colours. setUp loads the test plug-ins and writes one default JDF that the accessor proxy
 * returns for every name. It also writes TICKET to a fresh file at path, which `load` reads.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import jp.co.pelvalix.pia.core.EccDefaults;
import jp.co.pelvalix.pia.core.Ticket;
import jp.co.pelvalix.pia.ticket.tec.IllegalWorkFlowException;
import jp.co.pelvalix.pia.ticket.tec.WorkFlowErrorInfo;
import jp.co.pelvalix.pia.util.DefTicketAccessor;
import jp.co.pelvalix.pia.util.ServerInfoAccessor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TicketRootTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Node N1 takes RunList RL1 as Input, and node N2, a TiffIT output, takes Layout L1 as Input.
     * The root pool adds two Colors, a Layout with BookPageNum 16 and one FileSpec URL, which the
     * first test expects as the page count, the colour count and the contents.
     */
    static final String TICKET = TicketProcessTest.HEAD + "<ResourcePool>"
        + "<ColorPool ID=\"CP1\" Class=\"Parameter\"><Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/>"
        + "<Color Name=\"Black\" CMYK=\"0 0 0 1\"/></ColorPool>"
        + "<ColorantControl ID=\"CC1\" Class=\"Parameter\"/>"
        + "<RunList ID=\"RL1\" Class=\"Parameter\"><LayoutElement><FileSpec URL=\"file:///in/book.pdf\"/>"
        + "</LayoutElement></RunList><Layout ID=\"L1\" Class=\"Parameter\" scr:BookPageNum=\"16\"/></ResourcePool>"
        + "<JDF ID=\"N1\" Type=\"scr:TrpInterpreting\"><ResourcePool><scr:TestParams Mode=\"fast\"/>"
        + "</ResourcePool><ResourceLinkPool><RunListLink Usage=\"Input\" rRef=\"RL1\" ProcessUsage=\"Document\"/>"
        + "</ResourceLinkPool></JDF><JDF ID=\"N2\" Type=\"scr:RipFileOutput\" scr:SubType=\"scr:TiffIT\">"
        + "<ResourcePool><scr:TestParams/></ResourcePool><ResourceLinkPool>"
        + "<LayoutLink Usage=\"Input\" rRef=\"L1\"/></ResourceLinkPool></JDF></JDF>";

    /** The default JDF of every test plug-in: a node with its parameters and no links. */
    static final String DEFAULT = TicketProcessTest.HEAD
        + "<JDF ID=\"D1\"><ResourcePool><scr:TestParams/></ResourcePool><ResourceLinkPool/></JDF></JDF>";

    /**
     * Both fields are set again by setUp before each test.
     */
    ServerInfoAccessor sia;
    String path;

    @Before
    public void setUp() throws Exception {
        // Runs first because loaded processes are expected to be instances of the plug-in classes
        // such as plug.EccIn.
        ProcessPluginCreaterTest.loadPlugins(tmp);
        final File def = tmp.newFile("Default.jdf");
        Files.write(def.toPath(), DEFAULT.getBytes(StandardCharsets.UTF_8));
        // This handler ignores the method and its arguments: any default-ticket request gets the
        // same Default.jdf.
        sia = TicketProcessTest.server((DefTicketAccessor) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DefTicketAccessor.class}, (proxy, method, args) -> def));
        path = tmp.newFile("ticket.jdf").getPath();
        Files.write(new File(path).toPath(), TICKET.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fails the test at once if the file does not load, so callers can use the returned root
     * directly.
     */
    TicketRoot load() {
        Ticket ticket = new Ticket(sia);
        assertTrue(ticket.load(path));
        return ticket.getTicketRoot();
    }

    @Test
    public void loadsATicket() {
        TicketRoot root = load();

        assertEquals(2, root.getNumberOfTicketProcess());
        TicketProcess in = root.getTicketProcess(0);
        assertEquals("plug.EccIn", in.getClass().getName());
        assertEquals("fast", in.getParam("Mode"));
        assertEquals("RL1", in.getInputResource(0).getID());
        TicketProcess out = root.getTicketProcess(1);
        assertEquals("plug.EccOut", out.getClass().getName());
        assertEquals("L1", out.getInputResource(0).getID());
        // The output node has no LCPLayout of its own, and its imposition partner is expected to
        // be an ImportControllerS.
        assertTrue(out.getImpTopPartner() instanceof ImportControllerS);
        // 16 comes from the Layout's scr:BookPageNum.
        assertEquals(16, root.getTotalPage());
        assertEquals(2, root.getColorPool().getEccColors().length);
        assertEquals("[file:///in/book.pdf]", root.getContents(root).toString());
    }

    @Test
    public void givesTheLayoutCreationProcessOfItsNodeTheImposition() throws Exception {
        // The second node is the LayoutCreation process, with its LCPLayout of 8 pages.
        String node = "<JDF ID=\"N2\" Type=\"scr:LayoutCreation\" scr:SubType=\"scr:FitContentPage\"><ResourcePool>"
            + "<scr:TestParams/><scr:LCPLayout ID=\"LCPLAYOUT-1\" scr:PatternFormat=\"Normal\" scr:HasCover=\"false\" scr:TotalPageNum=\"8\">"
            + "<scr:LCPSignature><scr:LCPSheetRef rRef=\"SHEET-1\"/></scr:LCPSignature></scr:LCPLayout>"
            + "<scr:LCPSheet ID=\"SHEET-1\" scr:MaxOrd=\"7\" scr:NumberUp=\"2 1\" scr:DefaultPageSize=\"210 297\"/></ResourcePool><ResourceLinkPool/></JDF>";
        // The reluctant match runs from N2's opening tag to the first closing JDF tag after it.
        // That is N2's own closing tag, because N2 holds no child node.
        Files.write(new File(path).toPath(), TICKET.replaceFirst("<JDF ID=\"N2\".*?</JDF>", node)
            .getBytes(StandardCharsets.UTF_8));
        TicketRoot root = load();

        assertEquals("plug.EccLay", root.getTicketProcess(1).getClass().getName());
        assertEquals(1, root.getImpositionNum());
        assertSame(root.getTicketProcess(1).getImpManager(), root.getImpTopPartner());
        // The page count is expected from the LCPLayout's TotalPageNum of 8. The Layout with 16 is
        // still in the pool but no longer linked.
        assertEquals(8, root.getTotalPage());
    }

    @Test
    public void editsTheProcessListAndPicksTheRules() {
        // Builds an empty root from the default properties, with no ticket file behind it.
        TicketRoot root = new TicketRoot(new EccDefaults().getDefaultProperties(), sia);
        TicketProcess in = root.getPlugin("scr:TrpInterpreting");
        root.addTicketProcess(in);
        root.addTicketProcess(root.getPlugin("scr:TiffIT"));
        // The extended plug-in is looked up by type and subtype joined with no separator.
        // Inserting at index 1 pushes the TiffIT process to index 2.
        root.addTicketProcess(root.getExPlugin("scr:LayoutCreationscr:FitContentPage"), 1);
        assertEquals("plug.EccLay", root.getTicketProcess(1).getClass().getName());
        assertEquals(1, root.getTicketProcess(new String[] {"OutputProcess"}).length);

        root.removeProcess(in);
        assertEquals(2, root.getNumberOfTicketProcess());
        assertEquals("plug.EccOut", root.getTicketProcess(1).getClass().getName());
        // After the first process is removed, the remaining ones are expected to be renumbered, so
        // the output at index 1 gets ID "1".
        assertEquals("1", root.getTicketProcess(1).getTicketProcessID());
        // An unknown name still gives a process, of the TicketProcessFoo class, rather than null.
        assertEquals("jp.co.pelvalix.pia.ticket.TicketProcessFoo", root.getPlugin("none").getClass().getName());

        root.setTicketType(TicketRoot.TICKET_TYPE_CONTAINER);
        // The ticket type set on the root is expected on each of its processes.
        assertEquals(TicketRoot.TICKET_TYPE_CONTAINER, root.getTicketProcess(0).getTicketType());
        assertEquals("LayoutCreation", root.getIndispensableProcess()[0].getCategoryNames()[0]);
        assertEquals(2, root.getProcessUseImpossible(TicketRoot.TICKET_TYPE_CONTAINER).length);
    }

    @Test
    public void checksTheWorkFlow() throws Exception {
        TicketRoot root = new TicketRoot(new EccDefaults().getDefaultProperties(), sia);
        root.addTicketProcess(root.getPlugin("scr:TrpInterpreting"));
        root.addTicketProcess(root.getPlugin("scr:FitContentPage"));
        root.addTicketProcess(root.getPlugin("scr:TiffIT"));
        // Interpreting feeds FitContentPage, which feeds TiffIT, so every input is produced
        // upstream and the check returns true.
        assertTrue(root.checkWorkFlow());

        root.removeProcess(root.getTicketProcess(0));
        try {
            // Without the interpreting step, the layout creation process has no RunList producer.
            // The check must throw rather than return false.
            root.checkWorkFlow();
            fail();
        } catch (IllegalWorkFlowException e) {
            WorkFlowErrorInfo[] errors = e.getWorkFlowErrorInfo();
            // The test expects two errors, the connection error first and then the missing input.
            assertEquals(2, errors.length);
            assertEquals(WorkFlowErrorInfo.ERROR_CONNECT_PROCESS, errors[0].getErrorCode());
            assertEquals(WorkFlowErrorInfo.ERROR_NOT_FOUND_INPUT, errors[1].getErrorCode());
        }
    }

    @Test
    public void linksAndSavesTheProcesses() throws Exception {
        TicketRoot root = load();
        root.addTicketProcess(root.getPlugin("scr:FitContentPage"), 1);
        // Links the inserted process before the resource infos are read.
        root.connectProcess();
        // The last link: the Layout that the LayoutCreation process puts out and the output takes in.
        List infos = root.getTicketResourceInfo();
        TicketResourceInfo layoutInfo = (TicketResourceInfo) infos.get(infos.size() - 1);
        // getInputProcess is expected to be the producing LayoutCreation process at index 1, and
        // the first output process to be the consumer at index 2.
        assertSame(root.getTicketProcess(1), layoutInfo.getInputProcess());
        assertSame(root.getTicketProcess(2), layoutInfo.getOutputProcess().get(0));
        // Writes the linked processes back to the file at path.
        root.saveExTicket();

        JDFRoot saved = JDFReader.readJDFRoot(path);
        Vector nodes = saved.GetvJDFNode();
        // The test expects four nodes under the saved root for the three processes.
        assertEquals(4, nodes.size());
        JDFNode lay = (JDFNode) nodes.get(1);
        assertEquals("scr:FitContentPage", lay.GetAttribute("scr:SubType"));
        KElement layout = lay.GetResourceLinkPool().GetElement("LayoutLink");
        assertEquals("Output", layout.GetAttribute("Usage"));
        KElement in = ((JDFNode) nodes.get(2)).GetResourceLinkPool().GetElement("LayoutLink");
        assertEquals("Input", in.GetAttribute("Usage"));
        // The Output and Input LayoutLinks must share one rRef, since that shared resource is what
        // joins the two nodes.
        assertEquals(layout.GetAttribute("rRef"), in.GetAttribute("rRef"));
        assertEquals("Product", saved.GetAttribute("Type"));
        // the LayoutCreation process has no imposition yet, and the ticket opens again
        assertTrue(new Ticket(sia).load(path));
    }

    @Test
    public void replacesTheColours() throws Exception {
        TicketRoot root = load();
        TicketColorEditor editor = new TicketColorEditor(root);
        editor.setColor(new ColorInfo[] {new ColorInfo("Magenta", "0 1 0 0")});
        // Writes the new colour set into the ticket file at path.
        editor.flush();

        KElement pool = JDFReader.readJDFRoot(path).GetResourcePool();
        Vector colors = pool.GetElement("ColorPool").GetChildElementVector("Color");
        assertEquals(1, colors.size());
        assertEquals("Magenta", ((KElement) colors.get(0)).GetAttribute("Name"));
        KElement control = pool.GetElement("ColorantControl");
        // The ColorantControl must keep pointing at the existing pool, CP1, and list only the new
        // colour in its separation order.
        assertEquals("CP1", control.GetElement("ColorPoolRef").GetAttribute("rRef"));
        assertEquals("Magenta", control.GetElement("ColorantOrder").GetElement("SeparationSpec").GetAttribute("Name"));

        // a ticket that cannot be written is reported, not taken as saved
        new File(path).delete();
        // A directory in place of the file makes the next write fail.
        new File(path).mkdir();
        try {
            editor.flush();
            fail();
        } catch (IOException expected) {
        }
    }
}
