package jp.co.pelvalix.pia.rlx.recspminfo;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Bound to the RecorderInformation element: a list of Recorder children.
 */
public class RecorderInformation {

	private final List<Recorder> recorder_;

	/**
	 * The list stops at the first child that is not a whole Recorder (see Recorder.NAMES).
	 */
	RecorderInformation(Element element) {
		recorder_ = URelaxer.readList(element, Recorder::new, Recorder.NAMES);
	}

	/**
	 * A new array on each call; the Recorder objects in it are shared.
	 */
	public final Recorder[] getRecorder() {
		return recorder_.toArray(new Recorder[recorder_.size()]);
	}
}
