/*
 * Models the custom CancelSearchFolders command, which carries one ScrSearchResult. parse sets the
 * command family, ID and prefixed type, then reads the ScrSearchResult child found by element name
 * and namespace URI. build appends a new command to a JMF node and lets the ScrSearchResult write
 * itself into it, but only when one is present. makeResponse returns a response that holds nothing
 * but a reference to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrSearchResult;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrCancelSearchFolders;

/**
 * Custom Command : CancelSearchFolders
 *
 */

public class CommandScrCancelSearchFolders extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** CancelSearchFolders るタイプ */
    private static final String TYPE_CANCEL_SEARCHFOLDERS = "CancelSearchFolders";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrSearchResult */
    private ScrSearchResult mScrSearchResult = null;


    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrCancelSearchFolders() {
    }

    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * @return mScrSearchResult を返します。
     */
    public ScrSearchResult getScrSearchResult() {
        return mScrSearchResult;
    }
    /**
     * @param aScrSearchResult mScrSearchResult を設定します。
     */
    public void setScrSearchResult(ScrSearchResult aScrSearchResult) {
        this.mScrSearchResult = aScrSearchResult;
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
        // Wraps the message as a command so that GetID and GetElement are available.
        JDFCommand element = new JDFCommand(aNode);

        this.setFamily(JMFUtility.getFamilyCommand());
        this.setID(element.GetID());
        // The type is the Scr prefix, a colon and CancelSearchFolders; build writes the identical
        // string.
        this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CANCEL_SEARCHFOLDERS);
        // A new ScrSearchResult replaces any earlier one before its child element is looked up.
        mScrSearchResult = new ScrSearchResult();
        // The lookup uses both the element name and the namespace URI, so a same-named child in
        // another namespace is not matched.
        KElement e = element.GetElement(ScrSearchResult.getElementName(),
                                          ScrSearchResult.getNamespaceURI());
        // The child's parse result is returned directly, without an extra isValid check.
        return mScrSearchResult.parse(e);
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // No command is appended while mScrSearchResult is null.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID is skipped rather than written.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CANCEL_SEARCHFOLDERS);
        // The command is appended before this call, so a false result leaves it in aJMFNode.
        return mScrSearchResult.build(command);
    }

    /**
     * 設定値チェック
     * @return チェック結果(ok => true)
     */
    public boolean isValid() {
        // Only checks that a search result object exists.
        return (null != mScrSearchResult);
    }

    /**
     * レスポンスの新規作成
     * @return Response
     */
    @Override
    public Response makeResponse() {
        // No search data is copied into the response; it carries only the RefID.
        ResponseScrCancelSearchFolders res = new ResponseScrCancelSearchFolders();
        res.setRefID(getID());
        return res;
    }
}
