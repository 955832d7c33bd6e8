/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one NotificationFilter element.
 */
package com.heidelberg.JDFLib.resource.process;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.JDFResource;

public class JDFNotificationFilter extends JDFResource {

	public JDFNotificationFilter(KElement elem) {
		super(elem);
	}

	public String GetDeviceID() {
		return GetAttribute("DeviceID");
	}

	public void SetDeviceID(String deviceID) {
		SetAttribute("DeviceID", deviceID);
	}

	public String GetJobID() {
		return GetAttribute("JobID");
	}

	public void SetJobID(String jobID) {
		SetAttribute("JobID", jobID);
	}

	public String GetJobPartID() {
		return GetAttribute("JobPartID");
	}

	public void SetJobPartID(String jobPartID) {
		SetAttribute("JobPartID", jobPartID);
	}
}
