package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ATTLIST EventDef
 *  EventID CDATA #REQUIRED
 *  EventLogFile %PathList; #IMPLIED
 *>
 *<!--
 *         If given, filter on the massage to be a specific event.
 *-->
 *<!--
 *         If given, the log file name to filter on for all events.
 *-->
 *</pre>
 *
 */
public class ScrEventDef extends PartElement
{
    private static final String ELEMENT_NAME = "EventDef";
    private static final String ATTRIBUTE_EVENTID = "EventID";
    private static final String ATTRIBUTE_EVENTLOGFILE = "EventLogFile";

    private String mEventID;
    private String mEventLogFile;

    public ScrEventDef()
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
     * @return Returns the EventID.
     */
    public String getEventID()
    {
        return mEventID;
    }

    /**
     * @return Returns the EventLogFile.
     */
    public String getEventLogFile()
    {
        return mEventLogFile;
    }

    /**
     * @param eventID The EventID to set.
     */
    public void setEventID(String eventID)
    {
        mEventID = eventID;
    }

    /**
     * @param eventLogFile The EventLogFile to set.
     */
    public void setEventLogFile(String eventLogFile)
    {
        mEventLogFile = eventLogFile;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // EventID is required. Parse fails and build writes nothing when it is null.
        mEventID = element.GetAttribute(ATTRIBUTE_EVENTID);

        // Set only when the attribute is present, so a value from an earlier parse or setter
        // survives an element without EventLogFile.
        if (element.HasAttribute(ATTRIBUTE_EVENTLOGFILE) )
            mEventLogFile = element.GetAttribute(ATTRIBUTE_EVENTLOGFILE);

        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // Nothing is appended to the parent without an EventID.
        if (!isValid() )
            return false;

        KElement eventDefElem = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());
        eventDefElem.AppendAttribute(ATTRIBUTE_EVENTID, mEventID);
        
        // EventLogFile is optional and left out of the output when null, so a parse-then-build
        // round trip does not add it.
        if (null != mEventLogFile)
            eventDefElem.AppendAttribute(ATTRIBUTE_EVENTLOGFILE, mEventLogFile);
        
        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        return (null != mEventID);
    }
}
