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
 * Bound to the DevicePool element of a device list, the pool of devices. Its content is kept as it
 * stands (see RlxPoolContent).
 */
public class RlxDevicePool extends RlxPoolContent {

	public RlxDevicePool() {
		super("DevicePool");
	}

	public RlxDevicePool(RlxDevicePool source) {
		this();
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxDevicePool(RStack parent) {
		this();
		setup(parent);
	}

	public RlxDevicePool(Document document) {
		this();
		setup(document);
	}

	public RlxDevicePool(Element element) {
		this();
		setup(element);
	}

	public RlxDevicePool(File file) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(file);
	}

	public RlxDevicePool(String filename) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(filename);
	}

	public RlxDevicePool(URL url) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(url);
	}

	public RlxDevicePool(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(inputStream);
	}

	public RlxDevicePool(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(inputSource);
	}

	public RlxDevicePool(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		this();
		setup(reader);
	}

	public Object clone() {
		return new RlxDevicePool(this);
	}

	/**
	 * Matches a DevicePool element whatever it holds.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "DevicePool");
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
