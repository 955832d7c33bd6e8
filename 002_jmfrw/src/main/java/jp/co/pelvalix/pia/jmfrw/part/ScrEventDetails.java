package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT EventDetails EventBody, EventEntry &>
 *<!--
 *         An event report from a device.
 *-->
 *<!--
 *         A Device shall have an unique EventID from the set of Messages created thereby.
 *-->
 *<!--
 *         The Host system that generated the event.
 *-->
 *<!--
 *         The time the event is created.
 *-->
 *<!--
 *         The class of the event, one of Information, Warning and Fatal.
 *-->
 *<!--
 *         The device status at the time of the event.
 *-->
 *<!--
 *         The application specific error code.
 *-->
 *<!--
 *         The Event Titile.
 *-->
 *<!--
 *         The Event Description.
 *-->
 *<!--
 *         The resource or application that generated the error.
 *-->
 *<!--
 *         QueueEntryID of the Job currently active in the node.
 *-->
 *<!--
 *         TaskID of the Job currently active in the node.
 *-->
 *<!--
 *         ProcessType of the Job currently active in the node.
 *-->
 *<!--
 *         ProcessSubType of the Job currently active in the node.
 *-->
 *</pre>
 */
public class ScrEventDetails extends PartElement
{
    /**
     * All attributes are held as raw strings. DateTime, Class and EventStatus are not checked
     * against any format or value list here.
     */
    private static final String ELEMENT_NAME = "EventDetails";
    
    private static final String ATTRIBUTE_EVENTID = "EventID";
    private static final String ATTRIBUTE_HOST = "Host";
    private static final String ATTRIBUTE_DATETIME = "DateTime";
    private static final String ATTRIBUTE_CLASS = "Class";
    private static final String ATTRIBUTE_EVENTSTATUS = "EventStatus";
    private static final String ATTRIBUTE_CODE = "Code";
    private static final String ATTRIBUTE_TITLE = "Title";
    private static final String ATTRIBUTE_DESCRIPTION = "Description";
    private static final String ATTRIBUTE_EVENTSOURCE = "EventSource";
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    private static final String ATTRIBUTE_TASKID = "TaskID";
    private static final String ATTRIBUTE_PROCESSTYPE = "ProcessType";
    private static final String ATTRIBUTE_PROCESSSUBTYPE = "ProcessSubType";

    // Attribute Member
    private String mEventID;
    private String mHost;
    private String mDateTime;
    private String mClass;
    private String mEventStatus;
    private String mCode;
    private String mTitle;
    private String mDescription;
    private String mEventSource;
    private String mQueueEntryID;
    private String mTaskID;
    private String mProcessType;
    private String mProcessSubType;

    // ChildElement Member
    private ScrEventBody mScrEventBody;
    private ScrQueueEntryPublisher mScrQueueEntryPublisher;
    private ScrJobPublisher mScrJobPublisher;
    private ScrEventHandlingOption mScrEventHandlingOption;

    /**
     * Report is handled like the child elements above: parsed when present and built last.
     */
    private ScrReport mReport;

    public ScrEventDetails()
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
     * @param eventID The EventID to set.
     */
    public void setEventID(String eventID)
    {
        mEventID = eventID;
    }

    /**
     * @return Returns the Host.
     */
    public String getHost()
    {
        return mHost;
    }

    /**
     * @param host The Host to set.
     */
    public void setHost(String host)
    {
        mHost = host;
    }

    /**
     * @return Returns the DateTime.
     */
    public String getDateTime()
    {
        return mDateTime;
    }

    /**
     * @param dateTime The DateTime to set.
     */
    public void setDateTime(String dateTime)
    {
        mDateTime = dateTime;
    }

    /**
     * @return Returns the Class.
     */
    public String getClassValue()
    {
        return mClass;
    }

    /**
     * @param classValue The Class to set.
     */
    public void setClassValue(String classValue)
    {
        mClass = classValue;
    }

    /**
     * @return Returns the EventStatus.
     */
    public String getEventStatus()
    {
        return mEventStatus;
    }

    /**
     * @param eventStatus The EventStatus to set.
     */
    public void setEventStatus(String eventStatus)
    {
        mEventStatus = eventStatus;
    }

    /**
     * @return Returns the Code.
     */
    public String getCode()
    {
        return mCode;
    }

    /**
     * @param code The Code to set.
     */
    public void setCode(String code)
    {
        mCode = code;
    }

    /**
     * @return Returns the Title.
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @param title The Title to set.
     */
    public void setTitle(String title)
    {
        mTitle = title;
    }

    /**
     * @return Returns the Description.
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * @param description The Description to set.
     */
    public void setDescription(String description)
    {
        mDescription = description;
    }

    /**
     * @return Returns the EventSource.
     */
    public String getEventSource()
    {
        return mEventSource;
    }

    /**
     * @param eventSource The EventSource to set.
     */
    public void setEventSource(String eventSource)
    {
        mEventSource = eventSource;
    }

    /**
     * @return Returns the QueueEntryID.
     */
    public String getQueueEntryID()
    {
        return mQueueEntryID;
    }

    /**
     * @param queueEntryID The QueueEntryID to set.
     */
    public void setQueueEntryID(String queueEntryID)
    {
        mQueueEntryID = queueEntryID;
    }

    /**
     * @return Returns the TaskID.
     */
    public String getTaskID()
    {
        return mTaskID;
    }

    /**
     * @param taskID The TaskID to set.
     */
    public void setTaskID(String taskID)
    {
        mTaskID = taskID;
    }

    /**
     * @return Returns the ProcessType.
     */
    public String getProcessType()
    {
        return mProcessType;
    }

    /**
     * @param processType The ProcessType to set.
     */
    public void setProcessType(String processType)
    {
        mProcessType = processType;
    }

    /**
     * @return Returns the ProcessSubType.
     */
    public String getProcessSubType()
    {
        return mProcessSubType;
    }

    /**
     * @param processSubType The ProcessSubType to set.
     */
    public void setProcessSubType(String processSubType)
    {
        mProcessSubType = processSubType;
    }

    /**
     * @return Returns the Report.
     */
    public ScrReport getReport()
    {
        return mReport;
    }

    /**
     * @param report The Report to set.
     */
    public void setReport(ScrReport report)
    {
        mReport = report;
    }

    /**
     * @return Returns the mScrEventBody.
     */
    public ScrEventBody getScrEventBody()
    {
        return mScrEventBody;
    }

    /**
     * @param eventBody The mScrEventBody to set.
     */
    public void setScrEventBody(ScrEventBody eventBody)
    {
        mScrEventBody = eventBody;
    }

    /**
     * @return Returns the mScrQueueEntryPublisher.
     */
    public ScrQueueEntryPublisher getScrQueueEntryPublisher()
    {
        return mScrQueueEntryPublisher;
    }

    /**
     * @param publisher The ScrQueueEntryPublisher to set.
     */
    public void setScrQueueEntryPublisher(ScrQueueEntryPublisher publisher)
    {
        mScrQueueEntryPublisher = publisher;
    }

    /**
     * @return Returns the ScrJobPublisher.
     */
    public ScrJobPublisher getScrJobPublisher()
    {
        return mScrJobPublisher;
    }

    /**
     * @param publisher The ScrJobPublisher to set.
     */
    public void setScrJobPublisher(ScrJobPublisher publisher)
    {
        mScrJobPublisher = publisher;
    }

    /**
     * @return Returns the ScrEventHandlingOption.
     */
    public ScrEventHandlingOption getScrEventHandlingOption()
    {
        return mScrEventHandlingOption;
    }

    /**
     * @param option The ScrEventHandlingOption to set.
     */
    public void setScrEventHandlingOption(ScrEventHandlingOption option)
    {
        mScrEventHandlingOption = option;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // Reused for each optional child lookup below.
        KElement childElem;

        // Attribute Parse
        mEventID = element.GetAttribute(ATTRIBUTE_EVENTID);
        // Like EventID, each attribute is read on every parse and replaces any earlier value,
        // optional ones included.
        mHost = element.GetAttribute(ATTRIBUTE_HOST);
        mDateTime = element.GetAttribute(ATTRIBUTE_DATETIME);
        mClass = element.GetAttribute(ATTRIBUTE_CLASS);
        mEventStatus = element.GetAttribute(ATTRIBUTE_EVENTSTATUS);
        mCode = element.GetAttribute(ATTRIBUTE_CODE);
        mTitle = element.GetAttribute(ATTRIBUTE_TITLE);
        mDescription = element.GetAttribute(ATTRIBUTE_DESCRIPTION);
        mEventSource = element.GetAttribute(ATTRIBUTE_EVENTSOURCE);
        mQueueEntryID = element.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        mTaskID = element.GetAttribute(ATTRIBUTE_TASKID);
        mProcessType = element.GetAttribute(ATTRIBUTE_PROCESSTYPE);
        mProcessSubType = element.GetAttribute(ATTRIBUTE_PROCESSSUBTYPE);
        
        // ChildElement Parse
        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrEventBody.getElementName(),
                ScrEventBody.getNamespaceURI()) )
        {
            // Each child is optional and parsed only when present. The first child that fails to
            // parse ends parse with false, and children parsed before it stay assigned.
            childElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrEventBody.getElementName(),
                            ScrEventBody.getNamespaceURI());
            ScrEventBody newElem = new ScrEventBody();
            if (!newElem.parse(childElem) )
                return false;
            mScrEventBody = newElem;
        }
        
        // Each child is fetched by its own name, so lookup order does not matter here. Report is
        // read second but built last.
        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrReport.getElementName(),
                ScrReport.getNamespaceURI()) )
        {
            childElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrReport.getElementName(),
                                    ScrReport.getNamespaceURI());
            ScrReport newElem = new ScrReport();
            if (!newElem.parse(childElem) )
                return false;
            mReport = newElem;
        }

        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrQueueEntryPublisher.getElementName(),
                ScrQueueEntryPublisher.getNamespaceURI()) )
        {
            childElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrQueueEntryPublisher.getElementName(),
                                    ScrQueueEntryPublisher.getNamespaceURI());
            ScrQueueEntryPublisher newElem = new ScrQueueEntryPublisher();
            if (!newElem.parse(childElem) )
                return false;
            mScrQueueEntryPublisher = newElem;
        }
        
        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrJobPublisher.getElementName(),
                ScrJobPublisher.getNamespaceURI()) )
        {
            childElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrJobPublisher.getElementName(),
                                    ScrJobPublisher.getNamespaceURI());
            ScrJobPublisher newElem = new ScrJobPublisher();
            if (!newElem.parse(childElem) )
                return false;
            mScrJobPublisher = newElem;
        }

        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrEventHandlingOption.getElementName(),
                ScrEventHandlingOption.getNamespaceURI()) )
        {
            childElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrEventHandlingOption.getElementName(),
                                    ScrEventHandlingOption.getNamespaceURI());
            ScrEventHandlingOption newElem = new ScrEventHandlingOption();
            if (!newElem.parse(childElem) )
                return false;
            mScrEventHandlingOption = newElem;
        }

        // isValid always returns true, so parse succeeds whenever every child that is present
        // parses.
        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // isValid always returns true, so this guard never stops the build.
        if (!isValid() )
            return false;

        // Element Build
        boolean result = true;
        // The element is appended before any child is built, so a failing child leaves a partly
        // built EventDetails under the parent.
        KElement eventDetailsElem = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());
        
        // Attribute Build
        eventDetailsElem.AppendAttribute(ATTRIBUTE_EVENTID, mEventID);
        // EventID above, and Host, DateTime, Class, Code, Title, Description and EventSource here,
        // are written with no null check. Only EventStatus and the four job fields are skipped
        // when null.
        eventDetailsElem.AppendAttribute(ATTRIBUTE_HOST, mHost);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_DATETIME, mDateTime);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_CLASS, mClass);
        if ( null != mEventStatus )
            eventDetailsElem.AppendAttribute(ATTRIBUTE_EVENTSTATUS, mEventStatus);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_CODE, mCode);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_TITLE, mTitle);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_DESCRIPTION, mDescription);
        eventDetailsElem.AppendAttribute(ATTRIBUTE_EVENTSOURCE, mEventSource);
        // The job fields QueueEntryID, TaskID, ProcessType and ProcessSubType are optional and
        // written only when set.
        if (null != mQueueEntryID)
        	eventDetailsElem.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        if (null != mTaskID)
                eventDetailsElem.AppendAttribute(ATTRIBUTE_TASKID, mTaskID);
        if (null != mProcessType)
        	eventDetailsElem.AppendAttribute(ATTRIBUTE_PROCESSTYPE, mProcessType);
        if (null != mProcessSubType)
        	eventDetailsElem.AppendAttribute(ATTRIBUTE_PROCESSSUBTYPE, mProcessSubType);

        // ChildElement build
        if (result && (null != mScrEventBody) )
            result = mScrEventBody.build(eventDetailsElem);
        // Each step runs only while result is still true, so the first failing child skips all
        // later ones. The order is EventBody, QueueEntryPublisher, JobPublisher,
        // EventHandlingOption, then Report.
        if (result && (null != mScrQueueEntryPublisher) )
            result = mScrQueueEntryPublisher.build(eventDetailsElem);
        if (result && (null != mScrJobPublisher) )
            result = mScrJobPublisher.build(eventDetailsElem);
        if (result && (null != mScrEventHandlingOption) )
            result = mScrEventHandlingOption.build(eventDetailsElem);
        // Report is built only after the four other children have succeeded.
        if (!result)
            return false;
        
        // With a Report, its own build result is returned. Without one, the result is isValid(),
        // which is always true.
        return ((null != mReport)? mReport.build(eventDetailsElem): isValid() );
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        // This check requires no attribute and no child.
        return true;
    }
}
