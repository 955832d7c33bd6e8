/*
 * Maps a SetQueueEntryPriority JMF Response to fields and back, with the plain type string. parse
 * stores header attributes, parses the first Queue and then checks isValid. isValid also demands a
 * priority on the Queue's first entry. build runs the same check before appending a Response to a
 * JDFJMF and delegating the body to Queue.build, so an entry without a priority blocks both
 * directions.
 */
package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;

/**
 * 
 * SetQueueEntryPriorityのレスポンス
 */
public class ResponseSetQueueEntryPriority extends Response {
    // Response/@type
    private static final String TYPE_SETQUEUEENTRYPRIORITY = "SetQueueEntryPriority";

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
     * @param queue 
     *              JDF/Response/Queue要素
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
        setType(TYPE_SETQUEUEENTRYPRIORITY);    //Response/@type

        mQueue = new Queue();
        // Only the first Queue is parsed, and isValid runs only when that parse succeeds.
        if (mQueue.parse(response.GetQueue(0))) {    // 先頭の要素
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
        response.SetType(TYPE_SETQUEUEENTRYPRIORITY);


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
        // Beyond refID and Queue, the first queue entry, if any, must have its priority set.
        if (null == getRefID() ||
            null == mQueue) {
            return false;
        }

        // 先頭のQueueEntryのPriorityを確認する
        if (0 < mQueue.getQueueEntriesLength()) {
            // Only entry 0 is checked; with entries [no priority, priority] this returns false,
            // and with entries [priority, no priority] it returns true.
            return mQueue.getQueueEntries()[0].isSetPriority();
        }

        // A Queue with no entries passes, since there is no first entry to check.
        return true;
    }
}
