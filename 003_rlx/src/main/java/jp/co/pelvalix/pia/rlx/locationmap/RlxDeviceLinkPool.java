package jp.co.pelvalix.pia.rlx.locationmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bound to the DeviceLinkPool element of a device list, the pool of links between devices. Its content is kept as it
 * stands (see RlxPoolContent).
 */
public class RlxDeviceLinkPool extends RlxPoolContent {

	public RlxDeviceLinkPool() {
		super("DeviceLinkPool");
	}

	public RlxDeviceLinkPool(RlxDeviceLinkPool source) {
		this();
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxDeviceLinkPool(RStack parent) {
		this();
		setup(parent);
	}

	public RlxDeviceLinkPool(Document document) {
		this();
		setup(document);
	}

	public RlxDeviceLinkPool(Element element) {
		this();
		setup(element);
	}

	public RlxDeviceLinkPool(File file) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(file);
	}

	public RlxDeviceLinkPool(String filename) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(filename);
	}

	public RlxDeviceLinkPool(URL url) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(url);
	}

	public RlxDeviceLinkPool(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(inputStream);
	}

	public RlxDeviceLinkPool(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(inputSource);
	}

	public RlxDeviceLinkPool(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(reader);
	}

	public Object clone() {
		return new RlxDeviceLinkPool(this);
	}

	/**
	 * Matches a DeviceLinkPool element whatever it holds.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "DeviceLinkPool");
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		return element != null && isMatch(element);
	}

	/**
	 * Removes the element from the stack only when it matches.
	 */
	public static boolean isMatchHungry(RStack stack) {
		if (isMatch(stack)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
