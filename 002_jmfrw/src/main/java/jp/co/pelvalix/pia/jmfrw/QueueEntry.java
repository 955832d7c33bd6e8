/*
 * Holds a QueueEntry element's QueueEntryID and Status and copies them to or from a JMF Signal. A
 * ProcessJobID is kept alongside and is only ever assigned from the QueueEntryID, by
 * setQueueEntryID and setByJDFSignal, so it cannot be set on its own. Writing appends a QueueEntry
 * with all three attributes, but only when QueueEntryID and Status are set. Reading expects the
 * signal to contain a QueueEntry child.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFQueueEntry;
import com.heidelberg.JDFLib.jmf.JDFSignal;

/**
 * <b>jmf</b>要素内の<b>QueueEntry</b>要素に対応するクラス。<br>
 */
public class QueueEntry {

    //------------------------------------------------------------------
    // 非静的なフィールド
    //------------------------------------------------------------------
    /** QueueEntryID属性値 */
    private String mQueueEntryID;

    /** Status属性値 */
    private String mStatus;

    /** mProcessJobID属性値 */
    private String mProcessJobID;
    
    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     */
    public QueueEntry() {
        mQueueEntryID = null;
        mStatus = null;
        mProcessJobID = null;
    }

    //------------------------------------------------------------------
    // 非静的メソッド（外部インタフェース）
    //------------------------------------------------------------------
    /**
     * QueueEntryID属性を取得する。<br>
     * 
     * @return QueueEntryID属性値
     */
    public String getQueueEntryID() {

        return mQueueEntryID;
    }
    
    /**
     * mProcessJobIDを取得する。<br>
     * 
     * @return mProcessJobID
     */
    protected String getProcessJobID() {

        // Protected so subclasses can write the mirrored value; it equals whatever QueueEntryID
        // was set last.
        return mProcessJobID;
    }
    
    
    /**
     * QueueEntryID属性値を設定する。<br>
     * 
     * @param inQueueEntryID QueueEntryID属性値
     */
    public void setQueueEntryID(String inQueueEntryID) {

        mQueueEntryID = inQueueEntryID;
        // The copy keeps ProcessJobID equal to QueueEntryID; for example, setQueueEntryID("Q1")
        // makes both Q1.
        mProcessJobID = mQueueEntryID;

        return;
    }

    /**
     * Status属性を取得する。<br>
     * 
     * @return Status属性値
     */
    public String getStatus() {

        return mStatus;
    }

    /**
     * Status属性値を設定する。<br>
     * 
     * @param inStatus Status属性値
     */
    public void setStatus(String inStatus) {

        mStatus = inStatus;

        return;
    }

    /**
     * 必須プロパティがセットされているかを確認する。<br>
     * 
     * @return true :全ての必須プロパティがセットされている場合<br>
     *         false:セットされていない必須プロパティがある場合
     */
    public boolean isSetRequiredProperties() {

        // QueueEntryID属性をチェック
        if (null == mQueueEntryID) {
            return false;
        }

        // Status属性をチェック
        if (null == mStatus) {
            return false;
        }

        return true;
    }
    
    /**
     * JDFSignalノードに対して、値をセットする。<br>
     * 
     * @param inSignal JDFSignal要素
     * @return true :正常終了<br>
     *         false:異常終了
     */
    public boolean setToJDFSignal(JDFSignal inSignal) {

        // 必須属性のチェックをする
        if (!this.isSetRequiredProperties()) {
            // Returns before appending when either required value is null.
            return false;
        }

        // Appends a new QueueEntry on every call.
        JDFQueueEntry queueEntry = new JDFQueueEntry(inSignal.AppendElement("QueueEntry"));
        
        // QueueEntryID
        queueEntry.SetAttribute("QueueEntryID", mQueueEntryID);

        // ProcessJobID
        queueEntry.SetAttribute("ProcessJobID", mProcessJobID);

        // Status
        queueEntry.SetAttribute("Status", mStatus);

        return true;
    }

    /**
     * JDFSignalノードから値を取得する。<br>
     * 
     * @param inSignal JDFSignal要素
     */
    public void setByJDFSignal(JDFSignal inSignal) {

        // QueueEntryID
        KElement queueEntry = inSignal.GetElement("QueueEntry");
        // The element from GetElement is used without a null check, so the signal must already
        // hold a QueueEntry child.
        mQueueEntryID = queueEntry.getAttribute("QueueEntryID");
        
        // Status属性を取得する
        mStatus = queueEntry.GetAttribute("Status");
        
        // ProcessJobIDはQueueEntryIDと同じ値とする
        mProcessJobID = mQueueEntryID;
        return;
    }
}
