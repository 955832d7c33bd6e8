/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers on the JDK's DOM: a view over one ResourcePool element.
 */
package com.heidelberg.JDFLib.pool;

import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.resource.JDFResource;

public class JDFResourcePool extends JDFElement {

	public JDFResourcePool(KElement elem) {
		super(elem);
	}

	/** The resources, each a JDFResource. */
	public vElement GetPoolChildren() {
		vElement v = new vElement();
		for (KElement e : GetChildElementVector()) {
			v.add(new JDFResource(e));
		}
		return v;
	}

	public JDFResource GetResource(String name) {
		return GetResource(name, 0);
	}

	/** The index-th resource of that name, or null. */
	public JDFResource GetResource(String name, int index) {
		KElement e = GetElement(name, null, index);
		return e == null ? null : new JDFResource(e);
	}

	public JDFResource AppendResource(String name, String resClass, String nsURI) {
		JDFResource resource = new JDFResource(AppendElement(name, nsURI));
		resource.SetAttribute("Class", resClass);
		return resource;
	}
}
