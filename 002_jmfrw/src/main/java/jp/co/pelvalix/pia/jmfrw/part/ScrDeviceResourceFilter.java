package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT DeviceResourceFilter EMPTY>
 *<!--
 *         The presence of this element implies that plug-in devices related to the device are to be included in the resource query.
 *-->
 *<!ATTLIST DeviceResourceFilter
 *  QueryResources %Boolean; #REQUIRED
 *>
 *<!--
 *         If true then plug-in related device resources are to be included in the resource query
 *-->
 *</pre>
 *
 */
public class ScrDeviceResourceFilter extends PartElement
{
    private static final String ELEMENT_NAME = "DeviceResourceFilter";
    private static final String ATTRIBUTE_QUEUERESOURCES = "QueryResources";

    /**
     * Kept as the raw attribute text with no Boolean conversion, so whatever string was read or
     * set is written back unchanged.
     */
    private String mQueryResources;

    public ScrDeviceResourceFilter()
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
     * @return Returns the QueryResources.
     */
    public String getQueryResources()
    {
        return mQueryResources;
    }
    /**
     * @param queryResources The QueryResources to set.
     */
    public void setQueryResources(String queryResources)
    {
        mQueryResources = queryResources;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // Read on every parse, so any value from an earlier parse or setter is replaced.
        mQueryResources = element.GetAttribute(ATTRIBUTE_QUEUERESOURCES);

        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // QueryResources is required. When it is null, nothing is appended to the parent and false
        // is returned.
        if (!isValid() )
            return false;

        KElement addResourceNode = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());
        addResourceNode.AppendAttribute(ATTRIBUTE_QUEUERESOURCES, mQueryResources);
        
        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        // The only required attribute, and the only thing that decides both parse success and
        // whether build writes anything.
        return (null != mQueryResources);
    }
}
