/*
 * Reads and writes a JMF Response whose body is a Queue element, typed as the Scr namespace prefix
 * plus UnLockQueueEntry. parse fills the header fields, parses the Queue found by element name
 * into a fresh Queue and then checks isValid. build validates first, appends a Response to the
 * given JDFJMF, writes the header and delegates the body to Queue.build.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * 
 * 独自拡張のUnLockQueueEntryレスポンス
 */
public class ResponseScrUnLockQueueEntry extends Response {
    // Response/@type
    private static final String TYPE_UNLOCKQUEUEENTRY = "UnLockQueueEntry";

    /** Queue */
    private Queue mQueue;

    /**
     * 
     * @return Queue
     */
    public Queue getQueue() {
        return mQueue;
    }

    /**
     * 
     * @param queue Queue要素
     */
    public void setQueue(Queue queue) {
        mQueue = queue;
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
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_UNLOCKQUEUEENTRY);    //Response/@type

        // The field is assigned before parsing, so a failed Queue parse still leaves this new
        // object reachable through getQueue.
        mQueue = new Queue();

        // The Queue is looked up by element name alone, and the header fields above are already
        // stored even if this returns false.
        if (mQueue.parse(response.GetElement(Queue.getElementName()))) {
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

        // isValid has already passed, so refID below is non-null; if Queue.build fails, this
        // appended Response stays in jmf.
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
        response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_UNLOCKQUEUEENTRY);


        //Response/Queue
        return mQueue.build(response);
    }

    /**
     * 
     * 必須タグ等がセットされているかチェックする
     *
     * @return true : 正常(セットされている)
     *          false: 不正(どこかセットされていないものがある)
     */
    public boolean isValid() {
        // Requires refID and a Queue object; the Queue's own contents are not checked here.
        if (null == getRefID() ||
                null == mQueue) {
                return false;
            }

        return true;
    }
}
