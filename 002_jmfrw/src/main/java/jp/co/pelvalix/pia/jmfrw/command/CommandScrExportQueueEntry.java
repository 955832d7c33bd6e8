/*
 * Models the custom ExportQueueEntry command, which carries one ScrExportQueueEntryParams. parse
 * fills the family, ID and prefixed type, reads the parameter child by element name and namespace
 * URI, and then requires isValid to pass. Here isValid is stricter than in the other commands: it
 * requires the parameters to have a queue entry ID and an explicitly set CanOverwrite value. build
 * appends a command only when that check holds. makeResponse returns a response that holds only
 * the reference to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrExportQueueEntryParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrExportQueueEntry;

/**
 * Custom Command : ExportQueueEntry
 *
 */

public class CommandScrExportQueueEntry extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** ExportQueueEntry るタイプ */
    private static final String TYPE_EXPORTQUEUEENTRY = "ExportQueueEntry";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrExportQueueEntryParams */
    private ScrExportQueueEntryParams mScrExportQueueEntryParams = null;

    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrExportQueueEntry() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * ScrExportQueueEntryParamsを取得する
     * @return ScrExportQueueEntryParams
     */
    public ScrExportQueueEntryParams getScrExportQueueEntryParams() {
        return mScrExportQueueEntryParams;
    }
    /**
     * ScrExportQueueEntryParamsを設定する
     * @param aScrExportQueueEntryParams ScrExportQueueEntryParams
     */
    public void setScrExportQueueEntryParams(ScrExportQueueEntryParams aScrExportQueueEntryParams) {
        mScrExportQueueEntryParams = aScrExportQueueEntryParams;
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
        // Wraps the message as a command so that its ID and namespaced child can be read.
        JDFCommand  element = new JDFCommand(aNode);

        setFamily(JMFUtility.getFamilyCommand());
        setID(element.GetID());
        // The type is the Scr prefix, a colon and ExportQueueEntry, the same string that build
        // writes.
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EXPORTQUEUEENTRY);

        // New parameters replace any earlier ones before the child is read.
        mScrExportQueueEntryParams = new ScrExportQueueEntryParams();
        // A failed parameter parse returns false before the stricter validity check runs.
        if (!mScrExportQueueEntryParams.parse(
                    element.GetElement(ScrExportQueueEntryParams.getElementName(),
                    ScrExportQueueEntryParams.getNamespaceURI()))) {
            return false;
        }

        // A successful parameter parse can still fail here if the queue entry ID is null or
        // CanOverwrite was never set.
        return this.isValid();
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Returning early means no command is appended unless the parameters exist and pass both
        // checks.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID is left unwritten.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EXPORTQUEUEENTRY);

        // The command is already in aJMFNode, so a false result here leaves it behind.
        return mScrExportQueueEntryParams.build(command);
    }

    /**
     * 設定値チェック
     */
    public boolean isValid() {
        // Checking for null first keeps the two getter calls below from running on a missing
        // object.
        if (null == mScrExportQueueEntryParams) {
            return false;
        }

        // Both conditions must hold. For example, parameters that have a queue entry ID but no
        // CanOverwrite set make this false, so parse returns false and build appends nothing.
        return (null != mScrExportQueueEntryParams.getQueueEntryID()
                && mScrExportQueueEntryParams.isSetCanOverwrite());
    }

    /**
     * No export data is copied into the response; only the RefID is set.
     */
    public Response makeResponse() {
        ResponseScrExportQueueEntry res = new ResponseScrExportQueueEntry();
        res.setRefID(getID());
        return res;
    }
}
