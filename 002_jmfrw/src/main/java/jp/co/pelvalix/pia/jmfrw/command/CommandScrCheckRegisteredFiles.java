/*
 * Models the custom CheckRegisteredFiles command, which carries one ScrCheckRegisteredFilesEntry.
 * parse fills the family, ID and prefixed type, reads the entry child found by name and namespace
 * URI, and then confirms the result with isValid. build appends a command to a JMF node and lets
 * the entry write itself into it, but only when an entry exists. makeResponse prepares a
 * ScrRegisteredFilesResult that already holds the entry's hot folder, so it needs the entry to be
 * set by parse or the setter first.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrCheckRegisteredFilesEntry;
import jp.co.pelvalix.pia.jmfrw.part.ScrRegisteredFilesResult;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrCheckRegisteredFiles;

/**
 * Custom Command : CheckRegisteredFiles
 *
 */

public class CommandScrCheckRegisteredFiles extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** CheckRegisteredFiles るタイプ */
    private static final String TYPE_CHECKREGISTEREDFILES = "CheckRegisteredFiles";

    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrCheckRegisteredFilesEntry */
    private ScrCheckRegisteredFilesEntry mScrCheckRegisteredFilesEntry = null;

    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrCheckRegisteredFiles() {
    }

    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * @return mScrCheckRegisteredFilesEntry を返します。
     */
    public ScrCheckRegisteredFilesEntry getScrCheckRegisteredFilesEntry() {
        return mScrCheckRegisteredFilesEntry;
    }
    /**
     * @param aScrCheckRegisteredFilesEntry mScrCheckRegisteredFilesEntry を設定します。
     */
    public void setScrCheckRegisteredFilesEntry(ScrCheckRegisteredFilesEntry
                                                     aScrCheckRegisteredFilesEntry) {
        this.mScrCheckRegisteredFilesEntry = aScrCheckRegisteredFilesEntry;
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
        JDFCommand element = new JDFCommand(aNode);

        this.setFamily(JMFUtility.getFamilyCommand());
        this.setID(element.GetID());
        // The type is the Scr prefix, a colon and CheckRegisteredFiles, which matches what build
        // writes.
        this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHECKREGISTEREDFILES);
        // A new entry replaces any earlier one before parsing begins.
        mScrCheckRegisteredFilesEntry = new ScrCheckRegisteredFilesEntry();
        // A failed entry parse returns false at once, before isValid is reached.
        if (!mScrCheckRegisteredFilesEntry.parse(element.GetElement(ScrCheckRegisteredFilesEntry.getElementName(),
                                             ScrCheckRegisteredFilesEntry.getNamespaceURI()))) {
                return false;
        }

        // Because the entry field was just set, this check passes whenever the entry parse
        // succeeded.
        return this.isValid();
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Returning early means nothing is appended to aJMFNode when the entry is missing.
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
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHECKREGISTEREDFILES);

        // The command is already in aJMFNode, so a false result here leaves a partly built command
        // behind.
        if (!mScrCheckRegisteredFilesEntry.build(command)) { return false; };

        return true;
    }

    /**
     * 設定値チェック
     * @return チェック結果(ok => true)
     */
    public boolean isValid() {
        // The entry's presence is the only requirement.
        if (null == mScrCheckRegisteredFilesEntry) { return false; }
        return true;
    }

    /**
     * レスポンスの新規作成
     * @return Response
     */
    @Override
    public Response makeResponse() {

        // Builds the result part that the response will carry.
        ScrRegisteredFilesResult scrRegisteredFilesResult =
                                           new ScrRegisteredFilesResult();
        // The hot folder is copied from the request entry without a null check, so the entry must
        // be set before this is called.
        scrRegisteredFilesResult.setHotFolder(mScrCheckRegisteredFilesEntry.getHotFolder());
        ResponseScrCheckRegisteredFiles res = new ResponseScrCheckRegisteredFiles();
        // RefID links the response to this command's ID.
        res.setRefID(getID());
        res.setScrRegisteredFilesResult(scrRegisteredFilesResult);

        return res;
    }
}
