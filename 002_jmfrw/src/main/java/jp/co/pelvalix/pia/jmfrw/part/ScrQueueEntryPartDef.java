package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueueEntryPartDef part element.
 */
public class ScrQueueEntryPartDef extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueueEntryPartDef";
    
    // Attributes of this element
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    /**
     * Both IDs are required; neither is optional on read or write.
     */
    private static final String ATTRIBUTE_QUEUEENTRYPARTID = "QueueEntryPartID";
    
    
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
     * Returns the value of the attribute 'QueueEntryID' of this element.
     * @return the value of the attribute 'QueueEntryID'
     */
    public String getQueueEntryID()
    {
        return mQueueEntryID;
    }

    
    /**
     * null is accepted here. It only surfaces later as isValid false, and build then returns false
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
        // Both fields are overwritten on each parse, so values from setters never survive it.
        mQueueEntryPartID = elm.GetAttribute(ATTRIBUTE_QUEUEENTRYPARTID);

        // A false result means at least one ID was not obtained from the element.
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'QueueEntryPartDef' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // Reached only when both IDs are set, so both attributes are always written.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYPARTID, mQueueEntryPartID);
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueueEntryPartDef'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        return (null != mQueueEntryID && null != mQueueEntryPartID);
    }
    
    
    // Private members
    private String  mQueueEntryID;      // 'QueueEntryID' attribute of this element
    private String  mQueueEntryPartID;      // 'QueueEntryPartID' attribute of this element
}
