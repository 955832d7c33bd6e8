/*
 * Reads LCP layout and sheet data from a JDF document's resource pool. getLCPLayout loads the
 * document from the given path and keeps its root in mRoot. getLCPSheet then searches that same
 * root, so it must be called after a successful getLCPLayout and sees the most recently loaded
 * document.
 */
package jp.co.pelvalix.pia.util;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.List;

import jp.co.pelvalix.pia.imposition.sub.ImpUtil;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

public class LCPLayoutUtil {
    /**
     * Root of the last document loaded by getLCPLayout; it is null until then, and null again
     * after a load that yields no root.
     */
    private JDFRoot mRoot;

    /**
     * LCPLayoutを取得します。
     * @param path 情報ファイルのファイルパス
     * @return LCPレイアウト
     */
    public LCPLayout getLCPLayout(String path) {
        JDFDoc doc = ImpUtil.getRootForMemory(path);
        mRoot = doc.GetJDFRoot();
        if (mRoot == null) {
            DebugLog.getInstance().errorWrite("LCPLayoutUtil", "getLCPLayout",
                    "JDFRoot is missing...");
            return null;
        }
        JDFResourcePool jdfPool = mRoot.GetResourcePool();

        KElement element = jdfPool.GetElement("scr:LCPLayout");
        return new JdfLCPLayout(element);
    }

    /**
     * LCPSheetを取得します。
     * @param Id ID
     * @return LCPSheet
     */
    public LCPSheet getLCPSheet(String Id) {
        JdfLCPSheet lcpSheet;
        if (mRoot == null) {
            DebugLog.getInstance().errorWrite("LCPLayoutUtil", "getLCPSheet",
                    "getLCPLayout() not call...");
            return null;
        }
        // Each scr:LCPSheet child of the resource pool is wrapped and its ID compared without
        // regard to case; the first match is returned.
        List list = mRoot.GetResourcePool().GetChildElementVector("scr:LCPSheet");
        // An empty list is only logged; the loop below then does nothing, and the not-found path
        // returns null.
        if (list.size() == 0) {
            DebugLog.getInstance().errorWrite("LCPLayoutUtil", "getLCPSheet",
                    "LCPSheet is nothing...");
        }
        for (int i = 0; i < list.size(); i++) {
            lcpSheet = new JdfLCPSheet((KElement) list.get(i));
            if (lcpSheet.getID().equalsIgnoreCase(Id)) {
                return lcpSheet;
            }
        }
        DebugLog.getInstance().errorWrite("LCPLayoutUtil", "getLCPSheet",
                "ID=" + Id + " Of LCPSheet is missing...");
        return null;
    }

}
