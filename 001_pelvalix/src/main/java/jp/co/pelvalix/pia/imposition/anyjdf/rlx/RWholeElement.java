package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base of the child bindings whose content no caller reads: the binding keeps a copy of its
 * element whole, attributes, children, text and prefixes as parsed, and writes it back out as it
 * was. Each subclass names its element through its static isMatch(RStack).
 */
public abstract class RWholeElement implements Serializable, Cloneable, IRNode {

    protected static final String JDF = RNSContext.JDF_URI;

    protected static final String SCR = RNSContext.SCR_URI;

    private Element element_;

    private IRNode parentRNode_;

    /**
     * Takes the next element off the stack.
     */
    protected RWholeElement(RStack stack) {
        element_ = (Element)stack.popElement().cloneNode(true);
    }

    /**
     * True when the next element on the stack is in the namespace uri and has one of the local
     * names; the stack is left as it is.
     */
    protected static boolean isMatch(RStack stack, String uri, String... locals) {
        Element element = stack.peekElement();
        if (element == null) {
            return false;
        }
        for (String local : locals) {
            if (URelaxer2.isTargetElement(element, uri, local)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A deep copy with no parent node.
     */
    public Object clone() {
        try {
            RWholeElement copy = (RWholeElement)super.clone();
            copy.element_ = (Element)element_.cloneNode(true);
            copy.parentRNode_ = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Appends a copy of the element to node, or makes it the root when node is a Document.
     */
    public void makeElement(Node node) {
        Document document = node instanceof Document ? (Document)node : node.getOwnerDocument();
        node.appendChild(document.importNode(element_, true));
    }

    public void makeTextElement(StringBuffer buffer) {
        buffer.append(makeText());
    }

    public void makeTextElement(Writer writer) throws IOException {
        writer.write(makeText());
    }

    public void makeTextElement(PrintWriter writer) {
        writer.print(makeText());
    }

    public final IRNode rGetParentRNode() {
        return parentRNode_;
    }

    public final void rSetParentRNode(IRNode parent) {
        parentRNode_ = parent;
    }

    /**
     * The content is not bound, so there are no child nodes.
     */
    public IRNode[] rGetRNodes() {
        return new IRNode[0];
    }

    private String makeText() {
        StringBuilder sb = new StringBuilder();
        appendText(element_, sb);
        return sb.toString();
    }

    /**
     * Writes a node as parsed: names with their prefixes, the element's own xmlns attributes
     * among its attributes, start and end tags always paired.
     */
    private static void appendText(Node node, StringBuilder sb) {
        switch (node.getNodeType()) {
        case Node.ELEMENT_NODE:
            sb.append('<').append(node.getNodeName());
            NamedNodeMap attributes = node.getAttributes();
            for (int i = 0, n = attributes.getLength(); i < n; i++) {
                Attr attr = (Attr)attributes.item(i);
                sb.append(' ').append(attr.getName()).append("=\"");
                sb.append(URelaxer.escapeAttrQuot(attr.getValue())).append('"');
            }
            sb.append('>');
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                appendText(child, sb);
            }
            sb.append("</").append(node.getNodeName()).append('>');
            break;
        case Node.TEXT_NODE:
            sb.append(URelaxer.escapeAttrQuot(node.getNodeValue()));
            break;
        case Node.CDATA_SECTION_NODE:
            sb.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
            break;
        case Node.COMMENT_NODE:
            sb.append("<!--").append(node.getNodeValue()).append("-->");
            break;
        case Node.PROCESSING_INSTRUCTION_NODE:
            sb.append("<?").append(node.getNodeName()).append(' ').append(node.getNodeValue()).append("?>");
            break;
        default:
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                appendText(child, sb);
            }
        }
    }
}
