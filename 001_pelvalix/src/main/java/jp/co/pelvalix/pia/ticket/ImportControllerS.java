package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Signature;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLayout;

/**
 * Import gateway for a ticket whose imposition comes as a finished JDF Layout (made outside,
 * not by the LayoutCreation process): it reads the first Layout of the root resource pool and
 * hands itself to the processes that take a Layout in.
 */
public class ImportControllerS implements ImportController {
    private static final String RESOURCEPOOL = "ResourcePool";
    private static final String LAYOUT = "Layout";

    /** 取り込んだLayout */
    private Layout mLayout = null;
    private String mTemplateName = null;
    private boolean mIsCrash = false;

    public boolean start(String strTicketPath, String strOutputPath) {
        try {
            JDFRoot input = JDFReader.readJDFRoot(strTicketPath);
            if (!start(input, new ArrayList())) {
                return false;
            }
            JDFRoot dest = JDFReader.readJDFRoot(strOutputPath);
            outputToTicket(dest, input);
            JDFWriter.write(dest, strOutputPath);
            return true;
        } catch (IOException e) {
            mIsCrash = true;
            return false;
        }
    }

    public boolean start(JDFRoot root, List diffSheets) {
        // false when the ticket holds no Layout: there is nothing to import then. Each
        // TicketProcess of the list that has a Layout among its input resources gets this
        // controller.
        KElement pool = root.GetResourcePool();
        KElement layout = (pool == null) ? null : pool.GetElement(LAYOUT);
        if (layout == null) {
            return false;
        }
        mLayout = new JdfLayout(layout);
        mTemplateName = mLayout.getName();
        for (int i = 0; i < diffSheets.size(); i++) {
            TicketProcess process = (TicketProcess) diffSheets.get(i);
            for (int j = 0; j < process.getInputResourceSize(); j++) {
                if (LAYOUT.equals(process.getInputResource(j).getResourceType())) {
                    process.setImportController(this);
                    break;
                }
            }
        }
        return true;
    }

    public int getTotalPage(JDFRoot root) {
        start(root, new ArrayList());
        return getTotalPageNum();
    }

    public void outputToTicket(KElement destRoot, KElement inputRoot) {
        // The imported Layout replaces the Layouts of the destination's root resource pool.
        KElement destPool = destRoot.GetElement(RESOURCEPOOL);
        if (destPool == null) {
            destPool = destRoot.AppendElement(RESOURCEPOOL);
        }
        destPool.RemoveChildren(LAYOUT);
        destPool.CopyElement(inputRoot.GetElement(RESOURCEPOOL).GetElement(LAYOUT));
    }

    public boolean isCrash() {
        return mIsCrash;
    }

    public Layout getLayout() {
        return mLayout;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setTemplateName(String template) {
        mTemplateName = template;
    }

    /**
     * The page count is the Layout's scr:BookPageNum, 0 without a Layout or without that value.
     */
    public int getTotalPageNum() {
        if (mLayout == null || mLayout.getBookPageNum() == null) {
            return 0;
        }
        return mLayout.getBookPageNum().intValue();
    }

    public int getTotalSheetNum() {
        int num = 0;
        Signature[] signatures = (mLayout == null) ? new Signature[0] : mLayout.getSignature();
        for (int i = 0; i < signatures.length; i++) {
            num += signatures[i].getSheet().length;
        }
        return num;
    }

    public int getTotalSurfaceNum() {
        // Each sheet counts its front and back surface when present.
        int num = 0;
        Signature[] signatures = (mLayout == null) ? new Signature[0] : mLayout.getSignature();
        for (int i = 0; i < signatures.length; i++) {
            Sheet[] sheets = signatures[i].getSheet();
            for (int j = 0; j < sheets.length; j++) {
                num += (sheets[j].getFrontSurface() != null) ? 1 : 0;
                num += (sheets[j].getBackSurface() != null) ? 1 : 0;
            }
        }
        return num;
    }

    /**
     * An imported Layout has no accessory files to gather, so there is nothing to operate.
     */
    public boolean opeAccessFolder(String dirUrl) {
        return true;
    }

    public boolean waitAccessory() {
        return true;
    }
}
