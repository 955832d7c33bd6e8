package jp.co.pelvalix.pia.rlx.accountmanagement;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Bound to a ControlList element: the ordered Control children. It is the root of the control
 * catalogue file and the control list of each user's and each group's Group element.
 */
public class RlxControlList implements Serializable {

	private List control_ = new ArrayList();

	public RlxControlList() {
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxControlList(RStack stack) {
		setup(stack);
	}

	/**
	 * Parses a file name, XML text or a URI, as UJAXP.getDocument reads it.
	 */
	public RlxControlList(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(filename);
	}

	public void setup(String filename) throws IOException, SAXException,
			ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(Document document) {
		init(document.getDocumentElement());
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	private void init(Element element) {
		RStack stack = new RStack(element);
		control_.clear();
		while (RlxControl.isMatch(stack)) {
			addControl(new RlxControl(stack));
		}
	}

	/**
	 * Returns a new array on each call; the RlxControl objects in it are shared.
	 */
	public final RlxControl[] getControl() {
		RlxControl[] control = new RlxControl[control_.size()];
		return (RlxControl[]) control_.toArray(control);
	}

	public final void addControl(RlxControl control) {
		control_.add(control);
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<ControlList>");
		for (int i = 0, n = control_.size(); i < n; i++) {
			((RlxControl) control_.get(i)).makeTextElement(buffer);
		}
		buffer.append("</ControlList>");
	}

	/**
	 * Checks the element name only.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "ControlList");
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		if (null == element) {
			return false;
		}
		return isMatch(element);
	}
}
