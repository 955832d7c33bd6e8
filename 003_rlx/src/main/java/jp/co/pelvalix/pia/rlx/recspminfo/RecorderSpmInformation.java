package jp.co.pelvalix.pia.rlx.recspminfo;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Bound to the RecorderSpmInformation element, the recorders' screening settings: a
 * RecorderInformation child, then a HalftoneAngle child.
 */
public class RecorderSpmInformation {

	private final RecorderInformation recorderInformation_;
	private final HalftoneAngle halftoneAngle_;

	/**
	 * Reads the root element, whatever its name, and its first two children as RecorderInformation
	 * and HalftoneAngle, whatever their names; a missing one fails.
	 */
	public RecorderSpmInformation(File file) throws IOException, SAXException, ParserConfigurationException {
		RStack stack = new RStack(UJAXP.getDocument(file.toURL(), 0).getDocumentElement());
		recorderInformation_ = new RecorderInformation(stack.popElement());
		halftoneAngle_ = new HalftoneAngle(stack.popElement());
	}

	public final RecorderInformation getRecorderInformation() {
		return recorderInformation_;
	}

	public final HalftoneAngle getHalftoneAngle() {
		return halftoneAngle_;
	}
}
