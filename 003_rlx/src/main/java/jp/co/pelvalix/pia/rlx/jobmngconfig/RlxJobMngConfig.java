package jp.co.pelvalix.pia.rlx.jobmngconfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Bound to the JobMngConfig element, the job manager's settings: a list of Parameter children.
 */
public class RlxJobMngConfig {

	private final List<RlxParameter> parameter_;

	/**
	 * Reads the root element, whatever its name, and its children in this order: Parameter*.
	 * The list stops at the first child that is not a Parameter without child elements.
	 */
	public RlxJobMngConfig(File file) throws IOException, SAXException, ParserConfigurationException {
		parameter_ = URelaxer.readList(UJAXP.getDocument(file.toURL(), 0).getDocumentElement(),
				RlxParameter::new, "Parameter");
	}

	public final int sizeParameter() {
		return parameter_.size();
	}

	public final RlxParameter getParameter(int index) {
		return parameter_.get(index);
	}
}
