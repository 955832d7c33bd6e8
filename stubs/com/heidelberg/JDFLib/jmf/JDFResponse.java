/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Response message.
 */
package com.heidelberg.JDFLib.jmf;

import com.heidelberg.JDFLib.core.KElement;

public class JDFResponse extends JDFMessage {

	public JDFResponse(KElement elem) {
		super(elem);
	}

	/** The ReturnCode attribute; 0 when absent. */
	public int GetReturnCode() {
		return GetIntAttribute("ReturnCode");
	}

	public void SetReturnCode(int code) {
		SetAttribute("ReturnCode", code);
	}

	public String GetrefID() {
		return GetAttribute("refID");
	}

	public void SetrefID(String refID) {
		SetAttribute("refID", refID);
	}

	public KElement GetQueue(int index) {
		return GetElement("Queue", null, index);
	}

	public JDFQueueEntry AppendQueueEntry() {
		return new JDFQueueEntry(AppendElement("QueueEntry"));
	}
}
