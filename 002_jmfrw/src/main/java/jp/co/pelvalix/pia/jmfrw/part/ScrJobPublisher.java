/*
 * Holds the Name, User and Target attributes of an SCR JobPublisher element. parse reads all three
 * from a KElement and returns isValid, while build appends a prefixed child to a parent only when
 * all three are non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrJobPublisher extends PartElement {

    private static final String ELEMENT_NAME = "JobPublisher";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    private static final String ATTRIBUTE_NAME = "Name";

    private static final String ATTRIBUTE_USER = "User";

    private static final String ATTRIBUTE_TARGET = "Target";

    private String mName;

    private String mUser;

    private String mTarget;

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    public String getName() {
        return mName;
    }

    public String getUser() {
        return mUser;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setName(final String name) {
        mName = name;
    }

    public void setUser(final String user) {
        mUser = user;
    }

    public void setTarget(final String target) {
        mTarget = target;
    }

    @Override
    public boolean parse(final KElement element) {
        // Each parse overwrites all three fields, replacing any values given through setters.
        mName = element.GetAttribute(ATTRIBUTE_NAME);
        mUser = element.GetAttribute(ATTRIBUTE_USER);
        mTarget = element.GetAttribute(ATTRIBUTE_TARGET);

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        // A failed check returns false before anything is appended, leaving the parent element
        // untouched.
        if (!isValid()) {
            return false;
        }

        KElement e = null;

        // The element name is prefixed with the SCR prefix and bound to the SCR namespace URI.
        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_NAME, this.mName);
        e.AppendAttribute(ATTRIBUTE_USER, this.mUser);
        e.AppendAttribute(ATTRIBUTE_TARGET, this.mTarget);

        return true;
    }

    @Override
    public boolean isValid() {
        if (null == mName) {
            return false;
        }
        if (null == mUser) {
            return false;
        }

        return null != mTarget;
    }
}
