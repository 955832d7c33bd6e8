/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers: typed views over given roots.
 */
package com.heidelberg.JDFLib.core;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFJMF;

public class NewJDFObject {

	public static JDFRoot createJDFRoot(KElement root) {
		return new JDFRoot(root);
	}

	public static JDFJMF createJDFJMF(KElement root) {
		return new JDFJMF(root);
	}
}
