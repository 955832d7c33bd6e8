package jp.co.pelvalix.pia.rlx.ripsimdlspec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Common type of the entries a DLTargetList holds. RlxDLTarget implements it, and so does
 * RlxFolder, since the list adds both through addPathContent. The list copies, builds and writes
 * its entries only through these methods.
 */
public interface IRlxPathContentChoice {

        /**
        *    Make an Element as a child of the indicated Node.
        *    @param parentNode Node specified as a super node in a document tree
        */
        public void makeElement(Node parentNode);

        /**
        *    Writes the element as XML text generated from the member data.
        * This processing does not check the range or remove characters
        * unsuitable for an XML string.
        */
        public void makeTextElement(StringBuffer buf);
        /**
         * Writes the same text as the StringBuffer form. Unlike the PrintWriter form, write errors
         * reach the caller as IOException.
         */
        public void makeTextElement(Writer writer) throws IOException;

        /**
        *    Writes the element as XML text generated from the member data.
        * This processing does not check the range or remove characters
        * unsuitable for an XML string.
        */
        public void makeTextElement(PrintWriter writer);

        /**
        *    Writes additional attributes of the parent element as XML text.
        */
        public void makeTextAttribute(StringBuffer buf);
        /**
         * The list calls this on every entry before it closes its own start tag. Anything written
         * here therefore lands inside the list's opening tag, and an entry with nothing to add
         * must write nothing.
         */
        public void makeTextAttribute(Writer writer) throws IOException;

        /**
        *    Writes additional attributes of the parent element as XML text.
        */
        public void makeTextAttribute(PrintWriter writer);

        /**
        *    Read the specified Element, and store the results in member data.
        */
        public void setup(Document document);
        /**
         * Reads the given element itself, not one of its children.
         */
        public void setup(Element element);
        /**
         * Pops the top element off the stack and reads it, so the caller's stack ends one element
         * shorter.
         */
        public void setup(RStack stack);

        /**
        *    All members are made clones.
        */
        public java.lang.Object clone();

        /**
        *    Parses the file and stores the value in the member data.
        */
        public void setup(File file) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Parses the file and stores the value in the member data.
        */
        public void setup(java.lang.String fileName) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Parses the document at the URL and stores the value in the member data.
        */
        public void setup(URL url) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Parses the stream and stores the value in the member data.
        */
        public void setup(InputStream is) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Parses the input source and stores the value in the member data.
        */
        public void setup(InputSource is) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Parses the reader's content and stores the value in the member data.
        */
        public void setup(Reader reader) throws IOException, SAXException, ParserConfigurationException;

        /**
        *    Create a Document with this as a root Element. This method is used when
        * this class is to be set as the root Element of a document. Specify
        * the value stored in the member data, and generate a Document.
        */
        public Document makeDocument() throws ParserConfigurationException;

        /**
        *    Relative URL of the path content.
        */
        public java.lang.String getRelativeURL();
        /**
         * RlxDLTarget stores the value unchecked. A null value leaves the RelativeURL attribute
         * out of its output.
         */
        public void setRelativeURL(java.lang.String argument);

    /**
     *
     * Returns the result of makeTextElement as a String.
     *
     */
    public String makeTextDocument();

        /**
        *    The value stored in the member data is returned as a string.
        * This processing does not check the range or remove characters
        * unsuitable for an XML string.
        */
        public java.lang.String getRelativeURLAsString();

        /**
        *    The input string is stored in the member data.
        * This processing does not check the range or check the string where
        * characters unsuitable for an XML string are escaped.
        */
        public void setRelativeURLByString(java.lang.String argument);

        /**
        * makeTextDocument's containing exceptions are caught,
        * an abnormal response is changed to Object.toString.
        */
    public java.lang.String toString();
}
