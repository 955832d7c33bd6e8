/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Signal message.
 */
package com.heidelberg.JDFLib.jmf;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.process.JDFNotificationFilter;

public class JDFSignal extends JDFMessage {

	public JDFSignal(KElement elem) {
		super(elem);
	}

	public JDFNotificationFilter AppendNotificationFilter() {
		return new JDFNotificationFilter(AppendElement("NotificationFilter"));
	}

	public JDFNotificationFilter GetNotificationFilter(int index) {
		KElement e = GetElement("NotificationFilter", null, index);
		return e == null ? null : new JDFNotificationFilter(e);
	}
}
