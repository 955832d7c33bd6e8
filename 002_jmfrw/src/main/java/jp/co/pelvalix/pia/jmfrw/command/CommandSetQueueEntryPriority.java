/*
 * Converts the standard JMF SetQueueEntryPriority command, which changes a QueueEntry's priority
 * within a queue, between a JMF message and this library's objects. A single QueueEntryPriParams
 * part holds the payload. parse stores the family, ID and the bare type name, then parses the
 * first QueueEntryPriParams child into the part. build appends a command to the JMF, writes the ID
 * when present and the type, then delegates to the part. makeResponse returns a response with the
 * command's ID as RefID and an empty Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryPriParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseSetQueueEntryPriority;

/**
 * キュー内のQueueEntryの優先度を変える。
 *
 */
public class CommandSetQueueEntryPriority extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_SETQUEUEENTRYPRIORITY = "SetQueueEntryPriority";

    /**
     * QueueEntryPriParams
     */
    private QueueEntryPriParams mQueueEntryPriParams;

    /**
     * QueueEntryPriParams取得
     * @return QueueEntryPriParams
     */
    public QueueEntryPriParams getQueueEntryPriParams() {
        return mQueueEntryPriParams;
    }
    /**
     * QueueEntryPriParams設定
     * @param queueEntryPriParams QueueEntryPriParams
     */
    public void setQueueEntryPriParams(QueueEntryPriParams queueEntryPriParams) {
        mQueueEntryPriParams = queueEntryPriParams;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        // The type is the plain constant with no prefix, matching what build writes.
        setType(TYPE_SETQUEUEENTRYPRIORITY);

        mQueueEntryPriParams = new QueueEntryPriParams();
        // Only the element at index 0 is parsed. Whatever the part returns becomes parse's result,
        // with no isValid call after it.
        return mQueueEntryPriParams.parse(command.GetQueueEntryPriParams(0));
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#build(com.heidelberg.JDFLib.pool.JDFJMF)
     */
    @Override
    public boolean build(JDFJMF jmf) {
        // A missing params part stops build before any command is appended to the JMF.
        if(!isValid()) {return false;}

        //PCにあわせたパッキング順序
        JDFCommand command = jmf.AppendCommand();
        command.init();
        if(null != getID()) {
            command.SetID(getID());
        }
        command.SetType(TYPE_SETQUEUEENTRYPRIORITY);

        return mQueueEntryPriParams.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mQueueEntryPriParams) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        // The response receives a freshly constructed Queue and this command's ID as RefID.
        Queue queue = new Queue();
        ResponseSetQueueEntryPriority response = new ResponseSetQueueEntryPriority();
        response.setRefID(getID());
        response.setQueue(queue);
        return response;
    }
}
