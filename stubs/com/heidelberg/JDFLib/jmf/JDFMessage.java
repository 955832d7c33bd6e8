/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one JMF message (Command, Query, Response,
 * Signal, Acknowledge).
 */
package com.heidelberg.JDFLib.jmf;

import java.util.concurrent.atomic.AtomicLong;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFMessage extends JDFElement {

	private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

	public JDFMessage(KElement elem) {
		super(elem);
	}

	/** Gives the message a new unique ID. */
	public void init() {
		SetID("M" + Long.toString(NEXT_ID.incrementAndGet(), 36));
	}

	/** The message family: the element's local name. */
	public String GetFamily() {
		String name = GetNodeName();
		return name.substring(name.indexOf(':') + 1);
	}

	public String GetType() {
		return GetAttribute("Type");
	}

	public void SetType(String type) {
		SetAttribute("Type", type);
	}

	public JDFQueueEntry GetQueueEntry(int index) {
		KElement e = GetElement("QueueEntry", null, index);
		return e == null ? null : new JDFQueueEntry(e);
	}

	public boolean HasQueueEntryDef() {
		return HasChildElement("QueueEntryDef");
	}

	public JDFQueueEntryDef GetQueueEntryDef(int index) {
		KElement e = GetElement("QueueEntryDef", null, index);
		return e == null ? null : new JDFQueueEntryDef(e);
	}

	public JDFQueueEntryDef AppendQueueEntryDef() {
		return new JDFQueueEntryDef(AppendElement("QueueEntryDef"));
	}

	public JDFQueueEntryPosParams GetQueueEntryPosParams(int index) {
		KElement e = GetElement("QueueEntryPosParams", null, index);
		return e == null ? null : new JDFQueueEntryPosParams(e);
	}

	public JDFQueueEntryPosParams AppendQueueEntryPosParams() {
		return new JDFQueueEntryPosParams(AppendElement("QueueEntryPosParams"));
	}

	public JDFQueueEntryPriParams GetQueueEntryPriParams(int index) {
		KElement e = GetElement("QueueEntryPriParams", null, index);
		return e == null ? null : new JDFQueueEntryPriParams(e);
	}

	public JDFQueueEntryPriParams AppendQueueEntryPriParams() {
		return new JDFQueueEntryPriParams(AppendElement("QueueEntryPriParams"));
	}
}
