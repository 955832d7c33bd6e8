/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Device element.
 */
package com.heidelberg.JDFLib.resource;

import com.heidelberg.JDFLib.core.KElement;

public class JDFDevice extends JDFResource {

	public JDFDevice(KElement elem) {
		super(elem);
	}

	public String GetDeviceID() {
		return GetAttribute("DeviceID");
	}

	public String GetDeviceFamily() {
		return GetAttribute("DeviceFamily");
	}

	public String GetFriendlyName() {
		return GetAttribute("FriendlyName");
	}
}
