/*
 * Models a JMF command whose Type is the Scr-prefixed SearchFolders, carrying one
 * ScrConditionParams element. parse reads that element from a received Command, and build appends
 * a new Command to a JMF element and writes the element back. build first checks isValid, which
 * only requires the params to be present. makeResponse returns a response with just this command's
 * ID as RefID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrConditionParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrSearchFolders;

/**
 * <p>
 * このクラスは SearchFoldersコマンドの情報を表すものです。
 * </p>
 * 
 */
public class CommandScrSearchFolders extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_SEARCHFOLDERS = "SearchFolders";

    /**
     * コマンド中の ScrConditionParams要素を格納するフィールドです。
     */
    private ScrConditionParams mScrConditionParams = null;

    /**
     * コンストラクタです。
     */
    public CommandScrSearchFolders() {
    }

    /**
     * コマンド中の ScrConditionParams要素を返します。
     * 
     * @return ScrConditionParams要素。
     */
    public ScrConditionParams getScrConditionParams() {
        return mScrConditionParams;
    }

    /**
     * コマンドに対する設定値として ScrConditionParams要素を設定します。
     * 
     * @param scrConditionParams
     *            ScrConditionParams要素。
     */
    public void setScrConditionParams(
            final ScrConditionParams scrConditionParams) {
        // Passing null makes isValid and build return false.
        mScrConditionParams = scrConditionParams;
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
        // The ID comes from the received element; Family and Type are set by this class.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_SEARCHFOLDERS);
        // The field is replaced before the lookup, so a false return still leaves this new object
        // in place.
        this.mScrConditionParams = new ScrConditionParams();
        // Unlike the lookups in the other commands, the name passed here is the Scr prefix, a
        // colon and the element name, given together with the namespace URI.
        final KElement elementConditionParams = command
                .GetElement(JMFUtility.getScrNamespacePrefix() + ":"
                        + ScrConditionParams.getElementName(),
                        ScrConditionParams.getNamespaceURI());
        // The result is exactly the params' parse result; isValid is not consulted.
        if (this.mScrConditionParams.parse(elementConditionParams)) {
            return true;
        }
        return false;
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
                + TYPE_SEARCHFOLDERS);
        // Returns false if the params fail to write themselves into the command.
        if (!this.mScrConditionParams.build(command)) {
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
        if (null == mScrConditionParams) {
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
    	final ResponseScrSearchFolders response = new ResponseScrSearchFolders();
        // Only the RefID is filled in; the search conditions are not carried into the response.
        response.setRefID(this.getID());
        return response;
    }
}
