/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one Command message.
 */
package com.heidelberg.JDFLib.jmf;

import com.heidelberg.JDFLib.core.KElement;

public class JDFCommand extends JDFMessage {

	public JDFCommand(KElement elem) {
		super(elem);
	}
}
