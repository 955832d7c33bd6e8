package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

/**
 * Every default returns false. A subclass that overrides only some of these methods fails parse
 * and build and reports itself invalid.
 */
public abstract class PartElement {
	/**
	 * parse original KJDF.<br>
	 * @param e KElement object which host parts.<br>
	 * @return parse result. {@code true} - valid, otherwise invalid.<br>
	 */
	public boolean parse(KElement e) {
		return false;
	}

	/**
	 * build JDF KElement.<br>
	 * @param e parent KElement.<br>
	 * @return build result. {@code true} - valid, otherwise invalid.<br>
	 */
	public boolean build(KElement e) {
		return false;
	}

	/**
	 * check part validity.<br>
	 * @return result. {@code true} - valid, otherwise invalid.
	 */
	public boolean isValid() {
		return false;
	}
}
