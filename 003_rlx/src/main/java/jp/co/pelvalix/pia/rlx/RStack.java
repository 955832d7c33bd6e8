package jp.co.pelvalix.pia.rlx;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Cursor over the child elements of one element, in document order. Text, comments and other
 * non-element children are skipped. The binding packages extend this class under the same simple
 * name, so their generated classes find it without an import.
 */
public class RStack {

    /** The child elements of the element given to the constructor. */
    protected final List<Element> elements_ = new ArrayList<Element>();

    /** Index of the next element; elements before it have been popped. */
    protected int index_;

    public RStack(Element element) {
        NodeList children = element.getChildNodes();
        for (int i = 0, n = children.getLength(); i < n; i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                elements_.add((Element)child);
            }
        }
    }

    /**
     * The next element, left on the stack, or null when none is left.
     */
    public Element peekElement() {
        return isEmptyElement() ? null : elements_.get(index_);
    }

    /**
     * The next element, taken off the stack, or null when none is left.
     */
    public Element popElement() {
        return isEmptyElement() ? null : elements_.get(index_++);
    }

    /**
     * True when no child element is left.
     */
    public boolean isEmptyElement() {
        return index_ >= elements_.size();
    }
}
