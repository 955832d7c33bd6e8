/*
 * Models the custom ApproveProgress command, whose type is the Scr namespace prefix joined to
 * ApproveProgress by a colon. parse reads the ID and the single ScrProgressParam child, found by
 * element name and namespace URI. build writes them back into a new command on a JMF node once
 * isValid sees a parameter object. makeResponse copies the queue entry ID and approval key from
 * that parameter into a new ScrProgress, so it must run only after parse or setScrProgressParam
 * has supplied one.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrProgress;
import jp.co.pelvalix.pia.jmfrw.part.ScrProgressParam;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrApproveProgress;

/**
 * Custom Command : ApproveProgress
 *
 */

public class CommandScrApproveProgress extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** ApproveProgress るタイプ */
    private static final String TYPE_APPROVEPROGRESS = "ApproveProgress";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrProgressParam */
    private ScrProgressParam    mScrProgressParam = null;

    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrApproveProgress() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * ScrProgressParamを取得する
     * @return ScrProgressParam
     */
    public ScrProgressParam getScrProgressParam() {
        return mScrProgressParam;
    }

    /**
     * ScrProgressParamを設定する
     * @param aScrProgressParam ScrProgressParam
     */
    public void setScrProgressParam(ScrProgressParam aScrProgressParam) {
        mScrProgressParam = aScrProgressParam;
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
        // Wraps the generic message as a command so that its ID and its namespaced child can be
        // read.
        JDFCommand  element = new JDFCommand(aNode);

        setFamily(JMFUtility.getFamilyCommand());
        setID(element.GetID());
        // A prefix P gives the type P:ApproveProgress. build writes the same expression, so a
        // parsed and a rebuilt command carry identical types.
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_APPROVEPROGRESS);

        // The child is matched by both the name and the namespace URI that ScrProgressParam
        // supplies. Its parse result is returned directly.
        mScrProgressParam = new ScrProgressParam();
        return mScrProgressParam.parse(element.GetElement(ScrProgressParam.getElementName(),
                                                          ScrProgressParam.getNamespaceURI()));
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        // Returning early means no command is appended to aJMFNode when the parameter is missing.
        if (!isValid()) {
            return false;
        }

        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // When the ID is null, the ID attribute is left unset.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_APPROVEPROGRESS);
        // The command is already appended at this point, so a false result here still leaves it in
        // aJMFNode.
        return mScrProgressParam.build(command);
    }

    /**
     * 設定値チェック
     * @return チェック結果(ok => true)
     */
    public boolean isValid() {
        // Only presence is checked; the parameter's own fields are not examined.
        return (null != mScrProgressParam);
    }

    /**
     * レスポンスの新規作成
     * @return Response
     */
    @Override
    public Response makeResponse() {
        // mScrProgressParam is read without a null check, so this depends on parse or the setter
        // having set it.
        ScrProgress progress = new ScrProgress();
        progress.setQueueEntryID(mScrProgressParam.getQueueEntryID());
        progress.setApprovalKey(mScrProgressParam.getApprovalKey());

        // RefID ties the response back to this command's ID.
        ResponseScrApproveProgress res = new ResponseScrApproveProgress();
        res.setRefID(getID());
        res.setScrProgress(progress);

        return res;
    }
}
