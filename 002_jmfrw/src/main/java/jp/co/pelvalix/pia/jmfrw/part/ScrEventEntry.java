package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT EventEntry EMPTY>
 *<!--
 *         A reference to a previously sent Event Report.
 *-->
 *<!ATTLIST EventEntry
 *  ID %ID; #REQUIRED
 *>
 *<!--
 *         The ID of a previously sent EventDetails as returned by the EventDetails status or notification.
 *-->
 *</pre>
 *
 */
public class ScrEventEntry extends PartElement
{
    private static final String ELEMENT_NAME = "EventEntry";
    private static final String ATTRIBUTE_ID = "ID";

    /**
     * ID of a previously sent EventDetails. It is required for both parse and build.
     */
    private String mID;

    public ScrEventEntry()
    {
        super();
    }

    /**
     *  @return Returns the ELEMENT_NAME.
     */
    static public String getElementName()
    {
        return ELEMENT_NAME;
    }

    /**
     *  @return Returns the Namespace URI.
     */
    static public String getNamespaceURI()
    {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * @return Returns the ID.
     */
    public String getID()
    {
        return mID;
    }

    /**
     * @param id The ID to set.
     */
    public void setID(String id)
    {
        mID = id;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // Read on every parse. Parse returns false when the read gives null.
        mID = element.GetAttribute(ATTRIBUTE_ID);

        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // Without an ID, nothing is appended and false is returned, so the caller's build can
        // detect the missing entry.
        if (!isValid() )
            return false;

        KElement eventEntryElem = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());
        eventEntryElem.AppendAttribute(ATTRIBUTE_ID, mID);
       
        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        return (null != mID);
    }
}
