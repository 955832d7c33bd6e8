package jp.co.pelvalix.pia.rlx.locationmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Common part of the DevicePool and DeviceLinkPool bindings. Nothing reads into a pool and no
 * caller names its contents, so a pool keeps its element whole, as XML text, and writes it back
 * unchanged.
 */
public abstract class RlxPoolContent implements Serializable, Cloneable {

	private String text_;

	/**
	 * Starts as an empty element of the given name.
	 */
	protected RlxPoolContent(String elementName) {
		text_ = "<" + elementName + "></" + elementName + ">";
	}

	public void setup(RlxPoolContent source) {
		text_ = source.text_;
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

	private void init(Element element) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(element), new StreamResult(writer));
			text_ = writer.toString();
		} catch (TransformerException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Builds a copy of the kept element in the owner document of parentNode (or in parentNode when
	 * it is a Document) and appends it last.
	 */
	public void makeElement(Node parentNode) {
		Document document = (parentNode instanceof Document) ? (Document) parentNode : parentNode.getOwnerDocument();
		try {
			Element element = UJAXP.getDocument(new StringReader(text_), 0).getDocumentElement();
			parentNode.appendChild(document.importNode(element, true));
		} catch (IOException | SAXException | ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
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

	public String makeTextDocument() {
		return text_;
	}

	public void makeTextElement(StringBuffer buffer) {
		buffer.append(text_);
	}

	public void makeTextElement(Writer writer) throws IOException {
		writer.write(text_);
	}

	public void makeTextElement(PrintWriter writer) {
		writer.print(text_);
	}

	public String toString() {
		return makeTextDocument();
	}
}
