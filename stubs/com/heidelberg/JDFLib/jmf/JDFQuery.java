/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Query message.
 */
package com.heidelberg.JDFLib.jmf;

import com.heidelberg.JDFLib.core.KElement;

public class JDFQuery extends JDFMessage {

	public JDFQuery(KElement elem) {
		super(elem);
	}
}
