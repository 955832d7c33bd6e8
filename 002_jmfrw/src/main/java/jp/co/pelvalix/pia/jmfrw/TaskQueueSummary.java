/*
 * Holds a task queue summary made of a status, a device ID and a list of per-type waiting and
 * running counts. It writes these into a JDF signal as an scr:TaskQueueSummary element with one
 * scr:DeviceGroupSummary child per row, or reads them back from a received signal. Callers fill it
 * through the setters and addDeviceGroupSummary before calling setToJDFSignal.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TaskQueueSummary {
	private static final String DEVICE_ID = "DeviceID";
	private String mStatus;
	private String mDeviceID;
	private List mDeviceGroupSummary;
	/**
	 * One summary row: a type label with its waiting and running counts.
	 */
	private class DeviceGroup{
		private String mType;
		private int mWaiting;
		private int mRunning;
		private DeviceGroup(String type,int waiting,int running){
		mType = type;
		mWaiting  = waiting;
		mRunning = running;
		}
	}
	
	
	public TaskQueueSummary(){
		mDeviceGroupSummary = new ArrayList();
		// Defaults the device ID to the literal string DeviceID, so a new summary passes the
		// required-field check as soon as a status is set.
		this.mDeviceID = DEVICE_ID;
	}
	public String getStatus() {
		return mStatus;
	}
	public void setStatus(String status) {
		mStatus = status;
	}
	public String getDeviceID() {
		return mDeviceID;
	}
	public void setDeviceID(String deviceID) {
		mDeviceID = deviceID;
	}
	/**
	 * Returns the live list, so changes by the caller show up in the next write.
	 */
	public List getDeviceGroupSummary() {
		return mDeviceGroupSummary;
	}
	public void addDeviceGroupSummary(String type,int waiting,int running) {
		if(mDeviceGroupSummary == null){
			mDeviceGroupSummary = new ArrayList();
		}
		mDeviceGroupSummary.add(new DeviceGroup(type,waiting,running));
	}
	
	public static void main(String arg[]){
		TaskQueueSummary t = new TaskQueueSummary();
		t.addDeviceGroupSummary("a",1,2);
		t.addDeviceGroupSummary("b",1,2);
		t.addDeviceGroupSummary("c",1,2);
		t.addDeviceGroupSummary("d",1,2);
		System.out.println(t.mDeviceGroupSummary);
		
	}
	
	
	/**
	 * Returns false and appends nothing unless status and device ID are both set; counts are
	 * written as integer attributes, e.g. a row (a, 1, 2) becomes Type a, Waiting 1, Running 2.
	 */
	public boolean setToJDFSignal(JDFSignal signal){
		if( !isSetRequiredProperties() ){
			return false;
		}
		KElement taskQueueSummary = signal.AppendElement("scr:TaskQueueSummary","http://www.vendor.example/JDF/JDFSchema_3_0"); 
		taskQueueSummary.SetAttribute("Status", mStatus);
		taskQueueSummary.SetAttribute("DeviceID", mDeviceID);
		if(mDeviceGroupSummary != null){
			Iterator it = mDeviceGroupSummary.iterator();
			while( it.hasNext() ){
				KElement DeviceGroupSummary = taskQueueSummary.AppendElement("scr:DeviceGroupSummary","http://www.vendor.example/JDF/JDFSchema_3_0");
				TaskQueueSummary.DeviceGroup dgs = (TaskQueueSummary.DeviceGroup)it.next();
				DeviceGroupSummary.SetAttribute("Type",dgs.mType);
				DeviceGroupSummary.SetAttribute("Waiting",dgs.mWaiting);
				DeviceGroupSummary.SetAttribute("Running",dgs.mRunning);
			}
		}
		return true;
	}
	public void setByJDFSignal(JDFSignal signal){
		KElement taskQueueSummary = signal.GetElement("TaskQueueSummary"); 
		// Without the element, all fields keep their previous values.
		if( null == taskQueueSummary ){
			return;
		}
	
		mStatus = taskQueueSummary.GetAttribute("Status");
		mDeviceID = taskQueueSummary.GetAttribute("DeviceID");
		// Rows are appended to the existing list without clearing it, so reading twice doubles
		// them; a missing or non-numeric Waiting or Running value makes Integer.parseInt throw.
		Vector vector = taskQueueSummary.GetChildElementVector("scr:DeviceGroupSummary", "http://www.vendor.example/JDF/JDFSchema_3_0");
		if( vector != null ){
			for( int i = 0; i < vector.size(); i++ ){
				KElement element = (KElement)vector.get(i);
				String keys[] ={"Type","Waiting","Running"};
				String attributes[] = new String[keys.length];
				for( int j = 0; j < attributes.length; j++ ){
					attributes[j] = element.GetAttribute(keys[j]);
				}
				mDeviceGroupSummary.add(new DeviceGroup(attributes[0],Integer.parseInt(attributes[1]),Integer.parseInt(attributes[2])));
			}
		}
	}
	
	private boolean isSetRequiredProperties(){
		if( null == mStatus ){
			return false;
		}
		if( null == mDeviceID ){
			return false;
		}
		return true;
	}
}
