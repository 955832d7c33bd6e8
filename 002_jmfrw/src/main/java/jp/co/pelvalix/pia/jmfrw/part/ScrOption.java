/*
 * Holds the Number and Name attributes of an SCR Option element, both kept as strings. parse reads
 * them from a KElement and returns isValid, and build appends a prefixed Option child with both
 * only when neither is null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrOption extends PartElement {

    private static final String ELEMENT_NAME = "Option";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    private static final String ATTRIBUTE_NUMBER = "Number";

    private static final String ATTRIBUTE_NAME = "Name";

    private String mNumber;

    private String mName;

    public String getNumber() {
        return mNumber;
    }

    public String getName() {
        return mName;
    }

    public void setNumber(final String number) {
        mNumber = number;
    }

    public void setName(final String name) {
        mName = name;
    }

    @Override
    public boolean parse(final KElement element) {
        // Both fields are overwritten on each parse, replacing values given through the setters.
        mNumber = element.GetAttribute(ATTRIBUTE_NUMBER);
        mName = element.GetAttribute(ATTRIBUTE_NAME);

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        // Returns false without touching the parent when either attribute is null.
        if (!isValid()) {
            return false;
        }

        KElement e = null;

        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_NUMBER, this.mNumber);
        e.AppendAttribute(ATTRIBUTE_NAME, this.mName);

        return true;
    }

    @Override
    public boolean isValid() {
        // Number stays text, so any string passes, including a non-numeric one; only null fails.
        if (null == mNumber) {
            return false;
        }

        return null != mName;
    }
}
