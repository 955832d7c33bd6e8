package jp.co.pelvalix.pia.rlx.recspminfo;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to a Recorder element: a Nickname attribute and one Spm child per resolution.
 */
public class Recorder {

	/** A Recorder holds Spm children only, each as Spm.NAMES checks it. */
	static final String[] NAMES = {"Recorder", "Spm", "ShapeB", "Lines"};

	private final String nickname_;
	private final List<Spm> spm_;

	Recorder(Element element) {
		nickname_ = URelaxer.getAttributePropertyAsString(element, "Nickname");
		spm_ = URelaxer.readList(element, Spm::new, Spm.NAMES);
	}

	public final String getNickname() {
		return nickname_;
	}

	/**
	 * A new array on each call; the Spm objects in it are shared.
	 */
	public final Spm[] getSpm() {
		return spm_.toArray(new Spm[spm_.size()]);
	}
}
