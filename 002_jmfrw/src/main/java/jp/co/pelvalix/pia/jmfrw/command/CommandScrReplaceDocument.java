/*
 * Models a JMF command whose Type is the Scr-prefixed ReplaceDocument, carrying one
 * ScrReplaceDocumentCmdParams element. parse reads that element from a received Command, and build
 * appends a new Command to a JMF element and writes the element back. isValid, which build checks,
 * only needs the params to be present. makeResponse copies the queue entry ID and replace order
 * from the params into a ScrReplaceDocumentStatus and attaches it to the response.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrReplaceDocumentCmdParams;
import jp.co.pelvalix.pia.jmfrw.part.ScrReplaceDocumentStatus;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrReplaceDocument;

/**
 * <p>
 * このクラスは ScrReplaceDocumentコマンドを表すものです。
 * </p>
 * 
 */
public class CommandScrReplaceDocument extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_REPLACEDOCUMENT = "ReplaceDocument";

    /**
     * コマンド中の ScrReplaceDocumentCmdParams要素を格納するフィールドです。
     */
    private ScrReplaceDocumentCmdParams mScrReplaceDocumentCmdParams;

    /**
     * コンストラクタです。
     */
    public CommandScrReplaceDocument() {
    }

    /**
     * コマンド中の ScrReplaceDocumentCmdParams要素を返します。
     * 
     * @return ScrReplaceDocumentCmdParams要素。ない場合はnullを返します。
     */
    public ScrReplaceDocumentCmdParams getScrReplaceDocumentCmdParams() {
        return mScrReplaceDocumentCmdParams;
    }

    /**
     * 指定された ScrReplaceDocumentCmdParams要素をコマンドに対する設定値として追加します。
     * 
     * @param srdCmdParams
     *            ScrReplaceDocumentCmdParams要素。
     */
    public void setScrReplaceDocumentCmdParams(
            final ScrReplaceDocumentCmdParams srdCmdParams) {
        // Passing null makes build return false.
        mScrReplaceDocumentCmdParams = srdCmdParams;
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
        // The ID is taken from the received element; Family and Type are fixed here.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_REPLACEDOCUMENT);
        
        // The field is replaced before parsing, so after a false return it holds the new object.
        this.mScrReplaceDocumentCmdParams = new ScrReplaceDocumentCmdParams();
        // The element is matched by name and namespace URI.
        if (!this.mScrReplaceDocumentCmdParams.parse(command
                .GetElement(ScrReplaceDocumentCmdParams.getElementName(),
                        ScrReplaceDocumentCmdParams.getNamespaceURI()))) {
            return false;
        }
        
        // parse does not call isValid, but the field was just assigned, so the check would pass.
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
                + TYPE_REPLACEDOCUMENT);
  
        // The result is whatever the params' build reports.
        return mScrReplaceDocumentCmdParams.build(command);
    }

    /**
     * JDFコマンドの必須項目が設定されているかどうかのチェックです。
     * 
     * @return 必須項目が全て設定されている場合は true を、そうでない場合はfalseを返します。
     */
    public boolean isValid() {
        if (null == mScrReplaceDocumentCmdParams) {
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
        final ScrReplaceDocumentStatus replaceDocStatus =
            new ScrReplaceDocumentStatus();
        // makeResponse reads the params directly, so they must have been set by parse or the
        // setter before it is called.
        replaceDocStatus.setQueueEntryID(
                mScrReplaceDocumentCmdParams.getQueueEntryID());
        replaceDocStatus.setReplaceOrder(
                mScrReplaceDocumentCmdParams.getReplaceOrder());

        final ResponseScrReplaceDocument response =
                new ResponseScrReplaceDocument();
        // RefID links the response to this command's ID.
        response.setRefID(this.getID());
        response.setScrReplaceDocumentStatus(replaceDocStatus);

        return response;
    }

}
