package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * Static helpers of the bindings for names in a namespace: elements matched and attributes read
 * and written by namespace URI and local name.
 */
public final class URelaxer2 {

    private URelaxer2() {
    }

    /**
     * True when the element is in the namespace uri and its local name is local.
     */
    public static boolean isTargetElement(Element element, String uri, String local) {
        return uri.equals(element.getNamespaceURI()) && local.equals(element.getLocalName());
    }

    /**
     * The value of the attribute in the namespace uri, or null when the element has none.
     */
    public static String getAttributePropertyAsString(Element element, String uri, String local) {
        Attr attr = element.getAttributeNodeNS(uri, local);
        return attr == null ? null : attr.getValue();
    }

    /**
     * Sets the attribute in the namespace uri, named with the prefix the context binds to uri.
     */
    public static void setAttributePropertyByString(Element element, String uri, String local, String value, RNSContext context) {
        StringBuffer qName = new StringBuffer();
        context.makeQName(uri, local, qName);
        element.setAttributeNS(uri, qName.toString(), value);
    }
}
