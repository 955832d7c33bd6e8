/*
 * Models a JMF command whose Type is the Scr-prefixed RedoTask, carrying one ScrRedoTaskCmdParams
 * element. parse reads that element from a received Command, and build appends a new Command and
 * writes the element back into it. makeResponse turns the params' queue entry ID, task ID and
 * process type into a ScrRedoTaskStatus for the response. build checks isValid first, which only
 * needs the params to be present.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrRedoTaskCmdParams;
import jp.co.pelvalix.pia.jmfrw.part.ScrRedoTaskStatus;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrRedoTask;

/**
 * <p>
 * このクラスは ScrRedoTaskコマンドを表すものです。
 * </p>
 * 
 */
public class CommandScrRedoTask extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_REDOTASK = "RedoTask";

    /**
     * コマンド中の ScrRedoTaskCmdParams要素を格納するフィールドです。
     */
    private ScrRedoTaskCmdParams mScrRedoTaskCmdParams;

    /**
     * コンストラクタです。
     */
    public CommandScrRedoTask() {
    }

    /**
     * コマンド中の ScrRedoTaskCmdParams要素を返します。
     * 
     * @return ScrRedoTaskCmdParams要素。ない場合はnullを返します。
     */
    public ScrRedoTaskCmdParams getScrRedoTaskCmdParams() {
        return mScrRedoTaskCmdParams;
    }

    /**
     * 指定された ScrRedoTaskCmdParams要素をコマンドに対する設定値として追加します。
     * 
     * @param scrRedoTaskCmdParams
     *            ScrRedoTaskCmdParams要素。
     */
    public void setScrRedoTaskCmdParams(
            final ScrRedoTaskCmdParams scrRedoTaskCmdParams) {
        this.mScrRedoTaskCmdParams = scrRedoTaskCmdParams;
    }

    /**
     * JDF情報から Commandのフィールド値を設定する処理です。
     * 
     * @param message
     *            JMF情報をあらわすMessage要素。
     * @return 処理に成功した場合は true を、失敗した場合はfalseを返します。
     */
    public boolean parse(final JDFMessage message) {
        final JDFCommand command = new JDFCommand(message);
        this.setFamily(JMFUtility.getFamilyCommand());
        // Only the ID is taken from the received element; Family and Type are fixed by this class.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_REDOTASK);

        // The field is replaced before parsing, so after a false return it holds the new object.
        this.mScrRedoTaskCmdParams = new ScrRedoTaskCmdParams();
        if (!this.mScrRedoTaskCmdParams.parse(command
                .GetElement(ScrRedoTaskCmdParams.getElementName(),
                        ScrRedoTaskCmdParams.getNamespaceURI()))) {
            return false;
        }

        // Unlike build, parse returns true after a successful params parse without calling
        // isValid; the field was just assigned, so isValid would hold anyway.
        return true;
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
            // No Command is appended when the params are missing.
            return false;
        }

        final JDFCommand command = jmf.AppendCommand();
        command.init();
        String commandID = this.getID();
        if (null != commandID) {
            // A null ID leaves the ID attribute unset.
            command.SetID(commandID);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_REDOTASK);

        // The result is whatever the params' build reports.
        return mScrRedoTaskCmdParams.build(command);
    }

    /**
     * JDFコマンドの必須項目が設定されているかどうかのチェックです。
     * 
     * @return 必須項目が全て設定されている場合は true を、そうでない場合はfalseを返します。
     */
    public boolean isValid() {
        if (null == mScrRedoTaskCmdParams) {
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
        final ScrRedoTaskStatus scrRedoTaskStatus = new ScrRedoTaskStatus();
        // makeResponse reads the params directly, so they must have been set by parse or the
        // setter before it is called.
        scrRedoTaskStatus.setQueueEntryID(mScrRedoTaskCmdParams.getQueueEntryID());
        // The params' task ID becomes the status's original task ID.
        scrRedoTaskStatus.setOriginalTaskID(mScrRedoTaskCmdParams.getTaskID());
        scrRedoTaskStatus.setProcessType(mScrRedoTaskCmdParams.getProcessType());
        final ResponseScrRedoTask response = new ResponseScrRedoTask();
        // RefID ties the response to this command's ID.
        response.setRefID(this.getID());
        response.setScrRedoTaskStatus(scrRedoTaskStatus);
        return response;
    }

}
