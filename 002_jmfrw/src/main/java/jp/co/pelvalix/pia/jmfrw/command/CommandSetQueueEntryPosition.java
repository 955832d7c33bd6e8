/*
 * Converts the standard JMF SetQueueEntryPosition command, which moves a QueueEntry within a
 * queue, between a JMF message and this library's objects. Its one payload is a
 * QueueEntryPosParams part. parse records the family, ID and an unprefixed type, then hands the
 * first QueueEntryPosParams child to the part. build appends a new command, sets the ID and type,
 * and lets the part write itself. isValid only checks that the part is present, and makeResponse
 * yields a response linked by ID and carrying an empty Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryPosParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseSetQueueEntryPosition;

/**
 * キュー内のQueueEntryの位置を変える。
 *
 */
public class CommandSetQueueEntryPosition extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_SETQUEUEENTRYPOSITION = "SetQueueEntryPosition";

    /**
     * QueueEntryPosParams
     */
    private QueueEntryPosParams mQueueEntryPosParams;

    /**
     * QueueEntryPosParams取得
     * @return QueueEntryPosParams
     */
    public QueueEntryPosParams getQueueEntryPosParams() {
        return mQueueEntryPosParams;
    }
    /**
     * QueueEntryPosParams設定
     * @param queueEntryPosParams QueueEntryPosParams
     */
    public void setQueueEntryPosParams(QueueEntryPosParams queueEntryPosParams) {
        mQueueEntryPosParams = queueEntryPosParams;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        // Unlike the screen-extension commands, the type here has no namespace prefix, both here
        // and in build.
        setType(TYPE_SETQUEUEENTRYPOSITION);

        mQueueEntryPosParams = new QueueEntryPosParams();
        // Only the child at index 0 is read, so any further QueueEntryPosParams are ignored. The
        // part's result is returned without calling isValid.
        return mQueueEntryPosParams.parse(command.GetQueueEntryPosParams(0));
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
        // With a null ID, the command is appended without an ID being set.
        if(null != getID()) {
            command.SetID(getID());
        }
        command.SetType(TYPE_SETQUEUEENTRYPOSITION);

        return mQueueEntryPosParams.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mQueueEntryPosParams) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        // RefID copies this command's ID; the attached Queue is a new, empty object.
        Queue queue = new Queue();
        ResponseSetQueueEntryPosition response = new ResponseSetQueueEntryPosition();
        response.setRefID(getID());
        response.setQueue(queue);
        return response;
    }
}
