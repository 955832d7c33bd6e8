/*
 * Handles the screen-extension StopQueueEntry command, which names the queue entry whose node is
 * to be stopped through a QueueEntryDef part. parse sets the family, ID and prefixed type, then
 * reads the QueueEntryDef child, preferring a screen-namespaced element. build appends a fresh
 * command to a JMF and lets the part write itself beneath it. isValid only requires the
 * QueueEntryDef to be present. The response from makeResponse carries the command ID and an empty
 * Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrStopQueueEntry;

/**
 * 選択されたキューエントリの
 * ノードを停止する
 * - スクリーン拡張コマンド -
 *
 */
public class CommandScrStopQueueEntry extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_STOPQUEUEENTRY = "StopQueueEntry";

    /**
     * QueueEntryDef
     */
    private QueueEntryDef mQueueEntryDef;

    /**
     * QueueEntryDef取得
     * @return QueueEntryDef
     */
    public QueueEntryDef getQueueEntryDef() {
        return mQueueEntryDef;
    }
    /**
     * QueueEntryDef設定
     * @param queueEntryDef QueueEntryDef
     */
    public void setQueueEntryDef(QueueEntryDef queueEntryDef) {
        mQueueEntryDef = queueEntryDef;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_STOPQUEUEENTRY);

        mQueueEntryDef = new QueueEntryDef();
        // スクリーン名前空間付きの要素を優先し、無ければ名前空間なしの要素を使う
        if (command.HasChildElement(QueueEntryDef.getElementName(), JMFUtility.getScrNamespaceURI())) {
            // When a namespaced child exists, its parse result is returned directly, so a failure
            // there does not fall back to the plain element.
            return mQueueEntryDef.parse(command.GetElement(QueueEntryDef.getElementName(), JMFUtility.getScrNamespaceURI()));
        }
        // Reached only when no screen-namespaced child exists, so the element is fetched by name
        // alone. The result is returned without a further isValid check, and that check could not
        // fail here because the field was just assigned.
        return mQueueEntryDef.parse(command.GetElement(QueueEntryDef.getElementName()));
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#build(com.heidelberg.JDFLib.pool.JDFJMF)
     */
    @Override
    public boolean build(JDFJMF jmf) {
        if(!isValid()) {return false;}

        //PCにあわせたパッキング順序
        JDFCommand command = jmf.AppendCommand();
        command.init();
        if(null != getID()) {
            command.SetID(getID());
        }
        // The type is the screen prefix, a colon and the constant; for example, prefix P gives
        // "P:StopQueueEntry", which matches what parse sets.
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_STOPQUEUEENTRY);

        return mQueueEntryDef.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mQueueEntryDef) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        // A new Queue is attached to the response, and its RefID copies this command's ID.
        Queue queue = new Queue();
        ResponseScrStopQueueEntry response = new ResponseScrStopQueueEntry();
        response.setRefID(getID());
        response.setQueue(queue);
        return response;
    }
}
