/*
 * Models the custom CleanupQueueEntry command, which carries one ScrCleanupQueueEntryParams. parse
 * sets the family, ID and prefixed type, reads the parameter child by element name and namespace
 * URI, and then confirms the result with isValid. build appends a new command to a JMF node and
 * lets the parameters write themselves into it, but only when parameters are present. makeResponse
 * returns a response that holds only the reference to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrCleanupQueueEntryParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrCleanupQueueEntry;

/**
 * Custom Command : CleanupQueueEntry
 *
 */

public class CommandScrCleanupQueueEntry extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** CleanupQueueEntry るタイプ */
    private static final String TYPE_CLEANUPQUEUEENTRY = "CleanupQueueEntry";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrCleanupQueueEntryParams */
    private ScrCleanupQueueEntryParams mScrCleanupQueueEntryParams = null;


    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrCleanupQueueEntry() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * ScrCleanupQueueEntryParamsを取得する
     * @return ScrCleanupQueueEntryParams
     */
    public ScrCleanupQueueEntryParams getScrCleanupQueueEntryParams() {
        return mScrCleanupQueueEntryParams;
    }
    /**
     * ScrCleanupQueueEntryParamsを設定する
     * @param aScrCleanupQueueEntryParams ScrCleanupQueueEntryParams
     */
    public void setScrCleanupQueueEntryParams(ScrCleanupQueueEntryParams aScrCleanupQueueEntryParams) {
        mScrCleanupQueueEntryParams = aScrCleanupQueueEntryParams;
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
        // Wraps the message as a command so that GetID and GetElement can be used.
        JDFCommand  element = new JDFCommand(aNode);

        this.setFamily(JMFUtility.getFamilyCommand());
        this.setID(element.GetID());
        // The type is the Scr prefix, a colon and CleanupQueueEntry, identical to what build
        // writes.
        this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CLEANUPQUEUEENTRY);

        // New parameters replace any earlier ones before the child is read.
        mScrCleanupQueueEntryParams = new ScrCleanupQueueEntryParams();
        // The child is matched by both the name and the namespace URI that
        // ScrCleanupQueueEntryParams supplies; a failed parse returns false before isValid is
        // reached.
        if (!mScrCleanupQueueEntryParams.parse(
                    element.GetElement(ScrCleanupQueueEntryParams.getElementName(),
                                       ScrCleanupQueueEntryParams.getNamespaceURI()))) {
            return false;
        }

        // Passes whenever the parameter parse succeeded, because the field was just set.
        return this.isValid();
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Returning early means no command is appended while the parameters are missing.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID leaves the attribute unset.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CLEANUPQUEUEENTRY);

        // The command is appended before this call, so a false result leaves it in aJMFNode.
        return mScrCleanupQueueEntryParams.build(command);
    }

    /** {@inheritDoc} */
    public boolean isValid() {
        // Only presence is checked; the parameter values themselves are not validated here.
        return (null != mScrCleanupQueueEntryParams);
    }

    /**
     * No parameter data is copied into the response; it carries only the RefID back to this
     * command.
     */
    public Response makeResponse() {
        ResponseScrCleanupQueueEntry res =new ResponseScrCleanupQueueEntry();
        res.setRefID(getID());
        return res;
    }
}
