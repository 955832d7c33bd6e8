package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueueEntryPublisher part element.
 */
public class ScrQueueEntryPublisher extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueueEntryPublisher";
    
    // Attributes of this element
    private static final String ATTRIBUTE_NAME          = "Name";
    /**
     * All three attributes are required for both parse and build.
     */
    private static final String ATTRIBUTE_CATEGORY      = "Category";
    private static final String ATTRIBUTE_SUBMISSION    = "Submission";

    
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
    
    
    public String getName()
    {
        return mName;
    }

    
    public String getCategory()
    {
        return mCategory;
    }

    
    public String getSubmission()
    {
        return mSubmission;
    }

    
    /**
     * The setters do no checking. A null only shows up later as isValid false.
     */
    public void setName(String strVal)
    {
        mName = strVal;
    }

    
    public void setCategory(String strVal)
    {
        mCategory = strVal;
    }

    
    public void setSubmission(String strVal)
    {
        mSubmission = strVal;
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
        mName = elm.GetAttribute(ATTRIBUTE_NAME);
        mCategory = elm.GetAttribute(ATTRIBUTE_CATEGORY);
        // Each field is overwritten by every parse, so values from the setters do not survive it.
        mSubmission = elm.GetAttribute(ATTRIBUTE_SUBMISSION);

        // A false result means at least one of the three attributes was not obtained.
        return isValid();
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent KElement of this 'QueueEntryPublisher' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // failes if the object isn't valid
        if (!isValid()) return false;

        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // Not reached when any attribute is unset, so parent is unchanged on failure and all three
        // attributes are always written.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        elmTrgt.AppendAttribute(ATTRIBUTE_NAME, mName);
        elmTrgt.AppendAttribute(ATTRIBUTE_CATEGORY, mCategory);
        elmTrgt.AppendAttribute(ATTRIBUTE_SUBMISSION, mSubmission);
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueueEntryPublisher'.
     * <br>This method returns 'true' if this element satisfies the requirements,
     * otherwise it returns 'false'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // checks the required attributes
        return (null != mName && null != mCategory && null != mSubmission);
    }
    
    
    // Private members
    private String  mName;          // 'Name' attribute of this element
    private String  mCategory;      // 'Category' attribute of this element
    private String  mSubmission;    // 'Submission' attribute of this element
}
