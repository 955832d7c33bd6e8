package jp.co.pelvalix.pia.rlx.locationmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Bound to the DeviceList element, the device location map: an Update attribute (the time of the
 * last update), then an optional DevicePool and an optional DeviceLinkPool.
 */
public class RlxDeviceList implements Serializable, Cloneable {

	private String update_;
	private RlxDevicePool devicePool_;
	private RlxDeviceLinkPool deviceLinkPool_;

	/**
	 * Starts with empty strings rather than null, so a new instance still writes them.
	 */
	public RlxDeviceList() {
		update_ = "";
	}

	public RlxDeviceList(RlxDeviceList source) {
		setup(source);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RlxDeviceList(RStack parent) {
		setup(parent);
	}

	public RlxDeviceList(Document document) {
		setup(document);
	}

	public RlxDeviceList(Element element) {
		setup(element);
	}

	public RlxDeviceList(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public RlxDeviceList(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(filename);
	}

	public RlxDeviceList(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public RlxDeviceList(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(inputStream);
	}

	public RlxDeviceList(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(inputSource);
	}

	public RlxDeviceList(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * Deep copy: each child is cloned, so edits to the copy's children do not reach the source.
	 */
	public void setup(RlxDeviceList source) {
		setUpdate(source.getUpdate());
		if (source.devicePool_ != null) {
			setDevicePool((RlxDevicePool) source.getDevicePool().clone());
		}
		if (source.deviceLinkPool_ != null) {
			setDeviceLinkPool((RlxDeviceLinkPool) source.getDeviceLinkPool().clone());
		}
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element element) {
		init(element);
	}

	public void setup(RStack stack) {
		init(stack.popElement());
	}

	/**
	 * Reads the children in this order: DevicePool?, DeviceLinkPool?.
	 */
	private void init(Element element) {
		RStack stack = new RStack(element);
		update_ = URelaxer.getAttributePropertyAsString(element, "Update");
		if (RlxDevicePool.isMatch(stack)) {
			setDevicePool(new RlxDevicePool(stack));
		}
		if (RlxDeviceLinkPool.isMatch(stack)) {
			setDeviceLinkPool(new RlxDeviceLinkPool(stack));
		}
	}

	public Object clone() {
		return new RlxDeviceList(this);
	}

	/**
	 * Builds the element in the owner document of parentNode (or in parentNode when it is a
	 * Document) and appends it last. A null value leaves its attribute out.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		Element element = document.createElement("DeviceList");
		if (update_ != null) {
			URelaxer.setAttributePropertyByString(element, "Update", update_);
		}
		if (devicePool_ != null) {
			devicePool_.makeElement(element);
		}
		if (deviceLinkPool_ != null) {
			deviceLinkPool_.makeElement(element);
		}
		parentNode.appendChild(element);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file.toURL());
	}

	public void setup(String filename) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(filename, 0));
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 0));
	}

	public void setup(InputStream inputStream) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(inputStream, 0));
	}

	public void setup(InputSource inputSource) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(inputSource, 0));
	}

	public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 0));
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public final String getUpdate() {
		return update_;
	}

	public final void setUpdate(String value) {
		update_ = value;
	}

	public final RlxDevicePool getDevicePool() {
		return devicePool_;
	}

	public final void setDevicePool(RlxDevicePool value) {
		devicePool_ = value;
	}

	public final RlxDeviceLinkPool getDeviceLinkPool() {
		return deviceLinkPool_;
	}

	public final void setDeviceLinkPool(RlxDeviceLinkPool value) {
		deviceLinkPool_ = value;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	/**
	 * Always writes a start and an end tag. The three overloads write the same text.
	 */
	public void makeTextElement(StringBuffer buffer) {
		buffer.append("<DeviceList");
		if (update_ != null) {
			buffer.append(" Update=\"");
			buffer.append(URelaxer.escapeAttrQuot(URelaxer.getString(getUpdate())));
			buffer.append("\"");
		}
		buffer.append(">");
		if (devicePool_ != null) {
			devicePool_.makeTextElement(buffer);
		}
		if (deviceLinkPool_ != null) {
			deviceLinkPool_.makeTextElement(buffer);
		}
		buffer.append("</DeviceList>");
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write("<DeviceList");
		if (update_ != null) {
			writer.write(" Update=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getUpdate())));
			writer.write("\"");
		}
		writer.write(">");
		if (devicePool_ != null) {
			devicePool_.makeTextElement(writer);
		}
		if (deviceLinkPool_ != null) {
			deviceLinkPool_.makeTextElement(writer);
		}
		writer.write("</DeviceList>");
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print("<DeviceList");
		if (update_ != null) {
			writer.print(" Update=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getUpdate())));
			writer.print("\"");
		}
		writer.print(">");
		if (devicePool_ != null) {
			devicePool_.makeTextElement(writer);
		}
		if (deviceLinkPool_ != null) {
			deviceLinkPool_.makeTextElement(writer);
		}
		writer.print("</DeviceList>");
	}

	public void makeTextAttribute(StringBuffer buffer) {
	}

	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}

	public String getUpdateAsString() {
		return URelaxer.getString(getUpdate());
	}

	public void setUpdateByString(String value) {
		setUpdate(value);
	}

	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a DeviceList element whose children are, in order, DevicePool?, DeviceLinkPool?, and nothing else.
	 * Attributes are not checked.
	 */
	public static boolean isMatch(Element element) {
		if (!URelaxer.isTargetElement(element, "DeviceList")) {
			return false;
		}
		RStack stack = new RStack(element);
		RlxDevicePool.isMatchHungry(stack);
		RlxDeviceLinkPool.isMatchHungry(stack);
		return stack.isEmptyElement();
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
