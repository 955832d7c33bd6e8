package jp.co.pelvalix.pia.rlx;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Base of the bindings that read and edit their DOM element in place (hfprop, improp): attributes,
 * children and text a binding does not know stay in the element and are written back whole by
 * makeTextDocument.
 */
public abstract class RBinding {

    /** The element read, or made for a new instance; getters and setters go through it. */
    protected Element element_;

    /**
     * A new empty element of that name, the root of a document of its own.
     */
    protected RBinding(String name) {
        element_ = UJAXP.makeElement(name);
    }

    /**
     * Binds to the element itself, not to a copy: edits change the given DOM.
     */
    protected RBinding(Element element) {
        element_ = element;
    }

    /**
     * The element with everything inside it as XML text, without an XML declaration.
     */
    public String makeTextDocument() {
        return URelaxer.makeText(element_);
    }

    /**
     * The attribute's value, or null when it is absent.
     */
    protected String getAttribute(String name) {
        return URelaxer.getAttributePropertyAsString(element_, name);
    }

    /**
     * The attribute as a number, or 0 when it is absent.
     */
    protected long getLongAttribute(String name) {
        return URelaxer.getAttributePropertyAsLong(element_, name);
    }

    /**
     * Sets the attribute, or removes it when the value is null.
     */
    protected void setAttribute(String name, String value) {
        URelaxer.setAttributeOrRemove(element_, name, value);
    }

    /**
     * The child elements of that name, in document order.
     */
    protected List<Element> getChildElements(String name) {
        List<Element> list = new ArrayList<Element>();
        RStack stack = new RStack(element_);
        while (!stack.isEmptyElement()) {
            Element element = stack.popElement();
            if (URelaxer.isTargetElement(element, name)) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * The first child element of that name, or null when there is none.
     */
    protected Element getChildElement(String name) {
        List<Element> list = getChildElements(name);
        return list.isEmpty() ? null : list.get(0);
    }
}
