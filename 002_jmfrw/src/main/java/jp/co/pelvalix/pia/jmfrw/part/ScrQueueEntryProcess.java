package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueueEntryProcessStatus part element.
 */
public class ScrQueueEntryProcess extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueueEntryProcessStatus";
    
    // Attributes of this element
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    private static final String ATTRIBUTE_PROCESSJOBID = "ProcessJobID";
    private static final String ATTRIBUTE_PROCESSID = "ProcessID";
    private static final String ATTRIBUTE_STATUS = "Status";
    private static final String ATTRIBUTE_TYPE = "Type";
    private static final String ATTRIBUTE_SUBTYPE = "SubType";
    /**
     * TaskAmount is the only optional attribute; the other six are required by isValid.
     */
    private static final String ATTRIBUTE_TASKAMOUNT = "TaskAmount";
    
    
    /**
     * Returns the official name of this element.
     * @return the element name
     */
    public static String getElementName()
    {
        return ELEMENT_NAME;
    }
    
    
    /**
     * Returns the namespace URI of this element.
     * @return the namespace uri
     */
    public static String getNamespaceURI()
    {
        return JMFUtility.getScrNamespaceURI();
    }
    
    
    public String getQueueEntryID()
    {
        return mQueueEntryID;
    }

    public void setQueueEntryID(String id)
    {
        mQueueEntryID = id;
    }
    
    
    public String getProcessJobID()
    {
        return mProcessJobID;
    }

    public void setProcessJobID(String id)
    {
        mProcessJobID = id;
    }
    
    
    public String getProcessID()
    {
        return mProcessID;
    }

    public void setProcessID(String id)
    {
        mProcessID = id;
    }
    
    
    public String getStatus()
    {
        return mStatus;
    }

    public void setStatus(String status)
    {
        mStatus = status;
    }
    
    
    public String getType()
    {
        return mType;
    }

    public void setType(String type)
    {
        mType = type;
    }
    
    
    public String getSubType()
    {
        return mSubType;
    }

    public void setSubType(String subType)
    {
        mSubType = subType;
    }
    
    
    public int getTaskAmount()
    {
        // -1 stands for "not set", so a stored -1 reads the same. Use isSetTaskAmount to tell the
        // two apart.
        return (null == mTaskAmount)? -1 : mTaskAmount.intValue();
    }

    public void setTaskAmount(int amount)
    {
        mTaskAmount = new Integer(amount);
    }
    
    
    /**
     * True after setTaskAmount, or after parse read a numeric TaskAmount.
     */
    public boolean isSetTaskAmount()
    {
        return (null != mTaskAmount);
    }
    
    
    /**
     * Parses the specifyed element and initializes this part element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param elm the element to parse
     * @return whether the element is parsed normaly
     */
    public boolean parse(KElement elm)
    {
        // obtains the values of all attributes
        mQueueEntryID = elm.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        mProcessJobID = elm.GetAttribute(ATTRIBUTE_PROCESSJOBID);
        mProcessID = elm.GetAttribute(ATTRIBUTE_PROCESSID);
        mStatus = elm.GetAttribute(ATTRIBUTE_STATUS);
        mType = elm.GetAttribute(ATTRIBUTE_TYPE);
        mSubType = elm.GetAttribute(ATTRIBUTE_SUBTYPE);
        // The six string fields are overwritten on every parse. TaskAmount is assigned only when
        // present and numeric, and otherwise keeps its earlier value.
        if (elm.HasAttribute(ATTRIBUTE_TASKAMOUNT))
        {
            try
            {
                // Only decimal whole numbers are taken: "12" gives 12. "12.5", "abc" or a value
                // beyond int range is dropped by the catch below.
                mTaskAmount = new Integer(elm.GetAttribute(ATTRIBUTE_TASKAMOUNT));
            }
            catch (NumberFormatException nfe)
            {
                // No setting
            }
        }

        // TaskAmount plays no part in validity, so an unreadable amount does not make parse fail.
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'QueueEntryProcessStatus' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // Reached only after the validity check, so all six required attributes exist.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        elmTrgt.AppendAttribute(ATTRIBUTE_PROCESSJOBID, mProcessJobID);
        elmTrgt.AppendAttribute(ATTRIBUTE_PROCESSID, mProcessID);
        elmTrgt.AppendAttribute(ATTRIBUTE_STATUS, mStatus);
        elmTrgt.AppendAttribute(ATTRIBUTE_TYPE, mType);
        elmTrgt.AppendAttribute(ATTRIBUTE_SUBTYPE, mSubType);
        // Written only when set, in decimal form; for example, 12 becomes "12".
        if (null != mTaskAmount)
            elmTrgt.AppendAttribute(ATTRIBUTE_TASKAMOUNT, mTaskAmount.toString());
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueueEntryProcessStatus'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        return (null != mQueueEntryID
                && null != mProcessJobID
                && null != mProcessID
                && null != mStatus
                && null != mType
                && null != mSubType);
    }
    
    
    // Private members
    private String  mQueueEntryID;  // 'QueueEntryID' attribute of this element
    private String  mProcessJobID;  // 'ProcessJobID' attribute of this element
    private String  mProcessID; // 'ProcessID' attribute of this element
    private String  mStatus;    // 'Status' attribute of this element
    private String  mType;      // 'Type' attribute of this element
    private String  mSubType;   // 'SubType' attribute of this element
    private Integer mTaskAmount;    // 'TaskAmount' attribute of this element
}
