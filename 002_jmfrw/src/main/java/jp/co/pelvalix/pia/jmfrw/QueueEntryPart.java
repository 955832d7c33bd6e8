/*
 * Holds the QueueEntryID, QueueEntryPartID and Status of one queue entry part, each stored and
 * returned exactly as given, with no checks or conversion. QueueEntryPartList collects instances
 * of this holder.
 */
package jp.co.pelvalix.pia.jmfrw;

public class QueueEntryPart {
	/**
	 * The fields are protected, so subclasses can read or set them without the accessors; all
	 * start null.
	 */
	protected String mQueueEntryID;
	protected String mQueueEntryPartID;
	protected String mStatus;

	//------------------------------------------------------------------
	// パブリックメソッド
	//------------------------------------------------------------------
	
	/**
	 *
	 * QueueEntryID属性を設定する。<br>
	 * 
	 * @param in_gueueEntryID QueueEntryID属性値
	 */
	public void setQueueEntryID(String in_gueueEntryID){
		mQueueEntryID = in_gueueEntryID;
	}
	
	/**
	 * QueueEntryID属性値を取得する。<br>
	 * 
	 * @return QueueEntryID属性値
	 */
	public String getQueueEntryID(){
		return	mQueueEntryID;
	}
	
	/**
	 * QueueEntryPartID属性を設定する。<br>
	 * 
	 * @param in_queueEntryPartID QueueEntryPartID属性値
	 */
	public void setQueueEntryPartID(String in_queueEntryPartID){
		mQueueEntryPartID = in_queueEntryPartID;
	}

	/**
	 * QueueEntryPartID属性値を取得する。<br>
	 * 
	 * @return QueueEntryPartID属性値
	 */
	public String getQueueEntryPartID(){
		return	mQueueEntryPartID;
	}
	
	/**
	 * Status属性値を設定する。<br>
	 * 
	 * @param in_status Status属性値
	 */
	public void setStatus(String in_status){
		mStatus = in_status;
	}
	/**
	 * Status属性値を取得する。<br>
	 * 
	 * @return Status属性値
	 */
	public String getStatus(){
		return	mStatus;
	}
}
