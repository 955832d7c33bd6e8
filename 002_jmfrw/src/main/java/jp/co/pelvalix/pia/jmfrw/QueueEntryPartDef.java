/*
 * Holds a QueueEntryID and QueueEntryPartID pair, stored as given without checks; unlike
 * QueueEntryPart it has no Status. QueueEntryPartDefList collects these.
 */
package jp.co.pelvalix.pia.jmfrw;

public class QueueEntryPartDef {
    
    // プロパティ
    /** QueueEntryID属性 */
    protected String mQueueEntryID;
    
    /** QueueEntryPartID属性 */
    protected String mQueueEntryPartID;

    public void setQueueEntryID( String value ) {
	mQueueEntryID = value;
    }
    
    public String getQueueEntryID( ) {
	return mQueueEntryID;
    }
    
    public void setQueueEntryPartID( String value ) {
	mQueueEntryPartID = value;
    }
    
    public String getQueueEntryPartID( ) {
	return mQueueEntryPartID;
    }
    
} // class
