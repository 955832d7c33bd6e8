package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.Vector;

import jp.co.pelvalix.pia.util.ServerInfoAccessor;

/**
 * Builds the process list of a TicketRoot from the process nodes of its JDF ticket: one process
 * a node, taken from the loaded plug-ins by the node's Type and scr:SubType.
 */
public class OpenTicket {
    private static final String TYPE = "Type";
    private static final String SUBTYPE = "scr:SubType";

    /**
     * JDFの工程ノードからチケット工程を生成してTicketRootに追加します。
     * @param root チケットのJDFRoot
     * @param ticketRoot 追加先
     * @param eccJDF チケットのEccJDF
     * @param serverInfoAccessor サーバ情報アクセサ
     */
    public void turnExJdfLib(JDFRoot root, TicketRoot ticketRoot, EccJDF eccJDF,
            ServerInfoAccessor serverInfoAccessor) {
        // GetvJDFNode ends with the root itself, so the process nodes are all entries but the
        // last, in document order. Process i of the list then matches node i.
        Vector nodes = root.GetvJDFNode();
        for (int i = 0; i < nodes.size() - 1; i++) {
            JDFNode node = (JDFNode) nodes.elementAt(i);
            // A node without a matching plug-in becomes a TicketProcessFoo.
            TicketProcess process = ticketRoot.getExPlugin(node.GetAttribute(TYPE) + node.GetAttribute(SUBTYPE));
            process.setServerInfoAccessor(serverInfoAccessor);
            process.loadParamsSuper(node, eccJDF);
            InputOutputResource.set(node, process, eccJDF);
            ticketRoot.addTicketProcess(process);
        }
    }
}
