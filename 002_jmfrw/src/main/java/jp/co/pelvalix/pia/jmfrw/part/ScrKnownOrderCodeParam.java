/*
 * Wraps the single OrderCode attribute of an SCR KnownOrderCodeParam element. parse reads it and
 * build writes it, and isValid requires it to be non-null for either to succeed.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrKnownOrderCodeParam extends PartElement {

    private static final String ELEMENT_NAME = "KnownOrderCodeParam";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    private static final String ATTRIBUTE_ORDERCODE = "OrderCode";

    private String mOrderCode;

    public String getOrderCode() {
        return mOrderCode;
    }

    public void setOrderCode(final String orderCode) {
        mOrderCode = orderCode;
    }

    @Override
    public boolean parse(final KElement element) {
        // Replaces any code given earlier through setOrderCode.
        mOrderCode = element.GetAttribute(ATTRIBUTE_ORDERCODE);

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        // When the code is null, nothing is appended and false is returned.
        if (!isValid()) {
            return false;
        }

        KElement e = null;
        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_ORDERCODE, this.mOrderCode);

        return true;
    }

    @Override
    public boolean isValid() {

        return null != mOrderCode;
    }
}
