/*
 * Reads and writes the screen-extension SetDocumentColors JMF command, which carries each page's
 * chromatic or achromatic setting for a job document inside a ScrSetDocumentColorsParams part.
 * parse fills the family, ID and prefixed type from an incoming message and hands the matching
 * child element to the params part. build does the reverse: it appends a new command to a JMF and
 * has the part write itself under it. isValid only checks that the params field is non-null, so
 * build returns false until parse or the setter has supplied it. makeResponse produces the
 * matching response tied back to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrSetDocumentColorsParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrSetDocumentColors;

/**
 * ジョブドキュメントの各ページの
 * 有彩色 or 無彩色情報を設定する
 * - スクリーン拡張コマンド -
 *
 */
public class CommandScrSetDocumentColors extends Command {

    /**
     * コマンドタイプ
     * {@value}
     */
    private static final String TYPE_SETDOCUMENTCOLORS = "SetDocumentColors";

    /**
     * スクリーン拡張コマンドパラメータ
     */
    private ScrSetDocumentColorsParams mScrSetDocumentColorsParams;

    /**
     * スクリーン拡張コマンドパラメータ取得
     * @return スクリーン拡張コマンドパラメータ
     */
    public ScrSetDocumentColorsParams getScrSetDocumentColorsParamy() {
        return mScrSetDocumentColorsParams;
    }
    /**
     * スクリーン拡張コマンドパラメータ設定
     * @param params スクリーン拡張コマンドパラメータ
     */
    public void setScrSetDocumentColorsParam(ScrSetDocumentColorsParams params) {
        mScrSetDocumentColorsParams = params;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#parse(com.heidelberg.JDFLib.jmf.JDFMessage)
     */
    @Override
    public boolean parse(JDFMessage root) {
        // Wraps the received message as a command so its ID and child elements can be read; the
        // type is then rebuilt from constants rather than copied from the message.
        JDFCommand command = new JDFCommand(root);
        setFamily(JMFUtility.getFamilyCommand());
        setID(command.GetID());
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SETDOCUMENTCOLORS);

        mScrSetDocumentColorsParams = new ScrSetDocumentColorsParams();
        // The child is matched by both element name and namespace URI, so an element of the same
        // name in another namespace is not picked up; a false result from the part returns at once
        // and leaves the new params object in the field.
        if(!mScrSetDocumentColorsParams.parse(command.GetElement(ScrSetDocumentColorsParams.getElementName(), ScrSetDocumentColorsParams.getNamespaceURI()))) {return false;}
        return isValid();
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#build(com.heidelberg.JDFLib.pool.JDFJMF)
     */
    @Override
    public boolean build(JDFJMF jmf) {
        if(!isValid()) {return false;}

        //PCにあわせたパッキング順序
        JDFCommand command = jmf.AppendCommand();
        command.init();
        // The ID is written only when one is set; with a null ID the appended command keeps
        // whatever init gave it.
        if(null != getID()) {
            command.SetID(getID());
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_SETDOCUMENTCOLORS);

        return mScrSetDocumentColorsParams.build(command);
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#isValid()
     */
    @Override
    public boolean isValid() {
        if(null == mScrSetDocumentColorsParams) {return false;}
        return true;
    }

    /* (non-Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.command.Command#makeResponse()
     */
    @Override
    public Response makeResponse() {
        Response response = new ResponseScrSetDocumentColors();
        // RefID carries this command's ID so the reply can be matched to the request.
        response.setRefID(getID());
        return response;
    }
}
