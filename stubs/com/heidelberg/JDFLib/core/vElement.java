/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers: a list of element views.
 */
package com.heidelberg.JDFLib.core;

import java.util.Vector;

public class vElement extends Vector<KElement> {

	public KElement Item(int index) {
		return get(index);
	}
}
