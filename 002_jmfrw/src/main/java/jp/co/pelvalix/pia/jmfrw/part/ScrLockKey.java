/*
 * Wraps the single KeyID attribute of an SCR LockKey element. parse copies it from a KElement, and
 * build appends a prefixed LockKey child carrying it; both report success only while KeyID is
 * non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrLockKey extends PartElement {

    private static final String ELEMENT_NAME = "LockKey";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    private static final String ATTRIBUTE_KEYID = "KeyID";

    private String mKeyID;

    public String getKeyID() {
        return mKeyID;
    }

    public void setKeyID(final String keyID) {
        mKeyID = keyID;
    }

    @Override
    public boolean parse(final KElement element) {
        // Overwrites any KeyID given earlier through setKeyID.
        mKeyID = element.GetAttribute(ATTRIBUTE_KEYID);

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        // A null KeyID stops build before any child is added to the parent.
        if (!isValid()) {
            return false;
        }

        KElement e = null;

        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_KEYID, this.mKeyID);

        return true;
    }

    @Override
    public boolean isValid() {
        return null != mKeyID;
    }
}
