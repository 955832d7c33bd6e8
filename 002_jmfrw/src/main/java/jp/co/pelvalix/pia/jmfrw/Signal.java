/*
 * Models one JMF signal and moves it between this object and the JDF library in both directions.
 * The message type picks which single payload is used: a notification, upload parameters for the
 * three scr:HfUpload types, a queue entry for the five progress types, or a task queue summary.
 * setByJDFMessage reads the ID, the type and an optional refID, then fills the matching payload;
 * setToJDFJMF appends a signal and has that payload write itself into it. The create methods build
 * each payload lazily and reuse it, so both directions share the same objects.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;

public class Signal extends MessageAccessor {
	private static final String CLASS_NAME = "Signal";	

	private Notification mNotification;
	private HfUploadParams mHfUploadParams;
	private QueueEntry mQueueEntry;
	private TaskQueueSummary mTaskQueueSummary;
	/**
	 * Copied to and from the signal's refID attribute; null means none is written.
	 */
	private String mRefID;
	public Signal() {
		messageMethod_ = CLASS_NAME;
	}
	public String getRefID() {
		return mRefID;
	}
	public void setRefID(String refID) {
		mRefID = refID;
	}
	public Notification createNotification(){
		if( null == mNotification ){
			mNotification = new Notification();
		}
		return mNotification;
	}
	public Notification getNotification(){
		return mNotification;
	}
	public void setNotification(Notification notification) {
		mNotification = notification;
	}
	public HfUploadParams createHfUploadParams(){
		if( null == mHfUploadParams ){
			mHfUploadParams = new HfUploadParams();
		}
		return mHfUploadParams;
	}
	public HfUploadParams getHfUploadParams(){
		return mHfUploadParams;
	}
	public void setHfUploadParams(HfUploadParams hfUploadParams) {
		mHfUploadParams = hfUploadParams;
	}
	/**
	 * Only the first call picks the class: type QueueEntryStatus yields a plain QueueEntry and any
	 * other type a QueueEntryEx carrying that type; later calls return the cached entry and ignore
	 * their argument.
	 */
	public QueueEntry createQueueEntry(String type){
		if (null == mQueueEntry){
			if ("QueueEntryStatus".equals(type)) {
				mQueueEntry = new QueueEntry();				
			} else {
				mQueueEntry = new QueueEntryEx(type);
			}
		}
		return mQueueEntry;
	}
	public QueueEntry getQueueEntry(){
		return mQueueEntry;
	}
	public void setQueueEntry(QueueEntry queueEntry) {
		mQueueEntry = queueEntry;
	}
	public TaskQueueSummary createTaskQueueSummary(){
		if( null == mTaskQueueSummary ){
			mTaskQueueSummary = new TaskQueueSummary();
		}
		return mTaskQueueSummary;
	}
	public TaskQueueSummary getTaskQueueSummary(){
		return mTaskQueueSummary;
	}
	public void setTaskQueuSummary(TaskQueueSummary taskQueueSummary) {
		mTaskQueueSummary = taskQueueSummary;
	}
	/**
	 * Returns false without touching the JMF when no type is set; otherwise the signal is appended
	 * first, so a false from a payload, a missing notification or an unrecognized type still
	 * leaves that signal in the JMF.
	 */
	public boolean setToJDFJMF(JDFJMF jdfJMF) {
		if( null == messageType_ ){
			LoggerHolder.getLogger().warning(new LogMessage("(null == messageType_)" , "setToJDFJMF", CLASS_NAME));
			return false;
		}
		
		JDFSignal jdfSignal = jdfJMF.AppendSignal();
		jdfSignal.SetType(messageType_);
		if( null != mRefID ){
			jdfSignal.SetAttribute("refID", mRefID);
		}
		if( messageType_.equals("Notification") ){
			if( null != mNotification ){
				return mNotification.setToJDFSignal(jdfSignal);
			}
		}
		else if( messageType_.equals("scr:HfUploadRequested")
				|| messageType_.equals("scr:HfUploadCompleted") 
				|| messageType_.equals("scr:HfUploadFailed") ){
			return mHfUploadParams.setToJDFSignal(jdfSignal, messageType_);
		}		
		else if( isNotifyProgress(messageType_) ){
			return mQueueEntry.setToJDFSignal(jdfSignal);
		}
		else if( messageType_.equals("scr:TaskQueueSummary") ){
			return mTaskQueueSummary.setToJDFSignal(jdfSignal);
		}			
		return false;
	}
	
	/**
	 * Lists the five types whose payload is a queue entry, shared by reading and writing.
	 */
	private boolean isNotifyProgress(final String messageType){
		return messageType.equals("QueueEntryStatus") 
				|| messageType.equals("scr:QueueEntryProcessStatus")
				|| messageType.equals("scr:QueueEntryTaskStatus")
				|| messageType.equals("scr:InspectionImageCreated")
				|| messageType.equals("scr:InspectionStarting");
	}

	public void setByJDFMessage(JDFMessage jdfMessage) {
		JDFSignal jdfSignal = new JDFSignal(jdfMessage);
		messageID_ = jdfSignal.GetID();
		messageType_ = jdfSignal.GetType();
		// With no type, only the ID is kept and no payload is read.
		if( null == messageType_ ){
			return;
		}
		// An empty or absent refID keeps whatever mRefID already held.
		String refId = jdfSignal.GetAttribute("refID");
		if( null != refId && !"".equals(refId) ){
			mRefID = refId;
		}
		if( messageType_.equals("Notification")){
			mNotification = createNotification();
			mNotification.setByJDFSignal(jdfSignal);
		}
		else if( messageType_.equals("scr:HfUploadRequested")
				|| messageType_.equals("scr:HfUploadCompleted") 
				|| messageType_.equals("scr:HfUploadFailed") ){
			mHfUploadParams = createHfUploadParams();
			mHfUploadParams.setByJDFSignal(jdfSignal);
		}		
		else if( isNotifyProgress(messageType_) ){
			// Always passes QueueEntryStatus, so a parsed signal gets a plain QueueEntry unless
			// one was set earlier.
			mQueueEntry = createQueueEntry("QueueEntryStatus");
			mQueueEntry.setByJDFSignal(jdfSignal);
		}
		else if( messageType_.equals("scr:TaskQueueSummary") ){
			mTaskQueueSummary = createTaskQueueSummary();
			mTaskQueueSummary.setByJDFSignal(jdfSignal);
		}
	}
}
