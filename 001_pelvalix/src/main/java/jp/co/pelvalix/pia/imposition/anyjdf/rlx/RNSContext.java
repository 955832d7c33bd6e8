package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The namespace declarations of one binding: those read from its element, written back on the
 * element it makes. A binding without a declaration for a namespace takes the prefix from the
 * bindings above it. A binding with no binding above it (a root) also writes the declarations its
 * element had from the elements above it; a root that read no element declares its element's
 * namespace as the default and the extension namespace as "scr".
 */
public class RNSContext implements Serializable {

    /** The JDF 1.1 namespace of the elements. */
    public static final String JDF_URI = "http://www.CIP4.org/JDFSchema_1_1";

    /** The namespace of the extension elements and attributes. */
    public static final String SCR_URI = "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0";

    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    private final IRNSContainer owner_;

    private final String elementUri_;

    /** Prefix ("" for the default namespace) to URI, in the order of the element's attributes. */
    private final Map<String, String> declared_ = new LinkedHashMap<String, String>();

    /** The declarations in scope from the elements above the element read; null before a read. */
    private Map<String, String> inherited_;

    public RNSContext(IRNSContainer owner, String elementUri) {
        owner_ = owner;
        elementUri_ = elementUri;
    }

    /**
     * Remembers the xmlns attributes of a parsed element, replacing those remembered before.
     */
    public void declareNamespace(Element element) {
        declared_.clear();
        declare(element, declared_);
        inherited_ = new LinkedHashMap<String, String>();
        for (Node node = element.getParentNode(); node instanceof Element; node = node.getParentNode()) {
            declare((Element)node, inherited_);
        }
        inherited_.keySet().removeAll(declared_.keySet());
    }

    /**
     * Adds the element's xmlns attributes whose prefix is not in declarations yet.
     */
    private static void declare(Element element, Map<String, String> declarations) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0, n = attributes.getLength(); i < n; i++) {
            Attr attr = (Attr)attributes.item(i);
            String name = attr.getName();
            String prefix = name.equals("xmlns") ? "" : name.startsWith("xmlns:") ? name.substring(6) : null;
            if (prefix != null && !declarations.containsKey(prefix)) {
                declarations.put(prefix, attr.getValue());
            }
        }
    }

    /**
     * Writes the declarations onto an element being built, and gives the element the prefix of
     * its namespace.
     */
    public void setupNamespace(Element element) {
        for (Map.Entry<String, String> entry : declarations().entrySet()) {
            String prefix = entry.getKey();
            element.setAttributeNS(XMLNS_URI, prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, entry.getValue());
        }
        String prefix = element.getNamespaceURI() == null ? null : getPrefixByUri(element.getNamespaceURI());
        if (prefix != null && prefix.length() != 0) {
            element.setPrefix(prefix);
        }
    }

    /**
     * The prefix bound to uri here or in the bindings above, "" for the default namespace, or
     * null when none binds it.
     */
    public String getPrefixByUri(String uri) {
        for (Map.Entry<String, String> entry : declarations().entrySet()) {
            if (entry.getValue().equals(uri)) {
                return entry.getKey();
            }
        }
        RNSContext parent = getParentContext();
        return parent == null ? null : parent.getPrefixByUri(uri);
    }

    /**
     * Writes the declarations as attributes of a start tag, each after a space.
     */
    public void makeNSMappings(StringBuffer buffer) {
        buffer.append(makeNSMappings());
    }

    public void makeNSMappings(Writer writer) throws IOException {
        writer.write(makeNSMappings());
    }

    public void makeNSMappings(PrintWriter writer) {
        writer.print(makeNSMappings());
    }

    /**
     * Writes local with the prefix bound to uri; an empty uri, or a default namespace, gives
     * local alone.
     */
    public void makeQName(String uri, String local, StringBuffer buffer) {
        buffer.append(makeQName(uri, local));
    }

    public void makeQName(String uri, String local, Writer writer) throws IOException {
        writer.write(makeQName(uri, local));
    }

    public void makeQName(String uri, String local, PrintWriter writer) {
        writer.print(makeQName(uri, local));
    }

    private String makeQName(String uri, String local) {
        String prefix = uri.length() == 0 ? null : getPrefixByUri(uri);
        return prefix == null || prefix.length() == 0 ? local : prefix + ":" + local;
    }

    private String makeNSMappings() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : declarations().entrySet()) {
            sb.append(entry.getKey().length() == 0 ? " xmlns" : " xmlns:" + entry.getKey());
            sb.append("=\"").append(URelaxer.escapeAttrQuot(entry.getValue())).append("\"");
        }
        return sb.toString();
    }

    /**
     * The declarations written on the element: those read, and for a root those in scope above
     * the element read, or the defaults when it read none.
     */
    private Map<String, String> declarations() {
        if (getParentContext() != null) {
            return declared_;
        }
        Map<String, String> all = new LinkedHashMap<String, String>(declared_);
        if (inherited_ != null) {
            all.putAll(inherited_);
        } else {
            all.put("", elementUri_);
            all.put("scr", SCR_URI);
        }
        return all;
    }

    /**
     * The context of the nearest binding above the owner that holds one, or null.
     */
    private RNSContext getParentContext() {
        if (owner_ instanceof IRNode) {
            for (IRNode node = ((IRNode)owner_).rGetParentRNode(); node != null; node = node.rGetParentRNode()) {
                if (node instanceof IRNSContainer) {
                    return ((IRNSContainer)node).rGetRNSContext();
                }
            }
        }
        return null;
    }
}
