/*
 * These tests drive ticket processes through TestProcess. The first test expands a default JDF
 * that it finds through a server accessor, writes a changed parameter back into that default, and
 * reads it again from a clone. The other two load the parameters and the linked input and output
 * resources of one node of a parsed ticket. HEAD and the two helpers are shared: `accessor` backs
 * default tickets with real files, and `server` wraps an accessor in a proxy. TicketRootTest
 * reuses both.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFNode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jp.co.pelvalix.pia.util.DefTicketAccessor;
import jp.co.pelvalix.pia.util.ServerInfoAccessor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TicketProcessTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens a Product root with the default and scr namespaces. Each constant appends its children
     * and closes the root itself.
     */
    static final String HEAD = "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
        + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\" ID=\"Root\" Type=\"Product\">";

    /**
     * The only child node carries TestParams with Speed 2 and Mode fast. These are the values the
     * first test expects to read after expansion.
     */
    static final String DEFAULT = HEAD + "<JDF ID=\"N1\" Type=\"scr:TrpInterpreting\"><ResourcePool>"
        + "<scr:TestParams Speed=\"2\" Mode=\"fast\"/></ResourcePool></JDF></JDF>";

    /**
     * The root pool holds RL1 and RL2, but only RL2 is linked, as Input with a Part of Run R1. The
     * Layout L1 is linked as Output. The test expects exactly one input, RL2, so an unlinked pool
     * resource is not taken.
     */
    static final String TICKET = HEAD + "<ResourcePool>"
        + "<RunList ID=\"RL1\" Class=\"Parameter\"/><RunList ID=\"RL2\" Class=\"Parameter\"/>"
        + "<Layout ID=\"L1\" Class=\"Parameter\" Status=\"Available\"/></ResourcePool>"
        + "<JDF ID=\"N1\" Type=\"scr:TrpInterpreting\" scr:JobName=\"book\"><ResourcePool>"
        + "<scr:TestParams Mode=\"slow\"/></ResourcePool><ResourceLinkPool>"
        + "<RunListLink Usage=\"Input\" rRef=\"RL2\" ProcessUsage=\"Document\"><Part Run=\"R1\"/></RunListLink>"
        + "<LayoutLink Usage=\"Output\" rRef=\"L1\"/></ResourceLinkPool></JDF></JDF>";

    /** Default tickets in def/, written through tmp/ as the caller's accessor does. */
    DefTicketAccessor accessor(final File def, final File temp) {
        // getTmpTicket and getDefTicket only build File objects under the two folders. Nothing is
        // created on disk until a caller writes.
        return new DefTicketAccessor() {
            public File getTmpTicket(String name) { return new File(temp, name); }
            public File getDefTicket(String name) { return new File(def, name); }
            public File putDefTicket(String name) {
                try {
                    // Moves the temporary file over the default of the same name with
                    // REPLACE_EXISTING, so an update overwrites the earlier default. It returns
                    // the file's new location in def.
                    return Files.move(new File(temp, name).toPath(), new File(def, name).toPath(),
                        StandardCopyOption.REPLACE_EXISTING).toFile();
                } catch (Exception e) {
                    // A failed move becomes an unchecked exception, so the test errors instead of
                    // going on with a missing default.
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /**
     * The proxy answers getDefTicketAccessor with the given accessor and every other method with
     * null. Under the proxy rules, a method with a primitive return type would then throw instead.
     */
    static ServerInfoAccessor server(final DefTicketAccessor acc) {
        return (ServerInfoAccessor) Proxy.newProxyInstance(TicketProcessTest.class.getClassLoader(),
            new Class[] {ServerInfoAccessor.class},
            (proxy, method, args) -> method.getName().equals("getDefTicketAccessor") ? acc : null);
    }

    @Test
    public void expandsUpdatesAndReadsTheDefaultJDF() throws Exception {
        File def = tmp.newFolder("def");
        Files.write(new File(def, "DefaultTest.jdf").toPath(), DEFAULT.getBytes(StandardCharsets.UTF_8));
        ServerInfoAccessor server = server(accessor(def, new File(tmp.getRoot(), "tmp")));

        TestProcess p = new TestProcess();
        // The path points elsewhere, yet the test expects def/DefaultTest.jdf back as an absolute
        // path. The file name is resolved through the accessor's getDefTicket.
        p.defaultJDFPath = "./system/resource/default/DefaultTest.jdf";
        p.setServerInfoAccessor(server);
        p.expandDefaultJDF();
        assertEquals("2", p.getParam("Speed"));
        assertEquals(new File(def, "DefaultTest.jdf").getAbsolutePath(), p.getDefaultJDF());

        p.putParam("Speed", "5");
        // The clone has its parameters cleared before it expands again. It still sees Speed 5 and
        // keeps Mode fast, so the update reached the stored default and not only this object's
        // map.
        p.updateDefaultParameter();
        TestProcess again = (TestProcess) p.clone();
        again.clearParam();
        again.expandDefaultJDF();
        assertEquals("5", again.getParam("Speed"));
        assertEquals("fast", again.getParam("Mode"));
    }

    @Test
    public void loadsTheParametersAndResourcesOfATicketNode() {
        JDFDoc doc = new JDFDoc(0);
        doc.StringParse(TICKET, true);
        EccJDF jdf = new EccJDF(doc.GetJDFRoot());
        // The first child node, N1, carries the TestParams and the links.
        JDFNode node = (JDFNode) doc.GetJDFRoot().GetvJDFNode().elementAt(0);

        TestProcess p = new TestProcess();
        // Reads Mode slow from the node's own TestParams and JobName book from the node's scr
        // attribute.
        p.loadParamsSuper(node, jdf);
        assertEquals("slow", p.getParam("Mode"));
        assertEquals("book", p.getScrJobName());

        InputOutputResource.set(node, p, jdf);
        assertEquals(1, p.getInputResourceSize());
        TicketResource in = p.getInputResource(0);
        assertEquals("RL2", in.getID());
        assertEquals("Document", in.getProcessUsage());
        // The test expects the Part's Run value at index 1 of the part list array.
        assertEquals("R1", in.getPartLinkList()[1].get(0));
        assertEquals(1, p.getOutputResourceSize());
        assertEquals("L1", p.getOutputResource(0).getID());
        assertEquals("Layout", p.getOutputResource(0).getType());
        // TestProcess is not expected to belong to the OutputProcess category.
        assertFalse(p.isBelongCategory("OutputProcess"));
    }

    @Test
    public void takesTheApprovalOfATicketNodeAsInput() {
        JDFDoc doc = new JDFDoc(0);
        // An ApprovalSuccess linked as Input must count as an input resource like any other linked
        // resource.
        doc.StringParse(HEAD + "<ResourcePool><ApprovalSuccess ID=\"AS1\" Class=\"Parameter\"/></ResourcePool>"
            + "<JDF ID=\"N1\" Type=\"scr:TrpInterpreting\"><ResourceLinkPool>"
            + "<ApprovalSuccessLink Usage=\"Input\" rRef=\"AS1\"/></ResourceLinkPool></JDF></JDF>", true);
        JDFNode node = (JDFNode) doc.GetJDFRoot().GetvJDFNode().elementAt(0);

        TestProcess p = new TestProcess();
        InputOutputResource.set(node, p, new EccJDF(doc.GetJDFRoot()));
        assertEquals(1, p.getInputResourceSize());
        assertEquals("AS1", p.getInputResource(0).getID());
    }
}
