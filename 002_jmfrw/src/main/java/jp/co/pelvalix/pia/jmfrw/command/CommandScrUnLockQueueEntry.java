/*
 * Reads and writes the screen-extension UnLockQueueEntry command, which releases the lock on a
 * queue entry's combined settings. It carries two parts: a QueueEntryDef naming the entry and a
 * ScrLockKey. parse fills the family, ID and prefixed type, then parses the QueueEntryDef and the
 * lock key in that order, stopping at the first failure. build appends a new command and writes
 * the two parts in the same order. isValid requires both parts, and makeResponse returns a
 * response bearing the command ID and an empty Queue.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.part.ScrLockKey;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrUnLockQueueEntry;

/**
 * 選択されたキューエントリの
 * 抱き合わせ設定をロック解除する。
 * - スクリーン拡張コマンド -
 *
 */
public class CommandScrUnLockQueueEntry extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_UNLOCKQUEUEENTRY = "UnLockQueueEntry";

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

    /**
     * ScrLockKey
     */
    private ScrLockKey mScrLockKey;

    /**
     * ScrLockKey取得
     * @return ScrLockKey
     */
    public ScrLockKey getScrLockKey() {
        return mScrLockKey;
    }
    /**
     * ScrLockKey設定
     * @param key ScrLockKey
     */
    public void setScrLockKey(ScrLockKey key) {
        mScrLockKey = key;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_UNLOCKQUEUEENTRY);

        mQueueEntryDef = new QueueEntryDef();
        // Unlike the lock key, the QueueEntryDef is looked up by element name only, with no
        // namespace.
        if(!mQueueEntryDef.parse(command.GetElement(QueueEntryDef.getElementName()))) {return false;}
        // Created only after the entry definition has parsed; if that failed, this field keeps its
        // previous value.
        mScrLockKey = new ScrLockKey();
        // The lock key element is matched by name and by its own namespace URI.
        if(!mScrLockKey.parse(command.GetElement(ScrLockKey.getElementName(), ScrLockKey.getNamespaceURI()))) {return false;}
        // Returns true directly; both fields are non-null at this point, so isValid would agree.
        return true;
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
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_UNLOCKQUEUEENTRY);

        // The entry definition is written before the lock key, so the child order under the
        // command mirrors parse. If this step fails, the lock key is not written, though the
        // command stays appended.
        if(!mQueueEntryDef.build(command)) {return false;}
        return mScrLockKey.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        // Both parts must be present; if either is null, build returns false before anything is
        // appended.
        if(null == mQueueEntryDef || null == mScrLockKey) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        Queue queue = new Queue();
        ResponseScrUnLockQueueEntry response = new ResponseScrUnLockQueueEntry();
        response.setRefID(getID());
        response.setQueue(queue);
        return response;
    }
}
