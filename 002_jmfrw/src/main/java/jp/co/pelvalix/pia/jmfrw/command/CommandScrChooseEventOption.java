/*
 * Models the custom ChooseEventOption command, which carries two parts: a ScrEventEntry and a
 * ScrOption. parse reads them in that order, each by element name and namespace URI, and stops at
 * the first part that fails. build requires both parts, appends a new command to a JMF node, and
 * writes the event entry before the option, which keeps that child order in the output.
 * makeResponse returns a response holding only the reference to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventEntry;
import jp.co.pelvalix.pia.jmfrw.part.ScrOption;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrChooseEventOption;

/**
 * Custom Command : ChooseEventOption
 *
 */

public class CommandScrChooseEventOption extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** ChooseEventOption るタイプ */
    private static final String TYPE_CHOOSEEVENTOPTION = "ChooseEventOption";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrEventEntry */
    private ScrEventEntry mScrEventEntry = null;
    /** ScrOption */
    private ScrOption     mScrOption     = null;

    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrChooseEventOption() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * ScrEventEntryを取得する
     * @return ScrEventEntry
     */
    public ScrEventEntry getScrEventEntry() {
        return mScrEventEntry;
    }
    /**
     * ScrEventEntryを設定する
     * @param aScrEventEntry ScrEventEntry
     */
    public void setScrEventEntry(ScrEventEntry aScrEventEntry) {
        mScrEventEntry = aScrEventEntry;
    }

    /**
     * ScrOptionを取得する
     * @return ScrOption
     */
    public ScrOption getScrOption() {
        return mScrOption;
    }
    /**
     * ScrOptionを設定する
     * @param aScrOption ScrOption
     */
    public void setScrOption(ScrOption aScrOption) {
        mScrOption = aScrOption;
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
        // Wraps the message as a command so that its ID and child elements can be read.
        JDFCommand  element = new JDFCommand(aNode);

        setFamily(JMFUtility.getFamilyCommand());
        setID(element.GetID());
        // The type is the Scr prefix, a colon and ChooseEventOption, the same string that build
        // writes.
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHOOSEEVENTOPTION);

        // The event entry is parsed first. If it fails, the method returns before mScrOption is
        // replaced, so the option field keeps its earlier value, which is null on a new instance.
        mScrEventEntry = new ScrEventEntry();
        if (!mScrEventEntry.parse(element.GetElement(ScrEventEntry.getElementName(),
                                                     ScrEventEntry.getNamespaceURI()))) {
            return false;
        }

        // The option is parsed only after the event entry succeeded, again matched by both name
        // and namespace URI.
        mScrOption = new ScrOption();
        if (!mScrOption.parse(element.GetElement(ScrOption.getElementName(),
                                                 ScrOption.getNamespaceURI()))) {
            return false;
        }

        // Both fields are non-null once both parses succeed, so this passes in that case.
        return isValid();
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Returning early means no command is appended unless both parts are present.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID is not written.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CHOOSEEVENTOPTION);

        // The event entry is written before the option. If it fails, the option is never built,
        // but the command remains in aJMFNode.
        if (!mScrEventEntry.build(command)) { return false; };
        // The option build runs only after the event entry was written successfully.
        if (!mScrOption.build(command)) { return false; }

        return true;
    }

    /**
     * 設定値チェック
     * @return チェック結果(ok => true)
     */
    public boolean isValid() {
        // Both parts are required; missing either one makes the command invalid.
        if (null == mScrEventEntry) { return false; }
        if (null == mScrOption) { return false; }

        return true;
    }

    /**
     * レスポンスの新規作成
     * @return Response
     */
    @Override
    public Response makeResponse() {
        // No event or option data goes into the response; only the RefID is set.
        ResponseScrChooseEventOption res = new ResponseScrChooseEventOption();
        res.setRefID(getID());

        return res;
    }
}
