/*
 * Models a JMF command whose Type is the Scr-prefixed ImportQueueEntry and which carries one
 * ScrImportQueueEntryParams element. parse fills the field from a received Command, and build
 * writes it back as a new Command appended to a JMF element. build gates on isValid, which only
 * checks that the params object is present, and parse ends with the same check. makeResponse
 * returns a response whose RefID is this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrImportQueueEntryParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrImportQueueEntry;

/**
 * <p>
 * このクラスは ScrImportQueueEntryコマンドを表すものです。
 * </p>
 * 
 */
public class CommandScrImportQueueEntry extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_IMPORTQUEUEENTRY = "ImportQueueEntry";

    /**
     * コマンド中の ScrImportQueueEntryParams要素を格納するフィールドです。
     */
    private ScrImportQueueEntryParams mScrImportQueueEntryParams;

    /**
     * コンストラクタです。
     */
    public CommandScrImportQueueEntry() {
    }

    /**
     * コマンド中の ScrImportQueueEntryParams要素を返します。
     * 
     * @return ScrImportQueueEntryParams要素。ない場合はnullを返します。
     */
    public ScrImportQueueEntryParams getScrImportQueueEntryParams() {
        return mScrImportQueueEntryParams;
    }

    /**
     * 指定された ScrImportQueueEntryParams要素をコマンドに対する設定値として追加します。
     * 
     * @param scrImportQueueEntryParams
     *            ScrImportQueueEntryParams要素。
     */
    public void setScrImportQueueEntryParams(
            final ScrImportQueueEntryParams scrImportQueueEntryParams) {
        // Passing null makes isValid, and so build, return false.
        mScrImportQueueEntryParams = scrImportQueueEntryParams;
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
        // The ID comes from the received Command, while Family and Type are set by this class
        // regardless of what the element declares.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_IMPORTQUEUEENTRY);

        // The field is assigned before parsing, so after a false return it still holds this newly
        // created object.
        this.mScrImportQueueEntryParams = new ScrImportQueueEntryParams();
        // The child is looked up by its element name together with its namespace URI; how a
        // missing child is handled is left to the params' parse.
        if (!this.mScrImportQueueEntryParams.parse(command
                .GetElement(ScrImportQueueEntryParams.getElementName(),
                        ScrImportQueueEntryParams.getNamespaceURI()))) {
            return false;
        }

        // The field was just assigned, so this check passes whenever it is reached, and the result
        // follows the params' parse.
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
            // Returning here keeps an empty Command out of the JMF.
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
                + TYPE_IMPORTQUEUEENTRY);

        // The overall result is whatever the params' build reports.
        return mScrImportQueueEntryParams.build(command);
    }

    /**
     * JDFコマンドの必須項目が設定されているかどうかのチェックです。
     * 
     * @return 必須項目が全て設定されている場合は true を、そうでない場合はfalseを返します。
     */
    public boolean isValid() {
        if (null == mScrImportQueueEntryParams) {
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
    	final ResponseScrImportQueueEntry response =
            new ResponseScrImportQueueEntry();
        // Only the RefID is filled in; the response carries no other data from this command.
        response.setRefID(this.getID());
        return response;
    }

}
