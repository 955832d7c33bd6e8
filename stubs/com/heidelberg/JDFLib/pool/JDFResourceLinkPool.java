/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one ResourceLinkPool element.
 */
package com.heidelberg.JDFLib.pool;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;

public class JDFResourceLinkPool extends JDFElement {

	public JDFResourceLinkPool(KElement elem) {
		super(elem);
	}
}
