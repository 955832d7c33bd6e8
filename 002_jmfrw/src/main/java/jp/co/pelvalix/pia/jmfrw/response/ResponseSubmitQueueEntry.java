/*
 * Maps a SubmitQueueEntry JMF Response to fields and back, with the plain type string. The
 * QueueEntry child is optional in both directions. parse handles it only when the element is
 * present, and build writes it only when the field is non-null. refID is the only required value,
 * checked by isValid before build appends anything to the JDFJMF.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntry;

/**
 * 
 * SubmitQueueEntryのレスポンス
 */
public class ResponseSubmitQueueEntry extends Response {

    // Response/@type
    private static final String TYPE_SUBMITQUEUEENTRY = "SubmitQueueEntry";

    /** QueueEntry */
    private QueueEntry mQueueEntry;

    /**
     * 
     * @return QueueEntry
     */
    public QueueEntry getQueueEntry() {
        return mQueueEntry;
    }

    /**
     * 
     * @param queueentry QueueEntry要素
     */
    public void setQueueEntry(QueueEntry queueentry) {
        mQueueEntry = queueentry;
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
        setType(TYPE_SUBMITQUEUEENTRY);    //Response/@type

        // rc starts true so that a response without any QueueEntry still counts as parsed and goes
        // on to isValid.
        boolean rc = true;

        // QueueEntry要素が存在するかチェック
        if (response.HasChildElement(QueueEntry.getElementName())) {
            // 先頭の要素

            mQueueEntry = new QueueEntry();
            // Only the first QueueEntry is parsed; if the element is absent, mQueueEntry is not
            // touched and keeps any value set earlier.
            rc = mQueueEntry.parse(response.GetQueueEntry(0));
        }

        // isValid is skipped when the child parse failed, so a false from either step gives false.
        if (rc) {
            rc = isValid();
        }

        return rc;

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
        response.SetType(TYPE_SUBMITQUEUEENTRY);


        // Starts true because an unset QueueEntry is allowed and leaves only the header in the
        // appended Response.
        boolean rc = true;

        // QueueEntryがセットされているかチェック
        if (null != mQueueEntry) {

            //Response/QueueEntry(任意存在)
            rc = mQueueEntry.build(response);
        }

        return rc;

    }

    /**
     * 
     * 必須タグ等がセットされているかチェックする
     *
     * @return true : 正常(セットされている)
     *          false: 不正(どこかセットされていないものがある)
     */
    public boolean isValid() {
        // refID is the only required value; ID and QueueEntry may both be null.
        if (null == getRefID()) {
            return false;
        }

        // QueueEntryは必須要素ではない
        return true;
    }
}
