/*
 * Models a JMF ResumeQueueEntry command that carries one QueueEntryDef. parse reads an incoming
 * command node into the family, ID, fixed type and QueueEntryDef. build does the reverse: it
 * appends a new command to a JMF node, and it refuses to do so while no QueueEntryDef is set.
 * makeResponse creates the matching response, which is linked to this command by its ID and holds
 * a new empty Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseResumeQueueEntry;

/**
 * ResumeQueueEntry
 *
 */

public class CommandResumeQueueEntry extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** ResumeQueueEntry タイプ */
    private static final String TYPE_RESUMEQUEUEENTRY = "ResumeQueueEntry";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** QueueEntryDef */
    private QueueEntryDef mQueueEntryDef = null;


    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandResumeQueueEntry() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * QueueEntryDefを取得する
     * @return QueueEntryDef
     */
    public QueueEntryDef getQueueEntryDef() {
        return mQueueEntryDef;
    }

    /**
     * QueueEntryDefを設定する
     * @param aQueueEntryDef QueueEntryDef
     */
    public void setQueueEntryDef(QueueEntryDef aQueueEntryDef) {
        mQueueEntryDef = aQueueEntryDef;
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    /**
     * JDFCommandノードからのパース
     * @param aNode JDFCommandノード
     * @return パースとチェックの結果
     */
    public boolean parse(JDFMessage aNode) {
        // Wraps the generic message as a command so that its ID and QueueEntryDef children can be
        // read.
        JDFCommand  element = new JDFCommand(aNode);

        setFamily(JMFUtility.getFamilyCommand());
        setID(element.GetID());
        // The type is always the plain ResumeQueueEntry string. It is not read from the node, and
        // unlike the custom commands it has no namespace prefix.
        setType(TYPE_RESUMEQUEUEENTRY);

        // A fresh QueueEntryDef replaces any earlier one. Only the first QueueEntryDef child
        // (index 0) is read, and the result of its parse becomes this method's result without a
        // separate isValid call.
        mQueueEntryDef = new QueueEntryDef();
        return mQueueEntryDef.parse(element.GetQueueEntryDef(0));
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Checking validity first means nothing is appended to aJMFNode while no QueueEntryDef is
        // set.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID leaves the attribute unwritten instead of writing an empty value.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(TYPE_RESUMEQUEUEENTRY);
        // The command element is already in aJMFNode here, so a false result from the
        // QueueEntryDef build leaves a partly filled command behind.
        return mQueueEntryDef.build(command);
    }

    /**
     * 設定値チェック
     * @return チェック結果(ok => true)
     */
    public boolean isValid() {
        // Only the presence of a QueueEntryDef is checked; its contents are left to its own parse
        // and build.
        return (null != mQueueEntryDef);
    }

    /**
     * レスポンスの新規作成
     * @return Response
     */
    @Override
    public Response makeResponse() {
        // The Queue starts empty, so the response carries no queue data of its own, only the RefID
        // that echoes this command's ID.
        Queue   queue = new Queue();
        ResponseResumeQueueEntry res = new ResponseResumeQueueEntry();
        res.setRefID(getID());
        res.setQueue(queue);

        return res;
    }
}
