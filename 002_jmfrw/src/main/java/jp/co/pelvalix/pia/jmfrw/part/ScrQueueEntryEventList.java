package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueueEntryEventList part element.
 */
public class ScrQueueEntryEventList extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueueEntryEventList";
    
    // Attributes of this element
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";
    /**
     * The list is created lazily and stays null until the first detail is added. Nothing here ever
     * empties it.
     */
    private List mScrEventDetailList;
    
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
     * Details are appended in call order, and build emits them in that same order.
     */
    public void addScrEventDatails(ScrEventDetails details)
    {
        if (mScrEventDetailList == null) {
            mScrEventDetailList = new ArrayList();
        }
        mScrEventDetailList.add(details);
    }

    public ScrEventDetails[] getScrEventDetails()
    {
        // Returns null, not an empty array, when no detail was ever added. The array is a new one,
        // so changing it does not change this list.
        return (null == mScrEventDetailList)? null : (ScrEventDetails[])mScrEventDetailList.toArray(new ScrEventDetails[0]);        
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

        List elmList = elm.GetChildElementVector();
        // A null child list is treated as having no children.
        int elmCount = (null == elmList)? 0 : elmList.size();

        try {
            ScrEventDetails details = null;
            // for each event details
            for (int i = 0; i < elmCount; i++) {
                details = new ScrEventDetails();
                // A child whose parse fails is skipped without failing the whole list. The result
                // of parse depends only on QueueEntryID.
                if (details.parse((KElement)elmList.get(i))) {
                    if (mScrEventDetailList == null) {
                        mScrEventDetailList = new ArrayList();
                    }
                    // Details are appended to any already held, so a second parse, or a parse
                    // after addScrEventDatails, accumulates entries.
                    mScrEventDetailList.add(details);
                }
            }
        } catch (Exception ex) {
            // An exception ends the loop but keeps the details parsed before it, and parse still
            // returns isValid.
            ex.printStackTrace();
        }
       
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'QueueEntryEventList' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, mQueueEntryID);

        int eventCount = (null == mScrEventDetailList)? 0 : mScrEventDetailList.size();
        // for each registered event
        for (int i = 0; i < eventCount; i++) {
            // The first detail that fails to build makes this return false. This element and the
            // earlier details stay appended to parent.
            if (!((ScrEventDetails)mScrEventDetailList.get(i)).build(elmTrgt)) {
                return false;
            }
        }
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueueEntryEventList'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        return (null != mQueueEntryID);
    }
    
    
    // Private members
    private String  mQueueEntryID;  // 'QueueEntryID' attribute of this element
}
