/*
 * Declares what an importer must offer: an import from a ticket path into an output path, or from
 * an already parsed JDFRoot with a diffSheets list; writing results into a destination element;
 * and reporting page, sheet and surface totals, the layout, the template name and whether the
 * import failed.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.List;

import jp.co.pelvalix.pia.imposition.ImpTopPartner;
import jp.co.pelvalix.pia.ticket.impif.Layout;

public interface ImportController extends ImpTopPartner {

    /**
     * チケットのインポートを実施する。
     *
     * @param strTicketPath
     * @param strOutputPath
     * @return
     */
    boolean start(String strTicketPath, String strOutputPath);

    /**
     * JDFRootを基にインポートを実施する。
     *
     * @param root
     * @param diffSheets
     * @return
     */
    boolean start(JDFRoot root, List diffSheets);

    int getTotalPage(JDFRoot root);

    /**
     * インポート出力を行う
     *
     * @param destRoot
     * @param inputRoot
     */
    void outputToTicket(KElement destRoot, KElement inputRoot);

    /**
     * インポートが失敗しているかを返す
     * @return
     */
    boolean isCrash();

    Layout getLayout();

    String getTemplateName();

    void setTemplateName(String template);

    int getTotalPageNum();

    int getTotalSheetNum();

    int getTotalSurfaceNum();
}
