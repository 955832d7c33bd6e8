/*
 * Maps the screen-extension SubmitRegisteredFiles command, which asks for the most recently
 * transferred job to be entered into the queue, to and from JMF. The command's sole payload is a
 * ScrSubmitRegisteredFilesEntry part, found by name and namespace. parse records the family, ID
 * and prefixed type before passing the child to that part. build appends a new command, stamps the
 * ID and type, then hands the command to the part. isValid only checks that the entry exists, so a
 * command built by hand needs the setter called before build.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrSubmitRegisteredFilesEntry;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrSubmitRegisteredFiles;

/**
 * 前回のコマンドで転送した最新ジョブを
 * キューに登録する
 * - スクリーン拡張コマンド -
 *
 */
public class CommandScrSubmitRegisteredFiles extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_SUBMITREGISTEREDFILES = "SubmitRegisteredFiles";

    /**
     * ScrSubmitRegisteredFilesEntry
     */
    private ScrSubmitRegisteredFilesEntry mScrSubmitRegisteredFilesEntry;

    /**
     * ScrSubmitRegisteredFilesEntry取得
     * @return ScrSubmitRegisteredFilesEntry
     */
    public ScrSubmitRegisteredFilesEntry getScrSubmitRegisteredFilesEntry() {
        return mScrSubmitRegisteredFilesEntry;
    }
    /**
     * ScrSubmitRegisteredFilesEntry設定
     * @param entry ScrSubmitRegisteredFilesEntry
     */
    public void setScrSubmitRegisteredFilesEntry(ScrSubmitRegisteredFilesEntry entry) {
        mScrSubmitRegisteredFilesEntry = entry;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SUBMITREGISTEREDFILES);

        mScrSubmitRegisteredFilesEntry = new ScrSubmitRegisteredFilesEntry();
        // The lookup uses both the entry's element name and its namespace URI; a false result from
        // the part ends parse before the validity check.
        if(!mScrSubmitRegisteredFilesEntry.parse(command.GetElement(ScrSubmitRegisteredFilesEntry.getElementName(), ScrSubmitRegisteredFilesEntry.getNamespaceURI()))) {return false;}
        // After a successful part parse the field is non-null, so this returns true.
        return isValid();
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#build(com.heidelberg.JDFLib.pool.JDFJMF)
     */
    @Override
    public boolean build(JDFJMF jmf) {
        // Guards build so the delegation below never runs on a null entry; in that case nothing is
        // appended to the JMF.
        if(!isValid()) {return false;}

        //PCにあわせたパッキング順序
        JDFCommand command = jmf.AppendCommand();
        command.init();
        if(null != getID()) {
            command.SetID(getID());
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SUBMITREGISTEREDFILES);

        return mScrSubmitRegisteredFilesEntry.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mScrSubmitRegisteredFilesEntry) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        // This response carries only the RefID; unlike the queue commands, it gets no Queue part.
        Response response = new ResponseScrSubmitRegisteredFiles();
        response.setRefID(getID());
        return response;
    }
}
