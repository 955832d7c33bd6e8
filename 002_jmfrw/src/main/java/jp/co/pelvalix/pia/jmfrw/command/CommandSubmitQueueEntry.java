/*
 * Maps the standard JMF SubmitQueueEntry command, which submits a job ticket to a queue, to and
 * from JDFLib objects. Its payload is a QueueSubmissionParams part located by tag name. parse
 * fills the family, ID and unprefixed type before parsing that part. build appends a command to a
 * JMF, stamps the ID and type, and has the part write itself. isValid only requires the part, and
 * makeResponse returns a response holding the command ID and a new QueueEntry rather than a Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntry;
import jp.co.pelvalix.pia.jmfrw.part.QueueSubmissionParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseSubmitQueueEntry;

/**
 * Queueにジョブチケットを登録する。
 *
 */
public class CommandSubmitQueueEntry extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_SUBMITQUEUEENTRY = "SubmitQueueEntry";

    /**
     * QueueSubmissionParams
     */
    private QueueSubmissionParams mQueueSubmissionParams;

    /**
     * QueueSubmissionParams取得
     * @return QueueSubmissionParams
     */
    public QueueSubmissionParams getQueueSubmissionParams() {
        return mQueueSubmissionParams;
    }
    /**
     * QueueSubmissionParams設定
     * @param queueSubmissionParams QueueSubmissionParams
     */
    public void setQueueSubmissionParams(QueueSubmissionParams queueSubmissionParams) {
        mQueueSubmissionParams = queueSubmissionParams;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        setType(TYPE_SUBMITQUEUEENTRY);

        mQueueSubmissionParams = new QueueSubmissionParams();
        // The child is found by the tag name "QueueSubmissionParams" rather than by a typed
        // accessor or a namespace; the part's result is returned directly.
        return mQueueSubmissionParams.parse(command.GetChildByTagName("QueueSubmissionParams"));
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#build(com.heidelberg.JDFLib.pool.JDFJMF)
     */
    @Override
    public boolean build(JDFJMF jmf) {
        // With no params set, build returns false and appends nothing.
        if(!isValid()) {return false;}

        // パッキング順序
        JDFCommand command = jmf.AppendCommand();
        command.init();
        if(null != getID()) {
            command.SetID(getID());
        }
        command.SetType(TYPE_SUBMITQUEUEENTRY);

        return mQueueSubmissionParams.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mQueueSubmissionParams) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        // The response gets a new, empty QueueEntry and a RefID equal to this command's ID.
        QueueEntry queueEntry = new QueueEntry();
        ResponseSubmitQueueEntry response = new ResponseSubmitQueueEntry();
        response.setRefID(getID());
        response.setQueueEntry(queueEntry);
        return response;
    }
}
