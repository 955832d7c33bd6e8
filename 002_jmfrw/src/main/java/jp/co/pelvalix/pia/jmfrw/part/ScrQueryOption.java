package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * QueryOption part element.
 */
public class ScrQueryOption extends PartElement
{
    // Name of this element
    private static final String ELEMENT_NAME = "QueryOption";
    
    // Attributes of this element
    private static final String ATTRIBUTE_USAGE = "Usage";
    /**
     * ResponseMode depends on Usage: it is read and written only together with Usage.
     */
    private static final String ATTRIBUTE_RESPONSEMODE = "ResponseMode";
    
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
     * Returns the 'Usage' attribute of this element.
     * @return the value of the 'Usage' attribute
     */
    public String getUsage()
    {
        return mUsage;
    }
    
    
    /**
     * Returns the 'ResponseMode' attribute of this element.
     * @return the value of the 'ResponseMode' attribute
     */
    public String getResponseMode()
    {
        return mResponseMode;
    }
    
    
    /**
     * Sets the value of the attribute 'Usage' of this element.
     * @param usage the value of the 'Usage' attribute to set
     */
    public void setUsage(String usage)
    {
        mUsage = usage;
    }
    
    
    /**
     * Sets the value of the attribute 'ResponseMode' of this element.
     * @param mode the value of the 'ResponseMode' attribute to set
     */
    public void setResponseMode(String mode)
    {
        mResponseMode = mode;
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
        if (elm.HasAttribute(ATTRIBUTE_USAGE))
        {
            // Fields are assigned only when present, so earlier values stay when the attributes
            // are missing.
            mUsage = elm.GetAttribute(ATTRIBUTE_USAGE);
            // ResponseMode is ignored when Usage is absent, even if the element carries it.
            if (elm.HasAttribute(ATTRIBUTE_RESPONSEMODE))
                mResponseMode = elm.GetAttribute(ATTRIBUTE_RESPONSEMODE);
        }
        
        // No attribute is required, so parsing always reports success.
        return true;
    }
    
    
    /**
     * Builds this part element from the specified element, that is, appends this part into
     * the specified element.
     * <br>This method returns 'true' if the object was built normaly,
     * otherwise it returns 'false'.
     * @param  parent the parent element of this 'QueryOption' element to build
     * @return whether the element is built normaly
     */
    public boolean build(KElement parent)
    {
        // generates this element
        String strElmName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        // The element is appended even when nothing is set, which produces a QueryOption with no
        // attributes.
        KElement elmTrgt = parent.AppendElement(strElmName, JMFUtility.getScrNamespaceURI());
        
        // sets all attributes
        if (null != mUsage)
        {
            elmTrgt.AppendAttribute(ATTRIBUTE_USAGE, mUsage);
            // This mirrors parse: a ResponseMode without a Usage is dropped on build.
            if (null != mResponseMode)
                elmTrgt.AppendAttribute(ATTRIBUTE_RESPONSEMODE, mResponseMode);
        }
        
        return true;
    }
    
    
    /**
     * Returns whether this element is valid according to the rules of 'QueryOption'.
     * <br>This method always returns 'true'.
     * @return whether this element is valid
     */
    public boolean isValid()
    {
        // no required attributes
        return true;
    }

    
    // Private members
    private String  mUsage;         // 'Usage' attribute of this element
    private String  mResponseMode;         // 'ResponseMode' attribute of this element
}
