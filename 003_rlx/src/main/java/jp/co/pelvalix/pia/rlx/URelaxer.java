package jp.co.pelvalix.pia.rlx;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers of the binding classes: attribute values read from and written to DOM elements,
 * values turned into text, and the names and escapes of the text form. The binding packages
 * extend this class under the same simple name; the static members are inherited.
 */
public class URelaxer {

    protected URelaxer() {
    }

    public static String getString(String value) {
        return value;
    }

    public static String getString(boolean value) {
        return String.valueOf(value);
    }

    public static String getString(long value) {
        return String.valueOf(value);
    }

    /**
     * Escapes a value for use inside a double-quoted attribute.
     */
    public static String escapeAttrQuot(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0, n = value.length(); i < n; i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * True when the element's tag name, or its local name in a namespace-aware document, is name.
     */
    public static boolean isTargetElement(Element element, String name) {
        return name.equals(element.getTagName()) || name.equals(element.getLocalName());
    }

    /**
     * The attribute's value, or null when the element has no such attribute.
     */
    public static String getAttributePropertyAsString(Element element, String name) {
        Attr attr = element.getAttributeNode(name);
        return attr == null ? null : attr.getValue();
    }

    /**
     * True for "true" in any letter case, as the bindings' setXByString read it; false for any
     * other value and when the attribute is absent.
     */
    public static boolean getAttributePropertyAsBoolean(Element element, String name) {
        return Boolean.parseBoolean(getAttributePropertyAsString(element, name));
    }

    /**
     * The attribute as a number, or 0 when it is absent.
     */
    public static long getAttributePropertyAsLong(Element element, String name) {
        String value = getAttributePropertyAsString(element, name);
        return value == null ? 0 : Long.parseLong(value.trim());
    }

    public static void setAttributePropertyByString(Element element, String name, String value) {
        element.setAttribute(name, value);
    }

    public static void setAttributePropertyByBoolean(Element element, String name, boolean value) {
        element.setAttribute(name, getString(value));
    }

    public static void setAttributePropertyByLong(Element element, String name, long value) {
        element.setAttribute(name, getString(value));
    }

    /**
     * Writes prefix:local, or local alone when the prefix is null or empty.
     */
    public static void makeQName(String prefix, String local, StringBuffer buffer) {
        buffer.append(makeQName(prefix, local));
    }

    public static void makeQName(String prefix, String local, Writer writer) throws IOException {
        writer.write(makeQName(prefix, local));
    }

    public static void makeQName(String prefix, String local, PrintWriter writer) {
        writer.print(makeQName(prefix, local));
    }

    protected static String makeQName(String prefix, String local) {
        return prefix == null || prefix.length() == 0 ? local : prefix + ":" + local;
    }

    /**
     * Sets the attribute, or removes it when the value is null.
     */
    public static void setAttributeOrRemove(Element element, String name, String value) {
        if (value == null) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value);
        }
    }

    /**
     * Appends a deep copy of the element to parentNode, a Document or a node inside one, and
     * returns the copy. Bindings that keep the element they read use it, so content they do not
     * know travels with it.
     */
    public static Element appendCopy(Node parentNode, Element element) {
        Document document = parentNode instanceof Document ? (Document)parentNode : parentNode.getOwnerDocument();
        Element copy = (Element)document.importNode(element, true);
        parentNode.appendChild(copy);
        return copy;
    }

    /**
     * Writes the element with everything inside it as XML text, without an XML declaration.
     */
    public static void makeTextElement(Element element, StringBuffer buffer) {
        buffer.append(makeText(element));
    }

    public static void makeTextElement(Element element, Writer writer) throws IOException {
        writer.write(makeText(element));
    }

    public static void makeTextElement(Element element, PrintWriter writer) {
        writer.print(makeText(element));
    }

    protected static String makeText(Element element) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the element is named names[0] and each of its child elements matches the rest of
     * the names in the same way; with no name left, when it has no child element. This is the
     * structure check of a binding whose children are a list of one kind, down to a leaf.
     */
    public static boolean isMatchList(Element element, String... names) {
        if (!isTargetElement(element, names[0])) {
            return false;
        }
        String[] rest = Arrays.copyOfRange(names, 1, names.length);
        RStack stack = new RStack(element);
        while (rest.length > 0 && !stack.isEmptyElement() && isMatchList(stack.peekElement(), rest)) {
            stack.popElement();
        }
        return stack.isEmptyElement();
    }

    /**
     * Builds a binding through make from each child element of the element, in order, while the
     * child matches names as isMatchList checks them; the list stops at the first that does not.
     */
    public static <T> List<T> readList(Element element, Function<Element, T> make, String... names) {
        List<T> list = new ArrayList<T>();
        RStack stack = new RStack(element);
        while (!stack.isEmptyElement() && isMatchList(stack.peekElement(), names)) {
            list.add(make.apply(stack.popElement()));
        }
        return list;
    }
}
