/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JMF root element.
 */
package com.heidelberg.JDFLib.pool;

import java.time.OffsetDateTime;
import java.util.Date;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.jmf.JDFSignal;

public class JDFJMF extends JDFElement {

	private static final String[] FAMILIES = {"Command", "Query", "Response", "Signal", "Acknowledge"};

	public JDFJMF(KElement elem) {
		super(elem);
	}

	public JDFCommand AppendCommand() {
		return new JDFCommand(AppendElement("Command"));
	}

	public JDFQuery AppendQuery() {
		return new JDFQuery(AppendElement("Query"));
	}

	public JDFResponse AppendResponse() {
		return new JDFResponse(AppendElement("Response"));
	}

	public JDFSignal AppendSignal() {
		return new JDFSignal(AppendElement("Signal"));
	}

	/** The message children, in document order. */
	public vElement GetMessageVector() {
		vElement v = new vElement();
		for (KElement e : GetChildElementVector()) {
			if (java.util.Arrays.asList(FAMILIES).contains(new JDFMessage(e).GetFamily())) {
				v.add(new JDFMessage(e));
			}
		}
		return v;
	}

	public String GetSenderID() {
		return GetAttribute("SenderID");
	}

	public void SetSenderId(String senderID) {
		SetAttribute("SenderID", senderID);
	}

	/** The TimeStamp attribute, or null when it is absent or unreadable. */
	public Date GetTimeStamp() {
		try {
			return Date.from(OffsetDateTime.parse(GetAttribute("TimeStamp")).toInstant());
		} catch (RuntimeException e) {
			return null;
		}
	}
}
