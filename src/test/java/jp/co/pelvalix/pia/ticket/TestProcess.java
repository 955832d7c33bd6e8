package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A process plug-in for the tests: its parameters are the attributes of scr:TestParams in the
 * node's resource pool; it takes in and puts out the resources it is given.
 */
public class TestProcess extends TicketProcess {
    final String type;
    final String subType;
    public String defaultJDFPath = "";
    public final List inputs = new ArrayList();
    public final List outputs = new ArrayList();

    public TestProcess() {
        this("scr:TrpInterpreting", "");
    }

    public TestProcess(String type, String subType) {
        this.type = type;
        this.subType = subType;
    }

    /** A condition of one resource type and usage, of any MIME type. */
    public static ResourceCondition condition(String type, String usage) {
        ResourceCondition c = new ResourceCondition();
        c.setResourceType(type);
        c.setProcessUsage(usage);
        c.addMimeType("any");
        return c;
    }

    public String getType() { return type; }
    public String getSubType() { return subType; }
    public String getJobName() { return "test"; }
    public String getMatchingRule() { return null; }
    public String getInputResourceType() { return null; }
    public String getRubberImpositionURL() { return null; }
    public void setRubberImpositionURL(String url) { }
    public String getDefaultJDFPath() { return defaultJDFPath; }
    public List getInputResourceCondition() { return inputs; }
    public List getOutputResourceCondition(List infos) { return outputs; }
    public boolean canSaveDefaultJDF() { return true; }

    public void spreadDefaultKey(JDFNode node) {
        loadParams(node, null);
    }

    public boolean loadParams(JDFNode node, EccJDF jdf) {
        KElement params = node.GetResourcePool().GetElement("scr:TestParams");
        Vector names = params.GetAttributeVector();
        for (int i = 0; i < names.size(); i++) {
            putParam((String) names.get(i), params.GetAttribute((String) names.get(i)));
        }
        return true;
    }

    /** Writes its type into the node taken from the default JDF. */
    public JDFNode saveJdf(JDFRoot root, JDFNode node, int index) {
        node.SetAttribute("Type", type);
        node.SetAttribute("scr:SubType", subType);
        return node;
    }

    protected JDFRoot saveDefaultJDF(JDFRoot root, JDFNode node) {
        node.GetResourcePool().GetElement("scr:TestParams").SetAttribute("Speed", getParam("Speed"));
        return root;
    }
}
