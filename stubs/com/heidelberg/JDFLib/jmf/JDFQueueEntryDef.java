/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one QueueEntryDef element.
 */
package com.heidelberg.JDFLib.jmf;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFQueueEntryDef extends JDFElement {

	public JDFQueueEntryDef(KElement elem) {
		super(elem);
	}
}
