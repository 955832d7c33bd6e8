/*
 * Keeps a queue entry ID and a table of named option values for command-style messages, built on
 * MessageAccessor. Subclasses store type-specific values in the table under string keys and read
 * them back with getQueueEntryOption.
 */
package jp.co.pelvalix.pia.jmfrw;

import java.util.Hashtable;

/**
 * QueueEntryIDとQueueEntryOptionを保持するコマンド系メッセージの基底クラス
 *
 */
public abstract class CommandAccessor extends MessageAccessor {

    /** 
     * QueueEntryID格納用
     */
    protected String	queueEntryID_;
    /**
     * QueueEntryOption格納用
     */
    protected Hashtable	queueEntryOption_;
    /**
     * コンストラクタ
     *
     */
    public CommandAccessor() {
        // The table is created here, so the option methods can be called right after construction.
        // Hashtable does not accept null keys or values.
        queueEntryOption_ = new Hashtable();
        
    }
    
    /**
     * QueueEntryID取得
     * @return queueEntryID_
     */
    public String getQueueEntryID() {
        return queueEntryID_;
    }
    
    /**
     * QueueEntryID設定
     * @param QueueEntryID
     */
    public void setQueueEntryID(String QueueEntryID) {
        queueEntryID_ = QueueEntryID;
    }

    /**
     * QueueEntryOption1つ取得
     * @param key
     * @return QueueEntryOption
     */
    public Object getQueueEntryOption(String key) {
        return queueEntryOption_.get(key);
    }
    
    /**
     * QueueEntryOption1つ設定
     */
    public void setQueueEntryOption(String key, Object value) {
        // Replaces any value already stored under the key. Hashtable.put throws
        // NullPointerException when the key or the value is null.
        queueEntryOption_.put(key, value);
    }
    
    /**
     * QueueEntryOption1つ追加
     */
    public void addQueueEntryOption(String key, Object value) {
        // Works the same as setQueueEntryOption, so an existing value under the key is
        // overwritten.
        queueEntryOption_.put(key, value);
    }

    /**
     * QueueEntryOption1つ削除
     */
    public void deleteQueueEntryOption(String key) {
        queueEntryOption_.remove(key);
    }
}
