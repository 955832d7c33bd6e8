package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueueEntryPart part element.
 */
public class ScrQueueEntryPart extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueueEntry";
    
    // Attributes of this element
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    /**
     * All three attributes are required, and isValid fails if any of them is missing.
     */
    private static final String ATTRIBUTE_QUEUEENTRYPARTID = "QueueEntryPartID";
    private static final String ATTRIBUTE_STATUS = "Status";
    
    
    /**
     * Returns the official name of this element.
     * @return the element name
     */
    public static String getElementName()
    {
        // The element is named "QueueEntry", not after the class, and that is the name written by
        // build.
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
     * Returns the value of the attribute 'QueueEntryID' of this element.
     * @return the value of the attribute 'QueueEntryID'
     */
    public String getQueueEntryID()
    {
        return mQueueEntryID;
    }

    
    /**
     * null is accepted here. It only shows up later as isValid false, and build then returns false
     * without touching the parent.
     */
    public void setQueueEntryID(String id)
    {
        mQueueEntryID = id;
    }
    
    
    public String getQueueEntryPartID()
    {
        return mQueueEntryPartID;
    }

    
    public void setQueueEntryPartID(String id)
    {
        mQueueEntryPartID = id;
    }

    
    public String getStatus()
    {
        return mStatus;
    }

    
    public void setStatus(String status)
    {
        mStatus = status;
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
        mQueueEntryPartID = elm.GetAttribute(ATTRIBUTE_QUEUEENTRYPARTID);
        // Each field takes whatever GetAttribute returns, so a value from an earlier setter never
        // survives a parse.
        mStatus = elm.GetAttribute(ATTRIBUTE_STATUS);

        // A false result means at least one of the three attributes was not obtained.
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'QueueEntry' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // Reached only when all three are set, so every attribute is always written.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYPARTID, mQueueEntryPartID);
        elmTrgt.AppendAttribute(ATTRIBUTE_STATUS, mStatus);
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueueEntry'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        return (null != mQueueEntryID && null != mQueueEntryPartID && null != mStatus);
    }
    
    
    // Private members
    private String  mQueueEntryID;      // 'QueueEntryID' attribute of this element
    private String  mQueueEntryPartID;  // 'QueueEntryPartID' attribute of this element
    private String  mStatus; // 'Status' attribute of this element
}
