/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one AuditPool element.
 */
package com.heidelberg.JDFLib.pool;

import java.time.OffsetDateTime;

import com.heidelberg.JDFLib.core.JDFAudit;
import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFAuditPool extends JDFElement {

	public JDFAuditPool(KElement elem) {
		super(elem);
	}

	public JDFAudit AddCreated(String author) {
		return addAudit("Created", author);
	}

	public JDFAudit AddModified(String author) {
		return addAudit("Modified", author);
	}

	private JDFAudit addAudit(String name, String author) {
		JDFAudit audit = new JDFAudit(AppendElement(name));
		audit.SetAttribute("Author", author);
		audit.SetAttribute("TimeStamp", OffsetDateTime.now().format(JDFDoc.TIME_STAMP));
		return audit;
	}
}
