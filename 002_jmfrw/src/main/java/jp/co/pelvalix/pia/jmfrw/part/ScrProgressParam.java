package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * ProgressParam part element.
 */
public class ScrProgressParam extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "ProgressParam";
    
    // Attributes of this element
    private static final String ATTRIBUTE_QUEUEENTRYID  = "QueueEntryID";
    private static final String ATTRIBUTE_APPROVALKEY   = "ApprovalKey";
    private static final String ATTRIBUTE_APPROVALUNIT  = "ApprovalUnit";
    private static final String ATTRIBUTE_ISSUCCEED     = "IsSucceed";
    
    // explanatory values of attribute 'ApprovalUnit'
    private static final String APPROVALUNIT_PROCESSJOB = "ProcessJob";
    /**
     * ApprovalUnit values are compared case-sensitively in isValid, so "processjob" is treated as
     * an unknown unit and fails validation.
     */
    private static final String APPROVALUNIT_PROCESS    = "Process";
    private static final String APPROVALUNIT_TASK       = "Task";
    
    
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


    /**
     * Returns the value of the explanatory attribute 'ApprovalUnit' which means 'ProcessJob'.
     * @return the value of the explanatory attribute 'ApprovalUnit' which means 'ProcessJob'
     */
    public static String getApprovalUnitProcessJob()
    {
        return APPROVALUNIT_PROCESSJOB;
    }

    /**
     * Returns the value of the explanatory attribute 'ApprovalUnit' which means 'Process'.
     * @return the value of the explanatory attribute 'ApprovalUnit' which means 'Process'
     */
    public static String getApprovalUnitProcess()
    {
        return APPROVALUNIT_PROCESS;
    }

    /**
     * Returns the value of the explanatory attribute 'ApprovalUnit' which means 'Task'.
     * @return the value of the explanatory attribute 'ApprovalUnit' which means 'Task'
     */
    public static String getApprovalUnitTask()
    {
        return APPROVALUNIT_TASK;
    }
    
    
    /**
     * Returns the value of the attribute 'QueueEntryID' of this element.
     * @return the value of the attribute 'QueueEntryID'
     */
    public String getQueueEntryID()
    {
        return mQueueEntryID;
    }

    
    /**
     * Sets the value of the attribute 'QueueEntryID' of this element.
     * @param id the value of the attribute 'QueueEntryID' to set
     */
    public void setQueueEntryID(String id)
    {
        mQueueEntryID = id;
    }

    
    /**
     * Returns the value of the attribute 'ApprovalKey' of this element.
     * @return the value of the attribute 'ApprovalKey'
     */
    public String getApprovalKey()
    {
        return mApprovalKey;
    }

    
    /**
     * Sets the value of the attribute 'ApprovalKey' of this element.
     * @param key the value of the attribute 'ApprovalKey' to set
     */
    public void setApprovalKey(String key)
    {
        mApprovalKey = key;
    }

    
    /**
     * Returns the value of the attribute 'ApprovalUnit' of this element.
     * @return the value of the attribute 'ApprovalUnit'
     */
    public String getApprovalUnit()
    {
        return mApprovalUnit;
    }

    
    /**
     * Sets the value of the attribute 'ApprovalUnit' of this element.
     * @param unit the value of the attribute 'ApprovalUnit' to set
     */
    public void setApprovalUnit(String unit)
    {
        mApprovalUnit = unit;
    }

    
    /**
     * Returns the value of the attribute 'IsSucceed' of this element.
     * <br>This method return 'false' when the attribute value is not set or it isn't boolean value.
     * @return the value of the attribute 'IsSucceed'
     */
    public boolean getIsSucceed()
    {
        // An unset flag reads as false here, so callers cannot tell it from an explicit false.
        // isValid still fails while the flag is unset.
        if (null == mIsSucceed) return false;
        
        return mIsSucceed.booleanValue();
    }

    
    /**
     * Sets the value of the attribute 'IsSucceed' of this element.
     * @param isSucceed the value of the attribute 'IsSucceed' to set
     */
    public void setIsSucceed(boolean isSucceed)
    {
        mIsSucceed = new Boolean(isSucceed);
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
        String strIsSucceed = elm.GetAttribute(ATTRIBUTE_ISSUCCEED);
        mQueueEntryID = elm.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        // new Boolean(String) yields true only for "true" in any letter case. "yes", "1" or "" all
        // become false, not null, so only an absent value leaves the flag unset.
        mIsSucceed = (null == strIsSucceed)? null : new Boolean(strIsSucceed);
        // Both optional attributes are assigned only when present. Values from an earlier parse or
        // setter are kept when the element omits them.
        if (elm.HasAttribute(ATTRIBUTE_APPROVALKEY))
            mApprovalKey = elm.GetAttribute(ATTRIBUTE_APPROVALKEY);
        if (elm.HasAttribute(ATTRIBUTE_APPROVALUNIT))
            mApprovalUnit = elm.GetAttribute(ATTRIBUTE_APPROVALUNIT);
        
        // The fields are already assigned by this point, so a false result still leaves the
        // partially read values in place.
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'ProgressParam' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // isValid ran first, so nothing is appended to parent when the object is invalid.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        // Optional attributes are written only when set, mirroring how parse reads them.
        if (null != mApprovalKey)
            elmTrgt.AppendAttribute(ATTRIBUTE_APPROVALKEY, mApprovalKey);
        if (null != mApprovalUnit)
            elmTrgt.AppendAttribute(ATTRIBUTE_APPROVALUNIT, mApprovalUnit);
        // mIsSucceed cannot be null here, because isValid requires it.
        elmTrgt.AppendAttribute(ATTRIBUTE_ISSUCCEED, mIsSucceed.toString());
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'ProgressParam'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        if (null == mQueueEntryID || null == mIsSucceed) return false;
        // in case of the ApprovalUnit="ProcessJob"
        if (APPROVALUNIT_PROCESSJOB.equals(mApprovalUnit))
            return true;
        // in case of the other ApprovalUnit
        if (null != mApprovalUnit
            && !APPROVALUNIT_PROCESS.equals(mApprovalUnit)
            && !APPROVALUNIT_TASK.equals(mApprovalUnit))
            return false;
            
        // An absent unit, "Process" or "Task" all need an ApprovalKey. "ProcessJob" alone does
        // not, and any other unit already failed above.
        return (null != mApprovalKey);
    }
    
    
    // Private members
    private String  mQueueEntryID;  // 'QueueEntryID' attribute of this element
    private String  mApprovalKey;   // 'ApprovalKey' attribute of this element
    private String  mApprovalUnit;  // 'ApprovalUnit' attribute of this element
    private Boolean mIsSucceed;     // 'IsSucceed' attribute of this element
}
