/*
 * Models a JMF command whose Type is the Scr-prefixed LockQueueEntry and which needs both a
 * QueueEntryDef and a ScrLockKey. parse reads the two children in that order from a received
 * Command and stops at the first that fails. build appends a new Command and writes them in the
 * same order. Both methods depend on isValid, which requires both fields to be non-null.
 * makeResponse returns a response with this command's ID as RefID and a new Queue.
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
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrLockQueueEntry;

/**
 * <p>
 * このクラスは ScrLockQueueEntryコマンドを表すものです。
 * </p>
 * 
 */
public class CommandScrLockQueueEntry extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_LOCKQUEUEENTRY = "LockQueueEntry";

    /**
     * コマンド中の QueueEntryDef要素を格納するフィールドです。
     */
    private QueueEntryDef mQueueEntryDef;

    /**
     * コマンド中の ScrLockKey要素を格納するフィールドです。
     */
    private ScrLockKey mScrLockKey;

    /**
     * コンストラクタです。
     */
    public CommandScrLockQueueEntry() {
    }

    /**
     * コマンド中の QueueEntryDef要素を返します。
     * 
     * @return QueueEntryDef要素。ない場合はnullを返します。
     */
    public QueueEntryDef getQueueEntryDef() {
        return mQueueEntryDef;
    }

    /**
     * 指定された QueueEntryDef要素をコマンドに対する設定値として追加します。
     * 
     * @param queueEntryDef
     *            QueueEntryDef要素。
     */
    public void setQueueEntryDef(final QueueEntryDef queueEntryDef) {
        // Setting either field to null makes isValid and build return false.
        mQueueEntryDef = queueEntryDef;
    }

    /**
     * コマンド中の ScrLockKey要素を返します。
     * 
     * @return ScrLockKey要素。
     */
    public ScrLockKey getScrLockKey() {
        return mScrLockKey;
    }

    /**
     * 指定された ScrLockKey要素をコマンドに対する設定値として追加します。
     * 
     * @param scrLockKey
     *            ScrLockKey要素。
     */
    public void setScrLockKey(final ScrLockKey scrLockKey) {
        mScrLockKey = scrLockKey;
    }

    /**
     * JDF情報から Commandのフィールド値を設定する処理です。
     * 
     * @param message
     *            JMF情報をあらわすMessage要素。
     * @return 処理に成功した場合は true を、失敗した場合はfalseを返します。
     */
    public boolean parse(final JDFMessage message) {
        JDFCommand command = new JDFCommand(message);
        this.setFamily(JMFUtility.getFamilyCommand());
        // Family and Type are set here, not read from the element; only the ID is taken from the
        // received Command.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_LOCKQUEUEENTRY);
        
        // Each field is assigned just before its own parse, so after a failed QueueEntryDef parse
        // the ScrLockKey field keeps whatever it held before.
        this.mQueueEntryDef = new QueueEntryDef();
        if (!this.mQueueEntryDef.parse(command.GetElement(
                QueueEntryDef.getElementName()))) {
            return false;
        }
        
        this.mScrLockKey = new ScrLockKey();
        if (!this.mScrLockKey.parse(command.GetElement(
                ScrLockKey.getElementName(),
                ScrLockKey.getNamespaceURI()))) {
            return false;
        }

        // Reaching here means both fields were just assigned, so this check passes.
        return this.isValid();
    }

    /**
     * JDF情報の作成処理です。
     * 
     * @param jmf
     *            JMF情報をあらわすJMF要素。
     * @return 処理に成功した場合は true を、失敗した場合はfalseを返します。
     */
    public boolean build(final JDFJMF jmf) {
        if (!this.isValid()) {
            // No Command is appended when either child is missing.
            return false;
        }

        final JDFCommand command = jmf.AppendCommand();
        command.init();
        String commandID = this.getID();
        if (null != commandID) {
            // The ID attribute is written only when an ID is set.
            command.SetID(commandID);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_LOCKQUEUEENTRY);

        // QueueEntryDef is written before ScrLockKey, the same order in which parse reads them.
        if (!this.mQueueEntryDef.build(command)) {
            return false;
        }

        if (!this.mScrLockKey.build(command)) {
            return false;
        }

        return true;
    }

    /**
     * JDFコマンドの必須項目が設定されているかどうかのチェックです。
     * 
     * @return 必須項目が全て設定されている場合は true を、そうでない場合はfalseを返します。
     */
    public boolean isValid() {
        if (null == mQueueEntryDef || null == mScrLockKey) {
            return false;
        }
        return true;
    }

    /**
     * このコマンドにに対するレスポンスを生成して返します。
     * 
     * @return 生成したレスポンスを返します。
     */
    public Response makeResponse() {
    	// The Queue is created empty and attached as it is; no queue data is copied from this
    	// command.
    	final Queue queue = new Queue();
        final ResponseScrLockQueueEntry response = new ResponseScrLockQueueEntry();
        response.setRefID(this.getID());
        response.setQueue(queue);
        return response;
    }

}
