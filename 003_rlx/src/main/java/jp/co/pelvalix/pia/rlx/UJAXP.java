package jp.co.pelvalix.pia.rlx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Static helpers of the binding classes that parse XML into a DOM Document through JAXP, or make
 * an empty one. The binding packages extend this class under the same simple name; the static
 * members are inherited.
 */
public class UJAXP {

    /** Flag bit of getDocument: parse with namespaces (the JDF bindings pass it). */
    public static final int FLAG_NAMESPACE_AWARE = 2;

    protected UJAXP() {
    }

    /**
     * Parses a file name, or XML text when it starts with '<', or else a URI.
     */
    public static Document getDocument(String source, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        File file = new File(source);
        if (file.isFile()) {
            return getDocumentBuilder(flags).parse(file);
        }
        if (source.trim().startsWith("<")) {
            return getDocument(new StringReader(source), flags);
        }
        return getDocumentBuilder(flags).parse(source);
    }

    public static Document getDocument(URL url, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(url.toExternalForm()), flags);
    }

    public static Document getDocument(InputStream in, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocumentBuilder(flags).parse(in);
    }

    public static Document getDocument(InputSource source, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocumentBuilder(flags).parse(source);
    }

    public static Document getDocument(Reader reader, int flags)
        throws IOException, SAXException, ParserConfigurationException {
        return getDocument(new InputSource(reader), flags);
    }

    /**
     * An empty Document, to which a binding appends its element as the root.
     */
    public static Document makeDocument() throws ParserConfigurationException {
        return getDocumentBuilder(0).newDocument();
    }

    protected static DocumentBuilder getDocumentBuilder(int flags) throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware((flags & FLAG_NAMESPACE_AWARE) != 0);
        return factory.newDocumentBuilder();
    }

    /**
     * A new element of that name, the root of a Document of its own.
     */
    public static Element makeElement(String name) {
        try {
            Document document = makeDocument();
            document.appendChild(document.createElement(name));
            return document.getDocumentElement();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A deep copy of the element, the root of a Document of its own.
     */
    public static Element copyElement(Element element) {
        try {
            return URelaxer.appendCopy(makeDocument(), element);
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
