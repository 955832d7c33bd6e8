/*
 * Converts a JMF Response that carries an ScrRecordingOutputLog child into fields, and converts
 * those fields back into a Response. parse copies the header attributes from a JDFMessage, parses
 * the child into a new ScrRecordingOutputLog and then runs isValid. build runs isValid first,
 * appends a Response to a JDFJMF, writes the header and lets the child write itself under it. Both
 * directions set the type to the Scr namespace prefix and TotalOutputLog joined by a colon.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrRecordingOutputLog;

/**
 * 独自拡張のTotalOutputLog
 */
public class ResponseScrTotalOutputLog extends Response {
    // Response/@type
    private static final String TYPE_TOTALOUTPUTLOG = "TotalOutputLog";

    /** ScrRecordingOutputLog */
    private ScrRecordingOutputLog mScrRecordingOutputLog;

    /**
     * 
     * @return ScrRecordingOutputLog
     */
    public ScrRecordingOutputLog getScrRecordingOutputLog() {
        return mScrRecordingOutputLog;
    }

    /**
     * 
     * @param scrrecordingOutputLog 
     *              JDF/Response/ScrRecordingOutputLog要素
     */
    public void setScrRecordingOutputLog(ScrRecordingOutputLog scrrecordingOutputLog) {
        mScrRecordingOutputLog = scrrecordingOutputLog;
    }

    /**
     * JMFのParse
     * 
     * @param jmf JMFオブジェクト
     */
    @Override
    public boolean parse(JDFMessage jmf) {

        JDFResponse response = new JDFResponse(jmf);

        setFamily(JMFUtility.getFamilyResponse()); // Response
        setID(response.GetID()); //Response/@ID
        setRefID(response.GetrefID());  //Response/@refID
        setReturnCode(response.GetReturnCode());    //Response/@ReturnCode
        // The type is not read from the incoming message but rebuilt from the prefix, so after
        // parse it is always the prefixed TotalOutputLog type.
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_TOTALOUTPUTLOG);    //Response/@type

        // The field is replaced before the child is parsed, so after a failed parse the getter
        // returns this new, partly filled object rather than any earlier one.
        mScrRecordingOutputLog = new ScrRecordingOutputLog();

        // Success needs both the child parse and isValid, so a message without refID fails even
        // when its child parses.
        if (mScrRecordingOutputLog.parse(
                response.GetChildByTagName(ScrRecordingOutputLog.getElementName(), 
                ScrRecordingOutputLog.getNamespaceURI()))) {

            return isValid();
        }

        return false;
    }

    /**
     * JMFのbuild
     * 
     * @param jmf JMFオブジェクト
     */
    public boolean build(JDFJMF jmf) {

        // validチェック
        if (!isValid()) {
            return false;
        }

        // Validation runs before this append, so an invalid object leaves jmf untouched; a child
        // build failure comes after it and leaves this Response in jmf.
        JDFResponse response = 
            (JDFResponse)jmf.AppendResponse();

        response.init();

        //Response/@ID
        String id = getID();
        if (null != id) {
            response.SetID(id);
        }

        //Response/@refID
        response.SetrefID(getRefID());


        //Response/@ReturnCode
        response.SetReturnCode(getReturnCode());


        //Response/@type
        response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_TOTALOUTPUTLOG);


        //Response/ScrRecordingOutputLog
        return mScrRecordingOutputLog.build(response);
    }

    /**
     * 
     * 必須タグ等がセットされているかチェックする
     *
     * @return true : 正常(セットされている)
     *          false: 不正(どこかセットされていないものがある)
     */
    public boolean isValid() {

        // Only refID and the child are required; ID is optional, which is why build sets it only
        // when non-null.
        if (null == getRefID() ||
            null == mScrRecordingOutputLog) {
            return false;
        }

        return true;
    }
}
