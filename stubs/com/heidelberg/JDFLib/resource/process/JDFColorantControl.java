/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one ColorantControl resource.
 */
package com.heidelberg.JDFLib.resource.process;

import com.heidelberg.JDFLib.core.JDFSeparationList;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.JDFResource;

public class JDFColorantControl extends JDFResource {

	public JDFColorantControl(KElement elem) {
		super(elem);
	}

	/** Refers to the pool by a ColorPoolRef carrying its ID. */
	public void RefColorPool(JDFColorPool pool) {
		AppendElement("ColorPoolRef").SetAttribute("rRef", pool.GetID());
	}

	public JDFSeparationList AppendColorantOrder() {
		return new JDFSeparationList(AppendElement("ColorantOrder"));
	}
}
